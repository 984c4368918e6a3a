/*
 * Runs the social screens end to end against the StubServer: ranking, referral copy and share,
 * sign-up through an invitation link, the referral coin push, achievements and the country choice.
 * Server-side state is set up through MissionJobsTest.call with raw API paths. Screens are opened
 * through ContainerActivity's launchers and followed with the AppDriver. waitFor keeps the app
 * running until a condition holds or eight seconds pass, and fails with the texts then on screen.
 */
package gala.mix.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;

import gala.mix.app_cache.realm.DBNotification;
import gala.mix.app_cache.realm.netModel.DAchievement;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.activity.InvitationPostActivity;
import gala.mix.place.activity.popup.AchievementActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.offerwall.MissionJobsTest;
import gala.mix.place.utils.LinkTool;
import io.realm.Realm;

/** Ranking, referral and sharing, invitations, achievements and the store country (jobs J1, K1-K4, L1-L2, M1). */
public class CommunityJobsTest extends AppTest {

    @Test
    public void rankingListsTheUserWithTheCoinsEarned() throws Exception {
        Activity main = app.startNewUser(null);
        // An offer-wall postback credits 40 coins to this user on the server, so the ranking has
        // an amount to list.
        MissionJobsTest.call("OfferWall/Postback?user_id=" + UserSetting.getTokenObject(main).getUserId() + "&coins=40&offer_name=x", "", null);
        ContainerActivity.launchRanking(main);
        app.runUntil(ContainerActivity.class, 3000);
        // The user has no nickname, so the list shows a name made from the id.
        String nickname = "Walker" + UserSetting.getTokenObject(main).getUserId();
        // The ranking loads asynchronously, so the app runs until the user's name and the World
        // label appear.
        waitFor(() -> app.texts().contains(nickname) && app.texts().contains("World"));
        // The screen texts serve as the failure message if 40 is missing.
        assertTrue(app.texts().toString(), app.texts().contains("40"));
    }

    @Test
    public void referralScreenShowsInvitedFriendsAndCopiesTheLink() throws Exception {
        Activity main = app.startNewUser(null);
        // A second installation signing up with this user's referral id makes one pending
        // referral; nanoTime keeps the installation id new on every run.
        MissionJobsTest.call("User/SignUp2", "installationId=friend-" + System.nanoTime() + "&referralId="
                + UserSetting.getTokenObject(main).getReferralId(), null);
        ContainerActivity.launchShare(main);
        Activity share = app.runUntil(ContainerActivity.class, 3000);
        // The single-friend wording filled in with a count of 1.
        String pending = String.format(share.getString(R.string.lable_share_only_pending_1_single), 1);
        waitFor(() -> app.texts().contains(pending));
        // Tapping the shown link copies it, and the clipboard must then hold exactly that link.
        assertTrue(app.click(LinkTool.getReferralLink(share)));
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LinkTool.getReferralLink(share), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareButtonOpensTheChooserWithTheReferralLink() {
        ContainerActivity.launchShare(app.startNewUser(null));
        Activity share = app.runUntil(ContainerActivity.class, 3000);
        assertTrue(app.click(R.id.btn_button));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share button starts a chooser that wraps a send intent whose text contains the
        // referral link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(LinkTool.getReferralLink(share)));
    }

    @Test
    public void friendSigningUpThroughTheInvitationLinkCountsForTheInviter() throws Exception {
        // The inviter is created directly on the server under a fresh installation id, then logged
        // in with a password grant to get its referral id and access token.
        String inviter = "inviter-" + System.nanoTime();
        MissionJobsTest.call("User/SignUp2", "installationId=" + inviter, null);
        JsonObject token = JsonParser.parseString(MissionJobsTest.call("Token", "grant_type=password&appVersion=999999&username="
                + inviter, null)).getAsJsonObject();
        // A browsable view intent for the invite link, as a browser would hand it over; open
        // resolves it to InvitationPostActivity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.SHARE_HOST + "invite?referral_id="
                + token.get("ReferralId").getAsString())).addCategory(Intent.CATEGORY_BROWSABLE);
        assertTrue(app.open(view) instanceof InvitationPostActivity);
        assertNotNull(app.signUp());
        String count = MissionJobsTest.call("User/GetPureReferralUserCountV2", null, token.get("access_token").getAsString());
        // A pending count of 1 shows the new sign-up was credited to the link's referral id.
        assertEquals(1, JsonParser.parseString(count).getAsJsonObject().getAsJsonObject("Result").get("PendingUsers").getAsInt());
    }

    @Test
    public void referralCoinPushRefreshesCoinsAndPlansANotice() throws Exception {
        Activity main = app.startNewUser(null);
        String friend = "friend-" + System.nanoTime();
        MissionJobsTest.call("User/SignUp2", "installationId=" + friend + "&referralId=" + UserSetting.getTokenObject(main).getReferralId(), null);
        String friendId = JsonParser.parseString(MissionJobsTest.call("Token", "grant_type=password&appVersion=999999&username=" + friend, null))
                .getAsJsonObject().get("UserId").getAsString();
        // The invited friend earns 100 coins before the push tells this app to refresh; the
        // expected 50 for the inviter is half of that.
        MissionJobsTest.call("OfferWall/Postback?user_id=" + friendId + "&coins=100&offer_name=x", "", null);
        Robolectric.setupService(MyGcmListenerService.class).onMessageReceived(
                new RemoteMessage.Builder("server").addData("click_action", "referral_coin_collected").build());
        waitFor(() -> UserSetting.getCoin(main) == 50);
        try (Realm realm = Realm.getDefaultInstance()) {
            // The push also stored a notification under the "referral" key.
            assertNotNull(DBNotification.getNotification(realm, "referral"));
        }
    }

    @Test
    public void achievementGridShowsEachTypeAndItsDetail() {
        ContainerActivity.launchAchievement(app.startNewUser(null));
        app.runUntil(ContainerActivity.class, 3000);
        // Waits for three achievement types on the grid; tapping one opens its detail, which shows
        // "1 000 coins".
        waitFor(() -> app.texts().containsAll(java.util.List.of("10 000 steps", "100 coins", "7 days")));
        assertTrue(app.click("100 coins"));
        waitFor(() -> app.texts().contains("1 000 coins"));
    }

    @Test
    public void achievementPushShowsThePopupWithItsMessage() {
        Activity main = app.startNewUser(null);
        Robolectric.setupService(MyGcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("server")
                .addData("click_action", "achievement_complete").addData("title", "Achievement")
                .addData("popup_message", server.url() + "ach_coins1.png###FFC107###You earned 100 coins.").build());
        try (Realm realm = Realm.getDefaultInstance()) {
            // The text part of the message is stored on the first DAchievement row.
            assertEquals("You earned 100 coins.", DAchievement.getList(realm).get(0).getMessage());
        }
        AchievementActivity.launchIfCan(main);
        app.runUntil(AchievementActivity.class, 3000);
        waitFor(() -> app.texts().contains("You earned 100 coins."));
    }

    @Test
    public void choosingACountryUpdatesTheUserAndTheStore() throws Exception {
        Activity main = app.startNewUser(null);
        ContainerActivity.launchCountry(main);
        Activity countries = app.runUntil(ContainerActivity.class, 3000);
        waitFor(() -> app.texts().contains("Germany"));
        assertTrue(app.click("Germany"));
        assertTrue(app.click(R.id.btn_button));
        // Confirming the choice finishes the country screen; only then are the token and the shops
        // checked.
        waitFor(countries::isFinishing);
        assertEquals("DE", UserSetting.getTokenObject(main).getCountryCode());
        String shops = MissionJobsTest.call("Reward/GetRewardShops", null, UserSetting.getTokenObject(main).getAccess_token());
        // After the change the StubServer offers one reward shop for the new country.
        assertEquals(1, JsonParser.parseString(shops).getAsJsonObject().getAsJsonArray("Result").size());
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each 50 ms run, and on failure the message shows the
            // texts then on screen.
            assertTrue("timed out on " + app.texts(), System.currentTimeMillis() < end);
            app.run(50);
        }
    }
}
