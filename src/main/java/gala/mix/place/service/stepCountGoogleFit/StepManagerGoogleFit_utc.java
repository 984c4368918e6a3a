/*
 * Turns a cumulative step total, passed in as an int, into today's UTC step record and pushes the
 * counts through ObStatUTC. A baseline (mDefaultSteps) is subtracted from each total, and
 * privateIncrease holds the part already counted at the previous call, so each call yields only
 * its new steps. refreshValues loads or creates today's DBWalkDayUTC row and resets the in-memory
 * counters; onSensorChanged calls it whenever that baseline can no longer be trusted. The last
 * total and an MMdd date stamp are kept in SharedPreferences, so the baseline can be restored
 * after a restart on the same day. Calls run one at a time on syncObj1, and clear() closes the
 * ObStatUTC.
 */
package gala.mix.place.service.stepCountGoogleFit;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gala.mix.app_cache.MeasureConverter;
import gala.mix.app_cache.realm.DBWalkDayUTC;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.network.rxObservable.ObStatUTC;
import gala.mix.place.utils.Mylog;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StepManagerGoogleFit_utc {
    public static final String TAG = "StepManagerGoogleFit_utc";
    final Object syncObj1 = new Object();
    Context mContext;
    Realm mRealm;
    RToken mToken;
    /**
     * Debug-only offset added to the reported total; it grows by 50 on each call while the
     * developer option is on.
     */
    private int mDevTooFastStep = 0;
    /**
     * Count above the baseline at the previous call; subtracting it from the current count leaves
     * the steps that are new in this call.
     */
    private int privateIncrease = 0;
    /**
     * Step values read from today's row when it was loaded; each pushed update adds an increment
     * on top of them.
     */
    private int mPreviousTotalSteps = 0;
    private int mPreviousSensorSteps = 0;
    /**
     * Baseline subtracted from every reported total; 0 means unset.
     */
    private int mDefaultSteps = 0;


    int mToday;
    DBWalkDayUTC dbWalkDay;

    static final String PREF_DEFAULT_STEP = "DefaultStep_utc";
    static final String KEY_DEFAULT_STEP = "DefaultStepKey_utc"; // use for change day
    static final String KEY_DEFAULT_STEP_DATE = "DefaultStepDate_utc"; // use for change day
    /**
     * Sentinel date meaning no total has ever been saved.
     */
    static final String DEFAULT_DATE = "0000"; // use for change day
    ObStatUTC mObStatUTC;

    /**
     * Loads today's row at once, so the first onSensorChanged call already has a row and stored
     * totals.
     */
    public StepManagerGoogleFit_utc(Context context, Realm realm) {
        Mylog.i(TAG, "StepManagerGoogleFit_main");
        mContext = context;
        mRealm = realm;
        mToken = UserSetting.getTokenObject(context);
        refreshValues();

        mObStatUTC = new ObStatUTC(context);
    }

    public void clear() {
        Mylog.i(TAG, "clear()");
        if (mObStatUTC != null) mObStatUTC.close();

    }

    /**
     * Sets every counter to zero, then takes the stored totals from today's row, or creates an
     * empty row when none exists.
     */
    private void refreshValues() {
        Mylog.i(TAG, "RefreshValues()");
        mDevTooFastStep = 0;
        privateIncrease = 0;
        mPreviousTotalSteps = 0;
        mPreviousSensorSteps = 0;
        mDefaultSteps = 0;

        mToday = JodaTimeMaker.getTodayUTC();
        dbWalkDay = DBWalkDayUTC.getDBWalkDay(mRealm, mToday);
        if (dbWalkDay != null) {
            mPreviousTotalSteps = dbWalkDay.getSteps();
            mPreviousSensorSteps = dbWalkDay.getStepsCounter();

        } else {
            // While a transaction is open on this Realm no row is created, so dbWalkDay stays null
            // and onSensorChanged returns early.
            if (!mRealm.isInTransaction()) {
                dbWalkDay = new DBWalkDayUTC();
                dbWalkDay.setDate(mToday);
                dbWalkDay.setSensorActivatedAt(JodaTimeMaker
                        .getSensorUTCTime());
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


    public void onSensorChanged(int totalStep) {
        Mylog.i(TAG, "onSensorChanged(int totalStep) : " + totalStep);
        synchronized (syncObj1) {
            boolean violation = false;
            long millisTimeUTC = JodaTimeMaker.getSensorUTCTime();
            if(dbWalkDay != null) {
                try {
                    // Reading a Realm object that is no longer usable throws
                    // IllegalStateException; the exception is recorded and violation stays false.
                    violation = dbWalkDay.getSensorActivatedAt() > millisTimeUTC;
                }catch (IllegalStateException e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }

            Mylog.i("StepManagerGoogleFit_utc", "violation("+violation+") dbWalkDay.getSensorActivatedAt("+(dbWalkDay != null && dbWalkDay.isValid() ? dbWalkDay.getSensorActivatedAt() : null)+") getSensorLocalTime("+millisTimeUTC+")");

            boolean devTooFastStep = AppBuildType.isDebuging() && DeviceSetting.getDevTooFastStep(mContext);
            if (devTooFastStep) {
                mDevTooFastStep = mDevTooFastStep + 50;
            }
            // With a total of 1000 and the option on, three calls give 1050, 1100 and 1150.
            float sensorValue = devTooFastStep? totalStep + mDevTooFastStep : totalStep;
            Mylog.i(TAG, "sensorValue(" + sensorValue + ") = " + devTooFastStep +" ? " + totalStep + " + " + mDevTooFastStep + " : " + totalStep);

            int curToday = JodaTimeMaker.getTodayUTC();
            // A total equal to the baseline also fails this test. Example: baseline 500 and total
            // 500 cause a refresh, which resets the baseline and privateIncrease to 0.
            if ( dbWalkDay != null && dbWalkDay.isValid() &&
                    mToday == curToday &&
                    !violation &&
                    (mDefaultSteps <= sensorValue) &&
                    (sensorValue - mDefaultSteps) > 0) {
                // current baseline is still valid
            } else {
                refreshValues();
            }

            long millisTime = JodaTimeMaker.getSensorUTCTime();
            if (dbWalkDay == null)
                return;


            //region :: change date
            SharedPreferences shared = mContext.getSharedPreferences(PREF_DEFAULT_STEP, 0);
            // for db reset & change day.
            SimpleDateFormat formatter = new SimpleDateFormat("MMdd");
            Date today = Calendar.getInstance().getTime();
            String todayString = formatter.format(today);
            // The saved date is today's MMdd string only if an earlier call already ran today.
            String defaultStepDate = shared.getString(KEY_DEFAULT_STEP_DATE, DEFAULT_DATE);

            // A change of step source restarts counting from the current total, and the flag is
            // cleared so this happens once.
            if (mToken.getStepsDataSourceChange()) {
                mDefaultSteps = (int)sensorValue;
                mToken.setStepsDataSourceChange(false);
            } else if (todayString.equals(defaultStepDate)) {
                // The saved value is the last reported total, capped at the current one. Saved
                // 1200 with current 1250 gives baseline 1200; with current 1100 it gives 1100.
                if (mDefaultSteps < 1){
                    int value = shared.getInt(KEY_DEFAULT_STEP, (int)sensorValue);
                    mDefaultSteps = (value <= (int)sensorValue) ? value : (int)sensorValue;
                }
            } else {
                // On the very first run the whole existing total is skipped. On a new day the
                // baseline becomes 0, so the full total counts.
                if(defaultStepDate.equals(DEFAULT_DATE)){
                    mDefaultSteps = (int)sensorValue;
                } else {
                    mDefaultSteps = 0;
                }
            }
            // Written on every call, so the saved value is always the latest total and today's
            // stamp.
            SharedPreferences.Editor editor = shared.edit();
            editor.putInt(KEY_DEFAULT_STEP, (int)sensorValue);
            editor.putString(KEY_DEFAULT_STEP_DATE, todayString);
            editor.apply();
            //endregion

            Mylog.i(TAG, "onSensorChanged G . mDefaultSteps("+mDefaultSteps+") sensorValue("+(int)sensorValue+"), ");
            float newSteps = sensorValue - mDefaultSteps - privateIncrease;
            // The rate is measured over the whole time since the row's sensor activation time, not
            // since the last call.
            float stepsPerSec = MeasureConverter.getStepsPerSec(millisTime - dbWalkDay.getSensorActivatedAt(), newSteps);
            Mylog.i(TAG, "newSteps("+newSteps+") = sensorValue("+sensorValue+") - mDefaultSteps("+mDefaultSteps+") - privateIncrease("+privateIncrease+")");
            Mylog.i(TAG, "MeasureConverter.MAX_STEPS_PER_SEC("+ MeasureConverter.MAX_STEPS_PER_SEC+") <= stepsPerSec("+stepsPerSec+")");
            boolean ignoreService = MeasureConverter.MAX_STEPS_PER_SEC <= stepsPerSec;
            if (ignoreService) {
                // A too-fast rate moves the activation time to now and saves the row. This is
                // skipped when a transaction is already open.
                if (!mRealm.isInTransaction()) {
                    mRealm.executeTransaction(realm -> {
                        dbWalkDay.setSensorActivatedAt(millisTime);
                        DBWalkDayUTC.createWalkDay(realm, dbWalkDay);
                    });
                }
            }


            if (ignoreService) {
                int offset = (int) sensorValue - mDefaultSteps;
                Mylog.i(TAG, "offset("+offset+") = sensorValue("+sensorValue+") - mDefaultSteps("+mDefaultSteps+")");
                Mylog.i(TAG, "offset("+offset+") > privateIncrease("+privateIncrease+") ==> " +
                        "mDefaultSteps("+mDefaultSteps+") += (offset("+offset+") - privateIncrease("+privateIncrease+"));");
                // Raises the baseline so the burst is dropped. Baseline 1000, privateIncrease 200,
                // total 1500: offset 500, baseline 1300, incrementedSteps 0.
                if (offset > privateIncrease) {
                    mDefaultSteps += (offset - privateIncrease);
                }
            }

            // for detect error of reset
            int increase = (int) sensorValue - mDefaultSteps;
            // Steps since the previous call. Baseline 1000, privateIncrease 30, total 1045 gives
            // increase 45 and incrementedSteps 15.
            int incrementedSteps = (int) sensorValue - mDefaultSteps - privateIncrease;
            privateIncrease = increase;
            Mylog.i(TAG, "case1 ::: increase("+increase+") incremented("+incrementedSteps+") privateIncrease("+privateIncrease+")");




            // FAKE STEP FOR TEST  ->  mPreviousTotalSteps / mPreviousSensorSteps is real step
            if ( !violation && AppBuildType.isDebuging() && DeviceSetting.getDevFakeStep(mContext) &&  (incrementedSteps > 0)) {
                    mPreviousTotalSteps = mPreviousTotalSteps + ((incrementedSteps > 99)?100:100);
                    mPreviousSensorSteps = mPreviousSensorSteps + ((incrementedSteps > 99)?100:100);
                Mylog.i(TAG, "case3 ::: mPreviousTotalSteps("+mPreviousTotalSteps+") mPreviousSensorSteps("+mPreviousSensorSteps+")");
            }
            // Adds only this call's increment to the values loaded with the row.
            int update_totalStep = mPreviousTotalSteps + incrementedSteps;
            int update_sensorStep = mPreviousSensorSteps + incrementedSteps;

            // The baseline and privateIncrease have already moved forward, so steps skipped here
            // are not counted again later.
            if (UserSetting.getProfile(mContext) == null) {
                Mylog.i(TAG, "UserSetting.getProfile(mContext) == null");
                return;
            }

            if (violation) return;

            // Only a positive increment is pushed.
            if (incrementedSteps > 0) {
                Mylog.i(TAG, "incremented(" + incrementedSteps +") > 0");
                mObStatUTC.updateStep(curToday, update_totalStep, true, update_sensorStep, millisTime);
            }


        }
    }



}
