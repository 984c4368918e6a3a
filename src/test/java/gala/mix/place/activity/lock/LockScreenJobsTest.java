/*
 * Checks two paths into the lock screen under Robolectric, each starting from a fresh user made by
 * app.startNewUser. One test delivers a screen-off broadcast straight to LockscreenIntentReceiver
 * and expects StepService to be restarted with no activity opened. The other opens
 * LockScreenActivity directly, checks that it consumes a volume key and sets the music volume
 * itself, and checks that sliding its drawer shut tears the activity down.
 */
package gala.mix.place.activity.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import gala.mix.place.AppTest;
import gala.mix.place.R;
import gala.mix.place.receiver.LockscreenIntentReceiver;
import gala.mix.place.service.StepService;

/**
 * Job O1: the screen-off trigger, as written: no lock screen option is ever stored, so the default (always off) holds;
 * and the lock screen itself, as the trigger would open it.
 */
public class LockScreenJobsTest extends AppTest {

    @Test
    public void screenOffRestartsCountingButKeepsLockScreenOff() {
        app.startNewUser(null);
        Application ctx = RuntimeEnvironment.getApplication();
        while (shadowOf(ctx).getNextStartedActivity() != null) ;
        while (shadowOf(ctx).getNextStartedService() != null) ;
        // The two drain loops above empty the activities and services that sign-up queued, so the
        // checks below see only what this broadcast starts.
        new LockscreenIntentReceiver().onReceive(ctx, new Intent(Intent.ACTION_SCREEN_OFF));
        // Null means the receiver opened no lock screen, since no lock screen option was ever
        // stored.
        assertNull(shadowOf(ctx).getNextStartedActivity());
        assertEquals(StepService.class.getName(), shadowOf(ctx).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void lockScreenTakesTheVolumeKeysAndUnlocksWhenItsPanelIsSlidAway() {
        Activity main = app.startNewUser(null);
        main.startActivity(new Intent(main, LockScreenActivity.class));
        LockScreenActivity lock = (LockScreenActivity) app.runUntil(LockScreenActivity.class, 3000);
        AudioManager audio = (AudioManager) lock.getSystemService(Context.AUDIO_SERVICE);
        // The start value of 7 is not what the key sets: the check below expects a tenth of the
        // maximum, truncated, so a maximum of 15 gives 1, not 8.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // True means the activity consumed the key instead of passing it on.
        assertTrue(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals((int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.1f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(lock.isFinishing());
        ((DrawerLayout) lock.findViewById(R.id.drawerLayout)).closeDrawer(lock.findViewById(R.id.v_content), false);
        // One second of looper time after the instant drawer close lets the activity finish and be
        // torn down, so isDestroyed, not just isFinishing, holds.
        app.run(1000);
        assertTrue(lock.isDestroyed());
    }
}
