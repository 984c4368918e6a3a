/*
 * Checks that the store's product list is served from the Realm cache while its cache stamp is
 * under an hour old, and is fetched from the server after that. The test changes a catalogue price
 * on the server, backdates every DReward's cached-at time and reopens the store, so the price on
 * screen shows which source was used.
 */
package gala.mix.place.network.rxObservable;

import static gala.mix.place.StoreJobsTest.catalogue;
import static gala.mix.place.StoreJobsTest.openShop;
import static gala.mix.place.StoreJobsTest.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.place.AppTest;
import gala.mix.place.activity.window.ContainerActivity;
import io.realm.Realm;

/** The store lists come from the Realm cache until they are an hour old, then from the server. */
public class ObStoreTest extends AppTest {

    /** The products were listed the given minutes ago; the store is opened again from the main screen. */
    void reopenStoreListedAgo(Activity main, int minutes) {
        // Closing the top activity and running the loop returns to the main screen, so the
        // relaunch below builds a new store screen that reads the list again.
        app.top().finish();
        app.run(300);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                for (DReward d : r.where(DReward.class).findAll()) {
                    // Every cached reward gets the same stamp, so the whole list has one age: 59
                    // minutes stays cached and 61 must be fetched again.
                    d.setListCachedAt(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes));
                }
            });
        }
        ContainerActivity.launchStore(main);
        until(app, () -> app.texts().contains("Gift card 5"));
        app.run(1000);
    }

    @Test
    public void cachedProductsShowUntilTheirHourIsUp() throws Exception {
        Activity main = app.startNewUser(null);
        openShop(app);
        assertTrue(app.texts().contains("500"));
        JsonObject gift = catalogue("rewards", 101);
        gift.addProperty("Coins", 450);
        try {
            reopenStoreListedAgo(main, 59);
            assertTrue(app.texts().contains("500"));
            // The server now says 450, so seeing 500 and no 450 proves the 59-minute list came
            // from the cache.
            assertFalse(app.texts().contains("450"));
            reopenStoreListedAgo(main, 61);
            assertTrue(app.texts().contains("450"));
        } finally {
            // Restoring the price to 500 keeps the catalogue unchanged for later tests that read
            // it.
            gift.addProperty("Coins", 500);
        }
    }
}
