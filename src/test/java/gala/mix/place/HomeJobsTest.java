/*
 * Drives the home screen of a freshly signed-up user through the app driver and checks the results
 * both on screen and against the server's own records. Each test starts with start() and feeds
 * steps with walk(), which writes a day's record to Realm and announces it on the step service's
 * bus. It then lets time pass with pass(), so main-looper delays and the app's background work
 * finish before anything is asserted. Screen text is read from the topmost activity with find()
 * and text(), while api() asks the server directly with the token the app stored at sign-up, so a
 * test can compare what the app shows with what the server holds.
 */
package gala.mix.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.WalkData;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.offerwall.MissionMainFragment;
import gala.mix.place.service.AutoCoinCollectionService;
import gala.mix.place.service.StepService;
import gala.mix.place.widget.TitleBar;
import io.realm.Realm;

/** Jobs B1-B9 of the home page: the pedometer, coin collection and the home's popups and pages. */
public class HomeJobsTest extends AppTest {

    /** Today's steps stored as the step counter stores them, then the step service's WalkData event. */
    void walk(int steps) {
        // Writes first, then sends: the WalkData event is built from DBWalkDay.getToday(), so it
        // carries the record just stored, and the 1500 ms pass gives the home screen time to
        // redraw before a test reads it.
        record(JodaTimeMaker.getToday(), steps);
        StepService.getRxBusSingleton().send(new WalkData(DBWalkDay.getToday()));
        pass(1500);
    }

    /** A day's steps stored as the step counter stores them (the date as yyyyMMdd). */
    public static void record(int date, int steps) {
        // Opens its own Realm and closes it by try-with-resources, so the transaction is committed
        // before record returns and the app's instances can see the new day.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> DBWalkDay.createNewDay(RuntimeEnvironment.getApplication(), r, date)
                    .setActivityData(RuntimeEnvironment.getApplication(), steps));
        }
    }

    void pass(long millis) {
        pass(app, millis);
    }

    MainActivity start() {
        // startNewUser runs the whole sign-up; a null result means it never reached MainActivity,
        // and the failure message then names the screen it stopped on and that screen's texts.
        MainActivity main = app.startNewUser(null);
        assertNotNull("sign-up ended on " + app.top() + " " + app.texts(), main);
        return main;
    }

    /** Lets the app run while the main looper's clock moves on, so delayed main-thread work (debounces) runs. */
    static void pass(AppDriver app, long millis) {
        // Moves in 100 ms rounds, each advancing the main looper's clock and then running the app
        // for the same span; millis is rounded up to whole rounds, so pass(1500) is 15 rounds,
        // pass(50) is one, and zero or a negative value does nothing.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            app.run(100);
        }
    }

    /** The Result of a call to the server stand-in, made with the app's own token. */
    static JsonElement api(String path) throws Exception {
        // Goes around the app's network code but sends the Bearer token the app saved at sign-up,
        // so the answer is the server's view of this user; a test must have signed up first.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer "
                + UserSetting.getTokenObject(RuntimeEnvironment.getApplication()).getAccess_token());
        // getInputStream throws for an error status, which fails the test; otherwise only the
        // Result member of the JSON object is returned, and null if it is missing.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream())) {
            return JsonParser.parseReader(in).getAsJsonObject().get("Result");
        }
    }

    int serverCoins() throws Exception {
        return api("User/GetUserCoins").getAsInt();
    }

    <T extends View> T find(int id) {
        // Searches the topmost activity's whole window, so once another screen is on top it looks
        // there, not at MainActivity; a missing id gives null, and the unchecked cast fails only
        // where the result is used.
        return app.top().getWindow().getDecorView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The menu page's title bar (the home page draws its own). */
    static TitleBar titleBar(View v) {
        // Depth-first: the view itself, then each child in order, returning the first TitleBar
        // found, or null when the tree holds none.
        if (v instanceof TitleBar) return (TitleBar) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TitleBar found = titleBar(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsTodaysWalk() {
        // 2500 steps show 25 coins to collect and 4150 show 41, so the asserts expect one coin per
        // full hundred steps with the remainder dropped; 1.8 and 90 are the other figures the home
        // page shows for 2500 steps.
        start();
        walk(2500);
        assertEquals("2500", text(R.id.textPercentage));
        assertEquals("1.8", text(R.id.tv_main1));
        assertEquals("90", text(R.id.tv_main2));
        assertEquals("25", text(R.id.tv_click_count));
        walk(4150);
        assertEquals("4150", text(R.id.textPercentage));
        assertEquals("41", text(R.id.tv_click_count));
    }

    @Test
    public void tapsCollectCoins() throws Exception {
        MainActivity main = start();
        walk(2500);
        // The first tap opens the automatic collection offer instead of collecting, so it is
        // closed before the three taps that each collect one coin.
        app.click(R.id.btn_collect);
        assertTrue(app.texts().contains(main.getString(R.string.auto_coin_collection_title)));
        app.click(R.id.btn_close);
        for (int i = 0; i < 3; i++) app.click(R.id.btn_collect);
        pass(3000);
        // 25 coins offered minus 3 collected leaves 22; the app's own count and the server's
        // CoinsToCollect must agree on it.
        assertEquals(3, serverCoins());
        assertEquals(3, UserSetting.getCoin(main));
        assertEquals("22", text(R.id.tv_click_count));
        assertEquals(22, api("User/GetUserCoinsWithStepCoins").getAsJsonObject().get("CoinsToCollect").getAsInt());
    }

    @Test
    public void interstitialClosesALongManualCollection() throws Exception {
        MainActivity main = start();
        walk(2600);
        app.click(R.id.btn_collect);
        app.click(R.id.btn_close);
        // 2600 steps give 26 coins, all taken by hand once the offer is closed.
        for (int i = 0; i < 26; i++) app.click(R.id.btn_collect);
        pass(3000);
        assertEquals(26, serverCoins());
        // The interstitial shown on the last coin starts the count of manually collected coins again.
        assertTrue(!UserSetting.shouldShowManualCoinCollectionBanner(main, 24));
        assertTrue(UserSetting.shouldShowManualCoinCollectionBanner(main, 25));
    }

    @Test
    public void videoTurnsOnAutomaticCollection() throws Exception {
        MainActivity main = start();
        walk(2500);
        app.click(R.id.btn_collect);
        // btn_positive accepts the offer shown by the first collect tap, the video path, instead
        // of closing it.
        app.click(R.id.btn_positive);
        pass(3000);
        Application context = RuntimeEnvironment.getApplication();
        Intent started;
        // Robolectric only records startService calls, so the queue is drained and any
        // AutoCoinCollectionService intent is built and started by hand to let it run its command.
        while ((started = shadowOf(context).getNextStartedService()) != null) {
            if (started.getComponent() != null
                    && AutoCoinCollectionService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(AutoCoinCollectionService.class, started).create().startCommand(0, 1);
            }
        }
        pass(3000);
        assertEquals(DeviceSetting.AutoCoinCollection.TYPE_AUTO, DeviceSetting.getAutoCoinCollection(main).getState());
        // The 25 coins of 2500 steps plus 5 more must be on the server once the automatic service
        // has run.
        assertEquals(25 + 5, serverCoins());
        assertTrue(UserSetting.isTodayAutoCoinEnabled(main));
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // Only the first posted notification is checked; its text extra must be the automatic
        // collection push message.
        assertEquals(main.getString(R.string.auto_coin_push_message),
                shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
    }

    @Test
    public void bonusVideoPaysScratchCoins() throws Exception {
        MainActivity main = start();
        walk(3200);
        // Opens the bonus offer and picks the video option by its label text.
        app.click(R.id.iv_bonus);
        app.click(main.getString(R.string.watch_video_ad));
        pass(3000);
        int coins = serverCoins();
        // The scratch prize varies, so only the 1 to 10 range is checked; the next bonus threshold
        // must move on to 6000 steps and the bonus icon must hide.
        assertTrue(coins >= 1 && coins <= 10);
        assertEquals(6000, UserSetting.getUserStepCoinBonus(main).getNextBonusSteps());
        assertEquals(View.GONE, find(R.id.iv_bonus).getVisibility());
    }

    @Test
    public void coinHistoryShowsIncome() throws Exception {
        start();
        walk(2500);
        app.click(R.id.btn_collect);
        app.click(R.id.btn_close);
        app.click(R.id.btn_collect);
        app.click(R.id.btn_collect);
        pass(3000);
        assertTrue(serverCoins() > 0);
        // The first coinView tap turns the pager to the coin page, whose own title bar holds a
        // second coinView; that one opens the history dialog.
        app.click(R.id.coinView);
        titleBar(find(R.id.viewPager)).findViewById(R.id.coinView).performClick();
        pass(2000);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Two coins collected together make a single history row, shown under the Steps label with
        // the server's total as its amount.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Steps", "+" + serverCoins())));
    }

    @Test
    public void missionLinkOpensMissions() throws Exception {
        MainActivity main = start();
        // An account made two days ago, as the server dates it.
        RToken token = UserSetting.getTokenObject(main);
        // AddDate is private, so it is set by reflection to an ISO local date-time string in UTC
        // with the nanoseconds dropped, then saved back so the app reads the older account.
        Field added = RToken.class.getDeclaredField("AddDate");
        added.setAccessible(true);
        added.set(token, LocalDateTime.now(ZoneOffset.UTC).minusDays(2).withNano(0).toString());
        UserSetting.setTokenObject(main, token);
        // The mission link is read only after this round trip through the coin page, so the home
        // page has been shown again since the token changed.
        app.click(R.id.coinView);
        main.onBackPressed();
        pass(500);
        assertEquals(main.getString(R.string.menu_mission), text(R.id.tv_go_to_mission));
        find(R.id.tv_go_to_mission).performClick();
        // runUntil waits up to 5000 ms for a ContainerActivity on top, and that screen's first
        // fragment must be the missions page.
        assertTrue(app.runUntil(ContainerActivity.class, 5000) instanceof ContainerActivity);
        pass(500);
        assertTrue(((ContainerActivity) app.top()).getSupportFragmentManager().getFragments().get(0) instanceof MissionMainFragment);
    }

    @Test
    public void tokenCarriesTheServersOfferRates() throws Exception {
        // The operator sets the video lottery's rate in the home screen's offer plan; a new user's token carries it.
        JsonObject rates = StartUpJobsTest.<JsonObject>serverField("set").getAsJsonObject("offerRates");
        // The server's plan is shared by every test, so the old value is kept and put back in
        // finally, even when the assert fails.
        JsonElement before = rates.get("RateOfVideoLottery");
        rates.addProperty("RateOfVideoLottery", 7);
        try {
            // start() signs up a new user, and the token that user receives must carry the 7 set
            // above.
            assertEquals(7, UserSetting.getTokenObject(start()).getRateOfVideoLottery());
        } finally {
            rates.add("RateOfVideoLottery", before);
        }
    }

    @Test
    public void pagesFollowTitleButtonsAndBack() {
        MainActivity main = start();
        ViewPager pager = find(R.id.viewPager);
        // Page 1 is home; the settings button turns to page 0 and the coin button to page 2, and
        // back returns to page 1 from either of them.
        assertEquals(1, pager.getCurrentItem());
        app.click(R.id.v_settingMain);
        assertEquals(0, pager.getCurrentItem());
        main.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        app.click(R.id.coinView);
        assertEquals(2, pager.getCurrentItem());
        main.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void homeAsksForStepsDataSource() {
        MainActivity main = start();
        // The source prompt appears on its own after a second at home; choosing phone and
        // confirming must store 0 both in the token and on the device, and close the prompt.
        pass(1000);
        assertTrue(app.texts().contains(main.getString(R.string.setting_steps_data_source_title)));
        app.click(main.getString(R.string.setting_steps_data_source_phone));
        app.click(main.getString(R.string.btn_confirm));
        assertEquals(0, UserSetting.getTokenObject(main).getStepsDataSource());
        assertEquals(0, DeviceSetting.getStepsDataSource(main));
        assertTrue(!app.texts().contains(main.getString(R.string.setting_steps_data_source_title)));
        Intent started;
        boolean stepService = false;
        // Drains every recorded startService intent; once a StepService intent has been seen the
        // flag stays true, whatever comes after.
        while ((started = shadowOf(main.getApplication()).getNextStartedService()) != null) {
            stepService |= started.getComponent() != null && StepService.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(stepService);
    }
}
