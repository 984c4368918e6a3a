/*
 * Handles clock and timezone broadcasts by writing a time log to the Realm database through
 * DBTimeLog.create. A timezone broadcast is dropped when the zone's offset at this moment equals
 * that of the zone last saved in default shared preferences. When it is kept, the new zone ID is
 * saved. If the database write fails with a Realm file, migration or argument error, the app is
 * told to close, the Realm may be deleted, and StepService is relaunched.
 */
package gala.mix.place.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gala.mix.app_cache.realm.DBTimeLog;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.RealmTool;

import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.TimeZone;

public class TimeChangeIntentReceiver extends BroadcastReceiver
{
    public static final String TAG = "TimeChangeIntentReceiver";


    /**
     * Preference key holding the last recorded timezone ID as returned by TimeZone.getID().
     */
    public static final String PREF_KEY_TIMEZONE = "PREF_KEY_TIMEZONE";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Mylog.i(TAG, action);

        final boolean isTimeChanged = Intent.ACTION_TIME_CHANGED.equals(action);//시간 변경

        boolean isTimeZoneChanged  = Intent.ACTION_TIMEZONE_CHANGED.equals(action);//타임존 변경

        if (isTimeZoneChanged)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String previousTimeZone = sharedPreferences.getString(PREF_KEY_TIMEZONE, null);
            String nextTimeZone = TimeZone.getDefault().getID();

            long nowMillis = System.currentTimeMillis();

            // Offsets are compared, not IDs: moving from "UTC" to "GMT" gives 0 and 0, so it is
            // not treated as a change and the saved ID stays "UTC".
            if (previousTimeZone == null || TimeZone.getTimeZone(previousTimeZone).getOffset(nowMillis) != TimeZone.getTimeZone(nextTimeZone).getOffset(nowMillis))
            {
                // 저장된 값이 없거나 오프셋이 다를 때만 true
                sharedPreferences.edit().putString(PREF_KEY_TIMEZONE, nextTimeZone).apply();
                Mylog.i(TAG, "isTimeZoneChanged:true");
            }
            else
            {
                isTimeZoneChanged = false;
                Mylog.i(TAG, "isTimeZoneChanged:false");
            }
        }

        Mylog.i(TAG, "isTimeChanged:" + isTimeChanged +" / isTimeZoneChanged:" + isTimeZoneChanged);

        // A plain clock change is always logged; a timezone change only after passing the offset
        // check above.
        if (isTimeChanged || isTimeZoneChanged)
        {
            try
            {
                DBTimeLog.create(context);
            }
            catch (RealmFileException | IllegalArgumentException | RealmMigrationNeededException e)
            {
                Mylog.e(TAG, "RealmFileException");
                FirebaseCrashlytics.getInstance().recordException(e);

                // Broadcasts a close to every activity and service registered with a QuitReceiver,
                // then deletes the database only when RealmTool.requiresDeleteRealm accepts the
                // exception.
                QuitReceiver quitReceiver = new QuitReceiver(context);
                quitReceiver.sendBroadCast_kill_app();

                if (RealmTool.requiresDeleteRealm(e))
                {
                    RealmTool.deleteRealm();
                }
                StepService.launch(context);
            }
        }
    }
}
