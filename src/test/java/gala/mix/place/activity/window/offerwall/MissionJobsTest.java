/*
 * Tests the mission hub and its offer-wall sources against the server's partner feeds: tabs and
 * menus, signed feed requests, video coins and cool time, partner pages, paging, the payout cap,
 * parcelling, and report tickets. Most tests begin with openMissions, which starts a new user,
 * launches the mission container and waits until both pager pages exist. page and top then read
 * from whichever ContainerActivity is on top. waitFor polls a condition in 50 ms steps for up to 8
 * s of wall time and fails with the shown texts. The static call, signUpElsewhere, token, nickname
 * and coins helpers act as other installations or partners over plain HTTP, apart from this
 * device's stored token.
 */
package gala.mix.place.activity.window.offerwall;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fyber.ads.ofw.OfferWallActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.AppTest;
import gala.mix.place.R;
import gala.mix.place.StoreJobsTest;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.home.HomeAdapter;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.coupon.WebFragment;
import gala.mix.place.activity.window.offerwall.network.DAdScendOffer;
import gala.mix.place.activity.window.offerwall.network.DFyberOffer;
import gala.mix.place.activity.window.offerwall.network.DFyberOfferThumbnail;
import gala.mix.place.activity.window.offerwall.network.RFyberOfferwall;
import gala.mix.place.activity.window.ranking.RankingListFragment;
import gala.mix.place.constant.CFyber;
import gala.mix.place.constant.CMaf;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.network.rxObservable.ObOfferwall;
import gala.mix.place.widget.pedometer.AnnecyLoader;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/** Missions and offer walls (jobs I1-I7) on the mission screen, against the server stand-in's partner feeds. */
public class MissionJobsTest extends AppTest {

    @Test
    public void hubHasBothTabsAndMoreMenu() {
        ContainerActivity hub = openMissions();
        assertTrue(page(0) instanceof FyberMissionListFragment);
        assertTrue(page(1) instanceof AdScendMissionListFragment);
        assertTrue(app.click(hub.getString(R.string.offerwall_more)));
        // The "Adscend Media" entry of the More menu replaces the hub's fragment with the history
        // list.
        assertTrue(app.click("Adscend Media"));
        waitFor(() -> top(hub) instanceof AdScendHistoryListFragment);
    }

    @Test
    public void hubShowsTheListsRankingButtonBesideMoreAndItOpensTheRanking() {
        ContainerActivity hub = openMissions();
        waitFor(() -> hub.findViewById(R.id.btn_right_img).isShown());
        assertTrue(app.texts().contains(hub.getString(R.string.offerwall_more)));
        assertTrue(app.click(R.id.btn_right_img));
        // The ranking opens as a new ContainerActivity on top, so the check requires a top
        // activity other than the hub.
        waitFor(() -> app.top() != hub && top((ContainerActivity) app.top()) instanceof RankingListFragment);
    }

    @Test
    public void fyberFeedIsSignedWithTheApiKeyAndListsOffers() throws Exception {
        Activity main = app.startNewUser(null);
        AtomicReference<Response<RFyberOfferwall>> got = new AtomicReference<>();
        // The feed request runs on the io scheduler and hands its response back through the
        // AtomicReference that waitFor polls. The padded IP checks that only the trimmed address
        // is sent.
        Single.defer(() -> ObOfferwall.getFyberOffer(main, 1, " 10.1.2.3 ")).subscribeOn(Schedulers.io()).subscribe(got::set);
        waitFor(() -> got.get() != null);
        Uri url = Uri.parse(got.get().raw().request().url().toString());
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String k : url.getQueryParameterNames()) if (!k.equals("hashkey")) sorted.put(k, url.getQueryParameter(k));
        assertEquals("10.1.2.3", sorted.get("ip"));
        assertEquals(UserSetting.getTokenObject(main).getUserId(), sorted.get("uid"));
        StringBuilder plain = new StringBuilder();
        sorted.forEach((k, v) -> plain.append(plain.length() > 0 ? "&" : "").append(k).append('=').append(v));
        byte[] sha = MessageDigest.getInstance("SHA-1").digest((plain + "&" + CFyber.getAPIKey()).getBytes(UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : sha) hex.append(String.format("%02x", b));
        assertEquals(hex.toString(), url.getQueryParameter("hashkey"));
        // The body is turned back into JSON, so the first offer's title can be read without
        // depending on the model's getters.
        assertEquals("Reach level 5", new Gson().toJsonTree(got.get().body()).getAsJsonObject()
                .getAsJsonArray("offers").get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void videoMissionPaysCoinsStartsCoolTimeAndTickerShowsWinners() throws Exception {
        String other = signUpElsewhere(null);
        // Another installation earns a video reward first, so the winners ticker has an entry, its
        // name plus " +3", to show.
        call("OfferWall/AddUserFreeCoinForVideoMission", "", token(other));
        String winner = nickname(other) + " +3";
        ContainerActivity hub = openMissions();
        waitFor(() -> app.texts().contains(winner));
        FyberMissionListFragment list = (FyberMissionListFragment) page(0);
        assertTrue(!FyberMissionListFragment.isVideoMissionInCoolTime(hub));
        list.mVideoMissionView.performClick();
        // One click must credit exactly 3 coins on the server and then start the cool time.
        waitFor(() -> coins(UserSetting.getTokenObject(hub).getAccess_token()) == 3);
        waitFor(() -> FyberMissionListFragment.isVideoMissionInCoolTime(hub));
        app.run(1100);
        // After 1100 ms of cool time, a second click must leave the balance at 3.
        list.mVideoMissionView.performClick();
        app.run(1000);
        assertEquals(3, coins(UserSetting.getTokenObject(hub).getAccess_token()));
    }

    @Test
    public void surveyDialogOpensTheChosenSurveyWall() throws Exception {
        Activity main = app.startNewUser(null);
        RToken token = UserSetting.getTokenObject(main);
        // Sets the token's private enablesTapResearch flag and saves the token back, so the survey
        // option is offered.
        Field f = RToken.class.getDeclaredField("enablesTapResearch");
        f.setAccessible(true);
        f.set(token, true);
        UserSetting.setTokenObject(main, token);
        ContainerActivity.launchMission(main);
        ContainerActivity hub = (ContainerActivity) app.runUntil(ContainerActivity.class, 3000);
        waitFor(() -> page(0) != null && ((FyberMissionListFragment) page(0)).mSurveyView != null);
        ((FyberMissionListFragment) page(0)).mSurveyView.performClick();
        app.run(300);
        assertTrue(app.click(R.id.btn_tapresearch));
        // The dismissal state can only be reached through the hub's private loader field.
        // Reflection errors inside the poll become assertion failures, because BooleanSupplier
        // cannot throw checked exceptions.
        Field loader = ContainerActivity.class.getDeclaredField("mTapResearchLoader");
        loader.setAccessible(true);
        waitFor(() -> {
            try {
                Object l = loader.get(hub);
                return l != null && ((gala.mix.place.widget.pedometer.TapResearchLoader) l).isSurveyWallDismissed();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void partnerWallOpensWithTheUsersIdAndDisabledPartnersAreLeftOut() {
        ContainerActivity hub = openMissions();
        FyberMissionListFragment list = (FyberMissionListFragment) page(0);
        waitFor(() -> list.mMafView != null);
        // Rows for left-out partners are never built, so their view fields stay null.
        assertNull(list.mAdjoeView);
        assertNull(list.mAdpopcornView);
        list.mMafView.performClick();
        waitFor(() -> top(hub) instanceof WebFragment);
        app.run(500);
        WebView web = find(hub.getWindow().getDecorView(), WebView.class);
        // The web view must load the partner URL made from the MAF base followed by this user's
        // id.
        assertEquals(URLMaker.partnerUrl(CMaf.getUrl() + UserSetting.getTokenObject(hub).getUserId()),
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void fyberOfferWallRowOpensTheOfferWall() {
        openMissions();
        FyberMissionListFragment list = (FyberMissionListFragment) page(0);
        waitFor(() -> list.mFyberOfferwallView != null);
        list.mFyberOfferwallView.performClick();
        waitFor(() -> app.top() instanceof OfferWallActivity);
    }

    @Test
    public void adScendTabListsEachOfferOnceAndOpensItsPage() throws Exception {
        ContainerActivity hub = openMissions();
        waitFor(() -> page(1).getList() != null && !page(1).getList().isEmpty());
        // The tab asks for the next page as its list fills; the catalogue's one offer shows once.
        app.run(3000);
        assertEquals(1, page(1).getList().size());
        assertEquals("Sign up", ((DAdScendOffer) page(1).getList().get(0)).getName());
        page(1).getView().findViewById(R.id.btn_menu_root).performClick();
        waitFor(() -> top(hub) instanceof WebFragment);
        app.run(500);
        String url = shadowOf(find(hub.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The loaded URL must point at the server, and fetching that path without a token must
        // return a page naming the offer.
        assertTrue(url, url.startsWith(server.url()) && call(url.substring(server.url().length()), null, null).contains("Sign up"));
    }

    @Test
    public void adScendTabListsOffersOnADeviceWithoutPlayStore() {
        // Removing the Play Store package checks that the AdScend list does not depend on it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.android.vending");
        openMissions();
        waitFor(() -> page(1).getList() != null && !page(1).getList().isEmpty());
        assertEquals("Sign up", ((DAdScendOffer) page(1).getList().get(0)).getName());
    }

    @Test
    public void adScendTabSkipsAnOfferAboveThePayoutCapWithoutListingTheNextOneTwice() throws Exception {
        JsonArray offers = StoreJobsTest.catalogue("adscendOffers");
        // Copies the first offer as a high-payout offer and moves the original to the end, so the
        // list sent is [Big payout, Sign up]. The catalogue is the server's live array, so finally
        // removes the copy again.
        JsonObject big = offers.get(0).getAsJsonObject().deepCopy();
        big.addProperty("offer_id", 702);
        big.addProperty("name", "Big payout");
        big.addProperty("payout", 50000);
        offers.add(big);
        offers.add(offers.remove(0));
        try {
            openMissions();
            waitFor(() -> page(1).getList() != null && !page(1).getList().isEmpty());
            // The dropped offer still counts in the next page's offset.
            app.run(3000);
            assertEquals(1, page(1).getList().size());
            assertEquals("Sign up", ((DAdScendOffer) page(1).getList().get(0)).getName());
        } finally {
            offers.remove(big);
        }
    }

    @Test
    public void aLocallyBuiltFyberOfferKeepsItsTypesWhenParcelled() {
        DFyberOffer offer = new DFyberOffer("Watch a video", "https://example.com/offer", 5, new DFyberOfferThumbnail("https://example.com/x.png"));
        Parcel parcel = Parcel.obtain();
        offer.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DFyberOffer back = DFyberOffer.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The locally built offer's type at index 1 and its payout must survive writing to and
        // reading from the parcel.
        assertEquals(offer.getOffer_types().get(1).getReadable(), back.getOffer_types().get(1).getReadable());
        assertEquals(5, back.getPayout());
    }

    @Test
    public void homeOfferLoaderShowsTheSecondSourceWhenTheFirstHasNoOffers() throws Exception {
        Activity main = app.startNewUser(null);
        JsonArray annecy = StoreJobsTest.catalogue("annecyOffers");
        // Copies the live annecy feed, empties it, and restores it from the copy in finally.
        JsonArray kept = annecy.deepCopy();
        while (annecy.size() > 0) annecy.remove(0);
        try {
            RecyclerView list = new RecyclerView(main);
            new AnnecyLoader((BaseActivity) main, list, new FrameLayout(main)).load();
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            // With no annecy offers, the list is expected to be filled from the AdScend catalogue,
            // whose offer is "Sign up".
            assertEquals("Sign up", ((DAdScendOffer) ((HomeAdapter) list.getAdapter()).getList().get(0)).getName());
        } finally {
            annecy.addAll(kept);
        }
    }

    @Test
    public void adScendHistoryListsCreditsAndSendsAReportTicket() throws Exception {
        Activity main = app.startNewUser(null);
        String userId = UserSetting.getTokenObject(main).getUserId();
        // An empty form, not null, still sends a POST. The offer name gives the history entry that
        // the list shows.
        call("OfferWall/Postback?user_id=" + userId + "&coins=30&offer_name=Sign+up", "", null);
        ContainerActivity.launchMission(main);
        ContainerActivity hub = (ContainerActivity) app.runUntil(ContainerActivity.class, 3000);
        hub.changeFragment(AdScendHistoryListFragment.getInstance());
        // The offers tab lists an offer of the same name until the history replaces it.
        waitFor(() -> top(hub) instanceof AdScendHistoryListFragment && app.texts().contains("Sign up"));
        hub.findViewById(R.id.v_report).performClick();
        waitFor(() -> top(hub) instanceof AdScendReportFragment);
        AdScendReportFragment report = (AdScendReportFragment) top(hub);
        // Chooses a reason and fills the three fields. The fragment closing and the toast confirm
        // that the ticket was sent.
        report.v_radio_2.performClick();
        set(report.et_input_email, "walker@example.com");
        set(report.et_input_fullname, "A Walker");
        set(report.et_input_message, "The coins came late.");
        report.v_submit.performClick();
        waitFor(() -> !(top(hub) instanceof AdScendReportFragment));
        assertEquals(hub.getString(R.string.adscend_report_sent), ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private ContainerActivity openMissions() {
        ContainerActivity.launchMission(app.startNewUser(null));
        ContainerActivity hub = (ContainerActivity) app.runUntil(ContainerActivity.class, 3000);
        // Tests read both pages straight away, so both must exist before openMissions returns.
        waitFor(() -> page(0) != null && page(1) != null);
        return hub;
    }

    private BaseMissionFragment page(int n) {
        // Returns null while the top fragment is not MissionMainFragment or its adapter is not yet
        // set; waitFor conditions rely on this instead of failing.
        Fragment f = top((ContainerActivity) app.top());
        return f instanceof MissionMainFragment && ((MissionMainFragment) f).mMyPagerAdapter != null
                ? ((MissionMainFragment) f).mMyPagerAdapter.map.get(n) : null;
    }

    private static Fragment top(ContainerActivity hub) {
        // Reads the fragment currently placed in the container's frameLayout, which changeFragment
        // replaces.
        return hub.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private void waitFor(BooleanSupplier condition) {
        // The 8 s limit is wall-clock time, and app.run(50) lets the app's queued work proceed
        // between checks.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out on " + app.texts(), System.currentTimeMillis() < end);
            app.run(50);
        }
    }

    private void set(EditText field, String text) {
        field.setText(text);
        app.run(50);
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T find(View v, Class<T> type) {
        // Depth first, with a parent checked before its children. Unlike StartUpJobsTest's finder,
        // it does not skip hidden views.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** A call to the server stand-in's HTTP API, as another device or partner would make it. */
    public static String call(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // A null token sends no Authorization header, and a non-null form, even an empty one,
        // makes the request a POST.
        if (token != null) c.setRequestProperty("Authorization", "bearer " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(UTF_8));
        }
        // Codes of 400 and above are read from the error stream, so a failed call still returns
        // its body.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    /** Signs up another installation (optionally referred), returning its installation id. */
    static String signUpElsewhere(String referralId) throws Exception {
        // nanoTime keeps the ids of installations signed up within one run apart.
        String id = "device-" + System.nanoTime();
        call("User/SignUp2", "installationId=" + id + (referralId == null ? "" : "&referralId=" + referralId), null);
        return id;
    }

    static String token(String installation) throws Exception {
        // Logs in as the other installation with a password grant and returns only the access
        // token from the answer.
        return JsonParser.parseString(call("Token", "grant_type=password&appVersion=999999&username=" + installation, null))
                .getAsJsonObject().get("access_token").getAsString();
    }

    /** The name lists show for another installation's user, who has set no nickname: one made from the id. */
    static String nickname(String installation) throws Exception {
        // Expected name: "Walker" followed by the UserId in that installation's token answer.
        return "Walker" + JsonParser.parseString(call("Token", "grant_type=password&appVersion=999999&username=" + installation, null))
                .getAsJsonObject().get("UserId").getAsString();
    }

    static int coins(String accessToken) {
        try {
            // Checked exceptions are wrapped in AssertionError, so this can be called inside
            // waitFor conditions.
            return JsonParser.parseString(call("User/GetUserCoins", null, accessToken)).getAsJsonObject().get("Result").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
