/*
 * Reacts to boot, package-change and a custom restart broadcast by relaunching StepService,
 * stamping lastAlarmTime and, in some cases, flagging the stored API token for refresh. A boot
 * broadcast passes both checks in onReceive, so it launches the service first and then saves the
 * token flag. An update of this app also requests a fresh token through ObAuth before the launch.
 * Any exception is swallowed, and its stack trace is printed only outside official builds.
 */
package gala.mix.place.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.network.rxObservable.ObAuth;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.Mylog;

public class BootingReceiver extends BroadcastReceiver
{
    public static String ACTION_RESTART_PERSISTENTSERVICE = "ACTION.Restart.PersistentService";
    /**
     * Epoch milliseconds of the latest restart trigger; it is static, so every instance shares it,
     * and it is set both in onReceive and by updateLastAlarmTime.
     */
    static long lastAlarmTime = 0;

    @Override
    public void onReceive(Context context, Intent intent)
    {

        try
        {
            // A null or empty action returns here, which also keeps the later equals calls from
            // failing on null.
            if(TextUtils.isEmpty(intent.getAction()))
            {
                return;
            }
            Mylog.i("RestartService","intent.getAction():" + intent.getAction());
            if (intent.getAction().equals(ACTION_RESTART_PERSISTENTSERVICE)
                    || intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)
                    || intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)
                    || intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)
                    || intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)
                    || intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED)
            )
            {
                // Only an update of this app itself marks the loaded token as needing an update
                // and then asks ObAuth for a new token with the tokenUser signup type.
                if (intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED))
                {
                    RToken rToken = UserSetting.getTokenObject(context);
                    if(rToken!=null)
                    {
                        rToken.setTokenNeededUpdating(true);
                    }
                    ObAuth.getApiToken(context,null, ObAuth.signupType_tokenUser);
                }

                lastAlarmTime = System.currentTimeMillis();

                StepService.launch(context);
            }

            if (intent.getAction() != null && intent.getAction().matches(Intent.ACTION_BOOT_COMPLETED))
            {
                RToken rToken = UserSetting.getTokenObject(context);
                // Only a stored token with a non-empty access token gets flagged; it is written
                // back through setTokenObject so the flag outlives this call.
                if (rToken != null && !TextUtils.isEmpty(rToken.getAccess_token()))
                {
                    rToken.setTokenNeededUpdating(true);

                    UserSetting.setTokenObject(context, rToken);
                    Mylog.i("BootingReceiver", "#########################################");
                    Mylog.i("BootingReceiver", "===============BootingReceiver =========");
                    Mylog.i("BootingReceiver", "===============BootingReceiver =========");
                    Mylog.i("BootingReceiver", "===============BootingReceiver =========");
                    Mylog.i("BootingReceiver", "#########################################");
                }
            }

        } catch (
                Exception e)
        {
            if(!AppBuildType.isOfficial())
            {
                e.printStackTrace();
            }
        }
    }

    public static void updateLastAlarmTime()
    {
        lastAlarmTime = System.currentTimeMillis();
    }
}
