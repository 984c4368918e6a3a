/*
 * Counts steps from accelerometer events and keeps today's counters in step with a Realm walk-day
 * record. Each event first runs refreshValues, which resets counters and milestone flags on a day
 * change and makes the weekly, monthly and activity-level notifications. The event is then
 * formatted as a CSV line and passed to StepCalculator. When the detected activity allows
 * counting, steps go into both counters, are saved through ObStat and are checked against
 * milestones. The StepListener hears each positive count unless the sensor-activation check ends
 * handling early.
 */
package gala.mix.place.service.stepCountLowSpec;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import gala.mix.app_cache.realm.DBDeviceActivity;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.model.WalkData;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.network.rxObservable.ObStat;
import gala.mix.place.service.DetectedActivityService;
import gala.mix.place.service.StepService;
import gala.mix.place.service.notification.NotificationPlan;
import gala.mix.place.service.stepCountLowSpec.main.FileIO;
import gala.mix.place.service.stepCountLowSpec.main.StepCalculator;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StepManagerLowSpec_main {

    private final static String TAG = StepManagerLowSpec_main.class.getSimpleName();

    Context mContext;
    Realm mRealm;
    /**
     * Starts at 0, so the first refreshValues call normally takes the day-change branch and loads
     * today's record.
     */
    int mToday = 0;
    StepCalculator mStepCalculator;
    /**
     * Today's total and accelerometer-only counts, seeded from the DBWalkDay record and raised by
     * each detected step.
     */
    int mStepsTotal;
    int mStepsSensor;
    /**
     * Wall-clock millis of the last WalkData sent from the sensor-activation branch, which limits
     * those broadcasts to one every 10 seconds.
     */
    long alertSentAt;
    /**
     * Day key for which a zero-step WalkData was last sent while no record existed, so that
     * broadcast happens once per day.
     */
    int resetDate = 0;
    ObStat mObStat;
    private StepListener mStepListener;
    /**
     * Per-day milestone flags, cleared on a day change, so each milestone notification fires at
     * most once a day.
     */
    boolean isOver3000Steps;
    boolean notification_isOver10000Steps;
    boolean notification_isOver7000Steps;
    boolean notification_isOver3000Steps;
    DBWalkDay dbWalkDay;
    RealmResults<DBDeviceActivity> dbDeviceActivities;

    // logging sensor values
    int count;
    FileIO accelFile;
    List<String> tempLogList;
    /**
     * Cap on lines buffered before a log file is open; the oldest lines are dropped first.
     */
    final int tempLogMax = 500;

    /**
     * Week, month and day markers for the last periodic notifications; 0 means none has been made
     * yet.
     */
    int notification_lastDayOfWeek;
    int notification_lastMonth;
    int notification_lastDay_activityLevel;

    private boolean isAllwedActivity() {
        return DetectedActivityService.isAllowedStepCountingForAccelerometer(mContext, dbDeviceActivities);
    }

    /**
     * Does nothing while the Realm is null or closed, because every lookup below needs it.
     */
    private void refreshValues() {
        if (this.mRealm == null || this.mRealm.isClosed()) {
            return;
        }
        // Device-activity results are queried once and reused on later calls.
        if (dbDeviceActivities == null) {
            dbDeviceActivities = DBDeviceActivity.getAllList(mRealm);
        }
        boolean toCallback = false;
        if (mToday != JodaTimeMaker.getToday()) {
            isOver3000Steps = false;
            notification_isOver10000Steps = false;
            notification_isOver7000Steps = false;
            notification_isOver3000Steps = false;

            toCallback = true;
            mStepsTotal = 0;
            mStepsSensor = 0;
            mToday = JodaTimeMaker.getToday();
            dbWalkDay = DBWalkDay.getDBWalkDay(mRealm, mToday);
            if (dbWalkDay != null) {
                mStepsTotal = dbWalkDay.getSteps();
                mStepsSensor = dbWalkDay.getStepsAccelerometer();
                if (StepService.getRxBusSingleton().hasObservers()) {
                    StepService.getRxBusSingleton().send(new WalkData(dbWalkDay));
                }
            } else {
                // No record exists yet, so an empty day is broadcast only once for this day key.
                if (resetDate != mToday) {
                    resetDate = mToday;
                    if (StepService.getRxBusSingleton().hasObservers()) {
                        StepService.getRxBusSingleton().send(new WalkData(mToday, 0));
                    }
                }
            }
        } else {
            // Same day: the record is fetched again if it was never found or has been invalidated,
            // and the counters are reseeded from it.
            if (dbWalkDay == null || !dbWalkDay.isValid()) {
                dbWalkDay = DBWalkDay.getDBWalkDay(mRealm, mToday);
                if (dbWalkDay != null) {
                    mStepsTotal = dbWalkDay.getSteps();
                    mStepsSensor = dbWalkDay.getStepsAccelerometer();
                }
            }
        }
        // Runs on a day change or on the first pass, while the marker is 0. The notification fires
        // only when the week differs; e.g. marker 12 with week 13 fires once and stores 13.
        if(toCallback || notification_lastDayOfWeek == 0) {
            int last_week = JodaTimeMaker.getWeekOfYearBasedOnYesterday();
            if(last_week != notification_lastDayOfWeek) {
                NotificationPlan notiPlan = new NotificationPlan(mRealm);
                notiPlan.makeNotification(mContext, "weekly_personal_best");
                notification_lastDayOfWeek = last_week;
            }
        }

        if(toCallback || notification_lastMonth == 0) {
            // The marker is the month number of the date one month back.
            int last_month = JodaTimeMaker.getDateTimeNow().minusMonths(1).getMonthOfYear();
            if(last_month != notification_lastMonth) {
                NotificationPlan notiPlan = new NotificationPlan(mRealm);
                notiPlan.makeNotification(mContext, "monthly_personal_best");
                notification_lastMonth = last_month;
            }
        }

        // Both activity-level notifications share one marker, taken from JodaTimeMaker.getDay(1).
        if(toCallback || notification_lastDay_activityLevel == 0) {
            int nearBeforeWorkingDay = JodaTimeMaker.getDay(1);
            if(nearBeforeWorkingDay != notification_lastDay_activityLevel) {
                NotificationPlan notiPlan = new NotificationPlan(mRealm);
                notiPlan.makeNotification(mContext, "activity_level_low");
                notiPlan.makeNotification(mContext, "activity_level_high");
                notification_lastDay_activityLevel = nearBeforeWorkingDay;
            }

        }
    }

    /**
     * Closes any open log file and drops the buffer, so the next writeSensor opens a new file.
     */
    private void resetLogging() {
        if (accelFile != null) {
            accelFile.close();
            accelFile = null;
            tempLogList = null;
        }
    }
    /**
     * Buffers lines only while no log file is open, keeping at most tempLogMax of the newest; at
     * 500 lines the oldest is removed before the add.
     */
    private void addToTempForLogging(String data) {
        if (accelFile == null) {
            if (tempLogList == null) {
                tempLogList = new ArrayList<String>();
            }
            while (tempLogList.size() >= tempLogMax) {
                tempLogList.remove(0);
            }
            tempLogList.add(data);
        }
    }
    /**
     * On first use, opens a log file in a folder named from the current time. Buffered lines are
     * flushed before the new line so their order is kept.
     */
    private void writeSensor(String data) {
        if (accelFile == null) {

            final Date now = new Date();
            final String filenameSufix = new SimpleDateFormat("yyyy-MM-dd_hh:mm:ss").format(now);
            String path = "/winwalk_" + filenameSufix + "/";
            accelFile = new FileIO(path, "accelerometer.csv", mContext);
        }
        if(tempLogList != null && tempLogList.size() > 0){
            for(String d : tempLogList){
                accelFile.writeLine(d);
            }
            tempLogList = null;
        }
        accelFile.writeLine(data);
    }
    public interface StepListener {
        void onStep(int stepCount);
    }
    /**
     * The first refreshValues runs here, so the counters hold today's stored values before any
     * event arrives.
     */
    public StepManagerLowSpec_main(Context context, Realm realm) {
        mContext = context;
        mRealm = realm;
        mStepCalculator = new StepCalculator(context);
        mObStat = new ObStat(context);

        refreshValues();
    }

    public void addStepListener(StepListener listener) {
        mStepListener = listener;
    }

    /**
     * Drops the listener and closes ObStat; the Realm is not closed here.
     */
    public void clear(){
        mStepListener = null;
        if(mObStat != null){
            mObStat.close();
        }
    }

    private final int waitTimeInMilli = 60 * 1000; // 1min
    private double lastSensorTimestamp = 0;
    /**
     * Converts the nanosecond event timestamp to milliseconds and compares it with
     * lastSensorTimestamp, scaled the same way, plus one minute; e.g. 120,000,000,000 ns is
     * 120,000 ms, which exceeds 0 + 60,000, so the result is idle.
     */
    private boolean isStepCountingIdle(long timestamp) {
        if (timestamp / 1000L / 1000L > lastSensorTimestamp / 1E06 + waitTimeInMilli) {
            return true;
        }
        return false;
    }

    public void onSensorChanged(SensorEvent event) {

        // Events are handled under the instance lock, so two events never update the counters or
        // the record at once.
        synchronized (this) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    long curTime = getCurrentTime();
                    double x = event.values[0];
                    double y = event.values[1];
                    double z = event.values[2];
                    // Refreshing first lets a day change reset the counters before this event's
                    // steps are added.
                    refreshValues();

                    // sensor line: current time, event timestamp, x, y, z
                    String sensorData = String.valueOf(curTime) + ","
                            + String.valueOf(event.timestamp) + "," + x + "," + y
                            + "," + z;

                    // Returns the number of steps detected from this line; 0 or less means none.
                    int stepGaugeValue = mStepCalculator
                            .getStepRealTime(sensorData);

                    if (stepGaugeValue > 0) {
                        if (isAllwedActivity()) {
                            if (dbWalkDay != null) {
                                long sensorLocalTime = JodaTimeMaker.getSensorLocalTime();

                                // If the record's sensor-activation time is later than the sensor
                                // local time, no steps are added. Instead, the record is
                                // re-broadcast at most every 10 seconds, and break leaves the
                                // switch, which also skips the listener.
                                boolean isWeActivated = dbWalkDay.getSensorActivatedAt() > sensorLocalTime;
                                if (isWeActivated) {
                                    if (System.currentTimeMillis() > alertSentAt + 10 * 1000L) {
                                        alertSentAt = System.currentTimeMillis();

                                        WalkData walkData = new WalkData(dbWalkDay);
                                        if (StepService.getRxBusSingleton().hasObservers()) {
                                            StepService.getRxBusSingleton().send(walkData);
                                        }
                                    }
                                    break;
                                }
                            }
                            // Both counters rise by the same amount: mStepsSensor counts
                            // accelerometer steps only, while mStepsTotal started from the
                            // record's total.
                            mStepsTotal += stepGaugeValue;
                            mStepsSensor += stepGaugeValue;
                            // debug
                            if (AppBuildType.isDebuging()) {
                                if (DeviceSetting.getDevFakeStep(mContext)) {
                                    mStepsTotal += 100;
                                    mStepsSensor += 100;
                                }
                            }

                            sendNotification(stepGaugeValue);
                        }
                        // Also reached when the activity does not allow counting, so the listener
                        // hears counts that were not added.
                        if (mStepListener != null) {
                            mStepListener.onStep(stepGaugeValue);
                        }
                    }
            }
        }
    }

    /**
     * Saves today's counts through ObStat, then makes each milestone notification once per day
     * when NotificationPlan's check passes for the total.
     */
    private void sendNotification(int stepGaugeValue) {
        if (mRealm == null || mRealm.isClosed()) {
            return;
        }

        mObStat.updateStep(
                mRealm,
                mToday,
                mStepsTotal,
                false,
                mStepsSensor,
                JodaTimeMaker.getSensorLocalTime());

        if (!isOver3000Steps) {
            if (NotificationPlan.is_daily_steps_record(mStepsTotal)) {
                NotificationPlan notiPlan = new NotificationPlan(mRealm);
                notiPlan.makeNotification(mContext, "daily_steps_record");
                isOver3000Steps = true;
            }
        }
        if (!notification_isOver10000Steps) {
            if (NotificationPlan.is_steps_10000(mStepsTotal)) {
                NotificationPlan notiPlan = new NotificationPlan(mRealm);
                notiPlan.makeNotification(mContext, "steps_10000");
                notification_isOver10000Steps = true;
            }
        }
        if (!notification_isOver7000Steps) {
            if (NotificationPlan.is_steps_7000(mStepsTotal)) {
                NotificationPlan notiPlan = new NotificationPlan(mRealm);
                notiPlan.makeNotification(mContext, "steps_7000");
                notification_isOver7000Steps = true;
            }
        }
        if (!notification_isOver3000Steps) {
            if (NotificationPlan.is_steps_3000(mStepsTotal)) {
                NotificationPlan notiPlan = new NotificationPlan(mRealm);
                notiPlan.makeNotification(mContext, "steps_3000");
                notification_isOver3000Steps = true;
            }
        }

    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Wall-clock milliseconds, written as the first field of each sensor line.
     */
    private long getCurrentTime() {
        return Calendar.getInstance().getTimeInMillis();
    }
}
