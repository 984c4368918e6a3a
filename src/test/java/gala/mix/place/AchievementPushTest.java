/*
 * Sends an achievement push whose popup_message has only two ### parts to the messaging service.
 * It then checks that no DAchievement row is stored and that AchievementActivity.launchIfCan
 * starts nothing.
 */
package gala.mix.place;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import gala.mix.app_cache.realm.netModel.DAchievement;
import gala.mix.place.activity.popup.AchievementActivity;
import io.realm.Realm;

/** The achievement push's popup_message ("icon###colour###message"): one that doesn't split in three is dropped. */
public class AchievementPushTest extends AppTest {

    @Test
    public void aPopupMessageWithoutThreePartsStoresNothingAndShowsNoPopup() {
        Activity main = app.startNewUser(null);
        // The service is built directly and handed the message in the form the messaging library
        // delivers it.
        Robolectric.setupService(MyGcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("server")
                .addData("click_action", "achievement_complete").addData("popup_message", "icon.png###FFC107").build());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(DAchievement.getList(realm).isEmpty());
        }
        // Earlier starts are cleared first, so a null next activity can only mean that launchIfCan
        // declined.
        shadowOf(main).clearNextStartedActivities();
        AchievementActivity.launchIfCan(main);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
