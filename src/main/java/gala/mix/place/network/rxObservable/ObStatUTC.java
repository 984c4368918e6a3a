/*
 * Records step readings into the per-day UTC Realm record and sends day stats to the server.
 * updateStep pushes each reading into a PublishSubject; the throttled subscriber calls
 * updateStepInDB, which on an io thread loads or creates the DBWalkDayUTC row for the day, applies
 * and clamps the step count, adds active time, commits, then hands a WalkData snapshot to
 * sendDateToServer. That method stops the chain when an update is required or ObStatUtility
 * reports no sync is needed; otherwise getApi posts the stats and marks rows synced on success.
 * close disposes the subscription and any pending DB chain.
 */
package gala.mix.place.network.rxObservable;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gala.mix.app_cache.MeasureConverter;
import gala.mix.app_cache.realm.DBWalkDayUTC;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.WalkData;
import gala.mix.place.activity.popup.UpdateActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.exception.StatException;
import gala.mix.place.model.StatData;
import gala.mix.place.network.api.APIMultiPart;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.RealmTool;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ObStatUTC {
    private static final String TAG = "ObStatUTC";

    /**
     * Lock around ObStatUtility.needToSync, so calls from different io threads do not check sync
     * state at the same time.
     */
    final Object syncObj1 = new Object();

    /**
     * Created lazily on the first sendDateToServer call and kept for later calls, so its sync
     * state carries over between readings.
     */
    ObStatUtility mSyncState;
    Context mContext;
    Disposable disposableDB;
    private Disposable mDisposable;

    public ObStatUTC(Context context) {
        mContext = context;
        init();
    }

    /**
     * The subject itself is not cleared, so updateStep can still publish after close, but nothing
     * is subscribed to receive the readings.
     */
    public void close() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (disposableDB != null && !disposableDB.isDisposed()) {
            disposableDB.dispose();
        }
        mContext = null;
    }

    private PublishSubject<StatData> throttleLastPublishObject;
    /**
     * Counts readings that arrived with a null total since the last DB write; throttleLast drops
     * all but one of them, so the count keeps those increments.
     */
    private final AtomicInteger pendingIncrements = new AtomicInteger();

    private void init() {
        throttleLastPublishObject = PublishSubject.create();
        // Only the last reading in each 2-second window is kept, so a burst of sensor events gives
        // one Realm write. Readings without a total are counted in pendingIncrements and summed.
        mDisposable = throttleLastPublishObject
                .throttleLast(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<StatData>() {
                    @Override
                    public void onNext(StatData startObj) {
                        updateStepInDB(startObj.getToday(), startObj.getStepTotal(), startObj.isStepCounter(), startObj.getStepSensor(), startObj.getSensorTime());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!AppBuildType.isOfficial())
                            e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Throwing StatException here makes the surrounding flatMap fail, so the chain ends in onError
     * without any network call.
     */
    public Single<Boolean> sendDateToServer(int today, final WalkData dbWalkDay) throws Exception {

        if (UpdateActivity.isRequiredUpdate(mContext)) {
            throw new StatException();
        }

        if (mSyncState == null) {
            mSyncState = new ObStatUtility();
        }

        final boolean checkSync;
        // With no sync needed, for example when the same date and step count were already sent,
        // StatException stops the upload.
        synchronized (syncObj1) {
            checkSync = mSyncState.needToSync(dbWalkDay.getDate(), dbWalkDay.getSteps());
        }

        if (!checkSync) {
            throw new StatException();
        }
        return getApi(today);
    }

    public Single<Boolean> getApi(int today) {
        return getApi(mContext, today);
    }

    /**
     * Emits true whether or not the response succeeded; rows for today_utc are marked synced only
     * on a successful response.
     */
    public static Single<Boolean> getApi(Context mContext, final int today_utc) {
        APIMultiPart apiMultiPart = new APIMultiPart();
        return apiMultiPart.addUserStatsUTC(mContext, today_utc)
                .flatMap(json -> {
                    if (json.isSuccessful()) {
                        DBWalkDayUTC.setAllListSynced(today_utc);
                    }
                    return Single.just(true);
                });
    }

    /**
     * Unlike getApi, rows are marked synced using the date and step count echoed back in the
     * response, not the requested day.
     */
    public static Single<Boolean> getApi_preSync(Context mContext, final int today_utc) {
        APIMultiPart apiMultiPart = new APIMultiPart();
        return apiMultiPart.addUserStatsUTC_preSync(mContext, today_utc)
                .flatMap(json -> {
                    if (json.getResult().isSuccessful()) {
                        DBWalkDayUTC.setAllListSynced_presync(json.getDate(), json.getStep());
                    }
                    return Single.just(true);
                });
    }

    /**
     * The counter is raised before onNext, so the increment is already counted when the throttled
     * write reads it.
     */
    public void updateStep(int today, Integer stepTotal, boolean isStepCounter, Integer stepSensor, long sensorTime) {
        if (throttleLastPublishObject != null) {
            if (stepTotal == null) pendingIncrements.incrementAndGet();
            throttleLastPublishObject.onNext(new StatData(today, stepTotal, isStepCounter, stepSensor, sensorTime));
        }

    }

    /**
     * Runs once per 2-second window with the last reading; with stepTotal null the new total is
     * the stored steps plus pendingIncrements.
     */
    private void updateStepInDB(final int today, Integer stepTotal, boolean isStepCounter, Integer stepSensor, long sensorTime) {
        // A new reading disposes the previous DB-and-upload chain, so only the latest one runs to
        // completion.
        if (disposableDB != null && !disposableDB.isDisposed()) {
            disposableDB.dispose();
        }
        disposableDB = Single.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(json -> {
                    Integer steps = stepTotal;
                    Integer sensorSteps = stepSensor;
                    try {
                        Realm realmInst = null;
                        try {
                            // The instance is opened on the io thread and closed in the finally
                            // below, on the same thread that used it.
                            realmInst = Realm.getDefaultInstance();

                            DBWalkDayUTC dbWalkDay = realmInst.where(DBWalkDayUTC.class)
                                    .equalTo("date", today)
                                    .findFirst();
                            if (dbWalkDay == null) {
                                dbWalkDay = new DBWalkDayUTC();
                                dbWalkDay.setDate(today);
                            }
                            WalkData dbWalkType = new WalkData(dbWalkDay);

                            // A reading whose sensorTime is older than the stored activation time
                            // is stale, so the chain ends with StatException and nothing is
                            // written.
                            if (dbWalkDay.getSensorActivatedAt() > sensorTime) {
                                throw new StatException();
                            }

                            // Once a day already holds more than 100000 steps, no transaction runs
                            // and the unchanged snapshot goes on to the sync check.
                            if (dbWalkDay.getSteps() <= 100000) {
                                // Starting a transaction inside an open one would fail, so the
                                // reading is dropped instead.
                                if (realmInst.isInTransaction()) {
                                    throw new StatException();
                                }
                                try {
                                    realmInst.beginTransaction();


                                    if (steps == null) {     //stepTotal 이 없다는말은 다른 어떤곳에서 1을 증가시켰다는것.
                                        // getAndSet(0) reads and clears the counter in one step.
                                        // For example, with 500 stored steps and 3 pending
                                        // increments, steps becomes 503.
                                        steps = dbWalkDay.getSteps() + pendingIncrements.getAndSet(0);

                                        //Dev fake
                                        if (!AppBuildType.isOfficial() && DeviceSetting.getDevFakeStep(mContext)) {
                                            steps += 100;
                                            sensorSteps += 100;
                                        }

                                    }

                                    RToken rToken = UserSetting.getTokenObject(mContext);
                                    //데이터를 읽어서, 현재 date값이 walkday가 같으면서. stepsCount = 0으로 계산한다.
                                    if (!TextUtils.isEmpty(rToken.getStepInUtc_Date())) {
                                        // Dashes are stripped so the token's date string can be
                                        // parsed and compared with today as an int.
                                        int utcDate = Integer.valueOf(rToken.getStepInUtc_Date().replace("-", ""));
                                        // Only an empty day (0 steps) for the token's date takes
                                        // the step count held in the token.
                                        if (dbWalkDay.getSteps() == 0 && utcDate == today) {
                                            steps = rToken.getStepInUtc_Count();
                                        }

                                    }


                                    // 100k is maximum steps one can walk.
                                    if (steps > 100000) steps = 100000;

                                    // A value of -1 keeps the stored steps and adds no increment;
                                    // otherwise the increment is the new total minus the stored
                                    // one, for example 520 minus 500 gives 20.
                                    int incSteps = steps == -1 ? 0 : steps - dbWalkDay.getSteps();
                                    if (steps == -1) {
                                        dbWalkDay.setActivityData(mContext, dbWalkDay.getSteps());
                                    } else {
                                        dbWalkDay.setActivityData(mContext, steps);
                                    }

                                    if (isStepCounter) {
                                        dbWalkDay.setStepsCounter(sensorSteps);
                                    } else {
                                        dbWalkDay.setStepsAccelerometer(sensorSteps);
                                    }
                                    //update activeTime
                                    long elapsedInMilliseconds = sensorTime - dbWalkDay.getSensorActivatedAt();
                                    // When elapsed time is positive, speed above MIN_STEPS_PER_SEC
                                    // adds the full elapsed time; otherwise only incSteps times
                                    // millisecond_per_step is added.
                                    float speed = MeasureConverter.getStepsPerSec(elapsedInMilliseconds, incSteps);
                                    if (elapsedInMilliseconds > 0) {
                                        boolean tooFastSpeed = MeasureConverter.MIN_STEPS_PER_SEC < speed;
                                        if (!tooFastSpeed) {
                                            elapsedInMilliseconds = incSteps * MeasureConverter.millisecond_per_step;
                                        }
                                        dbWalkDay.setActiveTimeInMilliseconds(dbWalkDay.getActiveTimeInMilliseconds() + elapsedInMilliseconds);
                                    }
                                    // Storing sensorTime makes it the baseline for the next
                                    // reading's elapsed time and for the stale check above.
                                    dbWalkDay.setSensorActivatedAt(sensorTime);
                                    dbWalkDay.setUpdatedAt(sensorTime);
                                    dbWalkDay.setChangedBySensor(true);

                                    DBWalkDayUTC.createWalkDay(realmInst, dbWalkDay);
                                    realmInst.commitTransaction();
                                } catch (Throwable e) {
                                    // Any failure cancels the open transaction before rethrowing,
                                    // so the Realm is not left mid-write when it is closed in
                                    // finally.
                                    if (realmInst.isInTransaction()) realmInst.cancelTransaction();
                                    throw e;
                                }

                                // Rebuilt after the commit so sendDateToServer sees the new step
                                // count, not the values read before the write.
                                dbWalkType = new WalkData(dbWalkDay);
                            }

                            return Single.just(dbWalkType);
                        } finally {
                            if (realmInst != null) realmInst.close();
                        }
                    } catch (IllegalArgumentException | RealmMigrationNeededException | RealmFileException e) {
                        Mylog.e(TAG, "RealmFileException");
                        FirebaseCrashlytics.getInstance().recordException(e);
                        new QuitReceiver(mContext).sendBroadCast_kill_app();
                        if (RealmTool.requiresDeleteRealm(e)) {
                            try {
                                Realm.deleteRealm(Realm.getDefaultConfiguration());
                                // register the default configuration again after deleting the Realm file
                                Realm.setDefaultConfiguration(Realm.getDefaultConfiguration());
                            } catch (Exception ex) {
                                Mylog.e(TAG, "RealmFileException > Exception");
                                FirebaseCrashlytics.getInstance().recordException(ex);
                            }
                        }
                        StepService.launch(mContext);
                        throw e;
                    }
                })
                .flatMap(dbWalkDay_dt -> sendDateToServer(today, dbWalkDay_dt))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    // The result is ignored; errors from the write or upload, including
                    // StatException, only print a stack trace.
                    @Override
                    public void onSuccess(Boolean bool) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }


}
