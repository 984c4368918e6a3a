/*
 * Drives the ranking screen three times for one user, whose stored day cache decides whether the
 * list is fetched again. First, a cache with a past UTC date is replaced by a server fetch.
 * Second, a cache dated today is shown as it is, with its show-once popup. Third, the same cache
 * is shown again without the popup. open launches the screen from the home activity and waits for
 * the container, and waitFor polls the visible texts. All three openings share one cache and one
 * popup record, so they must run in this order.
 */
package gala.mix.place.activity.window.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import gala.mix.app_cache.realm.DBRankingPopup;
import gala.mix.app_cache.realm.netModel.DRankingSets;
import gala.mix.app_cache.xml.RankingSaver;
import gala.mix.place.AppTest;
import gala.mix.place.activity.window.ContainerActivity;

/** The ranking screen's day cache (RankingSaver via ObRanking) and its show-once popups (DBRankingPopup). */
public class RankingRulesTest extends AppTest {
    private static final String POPUP = "You are close to the top ten!";

    @Test
    public void aStaleCacheIsFetchedAgainAndTodaysIsShownWithItsPopupOnce() {
        // The cache is stored with a past date, so opening the screen must fetch anew: "World"
        // from the server appears, the cached walker does not, and the stored date becomes today's
        // UTC date.
        Activity main = app.startNewUser(null);
        RankingSaver.setRanking(main, sets("2000-01-01"));
        open(main);
        waitFor(() -> app.texts().contains("World"));
        assertFalse(app.texts().contains("Cached walker"));
        assertEquals(LocalDate.now(ZoneOffset.UTC).toString(), RankingSaver.getRanking(main).getDate());
        // The screen is finished and the app runs 300 ms so the next open starts a fresh
        // container.
        app.top().finish();
        app.run(300);

        // The same ranking, now dated today, is used as it is: the cached walker and its popup
        // show, and the popup is recorded for ranking type 1 and popup type 3, which match type
        // and popupType in sets.
        RankingSaver.setRanking(main, sets(LocalDate.now(ZoneOffset.UTC).toString()));
        open(main);
        waitFor(() -> app.texts().contains("Cached walker") && app.texts().contains(POPUP));
        assertTrue(DBRankingPopup.isDisplayed(1, 3));
        app.top().finish();
        app.run(300);

        // Because the popup was recorded as displayed, it must still be absent after a further 500
        // ms on the third opening.
        open(main);
        waitFor(() -> app.texts().contains("Cached walker"));
        app.run(500);
        assertFalse(app.texts().contains(POPUP));
    }

    private void open(Activity main) {
        ContainerActivity.launchRanking(main);
        app.runUntil(ContainerActivity.class, 3000);
    }

    /** A ranking of one other walker, with a show-once popup for the user, who is not ranked. */
    private static DRankingSets sets(String date) {
        // Gson reads this lenient JSON, with unquoted names and single-quoted strings, into one
        // Friends ranking whose user entry has no rank.
        return new Gson().fromJson("{rankingTypes:[{type:1,name:'Friends'}],"
                + "rankings:[{type:1,rank:1,userId:999999,coins:500,nickname:'Cached walker'}],"
                + "rankingsForCurrentUser:[{type:1,countryName:'US',displaysPopupOnce:true,popupType:3,coins:5,"
                + "popupMessage:'" + POPUP + "',popupButton:'OK'}],date:'" + date + "'}", DRankingSets.class);
    }

    /**
     * Polls every 50 ms of app time for up to 8 s of wall time and fails with the current screen
     * texts if the condition never holds.
     */
    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out on " + app.texts(), System.currentTimeMillis() < end);
            app.run(50);
        }
    }
}
