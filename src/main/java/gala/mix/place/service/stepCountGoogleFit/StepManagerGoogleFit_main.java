/*
 * Turns cumulative step totals from Google Fit into today's stored walk record and triggers step
 * notifications. refreshValues runs from the constructor and again whenever the record is missing,
 * invalid, from another day or ahead of the sensor clock. It resets the per-day flags, loads or
 * creates today's DBWalkDay, publishes it on the StepService bus and runs the weekly and monthly
 * best checks. onSensorChanged is serialized on syncObj1. It reconciles the sensor total with the
 * stored count through an extra-steps offset kept in UserSetting, saves through ObStat.updateStep
 * and asks NotificationPlan about each threshold at most once per refresh.
 */
package gala.mix.place.service.stepCountGoogleFit;

import android.content.Context;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import es.dmoral.toasty.Toasty;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.utils.DataTool;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.WalkData;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.R;
import gala.mix.place.constant.CAppCommon;
import gala.mix.place.network.rxObservable.ObStat;
import gala.mix.place.service.StepService;
import gala.mix.place.service.notification.NotificationPlan;
import gala.mix.place.service.notification.NotificationPlan.Type;
import gala.mix.place.utils.Mylog;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

public class StepManagerGoogleFit_main {

    public static final String TAG = "StepManagerGoogleFit_main";

    final Object syncObj1 = new Object();
    Context mContext;
    Realm mRealm;
    /**
     * Starts at 0, so the first refreshValues counts as a new day.
     */
    int mToday;
    /**
     * Day for which a zero WalkData was last sent, so a day without a record broadcasts zero only
     * once.
     */
    int resetDate;
    DBWalkDay dbWalkDay;
    ObStat mObStat;
    RToken mToken;

    /**
     * Per-threshold flags cleared on every refreshValues; each stops its notification check from
     * repeating on later sensor updates.
     */
    boolean isOver3000Steps;
    boolean notification_isOver10000Steps;
    boolean notification_isOver7000Steps;
    boolean notification_isOver3000Steps;
    /**
     * Time of the last broadcast in the sensor-ahead case, used to space those broadcasts ten
     * seconds apart.
     */
    long alertSentAt;

    // to avoid duplicated notification
    int notification_lastMonth;
    /**
     * Holds the last week and month values a check ran for; zero until then, which forces the
     * first check.
     */
    int notification_lastDayOfWeek;

    public StepManagerGoogleFit_main(Context context, Realm realm) {
        Mylog.i(TAG, "StepManagerGoogleFit_main");
        mContext = context;

        mRealm = realm;
        mToken = UserSetting.getTokenObject(context);

        refreshValues();
        mObStat = new ObStat(context);

    }

    public void clear() {
        Mylog.i(TAG, "clear()");
        if (mObStat != null) {
            mObStat.close();
        }
    }

    private void refreshValues() {
        if (mContext == null) {
            return;
        }

        Mylog.i(TAG, "RefreshValues()");
        if (mRealm == null || mRealm.isClosed()) {
            return;
        }

        isOver3000Steps = false;
        notification_isOver10000Steps = false;
        notification_isOver7000Steps = false;
        notification_isOver3000Steps = false;

        // Compared before mToday is overwritten; otherwise the new-day test would always be false.
        boolean willNotifyForNewDay = mToday != JodaTimeMaker.getToday() ? true : false;
        mToday = JodaTimeMaker.getToday();

        dbWalkDay = DBWalkDay.getDBWalkDay(mRealm, mToday);
        if (dbWalkDay != null) {
            if (StepService.getRxBusSingleton().hasObservers()) {
                StepService.getRxBusSingleton().send(new WalkData(dbWalkDay));
            }
        } else {
            // A row is created only when no transaction is open; otherwise dbWalkDay stays null
            // and onSensorChanged returns early.
            if (!mRealm.isInTransaction()) {
                dbWalkDay = new DBWalkDay();

                dbWalkDay.setDate(mToday);
                dbWalkDay.setSensorActivatedAt(JodaTimeMaker.getSensorLocalTime());
                DataTool.resetShortcutBadger(mContext);

                try {
                    mRealm.beginTransaction();
                    // The managed copy replaces the plain object so later reads see the stored
                    // row, and the extra-steps offset is reset to 0 for the new day.
                    dbWalkDay = mRealm.copyToRealmOrUpdate(dbWalkDay);
                    mRealm.commitTransaction();
                    UserSetting.setExtraSteps(mContext, 0);
                } finally{
                    // A transaction is still open here only when begin or commit threw, so the
                    // partial write is rolled back.
                    if (mRealm.isInTransaction()){
                        mRealm.cancelTransaction();
                    }
                }

            }
            if (resetDate != mToday) {
                resetDate = mToday;
                if (StepService.getRxBusSingleton().hasObservers()) {
                    StepService.getRxBusSingleton().send(new WalkData(mToday, 0));
                }
            }
        }


        if (willNotifyForNewDay || notification_lastDayOfWeek == 0) {
            int thisDayOfWeek = JodaTimeMaker.getWeekOfYearBasedOnYesterday();
            if (thisDayOfWeek != notification_lastDayOfWeek) {
                new NotificationPlan(mRealm).makeNotification(mContext, Type.weekly_personal_best);
                notification_lastDayOfWeek = thisDayOfWeek;
            }
        }

        if (willNotifyForNewDay || notification_lastMonth == 0) {
            // Uses the previous month's number, so in January this is 12; the check runs each time
            // that value changes.
            int thisMonth = JodaTimeMaker.getDateTimeNow().minusMonths(1).getMonthOfYear();
            if (thisMonth != notification_lastMonth) {

                new NotificationPlan(mRealm).makeNotification(mContext, Type.monthly_personal_best);
                notification_lastMonth = thisMonth;
            }
        }
    }

    public void onSensorChanged(int totalSteps_google) {

        Mylog.i(TAG, "onSensorChanged(int totalStep) G : " + totalSteps_google);
        synchronized (syncObj1) {

            long sensor_milliSeconds = JodaTimeMaker.getSensorLocalTime();
            boolean SensorAheadOfDatabase = false;
            try {
                // Reading a Realm object that is no longer valid throws IllegalStateException; it
                // is reported and the flag stays false.
                SensorAheadOfDatabase = (dbWalkDay != null) && dbWalkDay.getSensorActivatedAt() > sensor_milliSeconds;
            } catch (IllegalStateException ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }

            int toDay = JodaTimeMaker.getToday();
            if ((dbWalkDay == null) || (!dbWalkDay.isValid()) || mToday != toDay || SensorAheadOfDatabase) {

                refreshValues();
            }

            if (dbWalkDay == null) {
                return;
            }

            int walksteps = dbWalkDay.getSteps();
            int offset = UserSetting.getExtraSteps(mContext);
            int nowSensorSteps = totalSteps_google;

            // diff is stored steps minus sensor steps. If the sensor lags by more than
            // CAppCommon.BONUS_STEPS, a toast shows the stored count and nothing is saved.
            int diff = walksteps - nowSensorSteps;
            if (diff > CAppCommon.BONUS_STEPS) {

                Toasty.normal(mContext, String.format(mContext.getString(R.string.google_fit_not_increase), walksteps), Toast.LENGTH_LONG).show();
                return;
            }

            // -1 marks that no offset is set yet; that case, or a positive offset once the sensor
            // catches up exactly, stores diff as the new offset. Example: stored 5000 and sensor
            // 4800 give offset 200 and steps 5000, which then hits the no-progress return below.
            if(offset == -1 || (offset > 0 && diff == 0)){
                UserSetting.setExtraSteps(mContext, diff);
                offset = diff;
            }
            // A negative diff may be stored but is used as 0 here: stored 5000 and sensor 5300
            // give steps 5300.
            if(offset < 0) offset = 0;

            int steps = nowSensorSteps + offset;
            // No progress ends the call. The added 100 only decides the toast, which shows when
            // the new total is more than 100 below the stored one, e.g. 4850 against 5000.
            if (steps <= walksteps) {
                steps += 100;

                if (steps < walksteps) {
                    Toasty.normal(mContext, String.format(mContext.getString(R.string.google_fit_not_increase), walksteps), Toast.LENGTH_LONG).show();
                }
                return;
            }

            if (UserSetting.getProfile(mContext) == null) {

                Mylog.i(TAG, "UserSetting.getProfile(mContext) == null");
                    return;
            }
            // When the record's activation time is later than the sensor clock, the stored data is
            // rebroadcast at most every ten seconds and nothing is saved.
            if (SensorAheadOfDatabase) {

                if (System.currentTimeMillis() > alertSentAt + TimeUnit.SECONDS.toMillis(10)) {
                    alertSentAt = System.currentTimeMillis();

                    WalkData wd = new WalkData(dbWalkDay);
                        if (StepService.getRxBusSingleton().hasObservers()) {
                            StepService.getRxBusSingleton().send(wd);
                    }
                }
                return;
            }
            // The delta passed to updateStep is clamped at zero.
            int sensorStepDelta = walksteps - dbWalkDay.getStepsCounter() + offset;
            mObStat.updateStep(mRealm, toDay, steps, true, Math.max(sensorStepDelta, 0), sensor_milliSeconds);

            // The flags make each check run once per refresh, and makeNotification also skips
            // types already shown today.
            if (!isOver3000Steps && NotificationPlan.is_daily_steps_record(steps)) {
                new NotificationPlan(mRealm).makeNotification(mContext, Type.daily_steps_record);
                isOver3000Steps = true;
            }

            if (!notification_isOver10000Steps && NotificationPlan.is_steps_10000(steps)) {
                new NotificationPlan(mRealm).makeNotification(mContext, Type.steps_10000);
                notification_isOver10000Steps = true;
            }

            if (!notification_isOver7000Steps && NotificationPlan.is_steps_7000(steps)) {
                new NotificationPlan(mRealm).makeNotification(mContext, Type.steps_7000);
                notification_isOver7000Steps = true;
            }

            if (!notification_isOver3000Steps && NotificationPlan.is_steps_3000(steps)) {
                new NotificationPlan(mRealm).makeNotification(mContext, Type.steps_3000);
                notification_isOver3000Steps = true;
            }
        }

    }
}
