/*
 * Receives activity-recognition results, stores them, and decides from stored records whether
 * steps may be counted. onHandleIntent runs on the IntentService worker thread and saves each
 * batch of probable activities with DBDeviceActivity.createRecord. On a Realm failure it reports
 * the error, broadcasts an app kill, deletes the database when RealmTool says so, and relaunches
 * StepService. The static isAllowedStepCounting checks, given stored DBDeviceActivity rows, block
 * counting only when recent records show vehicle or bicycle movement with enough confidence, using
 * static thresholds shared by all callers.
 */
package gala.mix.place.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gala.mix.app_cache.realm.DBDeviceActivity;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.RealmTool;
import gala.mix.place.utils.TimeTool;

import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DetectedActivityService extends BaseIntentService {
    protected static final String TAG = "DetectedActivitiesIS";
    public static final long updateTime = 3_000;


    /**
     * Thresholds for isAllowedStepCounting: the summed confidence of vehicle, bicycle and unknown
     * records must reach totalConfidence, and one vehicle or bicycle record must reach
     * vehicleConfidence, before counting is blocked; non-official builds overwrite both from
     * device settings.
     */
    public static int totalConfidence = 60;
    public static int vehicleConfidence = 25;

    public static int walkConfidence_to_accelerometer = 80;
    public static int allowed_noWalkMiliTime_underWalkConfidence = 20_000;


    public DetectedActivityService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Mylog.i(TAG, " ===== onCreate =====");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Mylog.i(TAG, " ===== onStartCommand =====");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Mylog.i(TAG, " ===== onHandleIntent =====");
        // Intents without a recognition result are ignored.
        if (!ActivityRecognitionResult.hasResult(intent))
            return;

        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        ArrayList<DetectedActivity> detectedActivities = (ArrayList) result.getProbableActivities();
        if (detectedActivities != null && detectedActivities.size() > 0) {
            Log.i(TAG, "activities detected");
            try {
                DBDeviceActivity.createRecord(detectedActivities);
            }
            catch (IllegalArgumentException | RealmMigrationNeededException | RealmFileException | RealmPrimaryKeyConstraintException e) {
                RuntimeException runtimeException = e;
                Mylog.e(TAG, "RealmFileException");
                FirebaseCrashlytics.getInstance().recordException(runtimeException);
                new QuitReceiver(this).sendBroadCast_kill_app();
                if(RealmTool.requiresDeleteRealm(runtimeException))
                    RealmTool.deleteRealm();
                StepService.launch(this);
                return;
            }

            // Only non-official builds forward the raw list to StepService's bus, and only while
            // it has observers.
            if(!AppBuildType.isOfficial() && StepService.getRxBusSingleton().hasObservers())
                StepService.getRxBusSingleton().send(detectedActivities);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Mylog.i(TAG, " ===== onDestroy =====: " + System.currentTimeMillis());
    }




    public static boolean isAllowedStepCountingForStepCounter(Context context, RealmResults<DBDeviceActivity> mDBDeviceActivities) {
        return isAllowedStepCounting(context, mDBDeviceActivities, true);
    }

    public static boolean isAllowedStepCountingForAccelerometer(Context context, RealmResults<DBDeviceActivity> mDBDeviceActivities) {
        return isAllowedStepCounting(context, mDBDeviceActivities, false);
    }

    /**
     * Rule order: no token gives false; a token that does not use detected activity for this
     * sensor kind gives true; no stored records gives true. Otherwise the result is false only
     * when the records are recent, a vehicle or bicycle record is confident enough, and the summed
     * confidence reaches the total threshold.
     */
    public static boolean isAllowedStepCounting(Context context, RealmResults<DBDeviceActivity> mDBDeviceActivities, boolean forStepCounter) {
        RToken mRToken = UserSetting.getTokenObject(context);
        if(mRToken == null)
            return false;

        if(    forStepCounter && !mRToken.getUsesDetectedActivityForStepCounter()
            || !forStepCounter && !mRToken.getUsesDetectedActivityForAccelerometer() ) {
                return true;
        }

        // Writes the shared static thresholds, so later calls from any caller also see the setting
        // values.
        if(!AppBuildType.isOfficial()){
            totalConfidence = DeviceSetting.getAccelSensorParam(context).getDetectedActivityConfidence_total();
            vehicleConfidence = DeviceSetting.getAccelSensorParam(context).getDetectedActivityConfidence_vehicle();
        }
        if(mDBDeviceActivities == null || mDBDeviceActivities.size() == 0)
            return true;

        boolean moreThanVehicleConf = false;
        int overAll_confidence = 0;
        long createdAt = 0;
        // Example with defaults 60 and 25: IN_VEHICLE 30 and UNKNOWN 35 set the vehicle flag and
        // sum to 65, so counting is blocked; IN_VEHICLE 20 and UNKNOWN 50 sum to 70, but no
        // vehicle record reaches 25, so counting is allowed. UNKNOWN adds to the sum but never
        // sets the flag, and other types are ignored.
        for(DBDeviceActivity mDBDeviceActivity : mDBDeviceActivities) {
            createdAt = mDBDeviceActivity.getCreatedAt();

            if (mDBDeviceActivity.getType() == DetectedActivity.IN_VEHICLE
                    || mDBDeviceActivity.getType() == DetectedActivity.ON_BICYCLE
                    || mDBDeviceActivity.getType() == DetectedActivity.UNKNOWN) {

                if((mDBDeviceActivity.getType() == DetectedActivity.IN_VEHICLE
                        || mDBDeviceActivity.getType() == DetectedActivity.ON_BICYCLE)
                        && mDBDeviceActivity.getConfidence() >= vehicleConfidence) {
                    moreThanVehicleConf = true;
                }

                overAll_confidence += mDBDeviceActivity.getConfidence();
            }

        }

        // createdAt holds the last record in iteration order; once it is older than 10 minutes the
        // data counts as stale and counting is allowed.
        if(TimeTool.isCacheTimeExpired(createdAt, TimeUnit.MINUTES.toMillis(10))) {
            return true;
        }

        if(!moreThanVehicleConf)
            return true;

        if(overAll_confidence < totalConfidence)
            return true;

        return false;
    }

}
