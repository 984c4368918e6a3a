/*
 * Counts walking steps from raw accelerometer samples and keeps today's UTC step totals in step
 * with the stored daily record. Each sample goes through onSensorChanged. That method first calls
 * refreshValues, which reloads the day's record from Realm on a day change or when the cached
 * record is gone. It then feeds a CSV line to the step calculator. Counted steps are added to both
 * the total and the accelerometer-only count, but only when the activity check allows it and the
 * record's sensor activation time has been reached; the new totals then go to the stats
 * observable, which clear closes.
 */
package gala.mix.place.service.stepCountLowSpec;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import gala.mix.app_cache.realm.DBDeviceActivity;
import gala.mix.app_cache.realm.DBWalkDayUTC;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.network.rxObservable.ObStatUTC;
import gala.mix.place.service.DetectedActivityService;
import gala.mix.place.service.stepCountLowSpec.main.StepCalculator;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;

public class StepManagerLowSpec_utc
{
    private static final String TAG = "StepManagerLowSpec_utc";
    /* ----------------------------------------------------------------------------------------
    Variables
    ---------------------------------------------------------------------------------------- */
    // Step Handler
    StepCalculator mStepCalculator;
    // Contexts
    Context   mContext;
    Realm     mRealm;
    ObStatUTC mObStat;
    // steps manager data feeding
    int mToday = 0;
    /**
     * Today's running total, seeded from the stored record and grown by counted steps; it is sent
     * together with mStepsSensor on every update.
     */
    int mStepsTotal; // unit = steps
    // user exercise
    RealmResults<DBDeviceActivity> dbDeviceActivities;

    /* ----------------------------------------------------------------------------------------
    Constructor
    ---------------------------------------------------------------------------------------- */
    public StepManagerLowSpec_utc(Context context, Realm realm)
    {
        mContext = context;
        mRealm = realm;
        mStepCalculator = new StepCalculator(context);
        mObStat = new ObStatUTC(context);
        // Loads today's counts now, so the first sensor event adds onto the stored totals instead
        // of onto zero.
        refreshValues();
    }

    /* ----------------------------------------------------------------------------------------
    Check whether the detected activity allows accelerometer step counting
    ---------------------------------------------------------------------------------------- */
    private boolean isAllwedActivity()
    {
        return DetectedActivityService.isAllowedStepCountingForAccelerometer(mContext, dbDeviceActivities);
    }

    /* ----------------------------------------------------------------------------------------
    Refresh Values
    ---------------------------------------------------------------------------------------- */
    DBWalkDayUTC dbWalkDay;

    /**
     * Accelerometer-only share of today's steps, kept next to mStepsTotal and reset with it on a
     * day change.
     */
    int mStepsSensor;

    private void refreshValues()
    {
        // Without an open Realm nothing is reloaded, and the counters keep whatever values they
        // already hold.
        if(mRealm == null || mRealm.isClosed())
        {
            return;
        }

        // Device activities are fetched once, and every later activity check reuses the same
        // results object.
        if(dbDeviceActivities == null)
            dbDeviceActivities = DBDeviceActivity.getAllList(mRealm);

        // day changed: reload today's record
        if(mToday != JodaTimeMaker.getTodayUTC())
        {
            // For Accelerometer
            mStepsTotal = 0;
            mStepsSensor = 0;

            mToday = JodaTimeMaker.getTodayUTC();

            // A new day starts both counters at 0; they take the stored values only if a record
            // for that day already exists.
            dbWalkDay = DBWalkDayUTC.getDBWalkDay(mRealm, mToday);
            if(dbWalkDay != null)
            {
                mStepsTotal = dbWalkDay.getSteps();
                mStepsSensor = dbWalkDay.getStepsAccelerometer();
            }
        }
        // same day: reload only when the record is missing or invalid
        else
        {
            // A Realm object becomes invalid once it is deleted or its Realm closes, so the record
            // is looked up again; while today has no record, each event repeats the lookup and the
            // counters keep their in-memory values.
            if(dbWalkDay == null || !dbWalkDay.isValid())
            {
                dbWalkDay = DBWalkDayUTC.getDBWalkDay(mRealm,  mToday);
                if(dbWalkDay != null)
                {
                    mStepsTotal = dbWalkDay.getSteps();
                    mStepsSensor = dbWalkDay.getStepsAccelerometer();
                }
            }
        }
    }

    public void clear()
    {
        if (mObStat != null) {
            mObStat.close();
        }
    }

    /**
     * One minute: 1*60*1000 = 60000 ms.
     */
    private final int    waitTimeInMilli = 1*60*1000; // milli-seconds (waiting time between steps)
    private double lastSensorTimestamp = 0.0d;

    private boolean isStepCountingIdle(long sensorTimestampNano)
    {
        // Sensor timestamps are in nanoseconds; for example 90,000,000,000 ns becomes 90,000 ms,
        // which is past 0 + 60,000 and so counts as idle when the last timestamp is 0.
        long currentTimeInMilli = sensorTimestampNano / 1000000L;
        double lastTimeInMilli = lastSensorTimestamp / 1000000.0d;

        if(currentTimeInMilli > lastTimeInMilli + waitTimeInMilli)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /* ---------------------------------------------------------------------------------------------
    SENSOR
    ------------------------------------------------------------------------------------------------ */
    public void onSensorChanged(SensorEvent event)
    {
        // Locks the manager so that counter updates from overlapping events do not interleave.
        synchronized (this)
        {
            // only for accelerometer
            if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
            {
                return;
            }

/*------------------------------------
GET THE VALUE
-------------------------------------*/
            // 1) System current time
            long ref_time = getCurrentTime();


            // 2) Sensor values
            double x = event.values[0];
            double y = event.values[1];
            double z = event.values[2];


            // Runs before counting, so a day rollover resets the counters before this sample's
            // steps are added.
            refreshValues();

/*------------------------------------
FILTRATION
-------------------------------------*/
            boolean isStepCounted = false;
            int stepsRealTime = 0;

            // Calculator input is system time in ms, then the sensor timestamp in ns, then x, y
            // and z, all comma-separated.
            String csvLine = String.valueOf(ref_time) + "," + String.valueOf(event.timestamp) + "," + x + "," + y + "," + z;
            // The calculator returns the steps it detected for this sample, or 0 when there are
            // none.
            stepsRealTime = mStepCalculator.getStepRealTime(csvLine);

            if(stepsRealTime > 0)
            {
                isStepCounted = true;
            }

            // Steps are counted only when the calculator found some and the detected activity
            // permits accelerometer counting.
            if(isStepCounted && isAllwedActivity())
            {
                // ignore steps while the sensor activation time lies in the future
                if(dbWalkDay != null)
                {
                    long   currentSensorTime = JodaTimeMaker.getSensorUTCTime();
                    boolean isAccelerometerActivated = currentSensorTime >= dbWalkDay.getSensorActivatedAt();
                    if(!isAccelerometerActivated)
                    {
                        // Returning here drops the steps already taken from the calculator for
                        // this sample; they are not carried over.
                        return;
                    }
                }

                // STEP REAL TIME
                mStepsTotal = mStepsTotal + stepsRealTime;
                mStepsSensor = mStepsSensor + stepsRealTime;

                // debug builds: add fake steps
                if (AppBuildType.isDebuging()) {
                    if (DeviceSetting.getDevFakeStep(mContext)) {
                        // Debug builds with the fake-step setting add 100 to both counters for
                        // each counted sample.
                        mStepsTotal = mStepsTotal + 100;
                        mStepsSensor = mStepsSensor + 100;
                    }
                }

                // Pushes today's day key, both counters and the current sensor UTC time.
                mObStat.updateStep(mToday, mStepsTotal, false, mStepsSensor, JodaTimeMaker.getSensorUTCTime());
            }
        }
    }

    private long getCurrentTime()
    {
        return Calendar.getInstance().getTimeInMillis();
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    // Step Listener
    public interface StepListener
    {
        void onStep(int count);
    }

}
