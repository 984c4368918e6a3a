/*
 * Started service that turns on automatic coin collection for one day on the server and mirrors
 * the result locally. launch and launchFromTimer start it with a date extra, and onStartCommand
 * hands a positive date to work. work runs an RxJava chain: a local Realm check with a
 * single-request guard, then the API call, then a Realm transaction that records the remote
 * activation. The outcome, plus loading on/off events, is posted to StepService's Rx bus whenever
 * it has observers, and notifyHomeAndKill ends the service. The networking flag and the disposable
 * are shared between the chain, its observer and onDestroy.
 */
package gala.mix.place.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import gala.mix.app_cache.realm.DBNotification;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.MasterApplication;
import gala.mix.place.MyGcmListenerService;
import gala.mix.place.R;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.exception.AutoCoinAlreadyCompletedException;
import gala.mix.place.model.FirePush;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.TimeTool;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AutoCoinCollectionService extends BaseService {
    protected static final String TAG = "AutoCoinCollectionService";
    /**
     * Shared by all launches in the process and stamped by manual launches too, so a manual start
     * also restarts the 30-minute window for timer launches.
     */
    static long launchedAt = 0;

    public static void launch(Context context, int date) {
        launch(context, date, false);
    }

    /**
     * Starts only when the stored auto-collection state is TYPE_AUTO, using the date stored at
     * activation; the timer flag subjects the launch to the throttle in launch.
     */
    public static void launchFromTimer(Context context) {
        DeviceSetting.AutoCoinCollection mAutoCoinCollection = DeviceSetting.getAutoCoinCollection(context);
        if (mAutoCoinCollection.getState() == DeviceSetting.AutoCoinCollection.TYPE_AUTO)
            launch(context, mAutoCoinCollection.getActivatedDate(), true);
    }

    public static void launch(Context context, int date, boolean timerLaunch) {
        // A null context silently drops the launch.
        if (context == null)
            return;

        // Timer launches are throttled to once every 30 minutes
        if (!timerLaunch || TimeTool.isCacheTimeExpired(launchedAt, TimeUnit.MINUTES.toMillis(30))) {
            // Example: a timer launch at 10:00 starts the service and stamps launchedAt, one at
            // 10:20 is dropped, and one at 10:31 passes; non-timer launches always pass.
            launchedAt = System.currentTimeMillis();
            Intent intent = new Intent(context, AutoCoinCollectionService.class);
            intent.putExtra("date", date);
            intent.putExtra("fromTimer", timerLaunch);
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Mylog.i(TAG, " ===== onCreate =====");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Mylog.i(TAG, " ===== onStartCommand =====");
        // A missing intent, as when the system recreates this sticky service, or a date of 0 or
        // below means there is nothing to do, so the service leaves the foreground and stops at
        // once.
        if (intent == null || intent.getIntExtra("date", 0) <= 0) {
            // From API 24 the notification is detached and left visible; earlier versions use the
            // boolean form, which removes it.
            if(Build.VERSION.SDK_INT >= 24) {
                stopForeground(STOP_FOREGROUND_DETACH);
            }else{
                stopForeground(true);
            }

            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        int date = intent.getIntExtra("date", 0);
        work(date);
        // START_STICKY lets the system recreate the service after it is killed; that call gets a
        // null intent and takes the stop branch above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Clears the in-flight guard and hides the loading indicator, then disposes the chain so
        // its observer does not run against a destroyed service.
        networking = false;
        hideLoading();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        super.onDestroy();
        Mylog.i(TAG, " ===== onDestroy =====: " + System.currentTimeMillis());
    }

    /**
     * Guard set in the first step of work and cleared by both observer callbacks and by onDestroy;
     * while it is true, another work call fails with a plain Exception.
     */
    boolean networking;
    Disposable disposable;
    /**
     * Steps run on the io scheduler after the app's API observable emits, and results come back on
     * the main thread; storing the disposable lets onDestroy cancel it, and a new call overwrites
     * the previous one.
     */
    private void work(int date) {
        disposable = MasterApplication.getInstance()
                .getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(ready->{
                    Mylog.i(TAG, "work(" + date + ")#1 : " + String.valueOf(ready));
                    try (Realm realm = Realm.getDefaultInstance()) {
                        DBWalkDay mDBWalkDay = DBWalkDay.getDBWalkDay(realm, date);
                        // No day record, or not enabled locally: there is nothing to check here,
                        // so control falls through to the networking guard and the server is
                        // called.
                        if (mDBWalkDay == null || !mDBWalkDay.isAutoCoinLocallyEnabled()) {

                        }
                        else if (!mDBWalkDay.isAutoCoinCompletelyEnabled()) {
                            Mylog.i(TAG, "work(" + date + ")#1-3");
                            return Single.just(true);
                        }
                        else {
                            Mylog.i(TAG, "work(" + date + ")#1-1");
                            if(StepService.getRxBusSingleton().hasObservers()) {
                                Mylog.i(TAG, "work(" + date + ")#1-2");
                                StepService.getRxBusSingleton().send(DeviceSetting.getAutoCoinCollection(AutoCoinCollectionService.this));
                                throw new AutoCoinAlreadyCompletedException();
                            }
                        }
                    }
                    if (!networking) {
                        networking = true;
                        return Single.just(true);
                    }
                    else {
                        Mylog.i(TAG, "work(" + date + ")#1-4");
                        throw new Exception();
                    }
                })
                .flatMap(ready->{
                    Mylog.i(TAG, "work(" + date + ")#2 : " + String.valueOf(ready));
                    Mylog.i(TAG, "updateUserStepAllowsAutoCollectionV2()");

                    // Sends the device's local timestamp; the local changes below run only when
                    // the response reports success, and an unsuccessful response still reaches
                    // onSuccess unchanged.
                    return MasterApplication.getInstance().createService(this, APIUser.class)
                            .updateUserStepAllowsAutoCollectionV2(JodaTimeMaker.getLocalTimestamp())
                            .map(number -> {
                                if(number.isSuccessful()) {
                                    try (Realm realm = Realm.getDefaultInstance()) {
                                        // A lambda cannot assign a local variable, so the
                                        // transaction reports a missing day record through this
                                        // holder.
                                        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
                                        // In one transaction this stamps the day's remote
                                        // activation time, sets today's flag in user settings,
                                        // posts the auto-coin notification if the token allows app
                                        // notices, and deletes any stored unclaimed_coins
                                        // notification.
                                        realm.executeTransaction(realmTrans -> {
                                            DBWalkDay mDBWalkDay = DBWalkDay.getDBWalkDay(realmTrans, date);
                                            if (mDBWalkDay != null) {
                                                mDBWalkDay.setAutoCoinEnabledRemotelyAt(System.currentTimeMillis());
                                                UserSetting.setTodayAutoCoinEnabled(getApplicationContext(), true);

                                                RToken mRToken = UserSetting.getTokenObject(getApplicationContext());
                                                if(mRToken != null && mRToken.isNotifiedByAppNotice())
                                                    MyGcmListenerService.sendNotification(AutoCoinCollectionService.this, FirePush.id_auto_coin_collection, getString(R.string.app_name), getString(R.string.auto_coin_push_message));

                                                DBNotification mDBNotification = DBNotification.getNotification(realmTrans, "unclaimed_coins");
                                                if(mDBNotification != null)
                                                    mDBNotification.deleteFromRealm();

                                                Mylog.i(TAG, "work(" + date + ")#2-1");
                                            }
                                            else {
                                                atomicBoolean.set(false);
                                                Mylog.i(TAG, "work(" + date + ")#2-2");
                                            }
                                        });
                                        // A successful response with no day record for the date is
                                        // turned into an error, so the observer reports failure.
                                        if (!atomicBoolean.get()) {
                                            Mylog.i(TAG, "work(" + date + ")#2-3");
                                            throw new Exception();
                                        }
                                    }
                                }
                                return number;
                            });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RNumber>() {
                    @Override
                    public void onSuccess(RNumber result) {
                        // Success means a non-null result whose isSuccessful is true; in either
                        // case the guard is cleared and the service stops.
                        Mylog.i(TAG, "work(" + date + ").onSuccess(" + (result != null && result.isSuccessful()) + ")");
                        networking = false;
                        notifyHomeAndKill(result != null && result.isSuccessful());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(!AppBuildType.isOfficial())
                            t.printStackTrace();
                        networking = false;
                        // AutoCoinAlreadyCompletedException is only logged, with no result posted
                        // and no stopSelf; every other error reports failure and stops the
                        // service.
                        if(t instanceof AutoCoinAlreadyCompletedException)
                            Mylog.i(TAG, "work(" + date + ").onError()");
                        else {
                            Mylog.e(TAG, "work(" + date + ").onError().notifyHomeAndKill(false)");
                            notifyHomeAndKill(false);
                        }
                    }
                });
    }

    /**
     * Hides the loading indicator, posts an AutoCoinCollectionServiceResult if StepService's bus
     * has observers, then leaves the foreground and stops; the result is dropped when nobody
     * listens.
     */
    public void notifyHomeAndKill(boolean result) {
        hideLoading();
        if(StepService.getRxBusSingleton().hasObservers())
            StepService.getRxBusSingleton().send(new AutoCoinCollectionServiceResult(result));

        if(Build.VERSION.SDK_INT >= 24) {
            stopForeground(STOP_FOREGROUND_DETACH);
        }else{
            stopForeground(true);
        }
        stopSelf();
    }

    public void showLoading() {
        makeLoading(true);
    }
    public void hideLoading() {
        makeLoading(false);
    }
    /**
     * Loading events go out only while the bus has observers; otherwise they are dropped.
     */
    private void makeLoading(boolean show) {
        if(StepService.getRxBusSingleton().hasObservers())
            StepService.getRxBusSingleton().send(new ServiceLoadingObj(show));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    QuitReceiver.OnFinishListener setOnFinishListener() {
        return null;
    }


    /**
     * Bus message carrying the outcome of work, sent by notifyHomeAndKill.
     */
    public static class AutoCoinCollectionServiceResult {
        boolean networkSuccessful = false;
        public AutoCoinCollectionServiceResult(boolean successful) {
            networkSuccessful = successful;
        }
        public boolean isNetworkSuccessful() {
            return networkSuccessful;
        }
    }


    /**
     * Bus message telling bus listeners to show or hide a loading indicator.
     */
    public static class ServiceLoadingObj {
        boolean show;
        public ServiceLoadingObj(boolean show) {
            this.show = show;
        }
        public boolean isShowing() {
            return show;
        }
    }
}
