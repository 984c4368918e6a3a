/*
 * Runs as a sticky foreground service that counts the user's steps and shows them in a
 * notification. onStartCommand checks the access token, posts the notification, then startSensor
 * picks one step source: Google Fit sensor and history clients, a step-counter or step-detector
 * listener, or an accelerometer listener. Activity-recognition updates may run alongside, and a
 * 90-second timer stops them. WalkData events on the static RxBus redraw the notification, may
 * hold a partial wake lock for a few seconds and re-arm self-wake alarms to BootingReceiver.
 * onDestroy releases sensors, timers and Realm, then arms a restart alarm.
 */
package gala.mix.place.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import es.dmoral.toasty.Toasty;

import gala.mix.app_cache.realm.DBBatteryOptimization;
import gala.mix.app_cache.realm.DBNotification;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.utils.DataTool;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.JerkPaceData;
import gala.mix.app_cache.xml.model.WalkData;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.MasterApplication;
import gala.mix.place.MyGcmListenerService;
import gala.mix.place.R;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CAppCommon;
import gala.mix.place.model.AppColor;
import gala.mix.place.model.FirePush;
import gala.mix.place.network.api.APIMultiPart;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.apiResult.RHashMap;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.rxObservable.ObAuth;
import gala.mix.place.network.rxObservable.ObStat;
import gala.mix.place.receiver.BootingReceiver;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.rx.RxBus;
import gala.mix.place.service.notification.NotificationPlan;
import gala.mix.place.service.stepCountGoogleFit.StepManagerGoogleFit;
import gala.mix.place.service.stepCountHighSpec.StepManagerHighSpec;
import gala.mix.place.service.stepCountHighSpec.StepManagerHighSpec_main;
import gala.mix.place.service.stepCountLowSpec.StepManagerLowSpec;
import gala.mix.place.service.stepCountLowSpec.StepManagerLowSpec_main;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.AuthTool;
import gala.mix.place.utils.DeviceTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.RealmTool;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.widget.PieProgressDrawable;
import gala.mix.place.widget.dialog.DialogFactory;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmError;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

/**
 * The static fields below are shared across service instances and survive onDestroy. A service
 * recreated after a restart alarm therefore reuses the same RxBus and HybridController.
 */
public class StepService extends BaseService {
    private static final String TAG = "StepService_ori";
    /**
     * Passed to startForeground on every updateNotification call. Reusing one id replaces the
     * single service notification on each step update instead of stacking new ones.
     */
    public static final int NOTIFICATION_ID = 499;
    /**
     * Codes produced by the three-argument getCurrentSensor and read in startSensor. Code 0 takes
     * the accelerometer path. Codes 1 and 2 register TYPE_STEP_COUNTER. Any other code registers
     * TYPE_STEP_DETECTOR.
     */
    public static final int sensorAccelerometer = 0;
    public static final int sensorStepCounter = 1;
    public static final int sensorStepCounter_hybrid = 2;
    public static final int sensorStepDetector = 3;
    /**
     * Public and static so other code can reach it. It is created lazily by getHybridController.
     * onStartCommand touches it directly and skips the reset when it is still null.
     */
    public static HybridController hybridController;
    /**
     * Created lazily by getRxBusSingleton. Producers elsewhere and the notification listener here
     * must use this one instance for WalkData events to reach updateNotification.
     */
    private static RxBus _rxBus;
    private final int BATCH_LATENCY_SEC = 0;
    /**
     * Returned from onBind. In-process clients cast the binder to LocalBinder and call getService
     * to reach this instance.
     */
    private final IBinder mBinder = new LocalBinder();

    /**
     * Holds the blacklist fetch, checkNotifications and syncBatteryOptimization jobs. It is
     * created in onCreate, so those methods rely on onCreate having run. onDestroy clears and
     * disposes it.
     */
    protected CompositeDisposable _disposables;

    /**
     * Opened on the main thread in onCreate and handed to the step managers. Background lambdas
     * open their own instances with try-with-resources instead, because a Realm instance is bound
     * to the thread that opened it.
     */
    private Realm mRealm;

    /**
     * Chain started by checkDbResync. A new check disposes the old one, and onDestroy disposes it
     * too.
     */
    Disposable mDisposableDbResyncCheck;
    /**
     * Holds the RxBus subscription and its connect handle. startNotificationListener treats a null
     * or disposed container as the signal to subscribe again, which stops duplicate subscriptions
     * on repeated onStartCommand calls.
     */
    protected CompositeDisposable mStepServiceDisposables;
    Disposable rollingDisposable;

    /**
     * mStepManagerWakeLock is a separate accelerometer listener used only to decide whether to
     * keep the wake lock. The other three are the step sources. startSensor calls clearWalkSensor
     * before creating any of them, so normally only one is live.
     */
    private StepManagerForWakelock mStepManagerWakeLock;
    private StepManagerLowSpec mStepManagerLowSpec;
    private StepManagerHighSpec mStepManagerHighSpec;
    private StepManagerGoogleFit mStepManagerGoogleFit;

    /**
     * Created lazily by makeWakeLock. Each acquire is guarded by isHeld, so the reference count
     * stays at one and a single release frees it. It is released by the 3-second and 8-second
     * timers or in onDestroy.
     */
    PowerManager.WakeLock mWakeLock;

    private final Object syncObj = new Object();

    /**
     * mDisposableWakeLock is the 3-second release timer from startWakelock. disposableWakeCancel
     * is the 8-second hold from keepWakeLock. disposableLocalStep and disposableUploadDB track the
     * upload chains so a new request can dispose the previous one.
     */
    private Disposable mDisposableWakeLock;
    Disposable disposableWakeCancel;
    Disposable disposableLocalStep;
    Disposable disposableUploadDB;
    /**
     * The builder is created once, on the first updateNotification. The RemoteViews are rebuilt on
     * every update.
     */
    NotificationCompat.Builder mNotiBuilder;
    RemoteViews mRemoteViews;
    /**
     * Three self-wake PendingIntents with request codes from getAlarmId. Slot 1 holds the inexact
     * repeating alarm, slot 2 the alarm-clock alarm used while the screen is off, and slot 3 the
     * exact allow-while-idle alarm used while the screen is on.
     */
    private AlarmManager alarmMgrSlef;
    private PendingIntent alarmIntentSlefRepeat_1;
    private PendingIntent alarmIntentSlefRepeat_2;
    private PendingIntent alarmIntentSlefRepeat_3;

    public static final int AlarmClockReqCode = 7070;
    /**
     * Gives each self-wake alarm its own request code, for example index 2 yields 7072. Without
     * distinct codes the three otherwise identical broadcast intents would resolve to one
     * PendingIntent and cancel each other.
     */
    public int getAlarmId(int index){
        return AlarmClockReqCode+index;
    }

    /**
     * The listener returned here stops every step source and activity recognition when
     * QuitReceiver reports a finish. Exceptions are swallowed so a failed unregister cannot crash
     * the quit path.
     */
    @Override
    QuitReceiver.OnFinishListener setOnFinishListener() {
        return new QuitReceiver.OnFinishListener() {
            @Override
            public void onFinish() {
                try {
                    stopSensor();
                } catch (Exception e) {
                    if(AppBuildType.isDebuging()) e.printStackTrace();
                }
            }
        };
    }

    /**
     * A Google Fit sensor data point is used only as a trigger. setDailyStepCount then rereads
     * today's full step history rather than using the point's own value.
     */
    private final OnDataPointListener onGoogleFitDataPointListener = dataPoint -> setDailyStepCount();
    /**
     * Set by uploadLocalStep before the request and cleared in both callbacks, so a second
     * fromLaunch start does not fire another upload while one is pending.
     */
    boolean localStepRequesting;
    /**
     * Set to true before the recognition request completes and reset on request failure or on
     * successful removal. Every change is mirrored into MasterApplication.setDetectedActivityOn.
     */
    boolean activityRecognitionStarted;
    /**
     * isSendingBattOpti stops overlapping syncs. lastBattOptiSyncedAt is stamped when a sync
     * starts, so the throttle window counts from the attempt, not from its success.
     */
    boolean isSendingBattOpti;
    long lastBattOptiSyncedAt;

    /**
     * Throttle state for setAlarmForAwakingItSelf. During UTC hours 0 and 1, timeFastAlarm allows
     * a forced renew at most once an hour. Otherwise dateFastAlarm allows one per UTC date.
     */
    long timeFastAlarm;
    int dateFastAlarm;

    /**
     * Stamped when checkNotifications starts its work. A failed run therefore also waits the full
     * 20 minutes before retrying.
     */
    public long notiMadeAt;
    boolean vibrating;


    /**
     * Sends all three extras as false. onStartCommand treats that combination as a timer start and
     * calls AutoCoinCollectionService.launchFromTimer.
     */
    public static void launch(Context pContext) {
        Mylog.i(TAG, "=== StepService - launch ===");
        launch(pContext, false, false, false);
    }

    /**
     * With fromLaunch set, onStartCommand resets the hybrid detected-activity timestamp and
     * uploads today's local steps.
     */
    public static void launch_fromLaunch(Context pContext) {
        Mylog.i(TAG, "=== StepService - launch_fromLaunch ===");
        launch(pContext, false, false, true);
    }

    /**
     * With uploadDb set, onStartCommand sends the Realm file size and then uploads the database
     * file.
     */
    public static void launch_uploadDb(Context pContext) {
        Mylog.i(TAG, "=== StepService - launch_uploadDb ===");
        launch(pContext, false, true, false);
    }

    /**
     * With resetSensor set, onStartCommand runs stopSensor before startSensor, so every listener
     * is registered again from scratch.
     */
    public static void launch_resetSensor(Context pContext) {
        Mylog.i(TAG, "=== StepService - launch_resetSensor ===");
        launch(pContext, true, false, false);
    }

    /**
     * Does nothing without a context or a non-empty access token. On Android O and later it uses
     * startForegroundService, which requires the service to call startForeground soon after;
     * onStartCommand does that through addDefaultNotifcation. Any exception from a refused start
     * is caught and printed only outside official builds.
     */
    private static void launch(Context pContext, boolean resetSensor, boolean uploadDb, boolean fromLaunch) {
        Mylog.i(TAG, "=== StepService - launch (original) ===");


        if (pContext == null) return;

        Mylog.i(TAG, "=############################################=");
        Mylog.i(TAG, "====              StepService.launch:              ===");
        Mylog.i(TAG, "=############################################=");
        RToken token = UserSetting.getTokenObject(pContext);
        if (token == null || TextUtils.isEmpty(token.getAccess_token()))
            return;
        Mylog.i(TAG, "StepsDataSource : " + token.getStepsDataSource());

        Intent i = new Intent(pContext, StepService.class);
        i.putExtra("resetSensor", resetSensor);
        i.putExtra("uploadDb", uploadDb);
        i.putExtra("fromLaunch", fromLaunch);
        // Before Android O a plain startService is allowed without a foreground promise.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            pContext.startService(i);
        } else {
            try {
                pContext.startForegroundService(i);
            } catch (Exception e) {
                if(!AppBuildType.isOfficial()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Walks the services reported by ActivityManager and matches on class name. On Android O and
     * later getRunningServices reports only the caller's own services.
     */
    private static boolean isMyServiceRunning(Context pContext, Class<?> pServiceClass) {
        ActivityManager manager = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (pServiceClass.getName().equals(service.service.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * Returns true for the Google Fit data source (1), for one specific lower-cased
     * Build.MANUFACTURER value, or when DialogFactory's device check passes. When true,
     * keepWakeLock does nothing, the repeating alarm period grows from 90 seconds to 8 minutes and
     * the forced exact alarm moves from 8 to 20 minutes.
     */
    public boolean bannedWakelock(Context context){
        RToken token = UserSetting.getTokenObject(context);
        if( token != null && token.getStepsDataSource() == 1){
            return true;
        }

        // A null or empty manufacturer string skips this check instead of throwing from
        // toLowerCase.
        String manufacturer = Build.MANUFACTURER;
        if(!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().equals("oneplus"))
            return true;

        if(DialogFactory.isHuaweiDevice(context))
            return true;

        return false;
    }

    /**
     * Gives the wake-lock accelerometer listener a 3-second window. The lock is acquired now, and
     * after 3 seconds the listener is removed and the lock released. If that listener reports a
     * step first, keepWakeLock disposes this timer and replaces it with its own 8-second hold.
     */
    private void startWakelock() {
        Mylog.i(TAG, "== startWakelock ===");

        if (mWakeLock == null) {
            mWakeLock = makeWakeLock();
        }

        if (!mWakeLock.isHeld())
            mWakeLock.acquire();

        if (mDisposableWakeLock != null && !mDisposableWakeLock.isDisposed())
            if (!mDisposableWakeLock.isDisposed())
                mDisposableWakeLock.isDisposed();

        // The delay is subscribed on the io scheduler, but the result is observed on the main
        // thread, so the sensor unregister and the release happen on the main thread.
        mDisposableWakeLock = Single.just(true)
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean status) {
                        Mylog.i(TAG, "== startWakelock.success() ===");
                        if (mStepManagerWakeLock != null) {
                            SensorManager mgr = (SensorManager) getSystemService(SENSOR_SERVICE);
                            mgr.unregisterListener(mStepManagerWakeLock);
                            mStepManagerWakeLock.clear();
                            mStepManagerWakeLock = null;
                        }

                        if (mWakeLock != null && mWakeLock.isHeld()) {
                            mWakeLock.release();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (AppBuildType.isDebuging())
                            e.printStackTrace();
                    }
                });
    }

    /**
     * Called with true for each WalkData on the bus and with false from the wake-lock listener.
     * The flag only changes the log text. It skips banned devices and local hours before 7,
     * removes the probe listener and cancels both timers. It then holds the lock for 8 more
     * seconds if the device is idle, or releases it at once if not, so steady steps with the
     * screen off keep extending the hold.
     */
    private void keepWakeLock(boolean immediately) {
        if(bannedWakelock(this)){
            return;
        }

        int currentHour = JodaTimeMaker.getDateTimeNow().getHourOfDay();
        if(currentHour < 7){
            return;
        }
        Mylog.i(TAG, "== keepWakeLock === :" + (immediately ? "Real" : "Temp"));
        // Once a step has been seen the probe listener is no longer needed, so it is removed
        // before the 8-second hold replaces the 3-second window.
        if (mStepManagerWakeLock != null) {
            SensorManager mgr = (SensorManager) getSystemService(SENSOR_SERVICE);
            mgr.unregisterListener(mStepManagerWakeLock);
            mStepManagerWakeLock.clear();
            mStepManagerWakeLock = null;
        }

        if (mDisposableWakeLock != null && !mDisposableWakeLock.isDisposed()) {
            mDisposableWakeLock.dispose();
        }
        if (disposableWakeCancel != null && !disposableWakeCancel.isDisposed()) {
            disposableWakeCancel.dispose();
        }

        // isIdle is true in Doze or with the screen non-interactive. With the screen on the lock
        // is dropped, since the following branch releases it.
        boolean listenStep =  isIdle(this);
        Mylog.i(TAG, "-- isIdel:"+isIdle(this));
        if (listenStep) {
            if (mWakeLock == null) {
                mWakeLock = makeWakeLock();
            }
            if (!mWakeLock.isHeld()) {
                mWakeLock.acquire();
            }
            // Each call disposes the previous timer above before starting this one, so only the
            // latest step's 8-second deadline releases the lock.
            disposableWakeCancel = Single.just(true)
                    .delay(8, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean status) {
                            Mylog.i(TAG, "== cancelWakelockTimer.onSuccess() ===");
                            if (mWakeLock != null && mWakeLock.isHeld()) {
                                mWakeLock.release();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (AppBuildType.isDebuging())
                                e.printStackTrace();
                        }
                    });
        } else {
            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
    }

    /**
     * A partial wake lock keeps the CPU running with the screen off. The tag is the app name plus
     * "Wake" in official builds or "DevWake" otherwise.
     */
    private PowerManager.WakeLock makeWakeLock() {
        return ((PowerManager) getSystemService(POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getString(R.string.app_name) + (AppBuildType.isOfficial() ? "Wake" : "DevWake"));
    }

    /**
     * Returns the same LocalBinder for every bind. It only works for clients in the same process,
     * because getService returns the object itself.
     */
    @Override
    public IBinder onBind(Intent pIntent) {
        return mBinder;
    }

    /**
     * Cancels any pending restart alarm, opens the main-thread Realm and starts the one-time DB
     * resync check. If Realm cannot open, it records the error, broadcasts an app kill through
     * QuitReceiver, deletes the Realm file when RealmTool says the error requires it, and starts
     * the service again.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Runs first because onDestroy arms a restart alarm 10 seconds out. Now that the service
        // is alive again, that pending alarm would only cause a redundant start.
        unregisterRestartAlarm();
        _disposables = new CompositeDisposable();

        mStepManagerWakeLock = null;
        mStepManagerLowSpec = null;
        mStepManagerHighSpec = null;
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (IllegalArgumentException | RealmMigrationNeededException | RealmFileException | RealmError | IllegalStateException e) {
            if (this.mRealm != null && !this.mRealm.isClosed()) {
                this.mRealm.close();
            }
            Mylog.e(TAG, "RealmFileException");
            FirebaseCrashlytics.getInstance().recordException(e);

            QuitReceiver quitReceiver = new QuitReceiver(this);
            quitReceiver.sendBroadCast_kill_app();

            // Deletion is limited to errors RealmTool classifies as needing it, so other open
            // failures keep the existing data for the relaunch to retry.
            if (RealmTool.requiresDeleteRealm(e)) {
                RealmTool.deleteRealm();
            }
            StepService.launch(this);
        }

        // Runs after Realm is opened. If the server-side resync succeeds, it kills the app and
        // relaunches this service.
        checkDbResync();
        Mylog.i(TAG, " ===== onCreate =====");
    }

    /**
     * Only used for the log line. The first onStartCommand logs the time since the epoch because
     * the field starts at 0.
     */
    long lastAlarmTime;
    /**
     * Shared by registerRestartAlarm and unregisterRestartAlarm. cancel only finds the alarm when
     * the request code, component and action match the ones used to create it.
     */
    int REQ_RESTART_ALARM = 1111;

    /**
     * Called from onDestroy. It schedules an exact allow-while-idle broadcast to BootingReceiver
     * 10 seconds after elapsed real time. It is skipped without an access token, and on Android 12
     * and later it cancels instead when exact alarms are not permitted, so no restart is armed in
     * that case.
     */
    private void registerRestartAlarm() {
        RToken token = UserSetting.getTokenObject(this);
        if (token == null || TextUtils.isEmpty(token.getAccess_token())) return;
        Mylog.i("000 PersistentService", "registerRestartAlarm");

        Intent intentAlarm = new Intent(this, BootingReceiver.class);
        intentAlarm.setAction(BootingReceiver.ACTION_RESTART_PERSISTENTSERVICE);

        // 설정한 시간에 BootingReceiver.class를 실행하라는 intent를 전달하는 PendingIntent
        PendingIntent sender = PendingIntent.getBroadcast(this, REQ_RESTART_ALARM, intentAlarm,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // 알람 설정
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!am.canScheduleExactAlarms()) {
                am.cancel(sender);
                return;
            }
        }
        AlarmManagerCompat.setExactAndAllowWhileIdle(am,
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime()+10*1000, //10초 후 실행
                sender);
        // RTC_WAKEUP    : 현재시간 기준, Alarm이 발생한 이후에만 device를 깨웁
        // RTC           : 현재시간 기준, device wake up은 안시키지만 다른 app이 device를 wake up하면 이 alarm이 발생
        // ELAPSED_REALTIME_WAKEUP: 부팅시 재설정시간 기준, Alarm이 발생한 이후에만 device를 깨움
        // ELAPSED_REALTIME: 부팅시 재설정시간 기준, device wake up은 안시키지만 다른 app이 device를 wake up하면 이 alarm이 발생
    }

    /**
     * Builds a PendingIntent equal to the one in registerRestartAlarm so that cancel removes the
     * pending restart. Cancelling when nothing is scheduled has no effect.
     */
    private void unregisterRestartAlarm() {
        Mylog.i("000 PersistentService", "unregisterRestartAlarm");
        Intent intentAlarm = new Intent(this, BootingReceiver.class);
        intentAlarm.setAction(BootingReceiver.ACTION_RESTART_PERSISTENTSERVICE);
        PendingIntent sender = PendingIntent.getBroadcast(this, REQ_RESTART_ALARM, intentAlarm,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // 알람 설정
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        am.cancel(sender);
    }

    /**
     * Order matters: the notification is posted before any sensor work, so the startForeground
     * promise from startForegroundService is kept even if later steps fail. START_STICKY makes the
     * system recreate the service with a null intent after a kill, which is why every extra check
     * below first tests pIntent for null.
     */
    @Override
    public int onStartCommand(Intent pIntent, int flags, int startId) {
        long now = System.currentTimeMillis();
        long interval = now - lastAlarmTime;
        lastAlarmTime = now;

        Mylog.i(TAG, " ===== onStartCommand ===== interval: " + interval);

        // A logged-out user stops the service here, before any notification or sensor is set up.
        RToken token = UserSetting.getTokenObject(this);
        if (token == null || TextUtils.isEmpty(token.getAccess_token())) {
            stopSelf();
            return super.onStartCommand(pIntent, flags, startId);
        }

        int stepsDataSource = token.getStepsDataSource();
        Mylog.i(TAG, " ===== onStartCommand ===== stepsDataSource: " + stepsDataSource);
        // Publishes the current recognition state on every start, so app screens read a fresh
        // value even when no recognition call follows.
        MasterApplication.getInstance().setDetectedActivityOn(this.activityRecognitionStarted);

        broadcastDebugMessage();
        // Reads today's steps from Realm and calls updateNotification, which calls
        // startForeground.
        addDefaultNotifcation();

        // 0: steps are counted by the phone's own sensors
        if (stepsDataSource == 0) {
            startWakeSensor();
            setAlarmForAwakingItSelf();
        }
        // Stopping here lets startSensor, which runs later, register fresh listeners instead of
        // taking its early return for an existing manager.
        if (pIntent != null && pIntent.getBooleanExtra("resetSensor", false)) {
            stopSensor();
        }
        if (pIntent != null && pIntent.getBooleanExtra("uploadDb", false)) {
            uploadDb();
        }
        // Matches only an intent whose three extras are all false, that is a plain
        // launch(Context). A sticky restart with a null intent does not trigger the coin timer.
        if (pIntent != null && !pIntent.getBooleanExtra("resetSensor", false) && !pIntent.getBooleanExtra("uploadDb", false) && !pIntent.getBooleanExtra("fromLaunch", false)) {
            AutoCoinCollectionService.launchFromTimer(this);
        }


        if (pIntent != null) {
            String action = "init StepService, ";
            action += pIntent.getBooleanExtra("fromLaunch", false) ? "  Reset Time" : "";
            sendDebugMessage(action);
        }

        // The reset is skipped when the controller has not been created yet in this process.
        if (pIntent != null && pIntent.getBooleanExtra("fromLaunch", false)) {
            if (hybridController != null)
                hybridController.resetDetectedActivityUsedAt();
        }

        // Repeated starts are mostly cheap. The accelerometer path returns early when its manager
        // exists, and the step-counter path reuses an existing manager. The Google Fit path clears
        // and re-adds its listener on every call.
        startSensor();

        startNotificationListener();
        checkNotifications();
        syncBatteryOptimization();
        // Today's local steps are uploaded only on a fromLaunch start, guarded by
        // localStepRequesting.
        if(pIntent != null && pIntent.getBooleanExtra("fromLaunch", false)){
            uploadLocalStep();
        }

        return START_STICKY;
    }

    /**
     * Fetches the API token chain, then calls ObStat.getApi for today. The result value is
     * ignored. Because there is no observeOn, both callbacks run on a background thread and only
     * clear the in-flight flag.
     */
    private void uploadLocalStep() {
        if(localStepRequesting) return;
        localStepRequesting = true;
        if( disposableLocalStep!= null && !disposableLocalStep.isDisposed())
            disposableLocalStep.dispose();

        disposableLocalStep = MasterApplication.getInstance().getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(rToken -> {
                    return ObStat.getApi(this, JodaTimeMaker.getToday());
                })
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean apiResult) {
                        localStepRequesting = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        localStepRequesting = false;
                        if(AppBuildType.isDebuging())
                            e.printStackTrace();
                    }
                });
    }


    /**
     * Re-arms the self-wake alarms that broadcast ACTION_RESTART_PERSISTENTSERVICE to
     * BootingReceiver. All three slots are cancelled first, then a delay is computed from the UTC
     * hour, the local hour and a force flag, and alarms are set for that delay. It returns at once
     * for the Google Fit source, which needs no self-wake.
     */
    public void setAlarmForAwakingItSelf() {
        RToken tokenObject = UserSetting.getTokenObject(this);
        // 1: steps come from Google Fit
        if (tokenObject != null && tokenObject.getStepsDataSource() == 1) {
            return;
        }
        Mylog.i(TAG, " ========== alarm ======= ");

        // Two clocks are used: hour is the UTC hour and picks the forced-renew schedule, while
        // hour2 is the local hour and decides whether the user counts as sleeping (before 07:00).
        int hour = JodaTimeMaker.getDateTimeUTC().getHourOfDay();
        int hour2 = JodaTimeMaker.getDateTimeNow().getHourOfDay();
        boolean sleeping = false;
        if (hour2 < 7) {
            sleeping = true;
        }
        if (alarmMgrSlef == null) {
            alarmMgrSlef = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        }

        // Starts as true when battery optimization is ignored and permissions are complete. With
        // that, every call takes the forced branch. The checks below can only turn it on, never
        // off.
        boolean forceRenew = canSkipWakeLock();
        // In UTC hours 0 and 1 a renew is forced at most once an hour. At other hours it is forced
        // once per UTC date, the first time dateFastAlarm differs from today.
        if (hour < 2) {
            if (TimeTool.isCacheTimeExpired(timeFastAlarm, TimeUnit.HOURS.toMillis(1))) {
                timeFastAlarm = System.currentTimeMillis();
                forceRenew = true;
            }
        } else {
            if (dateFastAlarm != JodaTimeMaker.getTodayUTC()) {
                dateFastAlarm = JodaTimeMaker.getTodayUTC();
                forceRenew = true;
            }
        }

        // The PendingIntents are built once per service instance and reused, so the cancel calls
        // below always target the same three registrations.
        if (alarmIntentSlefRepeat_1 == null) {
            Intent alarmIntent = new Intent(this, BootingReceiver.class);
            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            alarmIntent.setAction(BootingReceiver.ACTION_RESTART_PERSISTENTSERVICE);
            alarmIntentSlefRepeat_1 = PendingIntent.getBroadcast(getApplicationContext(),
                    getAlarmId(1),
                    alarmIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (alarmIntentSlefRepeat_2 == null) {
            Intent alarmIntent = new Intent(this, BootingReceiver.class);
            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            alarmIntent.setAction(BootingReceiver.ACTION_RESTART_PERSISTENTSERVICE);
            alarmIntentSlefRepeat_2 = PendingIntent.getBroadcast(getApplicationContext(),
                    getAlarmId(2),
                    alarmIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (alarmIntentSlefRepeat_3 == null) {
            Intent alarmIntent = new Intent(this, BootingReceiver.class);
            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            alarmIntent.setAction(BootingReceiver.ACTION_RESTART_PERSISTENTSERVICE);
            alarmIntentSlefRepeat_3 = PendingIntent.getBroadcast(getApplicationContext(),
                    getAlarmId(3),
                    alarmIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Cancelling all three before rescheduling keeps each slot to one pending alarm, whichever
        // branch runs below.
        alarmMgrSlef.cancel(alarmIntentSlefRepeat_1);
        alarmMgrSlef.cancel(alarmIntentSlefRepeat_2);
        alarmMgrSlef.cancel(alarmIntentSlefRepeat_3);

        long nextTime;
        if(forceRenew){
            // Forced renew in UTC hours 0 and 1: a random 10 to 19 minutes plus 0 to 59 seconds.
            // For example, min 4 and sec 30 give 14 min 30 s, which is 870,000 ms.
            if(hour < 2){
                    Mylog.i("StepServiceAlaram", " ===== 2 =====");

                int min = new Random().nextInt(10);
                int sec = new Random().nextInt(60);
                int mins =  10 + min ;
                nextTime = TimeUnit.MINUTES.toMillis(mins) + TimeUnit.SECONDS.toMillis(sec);
                timeFastAlarm = System.currentTimeMillis();
            }else{
                // nextInt(4) yields 0 to 3, so three draws in four aim for this evening and one in
                // four for shortly after the next UTC midnight.
                int duration = new Random().nextInt(4);
                if( duration <=2){
                    Mylog.i("StepServiceAlaram", " ===== 3 =====");

                    // Target is today in UTC at a random time between 21:00:00 and 23:59:59. For
                    // example, at 15:00 UTC with hour 22 and minute 30 the delay is 7.5 hours,
                    // which is 27,000,000 ms.
                    int hour3 = (21 + new Random().nextInt(3));
                    int min3 = new Random().nextInt(60);
                    int sec3 = new Random().nextInt(60);

                    long target = JodaTimeMaker.getDateTimeUTC()
                            .withHourOfDay(hour3)
                            .withMinuteOfHour(min3)
                            .withSecondOfMinute(sec3)
                            .getMillis();
                    long now = JodaTimeMaker.getDateTimeUTC().getMillis();;
                    nextTime = target - now;
                }else{
                    Mylog.i("StepServiceAlaram", " ===== 4 =====");

                    // Target is tomorrow in UTC between 00:00:00 and 01:59:59. For example, at
                    // 22:00 UTC with hour 1 and minute 15 the delay is 3 h 15 min.
                    int hour3 = new Random().nextInt(2);
                    int min3 = new Random().nextInt(60);
                    int sec3 = new Random().nextInt(60);

                    long target = JodaTimeMaker.getDateTimeUTC()
                            .plusDays(1)
                            .withHourOfDay(hour3)
                            .withMinuteOfHour(min3)
                            .withSecondOfMinute(sec3)
                            .getMillis();
                    long now = JodaTimeMaker.getDateTimeUTC().getMillis();;
                    nextTime = target - now;
                }
                // Marks today's UTC date so the date check above does not force another renew
                // until the next UTC day.
                dateFastAlarm = JodaTimeMaker.getTodayUTC();
            }
        }else{
            if(sleeping){
                Mylog.i("StepServiceAlaram", " ===== 5 =====");

                // Sleeping: the delay lands a little after 08:00 local time. For example, at 03:20
                // the hours are (7 - 3) + 1 = 5; with 6 random minutes and 0 seconds the alarm
                // fires around 08:26. Minutes past the hour are ignored, so later starts within
                // the hour land later.
                int minus = (7 - hour2) + 1;
                int min = new Random().nextInt(10);
                int sec = new Random().nextInt(60);
                int hours = minus;
                int mins = min;
                nextTime = TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(mins) + TimeUnit.SECONDS.toMillis(sec);
            }else{
                Mylog.i("StepServiceAlaram", " ===== 6 =====");

                // Awake and not forced: devices where bannedWakelock is true wake every 8 minutes,
                // the others every 90 seconds.
                if(bannedWakelock(this)){
                    nextTime = TimeUnit.MINUTES.toMillis(8);
                }else{
                    nextTime = TimeUnit.SECONDS.toMillis(90);
                }
            }
        }

        // Without a PowerManager the method returns after the three cancels, leaving no self-wake
        // alarm scheduled.
        PowerManager powerMgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if(powerMgr == null) return;
        boolean isScreenOn = powerMgr.isInteractive();
        // The elapsed-time trigger time, used by the inexact and exact alarms. It keeps counting
        // through sleep and is unaffected by wall-clock changes.
        long nexttime = SystemClock.elapsedRealtime() + nextTime;

        // Slot 1 repeats with period nextTime. The system may shift inexact deliveries, so the
        // exact alarms below provide the firm wake-up.
        alarmMgrSlef.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                nexttime,
                nextTime,
                alarmIntentSlefRepeat_1);
        if(forceRenew){
            // On Android 12 and later without exact-alarm permission, every slot is cancelled,
            // including the repeating alarm just set, so no self-wake alarm remains.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                if (!alarmMgrSlef.canScheduleExactAlarms()) {
                    alarmMgrSlef.cancel(alarmIntentSlefRepeat_1);
                    alarmMgrSlef.cancel(alarmIntentSlefRepeat_2);
                    alarmMgrSlef.cancel(alarmIntentSlefRepeat_3);
                    return;
                }
            }

            // Forced renew uses a fixed 8-minute delay (20 when bannedWakelock is true) instead of
            // nextTime. With the screen on it sets an exact elapsed-time alarm in slot 3; with the
            // screen off it sets an alarm-clock alarm in slot 2.
            if(isScreenOn){
                long triggerTimeReal = SystemClock.elapsedRealtime();
                long delay = bannedWakelock(this)? TimeUnit.MINUTES.toMillis(20):TimeUnit.MINUTES.toMillis(8);
                triggerTimeReal += delay;
                AlarmManagerCompat.setExactAndAllowWhileIdle(alarmMgrSlef,
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        triggerTimeReal,
                        alarmIntentSlefRepeat_3);
            }else{
                // setAlarmClock takes a wall-clock time, so System.currentTimeMillis is used here
                // instead of elapsedRealtime. Slot 2 serves as both the show intent and the
                // operation.
                long triggerTime = System.currentTimeMillis();
                long delay = bannedWakelock(this)? TimeUnit.MINUTES.toMillis(20):TimeUnit.MINUTES.toMillis(8);
                triggerTime += delay;
                AlarmManagerCompat.setAlarmClock(alarmMgrSlef, triggerTime, alarmIntentSlefRepeat_2, alarmIntentSlefRepeat_2);
            }

        }else{
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                if (!alarmMgrSlef.canScheduleExactAlarms()) {
                    alarmMgrSlef.cancel(alarmIntentSlefRepeat_1);
                    alarmMgrSlef.cancel(alarmIntentSlefRepeat_2);
                    alarmMgrSlef.cancel(alarmIntentSlefRepeat_3);
                    return;
                }
            }

            // Unforced: the exact alarm reuses the same trigger time as the repeating alarm, in
            // slot 3 when the screen is on and slot 2 when it is off.
            if(isScreenOn){
                AlarmManagerCompat.setExactAndAllowWhileIdle(alarmMgrSlef,
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        nexttime,
                        alarmIntentSlefRepeat_3);
            }else{
                // The same delay converted to wall-clock time for setAlarmClock. For example, a
                // 90-second delay at 10:00:00 fires at 10:01:30.
                long triggerTime = System.currentTimeMillis();
                triggerTime += nextTime;
                AlarmManagerCompat.setAlarmClock(alarmMgrSlef, triggerTime, alarmIntentSlefRepeat_2, alarmIntentSlefRepeat_2);
            }
        }
    }

    /**
     * True only when both the battery-optimization exemption and DialogFactory's permission check
     * pass. setAlarmForAwakingItSelf uses it as the starting value of its force flag.
     */
    public boolean canSkipWakeLock(){
        return DeviceTool.isIgnoringBatteryOptimizations(this) && DialogFactory.isPermissionCompleted(this);
    }

    /**
     * Disposes every timer and chain, releases the wake lock and stops all sensors. The Realm is
     * closed only after stopSensor, because the step managers were given mRealm. A restart alarm
     * is armed last, so the service comes back 10 seconds later when a token exists and exact
     * alarms are allowed.
     */
    @Override
    public void onDestroy() {
        if (disposableUploadDB != null && !disposableUploadDB.isDisposed()) {
            disposableUploadDB.dispose();
        }
        if (_disposables != null) {
            _disposables.clear();
            _disposables.dispose();
        }

        vibrating = false;
        if (rollingDisposable != null && !rollingDisposable.isDisposed()) {
            rollingDisposable.dispose();
        }
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }

        if (mStepServiceDisposables != null) {
            mStepServiceDisposables.clear();
            mStepServiceDisposables.dispose();
        }

        if (mDisposableWakeLock != null && !mDisposableWakeLock.isDisposed()) {
            mDisposableWakeLock.dispose();
        }
        if (disposableWakeCancel != null && !disposableWakeCancel.isDisposed()) {
            disposableWakeCancel.dispose();
        }
        if (mDisposableDbResyncCheck != null && !mDisposableDbResyncCheck.isDisposed()) {
            mDisposableDbResyncCheck.dispose();
        }

        Mylog.i(TAG, " ===== onDestroy =====: " + System.currentTimeMillis());
        try {

            // Failures while unregistering are swallowed so the Realm close and the restart alarm
            // below still run.
            stopSensor();
        } catch (Exception e) {
            if (AppBuildType.isDebuging())
                e.printStackTrace();
        }

        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }

        // Arms the 10-second BootingReceiver alarm that onCreate cancels again when the service
        // starts.
        registerRestartAlarm();

        super.onDestroy();
    }

    /**
     * Reads today's DBWalkDay from a short-lived Realm instance. When none exists yet, it builds
     * an empty unsaved record dated today and resets the launcher badge. updateNotification runs
     * inside the try block, while the instance is still open.
     */
    private void addDefaultNotifcation() {
        try (Realm realm = Realm.getDefaultInstance()) {
            DBWalkDay today = DBWalkDay.getDBWalkDay(realm, JodaTimeMaker.getToday());
            if (today == null) {
                today = new DBWalkDay();
                today.setDate(JodaTimeMaker.getToday());
                DataTool.resetShortcutBadger(this);
            }
            updateNotification(new WalkData(today));
        }
    }

    /**
     * Subscribes once per service to the shared RxBus. publish() plus connect() make a connectable
     * stream, and the connect handle is stored so disposing the container also cuts the upstream.
     * A WalkData redraws the notification, extends the wake lock and re-arms alarms. An Integer
     * reloads today's record from Realm. Other types, such as DebugMessage, are ignored.
     */
    private void startNotificationListener() {
        Mylog.i(TAG, "startNotificationListener(1): ");
        if (mStepServiceDisposables == null || mStepServiceDisposables.isDisposed()) {
            Mylog.i(TAG, "startNotificationListener(2): ");
            mStepServiceDisposables = new CompositeDisposable();

            ConnectableFlowable rxBusFlowable = StepService.getRxBusSingleton().asFlowable().publish();

            mStepServiceDisposables.add(
                    rxBusFlowable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object -> {
                                // Catching inside the consumer keeps one failing event from ending
                                // the subscription. An exception thrown out of the consumer would
                                // terminate the stream and stop all later notification updates.
                                try {
                                    if (object instanceof WalkData) {
                                        WalkData walkData = (WalkData) object;
                                        Mylog.i("winwalk", "startNotificationListener.steps: " + walkData.getSteps());
                                        updateNotification(walkData);
                                        Mylog.i(TAG, "startNotificationListener() -> updateNotification");
                                        keepWakeLock(true);
                                        setAlarmForAwakingItSelf();
                                    } else if (object instanceof Integer) {
                                        addDefaultNotifcation();
                                    }
                                } catch (Exception e) {
                                    if (AppBuildType.isDebuging())
                                        e.printStackTrace();
                                }
                            })
            );

            // Nothing flows to the subscriber above until connect is called, so connect must come
            // after subscribe for no event to be missed.
            mStepServiceDisposables.add(rxBusFlowable.connect());
        }
    }

    /**
     * A null PowerManager yields false. Before Android M there is no Doze mode, so only the screen
     * state counts.
     */
    public boolean isIdle(Context context) {
        PowerManager pm = (PowerManager)context.getSystemService(POWER_SERVICE);
        if(pm == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return pm.isDeviceIdleMode() || !pm.isInteractive();
        }
        return !pm.isInteractive();
    }

    /**
     * Stops activity recognition, then removes the step managers and the wake-lock probe. It holds
     * the same monitor as startSensor, so a stop cannot interleave with a half-finished start. Any
     * exception is swallowed.
     */
    private void stopSensor() {
        try {
            Mylog.i(TAG, "===== StepService : stopSensor");
            stopActivityRecognition();

            synchronized (StepService.this) {
                clearWalkSensor();
                SensorManager mgr = (SensorManager) getSystemService(SENSOR_SERVICE);
                if (mgr != null && mStepManagerWakeLock != null) {
                    mgr.unregisterListener(mStepManagerWakeLock);
                    mStepManagerWakeLock.clear();
                    mStepManagerWakeLock = null;
                }
            }
        } catch (Exception e) {
            if (AppBuildType.isDebuging())
                e.printStackTrace();
        }
    }

    /**
     * Used only for the phone data source. It skips local hours before 7, active devices and an
     * already held lock. Otherwise startWakelock opens a 3-second window and an accelerometer
     * probe is registered at the fastest rate. The probe's first step calls keepWakeLock(false),
     * which turns the window into an 8-second hold.
     */
    private void startWakeSensor() {
        int currentHour = JodaTimeMaker.getDateTimeNow().getHourOfDay();
        if(currentHour < 7){
            return;
        }

        Mylog.i(TAG, "-- isIdel:"+isIdle(this));
        if(!isIdle(this)){
            return;
        }

        if(mWakeLock != null&&mWakeLock.isHeld()){
            return;
        }

        startWakelock();
        Mylog.i(TAG, "===== StepService : startWakeSensor  - mStepManagerWakeLock-before: "
                + (mStepManagerWakeLock == null ? "stop" : "working"));

        // A probe left over from an earlier call is kept instead of registered twice.
        // startWakelock's timer clears the field after 3 seconds.
        if (mStepManagerWakeLock == null) {
            SensorManager mgr = (SensorManager) getSystemService(SENSOR_SERVICE);
            mStepManagerWakeLock = new StepManagerForWakelock(StepService.this, new StepManagerForWakelock.StepListener() {
                @Override
                public void onStep(int steps) {
                    keepWakeLock(false);
                }
            });

            Sensor accelerometer = mgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mgr.registerListener(mStepManagerWakeLock, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        }

        Mylog.i(TAG, "===== StepService : mStepManagerWakeLock-after: "
                + (mStepManagerWakeLock == null ? "stop" : "working"));
    }


    /**
     * Needs both the step-counter system feature and a default TYPE_STEP_COUNTER sensor, and
     * otherwise returns accelerometer. With a counter, a token without the hybrid flag gives
     * sensorStepCounter. With the flag, isNotableDevice true gives sensorStepCounter_hybrid and
     * false gives sensorAccelerometer. For example, a device with a counter, hybrid flag on and
     * isNotableDevice false returns 0.
     */
    public static int getCurrentSensor(Context context, PackageManager pm, boolean isNotableDevice) {
        SensorManager sm = (SensorManager) context.getSystemService(SENSOR_SERVICE);
        Sensor mStepSensor = sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER) && mStepSensor != null) {
            RToken token = UserSetting.getTokenObject(context);
            if (token.getUsesHybridSensor()) {
                if (isNotableDevice) {
                    return sensorStepCounter_hybrid;
                } else {
                    return sensorAccelerometer;
                }

            } else {
                return sensorStepCounter;
            }

        } else {
            return sensorAccelerometer;
        }
    }

    /**
     * Human-readable name of the chosen source, used in debug messages and the development
     * notification title. Hybrid and plain step counter both show "Step Counter". In debug builds
     * a forced-accelerometer setting overrides the name.
     */
    public static String getCurrentSensor(Context context) {
        PackageManager pm = context.getPackageManager();

        int sensorCode = getCurrentSensor(context, pm, getHybridController().needAutoSensor());
        boolean forceToUseAccelerometer = false;
        if (AppBuildType.isDebuging()) {
            JerkPaceData data = DeviceSetting.getAccelSensorParam(context);
            if (data != null) {
                forceToUseAccelerometer = data.isForceToUseAccelerometer();
            }
        }

        String name = "Accelerometer";
        if (!forceToUseAccelerometer) {

            if (sensorCode == sensorAccelerometer) {
                name = "Accelerometer";
            } else if (sensorCode == sensorStepCounter) {
                name = "Step Counter";
            } else if (sensorCode == sensorStepCounter_hybrid) {
                name = "Step Counter";
            } else { // sensorStepDetector
                name = "Step Detector";
            }
        }

        return name;
    }

    /**
     * Created lazily and kept in a static field, so its timestamps persist across service restarts
     * within the same process.
     */
    public static HybridController getHybridController() {
        if (hybridController == null) {
            hybridController = new HybridController();
        }
        return hybridController;
    }

    /**
     * Synchronized so the hybrid switch callback, onStartCommand and stopSensor do not build
     * managers concurrently. Any non-zero data source goes to Google Fit, after recognition and
     * phone managers are torn down. For the phone source it picks accelerometer or
     * step-counter/detector, creates the matching manager with mRealm and may start activity
     * recognition. Exceptions are swallowed, leaving whatever was registered before the failure.
     */
    private void startSensor() {
        synchronized (StepService.this) {
            try {
                RToken token = UserSetting.getTokenObject(this);
                if (token == null || TextUtils.isEmpty(token.getAccess_token())) {
                    Mylog.e(TAG, "token is null");
                    return;
                }

                int stepsDataSource = token.getStepsDataSource();
                Mylog.i(TAG, "===== startSensor : stepsDataSource  ===== " + stepsDataSource);
                if (stepsDataSource != 0) { //GOOGLEFIT
                    Mylog.i(TAG, "===== StepService : startSensor : GoogleFit =====");
                    stopActivityRecognition();
                    getHybridController().resetSensorSwitchedAccelAt();
                    clearWalkSensor();
                    // Samples the Google Fit cumulative step sensor every 5 seconds. Each sample
                    // triggers a history read in setDailyStepCount.
                    startGoogleFitSensorClient(5);
                    return;
                }

                Mylog.i(TAG, " ===== startSensor : Phone =====");

                int currentSensor = getCurrentSensor(this, getPackageManager(), getHybridController().needAutoSensor());

                boolean forceToUseAccelerometer = false;
                if (AppBuildType.isDebuging()) {
                    JerkPaceData data = DeviceSetting.getAccelSensorParam(this);
                    if (data != null) {
                        forceToUseAccelerometer = data.isForceToUseAccelerometer();
                    }
                }
                // Debug builds can force the accelerometer through DeviceSetting even on devices
                // with a step counter.
                if (forceToUseAccelerometer || currentSensor == sensorAccelerometer) {
                    // An existing accelerometer manager is kept as is, so repeated starts do not
                    // reset its running state.
                    if (mStepManagerLowSpec != null) {
                        return;
                    }
                    sendDebugMessage(getCurrentSensor(this) + ".... Starting");


                    clearWalkSensor();
                    mStepManagerLowSpec = new StepManagerLowSpec(this, mRealm);
                    // Each detected step may call startActivityRecognition. Every call restarts
                    // the 90-second stop timer, so recognition stays on while steps keep arriving
                    // and stops 90 seconds after the last one.
                    mStepManagerLowSpec.addStepListener(new StepManagerLowSpec_main.StepListener() {
                        @Override
                        public void onStep(int steps) {
                            if (UserSetting.getTokenObject(StepService.this).getUsesDetectedActivityForAccelerometer()) {
                                Mylog.i(TAG, " -- startActivityRecognition() ---44444");
                                startActivityRecognition();
                            }
                        }
                    });

                    SensorManager mgr = (SensorManager) getSystemService(SENSOR_SERVICE);
                    Sensor mStepSensor = mgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    // The accelerometer is sampled at the fastest rate because the low-spec
                    // manager detects steps itself from raw motion.
                    boolean result = mgr.registerListener(mStepManagerLowSpec, mStepSensor, SensorManager.SENSOR_DELAY_FASTEST);
                    Mylog.i(TAG, "registerListener.result():" + result);

                    RToken tokenObject = UserSetting.getTokenObject(this);
                    if (tokenObject.getUsesDetectedActivityForAccelerometer()) {
                        startActivityRecognition();
                    }
                    Mylog.i(TAG, " -- startActivityRecognition() ---55555");

                } else {
                    sendDebugMessage(getCurrentSensor(this) + (mStepManagerHighSpec == null ? ".... Starting" : ".... Already Started"));

                    // When a step-counter manager already exists it is reused, and only the
                    // activity-recognition decision is repeated in the else branch below.
                    if (mStepManagerHighSpec == null) {
                        stopActivityRecognition();
                        getHybridController().resetSensorSwitchedAccelAt();
                        clearWalkSensor();

                        SensorManager mgr = (SensorManager) getSystemService(SENSOR_SERVICE);
                        // Hybrid and plain step counter both register TYPE_STEP_COUNTER. Any other
                        // code falls through to TYPE_STEP_DETECTOR.
                        int type = (currentSensor == sensorStepCounter || currentSensor == sensorStepCounter_hybrid) ?
                                Sensor.TYPE_STEP_COUNTER :
                                Sensor.TYPE_STEP_DETECTOR;
                        Sensor mStepSensor = mgr.getDefaultSensor(type);

                        Mylog.i(TAG, "##### TYPE_STEP_COUNTER.getFifoReservedEventCount(): " + mStepSensor.getFifoReservedEventCount());
                        Mylog.i(TAG, "##### TYPE_STEP_COUNTER.getFifoMaxEventCount(): " + mStepSensor.getFifoMaxEventCount());

                        // On each step the source choice is recomputed. Activity recognition
                        // starts when the source is hybrid and the controller asks for an hourly
                        // restart, or when the token enables detected activity for the step
                        // counter. Exceptions are ignored so a step callback cannot throw.
                        mStepManagerHighSpec = new StepManagerHighSpec(StepService.this, mRealm, new StepManagerHighSpec_main.StepListener() {
                            @Override
                            public void onStep() {
                                try {
                                    PackageManager pm = getPackageManager();
                                    boolean isLenovoVibe = getHybridController().needAutoSensor();
                                    int sensor = getCurrentSensor(StepService.this, pm, isLenovoVibe);
                                    if ((sensor == sensorStepCounter_hybrid && mStepManagerHighSpec != null && getHybridController().needToRestartHybridEveryHour()) || UserSetting.getTokenObject(StepService.this).getUsesDetectedActivityForStepCounter()) {
                                        startActivityRecognition();
                                    }

                                    Mylog.i(TAG, " -- startActivityRecognition() ---222222");
                                } catch (Exception e) {

                                }
                            }
                        });
                        // In hybrid mode the manager can ask to fall back to the accelerometer.
                        // The controller records the switch and startSensor runs again to re-pick
                        // the source. Whether the source actually changes depends on what
                        // getHybridController().needAutoSensor() then reports.
                        if (currentSensor == sensorStepCounter_hybrid) {
                            mStepManagerHighSpec.setHybridListener(new StepManagerHighSpec_main.HybridListener() {
                                @Override
                                public void needToSwitchToAccelerometer() {
                                    getHybridController().startToSwitchToAccelerometer();
                                    startSensor();
                                }
                            });
                        }
                        // The final argument is a maximum report latency of 0 microseconds, so
                        // step events are delivered as they occur instead of being batched in the
                        // sensor FIFO.
                        mgr.registerListener(mStepManagerHighSpec, mStepSensor, SensorManager.SENSOR_DELAY_NORMAL, 0);

                        if ((currentSensor == sensorStepCounter_hybrid && getHybridController().needToRestartHybridEveryHour()) || UserSetting.getTokenObject(this).getUsesDetectedActivityForStepCounter()) {
                            Mylog.i(TAG, " -- startActivityRecognition() ---333333");
                            startActivityRecognition();
                        }
                    } else {
                        // Same condition as for a new manager, so a repeated start can still turn
                        // recognition on for an already running step counter.
                        if ((currentSensor == sensorStepCounter_hybrid && getHybridController().needToRestartHybridEveryHour()) || UserSetting.getTokenObject(this).getUsesDetectedActivityForStepCounter()) {
                            Mylog.i(TAG, " -- startActivityRecognition() ---11111");
                            startActivityRecognition();
                        }
                    }
                }
            } catch (Exception e) {
                if (AppBuildType.isDebuging())
                    e.printStackTrace();
            }
        }
    }

    /**
     * Creates the Google Fit manager once, refreshes the blacklist of step apps if due, then
     * registers onGoogleFitDataPointListener for TYPE_STEP_COUNT_CUMULATIVE at the given sampling
     * rate. The account comes from GoogleSignIn for the app's fitness options.
     */
    private void startGoogleFitSensorClient(int sampleEveryNseconds) {
        if (mStepManagerGoogleFit == null) {
            mStepManagerGoogleFit = new StepManagerGoogleFit(this, mRealm);
        }

        loadBlacklistStepAppPackageNames();
        GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(this, AuthTool.fitnessOptions);

        SensorRequest request = new SensorRequest.Builder()
                .setDataType( DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .setSamplingRate(sampleEveryNseconds, TimeUnit.SECONDS)
                .build();

        Fitness.getSensorsClient(this, account)
                .add( request, onGoogleFitDataPointListener);
    }

    /**
     * Fetches a package-to-label map from the server only when UserSetting says it needs an
     * update, and stores it for setDailyStepCount. Errors are dropped, so the stored map stays as
     * it was. The chain is added to _disposables so onDestroy cancels it.
     */
    private void loadBlacklistStepAppPackageNames() {
        if (!UserSetting.shouldUpdateBlacklistStepAppPackageNames(this)) {
            return;
        }

        Disposable disposable = MasterApplication.getInstance().getApiObservable()
                .flatMap(token -> {
                    APIUser api = MasterApplication.getInstance().createService(StepService.this, APIUser.class);
                    return api.getBlacklistStepApps();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RHashMap>() {
                    @Override
                    public void onSuccess(RHashMap json) {
                        if (json.isSuccessful()) {
                            HashMap<String, String> result = json.getResult();
                            UserSetting.setBlacklistStepAppPackageNames(StepService.this, result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        _disposables.add(disposable);
    }

    /**
     * Reads all TYPE_STEP_COUNT_DELTA points from local midnight (Joda default zone) to now and
     * sums their field values. Points from the "user_input" stream are skipped. A point from a
     * blacklisted package shows a warning toast and aborts, so nothing is passed on. The total is
     * an absolute day count: points of 1200, 300 from user_input and 500 give 1700.
     */
    private void setDailyStepCount() {
        // Define a time range of start of today until now.
        long startTime = DateTime.now().withTimeAtStartOfDay().getMillis();
        long endTime = System.currentTimeMillis();

        DataReadRequest readRequest = new DataReadRequest.Builder()
                .read(DataType.TYPE_STEP_COUNT_DELTA)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        // The blacklist is read once, when the request is built, not when the asynchronous result
        // arrives.
        HashMap<String, String> blacklistStepAppPackageNames = UserSetting.getBlacklistStepApps(this);

        Fitness.getHistoryClient(this, GoogleSignIn.getAccountForExtension(this, AuthTool.fitnessOptions))
                // Invoke the History API to fetch the data with the query
                .readData(readRequest)
                .addOnSuccessListener(response -> {
                    int totalSteps = 0;
                    for (DataPoint dp : response.getDataSet(DataType.TYPE_STEP_COUNT_DELTA).getDataPoints()) {
                        String originDataSourcePackageName = dp.getOriginalDataSource().getAppPackageName();

                        // steps recorded by a blacklisted app abort the count
                        String s = blacklistStepAppPackageNames.get(originDataSourcePackageName);
                        // The blacklist check runs before the user_input filter, so a blacklisted
                        // package aborts the count even for manually entered points.
                        if (!TextUtils.isEmpty(s)) {
                            Toast toast = (Toasty.warning(this, String.format(getString(R.string.blacklist_step_app), s), Toast.LENGTH_LONG, false));
                            toast.show();
                            return;
                        }

                        if ("user_input".equals(dp.getOriginalDataSource().getStreamName())) continue;

                        for (Field field : dp.getDataType().getFields()) {
                            totalSteps += dp.getValue(field).asInt();
                        }
                    }

                    // The manager may have been cleared while the read was in flight, for example
                    // by stopSensor, so the total is dropped in that case.
                    if (mStepManagerGoogleFit != null) {
                        mStepManagerGoogleFit.onSensorChanged(totalSteps);
                    }
                })
                .addOnFailureListener(e -> Log.i(TAG, "There was a problem getting steps.", e));
    }

    /**
     * Unregisters and clears the accelerometer and step-counter managers and removes the Google
     * Fit listener, setting each field to null so the next startSensor builds fresh ones. Without
     * a SensorManager it returns early and leaves the Google Fit manager in place as well.
     */
    private void clearWalkSensor() {
        SensorManager mgr = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (mgr == null) {
            return;
        }

        if (mStepManagerLowSpec != null) {
            mgr.unregisterListener(mStepManagerLowSpec);
            mStepManagerLowSpec.clear();
            mStepManagerLowSpec = null;
        }

        if (mStepManagerHighSpec != null) {
            // Asks the sensor to flush its hardware FIFO to the high-spec listener before the
            // listener is unregistered.
            mgr.flush(mStepManagerHighSpec);
            mgr.unregisterListener(mStepManagerHighSpec);
            mStepManagerHighSpec.clear();
            mStepManagerHighSpec = null;

        }

        // The data-point listener is removed only when a Google Fit manager existed, mirroring
        // startGoogleFitSensorClient, which adds it.
        if (mStepManagerGoogleFit != null) {
            mStepManagerGoogleFit.clear();
            mStepManagerGoogleFit = null;

            Fitness.getSensorsClient(this, GoogleSignIn.getAccountForExtension(this, AuthTool.fitnessOptions))
                    .remove(onGoogleFitDataPointListener);
        }
    }

    /**
     * Lazily creates the one bus shared by this service and every publisher. Because the field is
     * static, a recreated service subscribes to the same bus.
     */
    public static RxBus getRxBusSingleton() {
        if (_rxBus == null) {
            _rxBus = new RxBus();
        }

        return _rxBus;
    }

    //region == ActivityRecognition ==
    ActivityRecognitionClient mActivityRecognitionClient;
    /**
     * The 90-second timer that calls stopActivityRecognition. startActivityRecognition restarts it
     * on every call.
     */
    Disposable mKillDetectedActivityDisposable;

    /**
     * Before 07:00 local time it only restarts the stop timer, which will stop any recognition
     * still running. Otherwise it restarts the timer, and if recognition is not already on it
     * requests updates every 3000 ms delivered to DetectedActivityService. The started flag is set
     * before the result arrives, so overlapping calls do not send a second request.
     */
    private void startActivityRecognition() {
        int hour = JodaTimeMaker.getDateTimeNow().getHourOfDay();
        if (hour < 7) {
            Mylog.i("StepService", " -- startActivityRecognition. Fail (Too early, hour : " + hour + ") ---");
            restartActivityRecognitionTimer();
            return;
        }
        restartActivityRecognitionTimer();

        if (this.activityRecognitionStarted) {
            MasterApplication.getInstance().setDetectedActivityOn(this.activityRecognitionStarted);
            sendDebugMessage("ActivityRecognition Already started");
            Mylog.i(TAG, " -- DA, Already started");
            return;
        }
        this.activityRecognitionStarted = true;
        MasterApplication.getInstance().setDetectedActivityOn(this.activityRecognitionStarted);
        sendDebugMessage("ActivityRecognition Starting now");
        Mylog.i(TAG, " -- DA, Starting now");
        mActivityRecognitionClient = ActivityRecognition.getClient(this);
        // The PendingIntent from getActivityDetectionPendingIntent must equal the one used in
        // stopActivityRecognition for removal to find this registration.
        Task<Void> task = mActivityRecognitionClient.requestActivityUpdates(3 * 1000 /*Detection Frequency in millisecond */, getActivityDetectionPendingIntent() /*PendingIntent for Service Call*/);
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Mylog.i(TAG, " -- startActivityRecognition.onSuccess() ---");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();

                // On a failed request the flag is reset so the next step can try again.
                activityRecognitionStarted = false;
                MasterApplication.getInstance().setDetectedActivityOn(activityRecognitionStarted);
                Mylog.e(TAG, " -- startActivityRecognition.onFailure() ---");
            }
        });
    }

    /**
     * Replaces any pending stop with a fresh 90-second one whose result is observed on the main
     * thread, so stopActivityRecognition runs there.
     */
    private void restartActivityRecognitionTimer() {
        if (mKillDetectedActivityDisposable != null && !mKillDetectedActivityDisposable.isDisposed()) {
            mKillDetectedActivityDisposable.dispose();
        }
        mKillDetectedActivityDisposable = Single.just(true)
                .delay(90, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean status) {
                        Mylog.i(TAG, "== KillDetectedActivityDisposable.success() ===");
                        StepService.this.stopActivityRecognition();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (AppBuildType.isDebuging())
                            e.printStackTrace();
                    }
                });
    }

    /**
     * Cancels the stop timer, then removes the updates registered with the shared PendingIntent.
     * When no client was ever created it just clears the flag. The flag is cleared only on
     * successful removal; after a failed removal it stays true and startActivityRecognition keeps
     * treating recognition as running.
     */
    private void stopActivityRecognition() {
        Mylog.i(TAG, " -- stopActivityRecognition() ---:" + this.mActivityRecognitionClient);
        if (this.mKillDetectedActivityDisposable != null && !this.mKillDetectedActivityDisposable.isDisposed()) {
            this.mKillDetectedActivityDisposable.dispose();
        }
        if (this.mActivityRecognitionClient == null) {
            sendDebugMessage("DA, Stopped Already!!");
            this.activityRecognitionStarted = false;
            MasterApplication.getInstance().setDetectedActivityOn(this.activityRecognitionStarted);
            return;
        }

        Mylog.i(TAG, " -- stopActivityRecognition() --- canceling");
        // The client is kept after removal, so later stops go through removeActivityUpdates again
        // instead of taking the no-client branch.
        Task<Void> task = mActivityRecognitionClient.removeActivityUpdates(getActivityDetectionPendingIntent());

        if (task == null) return;

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                activityRecognitionStarted = false;
                MasterApplication.getInstance().setDetectedActivityOn(activityRecognitionStarted);
                sendDebugMessage("DA, Stopped Now!!");
                Mylog.i(TAG, " -- stopActivityRecognition.onSuccess() ---");
            }
        });


        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();
                Mylog.e(TAG, " -- stopActivityRecognition.onFailure() ---");
            }
        });
    }

    /**
     * Builds the same service intent with the same request code on every call. Start and stop
     * therefore resolve to one PendingIntent, and FLAG_UPDATE_CURRENT keeps a single entry.
     */
    private PendingIntent getActivityDetectionPendingIntent() {
        //Send the activity data to our DetectedActivityService class
        Intent intent = new Intent(this, DetectedActivityService.class);
        int g = PendingIntent.FLAG_IMMUTABLE ;
        return PendingIntent.getService(this, 302, intent, PendingIntent.FLAG_UPDATE_CURRENT | g);
    }
    // endregion

    public class LocalBinder extends Binder {
        /**
         * Returns the running service object itself, which is only usable by clients in the same
         * process.
         */
        public StepService getService() {
            return StepService.this;
        }
    }

    /**
     * Redraws the foreground notification from one WalkData. It sets a tap target to MainActivity,
     * builds new RemoteViews with steps, distance, calories and a pie progress bitmap, creates the
     * channel and builder on first use, updates the launcher badge and calls startForeground. Any
     * exception is caught, leaving the previously shown notification unchanged.
     */
    private void updateNotification(WalkData walkData) {
        Mylog.i("winwalk", "updateNotification");

        try {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_CANCEL_CURRENT replaces the previous tap PendingIntent on every update, so only
            // the newest one is live.
            PendingIntent programIntent = PendingIntent.getActivity(this, 8309, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AppColor appColor = AppThemeTool.getDefaultColors(getApplicationContext());
            mRemoteViews = new RemoteViews(getPackageName(), R.layout.remoteview_noti);
            mRemoteViews.setOnClickPendingIntent(R.id.v_titleBar, programIntent);
            pieProgressDrawableNormal = new PieProgressDrawable(
                    Color.parseColor("#f3f3f3"),
                    appColor.getCircleA(),
                    appColor.getCircleB(),
                    getApplicationContext().getResources().getDimensionPixelSize(R.dimen.gallery_margin)
            );
            if (mNotiBuilder == null) {
                String NOTIFICATION_CHANNEL_ID = CAppCommon.getNotificationChannelIdForService();

                // The channel is created on Android O and later with low importance and no sound,
                // vibration or lights. It is created only when the builder is first made.
                // setPriority below affects only versions before O, where channels do not exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelName = getString(R.string.notification_channel_for_notification_panel);
                    NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
                    chan.setSound(null, null);
                    chan.enableVibration(false);
                    chan.enableLights(false);

                    NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    service.createNotificationChannel(chan);
                }
                mNotiBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.mipmap.app_icon_notification);
                mNotiBuilder
                        .setPriority(Notification.PRIORITY_HIGH);
            }

            // Progress against a 10,000-step goal, truncated to an int. For example, 7,350 steps
            // give 73.5, stored as 73. It is not capped here, so 12,000 steps give 120; the uses
            // below cap it with Math.min.
            int percentage = (int) ((walkData.getSteps() / 10000f) * 100);
            // Coins still to claim today, one per capped percent, minus those already reported,
            // floored at 0. For example, 73 percent with 40 reported leaves 33.
            int todayCoinLeft = Math.min(percentage, 100) - UserSetting.getTodayCoinReported(this);
            todayCoinLeft = todayCoinLeft < 0 ? 0 : todayCoinLeft;
            // With auto coin enabled today the badge count is 0, which ShortcutBadger treats as
            // clearing the badge.
            int badgeNum = UserSetting.isTodayAutoCoinEnabled(this) ? 0 : todayCoinLeft;
            ShortcutBadger.applyCount(this, badgeNum);

            // Development builds append "Dev" and the current sensor name to the title, so the
            // active step source is visible in the notification.
            if (AppBuildType.isOfficial()) {
                mRemoteViews.setTextViewText(R.id.tv_title, getString(R.string.app_name).toLowerCase());
            } else {
                mRemoteViews.setTextViewText(R.id.tv_title, getString(R.string.app_name).toLowerCase() + "Dev " + getCurrentSensor(this));
            }
            mRemoteViews.setTextViewText(R.id.tv_step, String.valueOf(walkData.getSteps()));
            mRemoteViews.setTextViewText(R.id.tv_distance, String.valueOf(walkData.getDistance(getApplicationContext())));
            mRemoteViews.setTextViewText(R.id.tv_distance_unit, UserSetting.getDistance_unit_text(UserSetting.getDistanceUnit(getApplicationContext())));
            mRemoteViews.setTextViewText(R.id.tv_cal, String.valueOf(walkData.getCalories(getApplicationContext())));

            // colorA and colorB hold the colors from the last successful update and start at 0.
            // The tinted icon is rebuilt only on the first run or after a theme color change.
            if (colorA != appColor.getCircleA() || colorB != appColor.getCircleB() || iconBitmap == null) {
                iconBitmap = convertToBitmap(R.drawable.a_00common_notification_icon, appColor.getCircleA());
                pieProgressDrawableNormal.setColor(appColor.getCircleA(), appColor.getCircleB());
            }

            pieProgressDrawableNormal.setLevel(Math.min(percentage, 100));

            // RemoteViews take bitmaps, not drawables, so the pie is rasterized on every update at
            // the remoteview_progress_size dimension.
            progressBitmap = convertToBitmap(pieProgressDrawableNormal);
            mRemoteViews.setImageViewBitmap(R.id.iv_progress, progressBitmap);
            mRemoteViews.setTextViewText(R.id.tv_percentage, Math.min(percentage, 100) + "%");
            mNotiBuilder.setContent(mRemoteViews);
            Notification notification = mNotiBuilder.build();
            // Using the same id updates the existing foreground notification in place. This call
            // also fulfils the startForeground promise made by startForegroundService in launch.
            startForeground(NOTIFICATION_ID, notification);
            Mylog.i(TAG, "== startForeground ==");

            // Stored only after a successful build, so a failed update triggers the icon rebuild
            // again next time.
            colorA = appColor.getCircleA();
            colorB = appColor.getCircleB();
            notiProgress = percentage;
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * The last percentage drawn, uncapped; -1 until the first successful update.
     */
    int notiProgress = -1;

    PieProgressDrawable pieProgressDrawableNormal;
    Bitmap iconBitmap, progressBitmap;
    /**
     * Theme circle colors used by the last successful update. Both start at 0, which forces the
     * first icon build.
     */
    int colorA, colorB;

    /**
     * Draws the drawable stretched into a square ARGB_8888 bitmap whose side is the
     * remoteview_progress_size dimension.
     */
    public Bitmap convertToBitmap(Drawable drawable) {
        int size = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.remoteview_progress_size);
        Bitmap bitmap = Bitmap.createBitmap(
                size,
                size,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Tints the drawable with SRC_ATOP, so opaque pixels take the color and transparent ones stay
     * clear, then draws it at its intrinsic size. A drawable without an intrinsic size reports -1,
     * which makes Bitmap.createBitmap throw.
     */
    public Bitmap convertToBitmap(int drawableRes, int color) {
        Drawable drawable = getApplicationContext().getResources().getDrawable(drawableRes);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Runs once per install, until DeviceSetting records success. It asks the server whether a
     * client resync is needed, syncs user stats from the captured local timestamp if so, and in
     * either case updates today's steps. On success it marks the check done, kills the app through
     * QuitReceiver and relaunches the service. On error nothing is marked, so the next onCreate
     * retries.
     */
    public void checkDbResync() {
        if (DeviceSetting.isDbResynced(StepService.this)) return;
        // Captured once, before the chain starts, so both server calls use the same moment even if
        // the requests span minutes.
        long today = JodaTimeMaker.getLocalTimestamp();

        if (mDisposableDbResyncCheck != null && !mDisposableDbResyncCheck.isDisposed()) {
            mDisposableDbResyncCheck.dispose();
        }

        mDisposableDbResyncCheck = MasterApplication.getInstance().getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(rToken -> ObAuth.isClientDbResyncRequired(StepService.this))
                .flatMap(isSyncRequired -> {
                    if (isSyncRequired) {
                        return ObAuth.syncUserStats(StepService.this, today);
                    } else {
                        return Single.just(true);
                    }
                })
                .flatMap(isSyncRequired -> ObAuth.updateUserStepForToday(StepService.this, today))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean startDate) {
                        DeviceSetting.setDbResyncChecked(StepService.this);

                        QuitReceiver quitReceiver = new QuitReceiver(StepService.this);
                        quitReceiver.sendBroadCast_kill_app();
                        StepService.launch(StepService.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Throttled to once every 20 minutes and skipped without a token. On a background thread it
     * creates three notification plans, waits 5 seconds, then collects stored notifications whose
     * display window contains the current local time and marks them read in one Realm transaction.
     * Matches are posted on the main thread.
     */
    void checkNotifications() {
        Mylog.i(TAG, " ===== checkNotifications before =====");
        Mylog.i(TAG, " ===== checkNotifications, used " + notiMadeAt / 1000 + " seconds ago =====");
        if (!TimeTool.isCacheTimeExpired(notiMadeAt, TimeUnit.MINUTES.toMillis(20))) {
            return;
        }

        RToken token = UserSetting.getTokenObject(this);
        if (token == null || TextUtils.isEmpty(token.getAccess_token())) {
            return;
        }
        notiMadeAt = System.currentTimeMillis();

        Mylog.i(TAG, " ===== checkNotifications started =====");
        _disposables.add(Single.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(bol -> {
                    try(Realm realm = Realm.getDefaultInstance();) {
                        NotificationPlan np = new NotificationPlan(realm);
                        np.makeNotification(this, "unclaimed_coins");
                        np.makeNotification(this, "inactivity");
                        np.makeNotification(this, "video_cooltime_done");

                        // Blocks this io thread for 5 seconds after the plans are created and
                        // before the stored list is read.
                        Thread.sleep(1000 * 5);

                        // current time as HHmm, compared against the displayed-time window
                        DateTime dt = JodaTimeMaker.getDateTimeNow();
                        // Current local time as an HHmm integer. For example, 09:05 becomes "09" +
                        // "05" = "0905", which parses to 905, and 00:07 becomes 7. The display
                        // window bounds are compared against this number.
                        int time = Integer.valueOf(String.format("%02d", dt.getHourOfDay()) + String.format("%02d", dt.getMinuteOfHour()));
                        List<Pair<String, String>> notifications = new ArrayList<>();
                        long now = System.currentTimeMillis();
                        String nowPretty = DateUtils.formatDateTime(this, JodaTimeMaker.getDateTimeNow(),
                                android.text.format.DateUtils.FORMAT_SHOW_DATE
                                        | android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY
                                        | android.text.format.DateUtils.FORMAT_SHOW_TIME
                                        | android.text.format.DateUtils.FORMAT_ABBREV_ALL);
                        RealmResults<DBNotification> listRaw = DBNotification.getList(realm);

                        // All reads and the read markings happen inside one transaction on this
                        // thread's own Realm instance. An empty list skips the transaction.
                        if (listRaw != null && listRaw.size() > 0 && !realm.isInTransaction()) {
                            realm.beginTransaction();
                            try {
                                for (DBNotification eachData : listRaw) {
                                    // These three types are shown only on the day they were added.
                                    // Entries from earlier days are skipped and stay unread.
                                    if (eachData.getType().equals("inactivity")
                                            || eachData.getType().equals("activity_level_low")
                                            || eachData.getType().equals("activity_level_high")) {

                                        int date = eachData.getAddedAt_date();
                                        int today = JodaTimeMaker.getToday();
                                        Mylog.i("test.notify222", "---date:" + date + ", today:" + today);

                                        if (date != today) {
                                            continue;
                                        }
                                    }

                                    // Both bounds are exclusive. For example, with start 900 and
                                    // end 1200 an entry shows at 905 but not at 900 or 1200. A
                                    // non-numeric bound makes Integer.valueOf throw, which sends
                                    // the whole run to onError.
                                    if (!TextUtils.isEmpty(eachData.getStartDisplayedTime()) && !TextUtils.isEmpty(eachData.getEndDisplayedTime())) {
                                        int start = Integer.valueOf(eachData.getStartDisplayedTime());
                                        int end = Integer.valueOf(eachData.getEndDisplayedTime());
                                        if (start < time && time < end) {
                                            notifications.add(new Pair<>(eachData.getType(), eachData.getMessage()));
                                            NotificationPlan.setNotificationRead(eachData, now, nowPretty);
                                        }
                                    } else if (!TextUtils.isEmpty(eachData.getStartDisplayedTime()) && TextUtils.isEmpty(eachData.getEndDisplayedTime())) {
                                        // Start only: shown at any time strictly after the start,
                                        // for the rest of the day.
                                        int start = Integer.valueOf(eachData.getStartDisplayedTime());
                                        if (start < time) {
                                            notifications.add(new Pair<>(eachData.getType(), eachData.getMessage()));
                                            NotificationPlan.setNotificationRead(eachData, now, nowPretty);
                                        }
                                    } else {
                                        // Any other combination, including an end with no start,
                                        // is shown at once.
                                        notifications.add(new Pair<>(eachData.getType(), eachData.getMessage()));
                                        NotificationPlan.setNotificationRead(eachData, now, nowPretty);
                                    }
                                }
                                realm.commitTransaction();
                            } finally {
                                // If anything threw before the commit, the transaction is rolled
                                // back, so no entry is marked read for a failed run.
                                if (realm.isInTransaction()) realm.cancelTransaction();
                            }
                        }

                        return Single.just(notifications);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<Pair<String, String>>>() {
                    @Override
                    public void onSuccess(List<Pair<String, String>> notifications) {
                        // One random id from 1000 to 9998 is shared by every general notification
                        // in this batch. Once a video entry has been handled, later general
                        // entries in the same loop use FirePush.id_video_lottery instead.
                        int idGeneral = new Random().nextInt(8999) + 1000;
                        for (Pair<String, String> notification : notifications) {
                            // A video entry is posted only when today's walk record does not have
                            // local auto coin enabled (or no record exists) and the token allows
                            // video lottery notifications.
                            if ("video_cooltime_done".equals(notification.first)) {
                                DBWalkDay today = DBWalkDay.getToday();
                                boolean shouldShow = today != null ? !today.isAutoCoinLocallyEnabled() : true;
                                if (shouldShow &&
                                        UserSetting.getTokenObject(StepService.this).isNotifiedByVideoLottery()) {
                                    MyGcmListenerService.sendNotification(StepService.this, FirePush.id_video_lottery,
                                            getString(R.string.app_name), notification.second, 3);
                                }
                                idGeneral = FirePush.id_video_lottery;
                            } else {
                                MyGcmListenerService.sendNotification(StepService.this, idGeneral, getString(R.string.app_name), notification.second);
                            }
                        }

                        Mylog.i(TAG, " ===== checkNotifications work done =====");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Mylog.i(TAG, " ===== checkNotifications work error =====");
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Reports whether the app ignores battery optimization. It skips while a sync is in flight and
     * throttles to 30 minutes in official builds or 30 seconds otherwise. The state is first
     * stored through DBBatteryOptimization and then sent to the server, and a successful response
     * marks it synced. A null stored record raises a plain exception, which ends in onError.
     */
    private void syncBatteryOptimization() {
        if (isSendingBattOpti) return;
        int duration = AppBuildType.isOfficial() ? 30 : 30;
        if (!TimeTool.isCacheTimeExpired(lastBattOptiSyncedAt, (AppBuildType.isOfficial() ? TimeUnit.MINUTES : TimeUnit.SECONDS).toMillis(duration)))
            return;

        isSendingBattOpti = true;
        lastBattOptiSyncedAt = System.currentTimeMillis();

        _disposables.add(Single.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(bol -> {
                    boolean isIgnoringBatteryOptimizations;
                    try (Realm realm = Realm.getDefaultInstance()) {
                        isIgnoringBatteryOptimizations = DeviceTool.isIgnoringBatteryOptimizations(this);
                        DBBatteryOptimization dbData = DBBatteryOptimization.createIfNeeded(this, realm, isIgnoringBatteryOptimizations);
                        // Exception is not one of the Realm types in the catch below, so it leaves
                        // the lambda and reaches onError, which clears the in-flight flag.
                        if (dbData == null) throw new Exception();
                    } catch (IllegalArgumentException | RealmMigrationNeededException | RealmFileException e) {
                        // Same recovery as in onCreate: record the error, kill the app, delete
                        // Realm when required and relaunch. The chain then completes with false
                        // instead of calling the API.
                        if (this.mRealm != null && !this.mRealm.isClosed()) {
                            this.mRealm.close();
                        }
                        Mylog.e(TAG, "RealmFileException");
                        FirebaseCrashlytics.getInstance().recordException(e);

                        QuitReceiver quitReceiver = new QuitReceiver(this);
                        quitReceiver.sendBroadCast_kill_app();

                        if (RealmTool.requiresDeleteRealm(e)) {
                            RealmTool.deleteRealm();
                        }
                        StepService.launch(this);
                        return Single.just(false);
                    }

                    // isIgnoringBatteryOptimizations was read inside the try block above, so the
                    // server receives the same value that was stored locally.
                    return MasterApplication.getInstance().createService(this, APIUser.class)
                            .updateUserIgnoresBatteryOptimization(isIgnoringBatteryOptimizations)
                            .flatMap(result -> {
                                if (result.isSuccessful())
                                    DBBatteryOptimization.markLatestSynced(this, isIgnoringBatteryOptimizations);

                                return Single.just(true);
                            });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean pass) {
                        isSendingBattOpti = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isSendingBattOpti = false;
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Cancels any earlier upload, then on a background thread sends the Realm file's byte length
     * to the server and, once that call succeeds, uploads the database file through APIMultiPart.
     * A failed size log skips the upload.
     */
    private void uploadDb() {
        if (disposableUploadDB != null && !disposableUploadDB.isDisposed()) {
            disposableUploadDB.dispose();
        }

        Mylog.i(TAG, "====== uploadDb() completed ======");
        disposableUploadDB = MasterApplication.getInstance()
                .getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(rToken -> {
                    // Measures the default Realm configuration's file on disk; File.length gives 0
                    // when the file does not exist.
                    File file = new File(Realm.getDefaultConfiguration().getPath());
                    Long a = file.length();
                    return MasterApplication
                            .getInstance()
                            .createService(getApplicationContext(), APIUser.class)
                            .addDeviceGroupDbSizeLog(a);
                })
                .flatMap(number -> new APIMultiPart().uploadDb(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RNumber>() {
                    @Override
                    public void onSuccess(RNumber result) {
                        Mylog.i(TAG, "====== uploadDb() completed ======");
                        if (result != null) {
                            result.isSuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Mylog.e(TAG, "error message : " + e.getMessage());
                        if (AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Carries the joined debug log over the RxBus to whatever screen displays it.
     */
    public static class DebugMessage {
        String message;

        public DebugMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Rolling log of the last 20 debug messages, kept only in debug builds and created on first
     * use.
     */
    List<String> debugList;

    /**
     * Does nothing outside debug builds. It prefixes a four-digit counter and the seconds since
     * the previous message, appends to the list, drops the oldest entry past 20 and rebroadcasts
     * the whole list.
     */
    private void sendDebugMessage(String message) {
        if (!AppBuildType.isDebuging()) return;

        if (debugList == null) debugList = new ArrayList<>();

        // For example, the 12th message sent 7 seconds after the previous one starts with "0012
        // [007 sec]".
        message = String.format("%04d", getIncrementedCnt()) + " [" + String.format("%03d", getSecondPassed()) + " sec]" + " " + message;
        debugList.add(message);

        if (debugList.size() > 20) {
            debugList.remove(0);
        }

        broadcastDebugMessage();
    }

    long updatedAt;

    /**
     * Returns the whole seconds since the previous call, or 0 on the first call, and restamps
     * updatedAt each time, so it measures gaps between messages rather than total uptime.
     */
    long getSecondPassed() {
        long passed = 0L;
        if (updatedAt > 0) {
            passed = (System.currentTimeMillis() - updatedAt) / 1000L;
        }
        updatedAt = System.currentTimeMillis();
        return passed;
    }

    int cnt;

    /**
     * Counts 1 to 10000 and then wraps: at 10000 it resets to 0 and the pre-increment returns 1
     * again.
     */
    int getIncrementedCnt() {
        if (cnt >= 10000) {
            cnt = 0;
        }
        return ++cnt;
    }

    /**
     * Also called at the start of every onStartCommand, so the current log is re-sent to any
     * listener. Messages are joined with newlines.
     */
    public void broadcastDebugMessage() {
        if (!AppBuildType.isDebuging()) return;

        if (debugList != null && debugList.size() != 0) {
            StringBuilder strBuilder = new StringBuilder();
            for (String action : debugList) {
                if (strBuilder.length() > 0) {
                    strBuilder.append("\n");
                }
                strBuilder.append(action);
            }

            // Sends only when the bus has observers, so nothing is emitted while no screen is
            // listening.
            if (getRxBusSingleton().hasObservers()) {
                StepService.getRxBusSingleton().send(new DebugMessage(strBuilder.toString()));
            }
        }
    }
}
