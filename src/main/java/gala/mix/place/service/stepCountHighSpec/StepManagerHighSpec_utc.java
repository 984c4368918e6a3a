/*
 * Turns platform step sensor events into today's UTC step record and pushes the counts through
 * ObStatUTC. Step counter events carry a total since boot: a baseline kept in memory is
 * subtracted, and the baseline is raised to drop steps that arrive too fast or during a disallowed
 * activity. Step detector events add their value straight onto running totals. refreshValues loads
 * or creates today's DBWalkDayUTC row and resets the counters when the day changes or the baseline
 * can no longer be trusted. Events are handled one at a time on syncObj1.
 */
package gala.mix.place.service.stepCountHighSpec;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gala.mix.app_cache.MeasureConverter;
import gala.mix.app_cache.realm.DBDeviceActivity;
import gala.mix.app_cache.realm.DBWalkDayUTC;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.network.rxObservable.ObStatUTC;
import gala.mix.place.service.DetectedActivityService;
import gala.mix.place.utils.Mylog;

import io.realm.Realm;
import io.realm.RealmResults;

public class StepManagerHighSpec_utc {
    private final String TAG = getClass().getSimpleName();
    Context mContext;
    Realm mRealm;
    /**
     * Device activity records, loaded once in refreshValues and passed to the activity check.
     */
    RealmResults<DBDeviceActivity> dbDeviceActivities;
    final Object syncObj1 = new Object();
    RToken mToken;

    /**
     * Baseline taken from the step counter; detector events do not use it.
     */
    private int mDefaultSteps = 0;
    private int mDevTooFastStep = 0;
    private int mPreviousTotalSteps = 0;
    private int mPreviousSensorSteps = 0;
    /**
     * For counter events, the count above the baseline at the last event; for detector events, the
     * last event's value.
     */
    private int privateIncrease = 0;

    int mToday;
    DBWalkDayUTC dbWalkDay;
    ObStatUTC mObStatUTC;


    /**
     * refreshValues does nothing while the Realm is null or closed, so dbWalkDay can stay null
     * here.
     */
    public StepManagerHighSpec_utc(Context context, Realm realm) {
        mContext = context;
        mRealm = realm;
        refreshValues(); // all values will be refreshed

        mToken = UserSetting.getTokenObject(context);

        mObStatUTC = new ObStatUTC(context);
    }

    public void clear() {
        if (mObStatUTC != null) mObStatUTC.close();
    }


    public void onSensorChanged(SensorEvent event) {
        synchronized (syncObj1) {
            // Events from any other sensor type are ignored.
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR ||
                    event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                long millisTimeUTC = JodaTimeMaker.getSensorUTCTime();

                boolean violation = false;
                if (dbWalkDay != null) {
                    try {
                        violation = dbWalkDay.getSensorActivatedAt() > millisTimeUTC;
                    } catch (IllegalStateException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        // If the row can no longer be read, the event is dropped after the
                        // exception is recorded.
                        return;
                    }
                }


                boolean devTooFastStep = AppBuildType.isDebuging() && DeviceSetting.getDevTooFastStep(mContext);
                if (devTooFastStep) {
                    mDevTooFastStep = mDevTooFastStep + 50;
                }
                float sensorValue = devTooFastStep ? (event.values[0] + mDevTooFastStep) : event.values[0];


                int curToday = JodaTimeMaker.getTodayUTC();
                // Only counter events must be above the baseline. A counter value at or below it,
                // such as after a reboot, forces a refresh.
                if (dbWalkDay != null && dbWalkDay.isValid() &&
                        mToday == curToday &&
                        !violation &&
                        (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER ||
                                ((int) sensorValue - mDefaultSteps) > 0)) {
                    // current baseline is still valid
                } else {
                    refreshValues();
                }
                long millisTime = JodaTimeMaker.getSensorUTCTime();

                boolean ignoreService = false;
                if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                    if (dbWalkDay == null) return;

                    // Restarts the baseline when it is unset or the counter fell below it.
                    // Baseline 5000 and counter 40 give baseline 40 and privateIncrease 0.
                    if (mDefaultSteps < 1 || mDefaultSteps > (int) sensorValue) {
                        mDefaultSteps = (int) sensorValue;
                        privateIncrease = 0;
                    }
                    Mylog.i(TAG, "onSensorChanged P 4. mDefaultSteps("+mDefaultSteps+") sensorValue("+(int) sensorValue+"), ");
                    float newSteps = sensorValue - mDefaultSteps - privateIncrease;
                    float stepsPerSec = MeasureConverter.getStepsPerSec(millisTime - dbWalkDay.getSensorActivatedAt(), newSteps);
                    Mylog.i("winwalk", "MeasureConverter-UTC (" + (MeasureConverter.MAX_STEPS_PER_SEC <= stepsPerSec) + ") gap:" + (millisTime - dbWalkDay.getSensorActivatedAt()) + "[utcTime: " + millisTime + ", sensorTime:" + dbWalkDay.getSensorActivatedAt() + "], stepsPerSec: " + stepsPerSec + ", newSteps:" + newSteps);

                    ignoreService = MeasureConverter.MAX_STEPS_PER_SEC <= stepsPerSec;
                    if (ignoreService) {
                        if (!mRealm.isInTransaction()) {
                            mRealm.executeTransaction(realm -> {
                                dbWalkDay.setSensorActivatedAt(millisTime);
                                DBWalkDayUTC.createWalkDay(realm, dbWalkDay);
                            });
                        }
                    }


                    // Steps are dropped when the activity check refuses counting or the rate is
                    // too high, by moving the baseline past them.
                    if (!isAllwedActivity() || ignoreService) {
                        int offset = (int) sensorValue - mDefaultSteps;
                        if (offset > privateIncrease) {
                            mDefaultSteps += (offset - privateIncrease);
                        }
                    }
                }

                int incremented = 0;
                int incrementedSteps = 0;
                if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                    // Baseline 1000, privateIncrease 30, value 1045: incremented 45,
                    // incrementedSteps 15, privateIncrease becomes 45.
                    incremented = (int) sensorValue - mDefaultSteps;
                    incrementedSteps = (int) sensorValue - mDefaultSteps - privateIncrease;
                    privateIncrease = incremented;
                } else if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                    // incrementedSteps is used only in the positivity checks below.
                    incremented = (int) sensorValue;
                    incrementedSteps = incremented + privateIncrease;
                    privateIncrease = incremented;
                }

                // FAKE STEP FOR TEST  ->  mPreviousTotalSteps / mPreviousSensorSteps is real step
                if (!violation && AppBuildType.isDebuging() && DeviceSetting.getDevFakeStep(mContext) && (incrementedSteps > 0)) {
                    mPreviousTotalSteps += (ignoreService) ? 100 : 100;
                    mPreviousSensorSteps += (ignoreService) ? 100 : 100;
                }


                // For counter events, incremented is today's count since the baseline. For
                // detector events, the totals are saved below and build up across events.
                int update_totalStep = incremented + mPreviousTotalSteps;
                int update_sensorStep = incremented + mPreviousSensorSteps;

                Mylog.i("", "UTC.STEP_COUNTER sensor. Total : " + update_totalStep + ", sensor: " + update_sensorStep);
                if (UserSetting.getProfile(mContext) == null) {
                    return;
                }

                // Counts are not pushed while the row's activation time lies after now.
                if (violation) return;

                if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                    // Reached only for events that passed both early returns, so dropped detector
                    // events never add to the totals.
                    mPreviousTotalSteps = update_totalStep;
                    mPreviousSensorSteps = update_sensorStep;

                }
                if (incrementedSteps > 0) {
                    mObStatUTC.updateStep(curToday, update_totalStep, true, update_sensorStep, millisTime);
                }
            }

        }
    }

    /**
     * Asks DetectedActivityService whether the stored activities allow counting steps from the
     * step counter.
     */
    private boolean isAllwedActivity() {
        return DetectedActivityService.isAllowedStepCountingForStepCounter(mContext, dbDeviceActivities);
    }

    /**
     * The activity query is loaded once per instance; the counters and today's row are reloaded on
     * every call.
     */
    private void refreshValues() {
        if (mRealm == null || mRealm.isClosed()) return;
        if (dbDeviceActivities == null)
            dbDeviceActivities = DBDeviceActivity.getAllList(mRealm);

        mDevTooFastStep = 0;
        mPreviousTotalSteps = 0;
        mPreviousSensorSteps = 0;
        mDefaultSteps = 0;
        privateIncrease = 0;

        mToday = JodaTimeMaker.getTodayUTC();
        dbWalkDay = DBWalkDayUTC.getDBWalkDay(mRealm, mToday);
        if (dbWalkDay != null) {
            mPreviousTotalSteps = dbWalkDay.getSteps();
            mPreviousSensorSteps = dbWalkDay.getStepsCounter();
        } else {
            // While a transaction is open no row is created, so counter events return early until
            // a later refresh.
            if (!mRealm.isInTransaction()) {
                dbWalkDay = new DBWalkDayUTC();
                dbWalkDay.setDate(mToday);
                dbWalkDay.setSensorActivatedAt(JodaTimeMaker.getSensorUTCTime());
                try {
                    mRealm.beginTransaction();
                    mRealm.insertOrUpdate(dbWalkDay);
                    mRealm.commitTransaction();
                } finally {
                    if (mRealm.isInTransaction()) {
                        mRealm.cancelTransaction();
                    }
                }
            }
        }
    }

}
