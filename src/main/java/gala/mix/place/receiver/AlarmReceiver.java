/*
 * Receives an alarm broadcast, logs it and opens LockScreenActivity.
 */
package gala.mix.place.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import gala.mix.place.activity.lock.LockScreenActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.utils.Mylog;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Mylog.e("LockscreenReceiver", "#########################################");
            Mylog.e("LockscreenReceiver", "===============AlarmReceiver Midnight========= context:" + context);
            Mylog.e("LockscreenReceiver", "#########################################");

            LockScreenActivity.launch(context);
        } catch (Exception e) {
            // Any exception from the launch is swallowed, and its stack trace is printed only on
            // non-official builds.
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }
    }
}
