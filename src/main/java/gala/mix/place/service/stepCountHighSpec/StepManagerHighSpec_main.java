/*
 * Turns step-detector and step-counter readings into today's step total and stores it in Realm
 * through ObStat. Counter readings are measured against a baseline (mDefaultSteps), and
 * privateIncrease holds the gain already handled. refreshValues loads or creates today's DBWalkDay
 * and resets this running state whenever the day changes, the record becomes invalid, cheating is
 * seen or the counter falls back. Recorded device activities decide whether counter steps are
 * allowed. Once a hybrid listener is set, they also start a 40-second timer that asks the listener
 * to switch to the accelerometer, unless a step event cancels it first. All of onSensorChanged
 * runs under syncObj1.
 */
package gala.mix.place.service.stepCountHighSpec;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gala.mix.app_cache.MeasureConverter;
import gala.mix.app_cache.realm.DBDeviceActivity;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.utils.DataTool;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.WalkData;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.model.AutoStepChange;
import gala.mix.place.network.rxObservable.ObStat;
import gala.mix.place.service.DetectedActivityService;
import gala.mix.place.service.StepService;
import gala.mix.place.service.notification.NotificationPlan;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.TimeTool;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.concurrent.TimeUnit;

public class StepManagerHighSpec_main {

    private final String TAG = getClass().getSimpleName();

    /**
     * Minimum confidence at which an ON_FOOT, WALKING or RUNNING record counts as walking in
     * isWalking.
     */
    final static public int stepCounterWalkingConfidence = 80;
    /**
     * Delay in seconds before the auto-switch timer asks the hybrid listener to switch.
     */
    final static public int allowed_noStepCounterSecond = 40;

    Context mContext;
    Realm mRealm;
    RToken mToken;
    StepManagerHighSpec.WalkTimeListener mWalkTimeListener;
    private StepListener mStepListener;
    private HybridListener mHybridListener;
    Disposable mDisposableClock;
    DBWalkDay dbWalkDay;
    RealmResults<DBDeviceActivity> dbDeviceActivities;
    ObStat mObStat;
    /**
     * Day value from JodaTimeMaker.getToday() that dbWalkDay belongs to; a mismatch on an event
     * triggers refreshValues.
     */
    int mToday;

    /**
     * isWalking()에서 보행이 처음 감지된 시각, killAutoSwitcher()에서 0으로 초기화된다
     */
    public long noWalkDetectedAt;
    /**
     * Milestone flags; each notification is made at most once until refreshValues clears them.
     */
    boolean isOver3000Steps;
    boolean notification_isOver10000Steps,
            notification_isOver7000Steps,
            notification_isOver3000Steps;
    /**
     * Week and month of the last personal-best notifications; 0 means none sent yet by this
     * instance.
     */
    int notification_lastDayOfWeek, notification_lastMonth;
    /**
     * Day for which a zero WalkData was broadcast after creating a new record, so that broadcast
     * happens once per day.
     */
    int resetDate;
    /**
     * Step-counter reading taken as today's starting point; 0 means unset, and the next counter
     * event adopts its reading.
     */
    private int mDefaultSteps = 0;
    /** for testing */
    private int mDevTooFastStep = 0;
    /**
     * Totals stored for today when refreshValues ran; detector events also fold their steps into
     * them.
     */
    private int mPreviousTotalSteps = 0;
    private int mPreviousSensorSteps = 0;

    /** Steps기록하고 가산할 값을 임의로 저장한다, Sensor로부터 레퍼런스 받을때마다 눌적해야 한다 */
    private int privateIncrease = 0;

    long alertSentAt; // 부정 사용 알림을 마지막으로 보낸 시각
    /**
     * Lock that serializes onSensorChanged.
     */
    final Object syncObj1 = new Object();

    /**
     * refreshValues runs before ObStat exists, so today's record and totals are loaded first.
     */
    public StepManagerHighSpec_main(Context context, Realm mRealm, StepManagerHighSpec.WalkTimeListener mWalkTimeListener, StepListener mStepListener) {
        this.mContext = context;
        this.mRealm = mRealm;
        this.mWalkTimeListener = mWalkTimeListener;
        this.mStepListener = mStepListener;
        this.mToken = UserSetting.getTokenObject(mContext);

        refreshValues();

        mObStat = new ObStat(mContext);
    }

    public void setStepListener(StepListener mStepListener) {
        this.mStepListener = mStepListener;
    }

    /**
     * The Realm change listener is registered only once; later calls just replace the hybrid
     * listener. Every change to the activity list then re-runs isWalking and either starts or
     * cancels the switch timer.
     */
    public void setHybridListener(HybridListener mHybridListener) {
        this.mHybridListener = mHybridListener;
        if (dbDeviceActivities == null) {
            dbDeviceActivities = DBDeviceActivity.getAllList(mRealm);
            dbDeviceActivities.addChangeListener(results -> {
                boolean r = isWalking(results);
                Mylog.i("StepService_ori", "highSpec_main : " + r);
                if (r) {
                    startAutoSwitcher();
                } else {
                    killAutoSwitcher();
                }
                if (AppBuildType.isDebuging()) {
                    if (StepService.getRxBusSingleton().hasObservers()) {
                        StepService.getRxBusSingleton().send(new AutoStepChange(r, this.noWalkDetectedAt));
                    }
                }
            });
        }
    }


    /**
     * Dropping mHybridListener means a timer that is still pending finds no listener to call.
     */
    public void clear() {
        if (mObStat != null)
            mObStat.close();
        mHybridListener = null;
        if (dbDeviceActivities != null && dbDeviceActivities.isValid()) {
            dbDeviceActivities.removeAllChangeListeners();
        }
    }


    public void onSensorChanged(SensorEvent event) {

        synchronized (syncObj1) {
            // Events from any other sensor type are ignored entirely.
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR || event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {

                if (mWalkTimeListener != null) {
                    mWalkTimeListener.walked();
                }


                long sensorCurrentTime = JodaTimeMaker.getSensorLocalTime();

                // advanced cheating detect
                boolean isCheating = false;
                if (dbWalkDay != null) {
                    try {
                        // Cheating is flagged when the stored activation time lies later than the
                        // current sensor time. A Realm IllegalStateException is reported and the
                        // event is dropped.
                        isCheating = dbWalkDay.getSensorActivatedAt() > sensorCurrentTime;
                    } catch (IllegalStateException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        return;
                    }
                }


                // test code  - tooFastStep
                boolean devTooFastStep = false;
                // Debug only: each event adds 50 more to the reading, to simulate steps that are
                // too fast.
                if (AppBuildType.isDebuging()) {
                    if (DeviceSetting.getDevTooFastStep(mContext))
                        devTooFastStep = true;
                }
                if (devTooFastStep)
                    mDevTooFastStep += 50;

                float sensorValue = devTooFastStep ? event.values[0] + mDevTooFastStep : event.values[0];


                // 이벤트 발생시마다 날짜가 바뀌었는가 체크한다
                int today = JodaTimeMaker.getToday();
                // Any of these conditions reloads the day. The else branch reloads when the
                // counter reading is below the baseline, or when a counter event shows no gain
                // over it, such as after the counter restarts.
                if (dbWalkDay == null || !dbWalkDay.isValid() || mToday != today || isCheating) {
                    refreshValues();
                } else if (mDefaultSteps > sensorValue || (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER && ((int) sensorValue) - mDefaultSteps <= 0)) {
                    refreshValues();
                }

                long now = JodaTimeMaker.getSensorLocalTime();


                int stepIncreaseForStats = 0;
                int increased = 0;

                if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                    if (dbWalkDay == null)
                        return;

                    // Adopting the first reading as the baseline makes the first counter event
                    // after a refresh count zero steps.
                    if (mDefaultSteps < 1)
                        mDefaultSteps = (int) sensorValue;

                    Mylog.i(TAG, "onSensorChanged P 4. mDefaultSteps(" + mDefaultSteps + ") sensorValue(" + (int) sensorValue + "), ");

                    // newSteps is the gain since the last event; for example, baseline 1000,
                    // privateIncrease 30 and reading 1045 give 15.
                    float newSteps = sensorValue - mDefaultSteps - privateIncrease;

                    // Speed is measured over the time since the record's sensorActivatedAt. At or
                    // above the limit, that time moves to now and the record is saved, which is
                    // skipped when a transaction is already open.
                    float toSpeed = MeasureConverter.getStepsPerSec(now - dbWalkDay.getSensorActivatedAt(), newSteps);
                    Mylog.i(TAG, "onSensorChanged P newSteps(" + newSteps + ") = sensorValue(" + (int) sensorValue + ") - mDefaultSteps(" + mDefaultSteps + ") - privateIncrease(" + privateIncrease + ")");

                    boolean isTooFastSteps = false;
                    if (MeasureConverter.MAX_STEPS_PER_SEC <= toSpeed) {
                        if (!mRealm.isInTransaction()) {
                            mRealm.executeTransaction(realm -> {
                                // 현재 sensor 기준 시간으로 갱신(부정사용기준 확인)
                                dbWalkDay.setSensorActivatedAt(now);
                                DBWalkDay.createWalkDay(mContext, realm, dbWalkDay);
                            });
                        }

                        isTooFastSteps = true;
                    }

                    boolean isAllowedActivity = isAllwedActivity();

                    Mylog.i(TAG, "isAllowedActivity : " + isAllowedActivity + " isTooFastStep(" + isTooFastSteps + ")");
                    // Rejected steps raise the baseline by the gain beyond privateIncrease. For
                    // example, baseline 1000, privateIncrease 30 and reading 1045 give offset 45,
                    // and the baseline becomes 1015. Below, increased is then 0 and
                    // privateIncrease stays 30, so the rejected 15 never count.
                    if (!isAllowedActivity || isTooFastSteps) {
                        // 허용되지 않는 걸음은 기준값(mDefaultSteps)을 올려 집계에서 제외한다
                        int offset = ((int) sensorValue) - mDefaultSteps;

                        Mylog.i(TAG, "offset(" + offset + ") = sensorValue(" + sensorValue + ") - mDefaultSteps(" + mDefaultSteps + ")");
                        Mylog.i(TAG, "offset(" + offset + ") > privateIncrease(" + privateIncrease + ") ==> mDefaultSteps(" + mDefaultSteps + ") += (offset(" + offset + ") - privateIncrease(" + privateIncrease + "));");
                        if (offset > privateIncrease)
                            mDefaultSteps += (offset - privateIncrease);
                    }

                    // Normal case with baseline 1000, privateIncrease 30 and reading 1045: stats
                    // gain 45, increased 15, and privateIncrease becomes 45.
                    stepIncreaseForStats = (int) sensorValue - mDefaultSteps;
                    increased = ((int) sensorValue) - mDefaultSteps - privateIncrease;

                    privateIncrease = (int) sensorValue - mDefaultSteps;

                } else if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                    // The detector value is taken as the increase itself; it is folded into
                    // mPreviousTotalSteps further down, so detector steps accumulate. For example,
                    // previous total 500 and value 1 store 501.
                    stepIncreaseForStats = (int) sensorValue;

                    increased = stepIncreaseForStats + privateIncrease;
                    privateIncrease = stepIncreaseForStats;
                }

                // Debug only: any real increase adds a fake 100 to both totals.
                if (!isCheating && AppBuildType.isDebuging()) {
                    if (DeviceSetting.getDevFakeStep(mContext) && increased > 0) {
                        mPreviousTotalSteps += 100;
                        mPreviousSensorSteps += 100;
                    }
                }

                // For the counter, the gain since the baseline is cumulative, so the previous
                // totals are not updated in that case.
                int stepsForDatabase = mPreviousTotalSteps + stepIncreaseForStats;
                int stepCountersForDatabase = mPreviousSensorSteps + stepIncreaseForStats;

                Mylog.i("winwalk", "stepMaster increase, " + stepIncreaseForStats + ", incremented: " + increased + ", finalTotalStep: " + stepsForDatabase);

                // Without a profile nothing is stored or notified, although privateIncrease has
                // already moved on.
                if (UserSetting.getProfile(mContext) == null)
                    return;


                // While cheating, the current WalkData is broadcast at most once every 10 seconds
                // and the event is not stored.
                if (isCheating && dbWalkDay != null) {

                    long tenSecondsAgo = System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(10);
                    if (tenSecondsAgo > alertSentAt) {
                        alertSentAt = System.currentTimeMillis();

                        WalkData walkData = new WalkData(dbWalkDay);
                        if (StepService.getRxBusSingleton().hasObservers()) {
                            StepService.getRxBusSingleton().send(walkData);
                        }
                    }
                    return;
                } else {
                    if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                        mPreviousTotalSteps = stepsForDatabase;
                        mPreviousSensorSteps = stepCountersForDatabase;
                    }
                }

                // walk check for low hybrid mode
                if (mHybridListener != null && dbDeviceActivities != null) {
                    // Each step event cancels a pending switch and clears noWalkDetectedAt.
                    // isWalking then re-stamps the time but does not restart the timer; only the
                    // Realm change listener does that.
                    killAutoSwitcher();
                    boolean r = isWalking(dbDeviceActivities);
                    if (AppBuildType.isDebuging()) {
                        if (StepService.getRxBusSingleton().hasObservers()) {
                            StepService.getRxBusSingleton().send(new AutoStepChange(r, this.noWalkDetectedAt));
                        }
                    }
                }

                // Only a positive gain is written, together with the counter total and sensor
                // time.
                if (increased > 0) {

                    mObStat.updateStep(mRealm, today, stepsForDatabase, true, stepCountersForDatabase, now);
                }


                // The listener is told on every processed event, even when nothing was stored.
                if (mStepListener != null)
                    mStepListener.onStep();

                // make notification plan!
                if (!isOver3000Steps && NotificationPlan.is_daily_steps_record(stepsForDatabase)) {
                    NotificationPlan notificationPlan = new NotificationPlan(mRealm);
                    notificationPlan.makeNotification(mContext, "daily_steps_record");
                    isOver3000Steps = true;
                }
                if (!notification_isOver10000Steps && NotificationPlan.is_steps_10000(stepsForDatabase)) {
                    NotificationPlan notificationPlan = new NotificationPlan(mRealm);
                    notificationPlan.makeNotification(mContext, "steps_10000");
                    notification_isOver10000Steps = true;
                }
                if (!notification_isOver7000Steps && NotificationPlan.is_steps_7000(stepsForDatabase)) {
                    NotificationPlan notificationPlan = new NotificationPlan(mRealm);
                    notificationPlan.makeNotification(mContext, "steps_7000");
                    notification_isOver7000Steps = true;
                }
                if (!notification_isOver3000Steps && NotificationPlan.is_steps_3000(stepsForDatabase)) {
                    NotificationPlan notificationPlan = new NotificationPlan(mRealm);
                    notificationPlan.makeNotification(mContext, "steps_3000");
                    notification_isOver3000Steps = true;
                }

            }
        }
    }

    private boolean isAllwedActivity() {
        // dbDeviceActivities stays null until setHybridListener runs.
        return DetectedActivityService.isAllowedStepCountingForStepCounter(mContext, dbDeviceActivities);
    }

    /**
     * Null or empty results count as walking. Records are checked in result order: the first one
     * that TimeTool reports expired against one hour returns false. The first ON_FOOT, WALKING or
     * RUNNING record with confidence of at least 80 returns true and stamps noWalkDetectedAt if it
     * is 0. For example, [STILL recent, RUNNING 90 expired] returns false on the second record.
     */
    public boolean isWalking(RealmResults<DBDeviceActivity> results) {
        // 초기 판단
        if (results == null || results.size() == 0)
            return true;

        // 검색해서 체크한다
        for (DBDeviceActivity e : results) {
            if (TimeTool.isCacheTimeExpired(e.getCreatedAt(), TimeUnit.HOURS.toMillis(1))) {
                return false;
            }

            // 2: ON_FOOT, 7: WALKING, 8: RUNNING
            if (e.getType() == 2 || e.getType() == 7 || e.getType() == 8) {
                if (e.getConfidence() >= stepCounterWalkingConfidence) {
                    if (noWalkDetectedAt == 0)
                        noWalkDetectedAt = System.currentTimeMillis();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 보행이 감지되면 대기 타이머를 시작한다
     */

    private void startAutoSwitcher() {
        //  40초 후 판단하여 넘겨준다
        if (mDisposableClock == null) {

            // Emits once after 40 seconds on the io scheduler and is delivered on the main thread.
            // mDisposableClock is not cleared on success, so later starts do nothing until
            // killAutoSwitcher runs.
            mDisposableClock = Single.just(true)
                    .delay(allowed_noStepCounterSecond, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isSuccess) {
                            if (mHybridListener != null)
                                mHybridListener.needToSwitchToAccelerometer();

                            if (AppBuildType.isDebuging()) {
                                if (StepService.getRxBusSingleton().hasObservers()) {
                                    StepService.getRxBusSingleton().send(new AutoStepChange(false, -1L));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only printed, and only in debug builds.
                            if (AppBuildType.isDebuging())
                                e.printStackTrace();
                        }
                    });

        }
    }

    private void killAutoSwitcher() {
        // 다시 walking 인식 후 허용 대기시간이 끝나기 전에 감지될 경우 삭제한다
        if (mDisposableClock != null && !mDisposableClock.isDisposed())
            mDisposableClock.dispose();

        // Nulling the reference lets the next startAutoSwitcher create a fresh timer.
        mDisposableClock = null;

        noWalkDetectedAt = 0;
    }


    private void refreshValues() {
        // With a closed Realm nothing is reset and dbWalkDay keeps its old value.
        if (mRealm == null || mRealm.isClosed())
            return;

        // test code
        mDevTooFastStep = 0;

        privateIncrease = 0;
        mPreviousTotalSteps = 0;
        mPreviousSensorSteps = 0;
        mDefaultSteps = 0;

        isOver3000Steps = false;
        notification_isOver10000Steps = false;
        notification_isOver7000Steps = false;
        notification_isOver3000Steps = false;

        // 날짜가 바뀌고 처음 실행되는 것인지 판단
        boolean isDayChanged = false;
        // Compared before mToday is updated below, so a change of day is detected here.
        if (mToday != JodaTimeMaker.getToday())
            isDayChanged = true;

        // 오늘 날짜의 기록을 불러오고, 없으면 새로 만든다
        mToday = JodaTimeMaker.getToday();

        dbWalkDay = DBWalkDay.getDBWalkDay(mRealm, mToday);
        if (dbWalkDay == null) {
            // Inside an open transaction no record is created and dbWalkDay stays null, so counter
            // events return early until a later refresh.
            if (!mRealm.isInTransaction()) {
                dbWalkDay = new DBWalkDay();
                dbWalkDay.setDate(mToday);
                dbWalkDay.setSensorActivatedAt(JodaTimeMaker.getSensorLocalTime());
                DataTool.resetShortcutBadger(mContext);
                try {
                    mRealm.beginTransaction();
                    mRealm.insertOrUpdate(dbWalkDay);
                    mRealm.commitTransaction();
                } catch (Throwable e) {
                    // The transaction is cancelled so the Realm is not left open, and the error is
                    // rethrown.
                    if (mRealm.isInTransaction())
                        mRealm.cancelTransaction();

                    throw e;
                }
            }

            if (resetDate != mToday) {
                resetDate = mToday;
                if (StepService.getRxBusSingleton().hasObservers()) {
                    StepService.getRxBusSingleton().send(new WalkData(mToday, 0));
                }
            }

        } else {


            // Totals are seeded from the stored record, so today's new steps add on top of them.
            mPreviousTotalSteps = dbWalkDay.getSteps();
            mPreviousSensorSteps = dbWalkDay.getStepsCounter();

            if (StepService.getRxBusSingleton().hasObservers()) {
                StepService.getRxBusSingleton().send(new WalkData(dbWalkDay));
            }
        }


        if (isDayChanged || notification_lastDayOfWeek == 0) {
            // Weekly notification when the week, based on yesterday, differs from the last one
            // sent, or on the first run.
            int nowWeek = JodaTimeMaker.getWeekOfYearBasedOnYesterday();
            if (nowWeek != notification_lastDayOfWeek) {
                NotificationPlan notificationPlan = new NotificationPlan(mRealm);
                notificationPlan.makeNotification(mContext, "weekly_personal_best");
                notification_lastDayOfWeek = nowWeek;
            }
        }
        if (isDayChanged || notification_lastMonth == 0) {
            // Month number of the previous month, compared with the last monthly notification.
            int nowMonth = JodaTimeMaker.getDateTimeNow().minusMonths(1).getMonthOfYear();
            if (nowMonth != notification_lastMonth) {
                NotificationPlan notificationPlan = new NotificationPlan(mRealm);
                notificationPlan.makeNotification(mContext, "monthly_personal_best");
                notification_lastMonth = nowMonth;
            }
        }
    }

    public interface HybridListener {
        /**
         * Called when the 40-second timer elapses without being cancelled.
         */
        void needToSwitchToAccelerometer();
    }

    /**
     * Called after every processed step event.
     */
    public interface StepListener { void onStep(); }
}
