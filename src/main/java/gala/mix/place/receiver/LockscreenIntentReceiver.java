/*
 * Reacts to screen state broadcasts. Screen off opens LockScreenActivity, refreshes
 * BootingReceiver's last alarm time and starts StepService. Screen on only refreshes that time.
 * Any other action does nothing.
 */
package gala.mix.place.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import gala.mix.place.activity.lock.LockScreenActivity;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.Mylog;

public class LockscreenIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // getAction() is compared directly, so the intent must carry an action.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            Mylog.e("LockscreenReceiver", "#########################################");
            Mylog.e("LockscreenReceiver", "===============ACTION_SCREEN_OFF =========");
            Mylog.e("LockscreenReceiver", "#########################################");
            LockScreenActivity.launch(context);
            BootingReceiver.updateLastAlarmTime();
            StepService.launch(context);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            // No activity or service is launched on screen on; only the last alarm time is
            // updated.
            BootingReceiver.updateLastAlarmTime();
            Mylog.e("LockscreenReceiver", "#########################################");
            Mylog.e("LockscreenReceiver", "===============ACTION_SCREEN_ON =========");
            Mylog.e("LockscreenReceiver", "#########################################");
        }
    }

}
