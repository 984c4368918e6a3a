package gala.mix.place.activity.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import gala.mix.place.AppTest;
import gala.mix.place.receiver.LockscreenIntentReceiver;
import gala.mix.place.service.StepService;

/** Job O1: the screen-off trigger, as written: no lock screen option is ever stored, so the default (always off) holds. */
public class LockScreenJobsTest extends AppTest {

    @Test
    public void screenOffRestartsCountingButKeepsLockScreenOff() {
        app.startNewUser(null);
        Application ctx = RuntimeEnvironment.getApplication();
        while (shadowOf(ctx).getNextStartedActivity() != null) ;
        while (shadowOf(ctx).getNextStartedService() != null) ;
        new LockscreenIntentReceiver().onReceive(ctx, new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(shadowOf(ctx).getNextStartedActivity());
        assertEquals(StepService.class.getName(), shadowOf(ctx).getNextStartedService().getComponent().getClassName());
    }
}
