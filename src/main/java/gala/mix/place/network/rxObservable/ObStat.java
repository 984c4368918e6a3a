/*
 * Records live step counts into the DBWalkDay Realm row for a day and uploads stats to the server.
 * updateStep pushes each reading into a subject throttled to 500 ms, and the last reading in each
 * window reaches updateStepInDB. updateStepInDB writes the row on an io thread and sends the
 * resulting WalkData on the StepService bus. It then goes through sendDateToServer, which uploads
 * only when ObStatUtility reports enough new steps, and finally calls DBWalkDay.replace75KSteps.
 * Each new write disposes the previous write-and-upload chain. close disposes both subscriptions
 * and drops the context.
 */
package gala.mix.place.network.rxObservable;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gala.mix.app_cache.MeasureConverter;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.utils.DataTool;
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

public class ObStat {
    private static final String TAG = "ObStat";
    Context mContext;
    /**
     * Handle of the latest write-and-upload chain; disposed before each new one starts, which also
     * cancels a pending upload from an older write.
     */
    Disposable disposableDB;
    private Disposable mDisposable;
    private PublishSubject<StatData> throttleLastPublishObject;
    /**
     * Number of null-total readings since the last write; read and reset to 0 in one getAndSet
     * when the row is updated.
     */
    private final AtomicInteger pendingIncrements = new AtomicInteger();
    /**
     * Guards the needToSync check and update on mSyncState.
     */
    final Object syncObj1 = new Object();
    /**
     * Created on first use in sendDateToServer; remembers the last uploaded date and step count.
     */
    ObStatUtility mSyncState;

    public ObStat(Context context) {
        mContext = context;
        init();
    }

    public void close() {
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
        if (disposableDB != null && !disposableDB.isDisposed())
            disposableDB.dispose();
        mContext = null;
    }

    private void init() {
        throttleLastPublishObject = PublishSubject.create();
        // throttleLast keeps only the newest update in each 500 ms window. Updates with a null
        // total are counted in pendingIncrements, so dropped ones still add their step.
        mDisposable = throttleLastPublishObject
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<StatData>() {
                    @Override
                    public void onNext(StatData data) {
                        // Runs on the main thread; updateStepInDB moves the Realm work to an io
                        // thread itself.
                        updateStepInDB(data.getToday(), data.getStepTotal(), data.isStepCounter(), data.getStepSensor(), data.getSensorTime());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are printed only on non-official builds.
                        if (!AppBuildType.isOfficial()) e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Throwing StatException inside the chain's flatMap ends the chain in onError without an
     * upload. This happens when an app update is required or when no sync is due.
     */
    public Single<Boolean> sendDateToServer(int today, WalkData data) throws Exception {
        if (UpdateActivity.isRequiredUpdate(mContext))
            throw new StatException();
        if (mSyncState == null)
            mSyncState = new ObStatUtility();
        boolean syncStats;
        synchronized (syncObj1) {
            // With lastStep 0, steps 1 syncs and lastStep becomes 1. Steps 900 then gives 899,
            // which is not over 1000, so there is no sync. Steps 1002 gives 1001 and syncs. A new
            // date resets lastStep to 0, so the first positive count syncs again.
            syncStats = mSyncState.needToSync(data.getDate(), data.getSteps());
        }
        if (!syncStats)
            throw new StatException();
        return getApi(today);
    }

    public Single<Boolean> getApi(int lastSyncTody) {
        return ObStat.getApi(mContext, lastSyncTody);
    }

    /**
     * Uploads stats through APIMultiPart and, on success, marks every DBWalkDay row synced for
     * that day. It emits true whether or not the response was successful.
     */
    public static Single<Boolean> getApi(Context context, int lastSyncTody) {
        return new APIMultiPart().addUserStats(context, lastSyncTody)
                .flatMap(rNumber -> {
                    if (rNumber.isSuccessful()) {
                        DBWalkDay.setAllListSynced(lastSyncTody);
                    }
                    return Single.just(true);
                });
    }

    /**
     * The realm argument is only checked for being open and passed into StatData; the write opens
     * its own default instance.
     */
    public void updateStep(Realm realm, int today, Integer stepTotal, boolean isStepCounter, Integer stepSensor, long sensorTime) {
        if (realm == null || realm.isClosed()) return;
        if (throttleLastPublishObject != null) {
            if (stepTotal == null) pendingIncrements.incrementAndGet();
            throttleLastPublishObject.onNext(new StatData(realm, today, stepTotal, isStepCounter, stepSensor, sensorTime));
        }
    }

    private void updateStepInDB(int today, Integer stepTotal, boolean isStepCounter, Integer stepSensor, long sensorTime) {
        if (disposableDB != null && !disposableDB.isDisposed())
            disposableDB.dispose();

        disposableDB = Single.just(true)
                          .subscribeOn(Schedulers.io())
                          .flatMap(onResult -> {
                              // Mutable local copies, because the lambda cannot reassign the
                              // captured parameters.
                              Integer steps = stepTotal;
                              Integer sensorSteps = stepSensor;
                              try (Realm realm = Realm.getDefaultInstance()) {
                                  DBWalkDay mWalkDay = realm.where(DBWalkDay.class)
                                                            .equalTo("date", today)
                                                            .findFirst();
                                  // A new row lives only in memory until createWalkDay saves it
                                  // below. The launcher badge is reset once when the day's first
                                  // row is made.
                                  if (mWalkDay == null) {//초기 생성
                                      mWalkDay = new DBWalkDay();
                                      mWalkDay.setDate(today);
                                      DataTool.resetShortcutBadger(mContext);
                                  }

                                  WalkData walkData = new WalkData(mWalkDay);
                                  // A reading older than the last stored sensor time is dropped.
                                  // The stored data is broadcast and StatException ends the chain,
                                  // so nothing is written or uploaded.
                                  if (mWalkDay.getSensorActivatedAt() > sensorTime) {
                                      if (StepService.getRxBusSingleton().hasObservers())
                                          StepService.getRxBusSingleton().send(walkData);
                                      throw new StatException();
                                  }
                                  // Rows already above 100000 steps are not written; the unchanged
                                  // data still goes on to the upload step.
                                  if (mWalkDay.getSteps() <= 100000) {
                                      if (realm.isInTransaction())
                                          throw new StatException();
                                      try {
                                          realm.beginTransaction();
                                          // A null total means one more step than stored for
                                          // each such update since the last write. The
                                          // non-official fake-step option adds 100 to both counts.
                                          if (steps == null) {
                                              // For example, a stored 500 with three null readings
                                              // since the last write gives steps 503, and the
                                              // counter returns to 0.
                                              steps = (mWalkDay.getSteps() + pendingIncrements.getAndSet(0));

                                              if (!AppBuildType.isOfficial() && DeviceSetting.getDevFakeStep(mContext)) {
                                                  steps = steps + 100;
                                                  sensorSteps = sensorSteps + 100;
                                              }
                                          }
                                          RToken rToken = UserSetting.getTokenObject(mContext);

                                          //저장된 날짜가 오늘이고 기록이 없으면 토큰의 걸음 데이터로 복원
                                          if (!TextUtils.isEmpty(rToken.getStep_Date())) {
                                              int dateInfo = Integer.valueOf(rToken.getStep_Date().replace("-", ""));
                                              if (mWalkDay.getSteps() == 0 && dateInfo == today) {
                                                  steps = rToken.getStep_Count();
                                                  mWalkDay.setActiveTimeInMilliseconds(rToken.getStep_ActiveTimeInMilliseconds());
                                                  mWalkDay.setCoinReported(mContext, rToken.getStep_Count(), rToken.getStep_CoinsToCollect());
                                              }
                                          }
                                          if (steps > 100000)
                                              steps = 100000;

                                          // A total of -1 keeps the stored count and adds no
                                          // steps.
                                          int stepDelta = (steps == -1) ? 0 : steps - mWalkDay.getSteps();
                                          if (steps == -1)
                                              mWalkDay.setActivityData(mContext, mWalkDay.getSteps());
                                          else
                                              mWalkDay.setActivityData(mContext, steps);

                                          if (isStepCounter)
                                              mWalkDay.setStepsCounter(sensorSteps);
                                          else
                                              mWalkDay.setStepsAccelerometer(sensorSteps);

                                          long deltaTime = sensorTime - mWalkDay.getSensorActivatedAt();
                                          float speed = MeasureConverter.getStepsPerSec(deltaTime, stepDelta);
                                          // A non-positive time gap adds nothing. If the step rate
                                          // over the gap is above MIN_STEPS_PER_SEC, the whole gap
                                          // counts as active. Otherwise stepDelta ×
                                          // millisecond_per_step is added.
                                          long timeToAdd = (deltaTime > 0) ? (speed > MeasureConverter.MIN_STEPS_PER_SEC) ? deltaTime : stepDelta * MeasureConverter.millisecond_per_step : 0;
                                          mWalkDay.setActiveTimeInMilliseconds(mWalkDay.getActiveTimeInMilliseconds() + timeToAdd);
                                          // Moving the sensor time forward is what makes the
                                          // staleness check above reject older readings.
                                          mWalkDay.setSensorActivatedAt(sensorTime);
                                          mWalkDay.setUpdatedAt(sensorTime);
                                          DBWalkDay.createWalkDay(mContext, realm, mWalkDay);
                                          realm.commitTransaction();
                                      } finally {
                                          // Cancels the transaction when anything threw before
                                          // commit, so the Realm is never left mid-transaction.
                                          if (realm.isInTransaction())
                                              realm.cancelTransaction();
                                      }
                                      walkData = new WalkData(mWalkDay);
                                      if (StepService.getRxBusSingleton().hasObservers())
                                          StepService.getRxBusSingleton().send(walkData);
                                  }
                                  return Single.just(walkData);
                              } catch (IllegalArgumentException | RealmMigrationNeededException | RealmFileException realmFileException) {
                                  // Same recovery as in ObCountry, but StepService is relaunched
                                  // and the error is rethrown, so the chain ends in onError.
                                  Mylog.e(TAG, "RealmFileException");
                                  FirebaseCrashlytics.getInstance().recordException(realmFileException);
                                  QuitReceiver receiver = new QuitReceiver(mContext);
                                  receiver.sendBroadCast_kill_app();
                                  if (RealmTool.requiresDeleteRealm(realmFileException))
                                      RealmTool.deleteRealm();
                                  StepService.launch(mContext);
                                  throw realmFileException;
                              }
                          })
                          .flatMap(walkData -> sendDateToServer(today, walkData))
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .flatMap(r -> DBWalkDay.replace75KSteps())
                          .subscribeWith(new DisposableSingleObserver<Boolean>() {
                              @Override
                              public void onSuccess(Boolean status) {
                                  /** do nothing **/
                              }

                              @Override
                              public void onError(Throwable e) {
                                  if (!AppBuildType.isOfficial()) e.printStackTrace();
                              }
                          });
    }
}
