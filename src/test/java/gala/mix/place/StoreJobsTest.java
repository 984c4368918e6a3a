/*
 * Tests the main menu, store, my-rewards and lottery screens against the stub server. The helpers
 * call the server's API as the signed-up user and change its catalogue by reflection. They keep
 * the app in step with the server by polling with until, which waits for server and local state to
 * agree before the test asserts. Most helpers need the stored token, so they work only after a
 * user has signed up. withWinRate sets a draw's outcome for the length of one action and then
 * restores it.
 */
package gala.mix.place;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.constant.LotteryWinner;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.activity.signup.SignUpActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.coupon.AztecoLightningFragment;
import gala.mix.place.activity.window.coupon.MyRewardsListFragment;
import gala.mix.place.activity.window.coupon.WebFragment;
import gala.mix.place.activity.window.lottery.LotteryListFragment;
import gala.mix.place.activity.window.share.ReferralFragment;
import gala.mix.place.activity.window.store.StoreListFragment;
import gala.mix.place.widget.dialog.ScratchGameDialog;
import stubs.server.StubServer;

/** Jobs E (main menu), F (store), G (my rewards) and H (lottery), against the server stand-in. */
public class StoreJobsTest extends AppTest {

    // ---- helpers shared with the store and coin rule tests ----

    static RToken token() {
        // The stored token, or nothing before sign-up, which leaves api and earn without a user.
        return UserSetting.getTokenObject(RuntimeEnvironment.getApplication());
    }

    /** Calls the server stand-in's API as the signed-up user (form = null: GET) and returns its answer. */
    public static JsonObject api(String path, String form) throws Exception {
        // Sends a GET unless a form is given; setDoOutput switches the request to POST.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("Authorization", "bearer " + token().getAccess_token());
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(UTF_8));
        }
        // A status of 400 or more reads the error stream, so a failing call still returns its
        // JSON. The answer must be a JSON object, or parsing throws.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
    }

    public static int balance() throws Exception {
        return api("User/GetUserCoins", null).get("Result").getAsInt();
    }

    /** Ids of the rewards the server has issued to the user. */
    public static String rewards() throws Exception {
        StringBuilder b = new StringBuilder();
        // Each id is followed by a space: ids 101 and 201 give "101 201 ", and no rewards gives
        // "".
        for (JsonElement e : api("Reward/GetUserRewards", null).getAsJsonArray("Result")) {
            b.append(e.getAsJsonObject().get("RewardId").getAsInt()).append(' ');
        }
        return b.toString();
    }

    /** A finished offer pays the user coins on the server; the app then refreshes its token and balance. */
    public static void earn(AppDriver app, int coins) throws Exception {
        // Credits the coins on the server first; forceToken and the 300 ms run let the app refresh
        // its token before it asks for coins.
        api("offerwall/postback", "offer_name=test&coins=" + coins + "&user_id=" + token().getUserId());
        MasterApplication.getInstance().forceToken();
        app.run(300);
        MasterApplication.getInstance().getUserCoins();
        int balance = balance();
        // Reads the server balance once, then waits until the app's coins match it and the token
        // counts at least this much income. until gives up silently, so a stall only shows in
        // later assertions.
        until(app, () -> UserSetting.getCoin(app.top()) == balance && token().getTotalIncomeCoins() >= coins);
    }

    /** A list of the server's catalogue (rewards, lotteries), to change as its operator would. */
    public static JsonArray catalogue(String list) throws Exception {
        // The catalogue array is the server's live object, so edits change what the server serves
        // next.
        Field f = StubServer.class.getDeclaredField("cat");
        f.setAccessible(true);
        return ((JsonObject) f.get(server)).getAsJsonArray(list);
    }

    /** The catalogue entry of a reward or a lottery. */
    public static JsonObject catalogue(String list, int rewardId) throws Exception {
        for (JsonElement e : catalogue(list)) {
            // Returns the first entry with the id, or null when none matches.
            if (e.getAsJsonObject().get("RewardId").getAsInt() == rewardId) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Like Runnable, but may throw checked exceptions, so withWinRate's actions can call api.
     */
    interface Step {
        void run() throws Exception;
    }

    public static void until(AppDriver app, BooleanSupplier done) {
        // The condition is checked before each 50 ms step, so a condition that is already true
        // returns at once. The 10 s limit is wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) app.run(50);
    }

    public static Fragment screen(AppDriver app) {
        // The top activity must be a ContainerActivity; the current screen is the fragment in its
        // frameLayout.
        return ((ContainerActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** The colour at the centre of the picture an image view shows (0 while it shows none). */
    static int colour(ImageView view) {
        // Any drawable that is not a bitmap also gives 0, so callers poll until the loaded picture
        // arrives.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Taps Shop in the main menu, picks the offered country and waits for the first shop's products. */
    public static void openShop(AppDriver app) {
        app.click("Shop");
        // A first visit asks for a country; btn_button confirms the offered one.
        until(app, () -> app.texts().contains("United States"));
        app.click(R.id.btn_button);
        until(app, () -> app.texts().contains("Gift card 5"));
    }


    /** Scratches the whole card of the scratch game dialog. */
    static void scratch(AppDriver app) {
        View card = ShadowDialog.getLatestDialog().findViewById(R.id.scratchTextView);
        // Moves across a 10 × 10 grid of cell centres; the first x is 0.05 of the card width.
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
                        (x + .5f) * card.getWidth() / 10, (y + .5f) * card.getHeight() / 10, 0));
            }
        }
        // Gives the dialog 100 ms to react to the moves.
        app.run(100);
    }

    // ---- E. main menu ----

    @Test
    public void menuRowsAndBannersOpenTheirScreens() {
        MainActivity main = app.startNewUser(null);
        openShop(app);
        // Choosing the country stores "US" in the token.
        assertEquals("US", token().getCountryCode());
        assertTrue(screen(app) instanceof StoreListFragment);
        app.top().finish();
        app.run(300);
        app.click("Shop");
        // The second visit waits only for the products, since the country is already chosen.
        until(app, () -> app.texts().contains("Gift card 5"));
        assertTrue(screen(app) instanceof StoreListFragment);
        app.top().finish();
        app.run(1100);
        app.click("My rewards");
        app.run(500);
        assertTrue(screen(app) instanceof MyRewardsListFragment);
        app.top().finish();
        app.run(300);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        app.run(500);
        // The row's text has 300 formatted into it, and the test matches it exactly.
        app.click(main.getString(R.string.share_referral_main, 300));
        app.run(500);
        assertTrue(screen(app) instanceof ReferralFragment);
    }

    // ---- F. store ----

    @Test
    public void shopsListTheirProductsUnderTheWinnersTicker() throws Exception {
        app.startNewUser(null);
        earn(app, 300);
        // Issuing reward 201 on the server puts this user into the winners ticker as Walker plus
        // the user id.
        api("Reward/AddUserReward", "rewardId=201");
        openShop(app);
        assertTrue(app.texts().containsAll(List.of("Gift card 5", "500", "Gift card 10", "950")));
        RecyclerView shops = app.top().findViewById(R.id.recyclerView_retailer);
        // The stub catalogue has two shops.
        assertEquals(2, shops.getAdapter().getItemCount());
        String winner = "Walker" + token().getUserId() + " - Americano";
        until(app, () -> app.texts().contains(winner));
        assertTrue(app.texts().contains(winner));
        // The shop's icon shows the server's placeholder picture for shop icons (orange).
        ImageView shop = shops.getChildAt(1).findViewById(R.id.imageView);
        // Waits for the icon to finish loading before comparing its centre colour.
        until(app, () -> colour(shop) == 0xFFFF9800);
        assertEquals(0xFFFF9800, colour(shop));
        // Opens the second shop; its product replaces the first shop's products.
        shops.getChildAt(1).findViewById(R.id.cardView_out).performClick();
        until(app, () -> app.texts().contains("Americano"));
        assertTrue(app.texts().contains("Americano") && !app.texts().contains("Gift card 5"));
    }

    @Test
    public void theShopsBannerTakesOnlyItsStripAtTheBottom() {
        app.startNewUser(null);
        openShop(app);
        ViewGroup content = app.top().findViewById(android.R.id.content);
        // The banner must be the last child of the content view.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof MaxAdView);
        assertEquals(app.top().getResources().getDimensionPixelSize(R.dimen.banner_height), banner.getHeight());
        // The banner's bottom edge matches the content's bottom, and its height is banner_height.
        assertEquals(content.getHeight(), banner.getBottom());
    }

    @Test
    public void buyingAProductIssuesTheRewardAndTakesItsCoins() throws Exception {
        app.startNewUser(null);
        // 600 coins cover the 500 the product costs.
        earn(app, 600);
        openShop(app);
        app.click("Gift card 5");
        until(app, () -> app.texts().contains("A gift card worth 5."));
        int before = balance();
        app.click(R.id.btn_next);
        assertTrue(app.texts().contains("Spend 500 coins on this reward?"));
        app.click("Buy now");
        until(app, () -> app.texts().contains("See your reward"));
        // The server takes exactly the price and issues only reward 101.
        assertEquals(before - 500, balance());
        assertEquals("101 ", rewards());
        // The app's own coin count has to catch up with the server's.
        until(app, () -> UserSetting.getCoin(app.top()) == before - 500);
        assertEquals(before - 500, UserSetting.getCoin(app.top()));
        app.click("See your reward");
        until(app, () -> app.texts().contains("Gift card 5"));
        assertTrue(screen(app) instanceof MyRewardsListFragment);
    }

    // ---- G. my rewards ----

    static String code(int rewardId) throws Exception {
        // The redeem code the server issued for the user's reward.
        return api("Reward/GetUserReward?rewardId=" + rewardId, null).getAsJsonObject("Result").get("RedeemCode").getAsString();
    }

    @Test
    public void myRewardsShowTheIssuedCodeAsTextAndBarcodeAndShareIt() throws Exception {
        MainActivity main = app.startNewUser(null);
        earn(app, 300);
        // Issues reward 201 directly on the server, without a purchase.
        api("Reward/AddUserReward", "rewardId=201");
        String code = code(201);
        ContainerActivity.launchMyRewards(main);
        until(app, () -> app.texts().contains("Americano"));
        app.click("Americano");
        until(app, () -> app.texts().contains(code));
        ImageView barcode = app.top().findViewById(R.id.iv_barcode);
        assertTrue(barcode.isShown() && barcode.getDrawable() instanceof BitmapDrawable);
        app.click(R.id.btn_next);
        // The driver records intents bound for outside the app; the newest one is the share.
        Intent share = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real intent, whose text includes the code.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    @Test
    public void linkRewardsOpenTheirWebPageOrLightningVoucher() throws Exception {
        MainActivity main = app.startNewUser(null);
        earn(app, 600);
        api("Reward/AddUserReward", "rewardId=103");
        api("Reward/AddUserReward", "rewardId=104");
        ContainerActivity.launchMyRewards(main);
        until(app, () -> app.texts().contains("Bitcoin voucher"));
        app.click("Web voucher");
        until(app, () -> app.top().findViewById(R.id.btn_open_link).isShown());
        app.click(R.id.btn_open_link);
        assertTrue(screen(app) instanceof WebFragment);
        // For reward 103 the redeem code itself is the page the web view loads.
        assertEquals(code(103), shadowOf((WebView) app.top().findViewById(R.id.webview)).getLastLoadedUrl());
        app.top().onBackPressed();
        // Two back presses lead back to the rewards list.
        app.top().onBackPressed();
        app.run(1000);
        app.click("Bitcoin voucher");
        until(app, () -> app.top().findViewById(R.id.btn_open_link).isShown());
        app.click(R.id.btn_open_link);
        assertTrue(screen(app) instanceof AztecoLightningFragment);
        // Reward 104's redeem code carries a JSON object after its first 16 characters; the
        // reference_code shown on screen comes from it.
        String ref = JsonParser.parseString(code(104).substring(16)).getAsJsonObject().get("reference_code").getAsString();
        assertTrue(app.texts().containsAll(List.of("0.0001 BTC", "USD 5", ref)));
    }

    @Test
    public void lightningVoucherIsSharedWithItsBitcoinAmount() throws Exception {
        MainActivity main = app.startNewUser(null);
        earn(app, 400);
        api("Reward/AddUserReward", "rewardId=104");
        ContainerActivity.launchMyRewards(main);
        until(app, () -> app.texts().contains("Bitcoin voucher"));
        app.click("Bitcoin voucher");
        until(app, () -> app.top().findViewById(R.id.btn_open_link).isShown());
        app.click(R.id.btn_open_link);
        app.click(R.id.btn_send_email);
        Intent share = app.external.get(app.external.size() - 1);
        // The shared text includes the voucher's bitcoin amount.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("0.0001 BTC"));
    }

    // ---- H. lottery ----

    /** Opens the app as the video-lottery notification does (start = 3): sign-up, then the country gate. */
    static void openLottery(AppDriver app) {
        // Start value 3 opens the lottery; a fresh device passes the intro and the consent first,
        // and the wait allows up to 20 s.
        app.launchApp(3);
        Activity signUp = app.runUntil(SignUpActivity.class, 5000);
        app.click(R.id.btn_next);
        app.click(signUp.getString(R.string.privatePolicy_agree));
        app.runUntil(ContainerActivity.class, 20000);
        until(app, () -> app.texts().contains("United States"));
    }

    /** The server's draws of a lottery all win (rate 1) or all lose (rate 0) while the action runs. */
    static void withWinRate(int rewardId, double rate, Step action) throws Exception {
        // Edits the live catalogue entry. The finally block puts the old rate back even when the
        // action throws, so the next test sees the server unchanged.
        JsonObject draw = catalogue("lotteries", rewardId);
        JsonElement old = draw.get("WinRate");
        draw.addProperty("WinRate", rate);
        try {
            action.run();
        } finally {
            draw.add("WinRate", old);
        }
    }

    @Test
    public void lotteryListShowsTheDrawsAndTheirWinners() throws Exception {
        openLottery(app);
        earn(app, 30);
        // With rate 1 the server's draw always wins, so the user joins the winners without using
        // the screen.
        withWinRate(902, 1, () -> api("Lottery/AddUserRewardLottery", "rewardId=902"));
        app.click(R.id.btn_button);
        until(app, () -> app.texts().contains("Coffee draw"));
        assertTrue(screen(app) instanceof LotteryListFragment);
        assertTrue(app.texts().contains("Gift card 50 draw"));
        String winner = "Walker" + token().getUserId() + " - Coffee draw";
        until(app, () -> app.texts().contains(winner));
        assertTrue(app.texts().contains(winner));
    }

    @Test
    public void lotteryWinnersShownFromAStaleCacheGiveWayToTheServersList() throws Exception {
        openLottery(app);
        earn(app, 30);
        withWinRate(902, 1, () -> api("Lottery/AddUserRewardLottery", "rewardId=902"));
        // The winners cached on an earlier visit, long out of date.
        DeviceSetting.setLotteryWinner(app.top(), new LotteryWinner(1, new ArrayList<>(List.of("Walker0 - Old draw"))), "PREF_KEY_LotteryWinner");
        ContainerActivity.launchLottery(app.top());
        String winner = "Walker" + token().getUserId() + " - Coffee draw";
        // The server's list must replace the cached entry.
        until(app, () -> app.texts().contains(winner));
        assertTrue(app.texts().contains(winner));
    }

    /** Plays the shown lottery for its coins and scratches the card; returns the card's result. */
    static String playWithCoins(AppDriver app) {
        // Picks coins as the payment and confirms, then waits for the scratch dialog to appear.
        app.click(R.id.btn_next);
        app.click("Use 30 coins");
        app.click("Try the lottery");
        until(app, () -> ShadowDialog.getLatestDialog() instanceof ScratchGameDialog);
        // Lets the card lay out, so that its width and height are not zero when scratch divides
        // them.
        app.run(200);
        scratch(app);
        TextView result = ShadowDialog.getLatestDialog().findViewById(R.id.tv_button);
        String text = result.getText().toString();
        // Taps the result button to close the dialog, then lets the screen settle for 1 s.
        app.click(text);
        app.run(1000);
        return text;
    }

    @Test
    public void playingALotteryWithCoinsScratchesTheServersDraw() throws Exception {
        openLottery(app);
        earn(app, 160);
        app.click(R.id.btn_button);
        until(app, () -> app.texts().contains("Coffee draw"));
        app.click("Coffee draw");
        until(app, () -> app.texts().contains("Play now"));
        int before = balance();
        // A losing play still costs 30 coins and issues no reward.
        withWinRate(902, 0, () -> assertEquals("No luck this time.", playWithCoins(app)));
        assertEquals(before - 30, balance());
        assertEquals("", rewards());
        // A winning play costs another 30 coins, for 60 in all, and issues reward 902.
        withWinRate(902, 1, () -> assertEquals("You won!", playWithCoins(app)));
        assertEquals(before - 60, balance());
        assertEquals("902 ", rewards());
        assertTrue(app.texts().contains("See your reward"));
    }
}
