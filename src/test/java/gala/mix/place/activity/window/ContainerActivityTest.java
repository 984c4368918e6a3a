/*
 * Exercises store purchases through ContainerActivity with StoreJobsTest's helpers: openShop
 * reaches the store, catalogue edits the server's reward list in place, api acts on the server
 * directly, and balance and rewards read the server's record. One test checks that too few coins
 * brings up MoreActionDialog instead of a purchase confirmation, even when the locally cached coin
 * count claims enough. The other checks that deleted and sold-out rewards are refused without
 * charging.
 */
package gala.mix.place.activity.window;

import static gala.mix.place.StoreJobsTest.api;
import static gala.mix.place.StoreJobsTest.balance;
import static gala.mix.place.StoreJobsTest.catalogue;
import static gala.mix.place.StoreJobsTest.earn;
import static gala.mix.place.StoreJobsTest.openShop;
import static gala.mix.place.StoreJobsTest.rewards;
import static gala.mix.place.StoreJobsTest.screen;
import static gala.mix.place.StoreJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.AppTest;
import gala.mix.place.R;
import gala.mix.place.activity.window.store.StoreListFragment;
import gala.mix.place.widget.dialog.MoreActionDialog;

/** The coin and reward rules of a purchase: balance checks, sold-out and deleted rewards. */
public class ContainerActivityTest extends AppTest {

    /**
     * Scans the fragments of the top activity for a MoreActionDialog; the top activity must be a
     * ContainerActivity or the cast fails.
     */
    boolean offersMoreCoins() {
        for (Object f : ((ContainerActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreActionDialog) return true;
        }
        return false;
    }

    @Test
    public void tooFewCoinsOfferWaysToEarnInsteadOfBuying() throws Exception {
        app.startNewUser(null);
        openShop(app);
        app.click("Gift card 5");
        until(app, () -> app.texts().contains("A gift card worth 5."));
        app.click(R.id.btn_next);
        assertTrue(offersMoreCoins());
        // The dialog takes the place of the confirmation, so its question never shows.
        assertFalse(app.texts().contains("Spend 500 coins on this reward?"));
        app.click(R.id.btn_close);
        app.run(1000);
        // Closing and waiting a second removes the dialog, so a later true can only come from the
        // second attempt.
        assertFalse(offersMoreCoins());
        // The balance the app last knew is more than the server's: the server refuses the purchase.
        UserSetting.setCoin(app.top(), 1000);
        // With the cached coin count raised, the next button now leads to Buy now, and it is the
        // server's refusal that brings the dialog back.
        app.click(R.id.btn_next);
        app.click("Buy now");
        until(app, this::offersMoreCoins);
        assertTrue(offersMoreCoins());
        // Nothing was bought and nothing was charged.
        assertEquals("", rewards());
        assertEquals(0, balance());
    }

    @Test
    public void soldOutAndDeletedRewardsAreRefused() throws Exception {
        app.startNewUser(null);
        earn(app, 300);
        openShop(app);
        JsonObject deleted = catalogue("rewards", 102);
        JsonArray list = catalogue("rewards");
        // The same object is put back in the finally block, so other tests see the full catalogue
        // even if an assertion here fails.
        list.remove(deleted);
        try {
            app.click("Gift card 10");
            until(app, () -> app.texts().contains("This item is no longer available."));
            assertTrue(app.texts().contains("This item is no longer available."));
            // After the refusal the store stays on its list.
            assertTrue(screen(app) instanceof StoreListFragment);
        } finally {
            list.add(deleted);
        }
        app.click(R.id.btn_positive);
        int before = balance();
        app.click("Concert ticket");
        until(app, () -> app.texts().contains("One seat at the city concert."));
        // Reward 105 is given directly through the server first, so the purchase in the app then
        // meets a sold-out reward.
        api("Reward/AddUserReward", "rewardId=105");
        app.click(R.id.btn_next);
        app.click("Buy now");
        until(app, () -> app.texts().contains("This reward is sold out."));
        assertTrue(app.texts().contains("This reward is sold out."));
        // Only the direct grant costs 100 and appears in the rewards; the refused purchase adds
        // neither a charge nor a second entry.
        assertEquals(before - 100, balance());
        assertEquals("105 ", rewards());
    }
}
