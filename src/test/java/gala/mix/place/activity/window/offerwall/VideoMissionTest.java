/*
 * Claims the video mission once over HTTP with the user's own token, then opens the hub and clicks
 * the video row. The server should refuse the second claim, the app should show its message, and
 * the balance should stay at the 3 coins of the first claim.
 */
package gala.mix.place.activity.window.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.AppTest;
import gala.mix.place.R;
import gala.mix.place.activity.window.ContainerActivity;

/** The free-coin video mission when the server refuses the claim (its cool time is still running). */
public class VideoMissionTest extends AppTest {

    @Test
    public void aRefusedClaimShowsTheServersMessageAndPaysNothing() throws Exception {
        Activity main = app.startNewUser(null);
        String token = UserSetting.getTokenObject(main).getAccess_token();
        MissionJobsTest.call("OfferWall/AddUserFreeCoinForVideoMission", "", token);
        ContainerActivity.launchMission(main);
        ContainerActivity hub = (ContainerActivity) app.runUntil(ContainerActivity.class, 3000);
        // One deadline serves both waits; the message wait gets four extra seconds beyond it.
        long end = System.currentTimeMillis() + 8000;
        FyberMissionListFragment list = null;
        // Polls until page 0 of the pager exists and has built its video row.
        while ((list == null || list.mVideoMissionView == null) && System.currentTimeMillis() < end) {
            app.run(50);
            // The cast assumes the hub's container holds MissionMainFragment.
            MissionMainFragment f = (MissionMainFragment) hub.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            list = f.mMyPagerAdapter == null ? null : (FyberMissionListFragment) f.mMyPagerAdapter.map.get(0);
        }
        list.mVideoMissionView.performClick();
        while (!app.texts().contains("The next video mission opens later.")) {
            assertTrue("timed out on " + app.texts(), System.currentTimeMillis() < end + 4000);
            app.run(50);
        }
        // The 3 coins are from the direct claim; the refused click added nothing.
        assertEquals(3, MissionJobsTest.coins(token));
    }
}
