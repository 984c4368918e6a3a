/*
 * Application singleton holding process-wide state that screens and services reach through
 * getInstance(). onCreate publishes the instance and starts Firebase and partner SDK setup on a
 * separate thread. It then prunes notification channels, installs a crash filter and configures
 * Realm. Network calls chain through getApiObservable, which reissues the stored API token when
 * needed and throttles RequestMaker meanwhile. isBackground is tri-state: null until the first
 * activity resume, true after any pause or UI-hidden trim, and false after a resume; isAppShowing,
 * isForeground and becomeNewUser read it.
 */
package gala.mix.place;

import ai.bitlabs.sdk.BitLabs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.github.anrwatchdog.ANRWatchDog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.igaworks.adpopcorn.Adpopcorn;
import com.igaworks.adpopcorn.AdpopcornExtension;
import com.makeopinion.cpxresearchlib.CPXResearch;
import com.makeopinion.cpxresearchlib.models.CPXConfiguration;
import com.makeopinion.cpxresearchlib.models.CPXConfigurationBuilder;
import com.makeopinion.cpxresearchlib.models.CPXStyleConfiguration;
import com.makeopinion.cpxresearchlib.models.SurveyPosition;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.tapr.sdk.TapResearch;

import es.dmoral.toasty.Toasty;

import gala.mix.app_cache.realm.AppRealmMigration;
import gala.mix.app_cache.realm.LibRealmModule;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.AppSetting;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CAppCommon;
import gala.mix.place.constant.CBitLabs;
import gala.mix.place.constant.CCPXResearch;
import gala.mix.place.constant.CPollfish;
import gala.mix.place.constant.CTapResearch;
import gala.mix.place.model.communication.EventNetwork;
import gala.mix.place.network.RequestMaker;
import gala.mix.place.network.api.APISetting;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.rxObservable.ObAuth;
import gala.mix.place.receiver.common.AchievementReceiver;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.AuthTool;
import gala.mix.place.utils.FileFormat;
import gala.mix.place.utils.LocaleHelper;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.RealmTool;
import gala.mix.place.utils.ResSupport;
import gala.mix.place.widget.PedometerView;
import gala.mix.place.widget.dialog.DialogManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.CompactOnLaunchCallback;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.rx.RealmObservableFactory;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class MasterApplication extends Application {
    /**
     * Set in onCreate and cleared in onTerminate, so getInstance returns null before onCreate and
     * after onTerminate.
     */
    private static MasterApplication mInstance;

    /**
     * Starts at NONE; it is only stored and returned here, for other code to track where the
     * survey is loading.
     */
    private CPollfish.LoadingSection mPollfishLoadingSection = CPollfish.LoadingSection.NONE;
    /**
     * When tokenIssuing is true, getApiObservable skips both the token check and reissue and goes
     * straight to its final step; initValue resets both flags to false.
     */
    boolean startingAppForLottery = false, tokenIssuing = false;
    DialogManager mDialogManager;
    /**
     * Each holds the latest subscription started by its method; that method disposes the previous
     * one before replacing it, so only one request of each kind is in flight, and onTerminate
     * disposes all four.
     */
    Disposable mDisposableNotiApp, mDisposableNotiVideo, mDisposableLanguageCode, mDisposableUserCoin;

    /**
     * Stays null unless initPartners receives a token with CPX enabled; the null check there makes
     * creation one-time.
     */
    private CPXResearch cpxResearch;

    /**
     * Created lazily by createService and dropped by resetAPI; getApiObservable null-checks it, so
     * throttling is skipped while none exists.
     */
    RequestMaker mRequestMaker;
    /**
     * One-shot guards so each SDK is configured or given the user id at most once per process,
     * even though initPartners(RToken) is public and can run again.
     */
    private boolean isFirebaseCrashlyticsUserIdSet, isAdpopcornUserIdSet, isBitLabsInitialized, isTapResearchInitialized;
    /**
     * The handler that was installed before handleGMSException replaced it; crashes that are not
     * filtered are forwarded to it.
     */
    private Thread.UncaughtExceptionHandler mDefaultExceptionHandler;
    //GMS Exception Handling
    private long mUIThreadId;
    //Network Connection
    Toast mErrorToast;

    Locale defaultSystemLocale;
    /**
     * Wall-clock milliseconds, first set during onCreate and re-stamped by each
     * initLazyLoadingTime call.
     */
    long lazyLoadingTime;

    Boolean isBackground;

    boolean detectedActivityOn;


    public static MasterApplication getInstance() {
        return mInstance;
    }

    public CPXResearch getCpxResearch() {
        return cpxResearch;
    }

    public CPollfish.LoadingSection getPollfishLoadingSection() {
        return mPollfishLoadingSection;
    }

    public void setPollfishLoadingSection(CPollfish.LoadingSection pollfishLoadingSection) {
        this.mPollfishLoadingSection = pollfishLoadingSection;
    }

    /**
     * Overloads fill in zero delay and no forcing.
     */
    public Single<Boolean> getApiObservable() {
        return getApiObservable(0, false);
    }

    public Single<Boolean> getApiObservable(long delayForLoginProcessPopup) {
        return getApiObservable(delayForLoginProcessPopup, false);
    }

    public Single<Boolean> getApiObservable(boolean isForceToCall) {
        return getApiObservable(0, isForceToCall);
    }

    /**
     * Emits true whenever it completes, including after a failed token reissue, so callers just
     * flatMap their real request after it. Refresh is needed when the token is flagged, when its
     * age in seconds plus a 30 s margin exceeds expires_in, or when elapsedRealtime went backwards
     * (it restarts at boot). For example, expires_in 3600 and a token stamped 3575 s ago gives
     * 3605 > 3600, so it refreshes. Tokens without a timestamp refresh only on the changed-token
     * flag or a language mismatch.
     */
    public Single<Boolean> getApiObservable(long delayForLoginProcessPopup, boolean isForceToCall) {
        Mylog.i(MasterApplication.class.getCanonicalName(), "getApiObservable:" + delayForLoginProcessPopup);

        // Single.delay runs the rest on RxJava's computation scheduler, even for a zero delay; the
        // delay lets a login popup appear before token work starts.
        return Single.just(true).delay(delayForLoginProcessPopup, TimeUnit.MILLISECONDS).flatMap(b -> {
            Mylog.i(MasterApplication.class.getCanonicalName(), " api-token check 11111");
            if (tokenIssuing)
                return Single.just(false);

            Boolean needToMakeCall = false;
            RToken mToken = UserSetting.getTokenObject(getApplicationContext());
            if (mToken != null && !TextUtils.isEmpty(mToken.getAccess_token()) && !TextUtils.isEmpty(DeviceSetting.getUUID(getApplicationContext()))) {
                if (mToken.isTokenNeededUpdating())
                    needToMakeCall = true;
                else {
                    if (mToken.getElapsedRealtime() > 0) {
                        //if time elapsed over than token expired time.
                        long elapsedTime = (SystemClock.elapsedRealtime() - mToken.getElapsedRealtime()) / 1000;
                        elapsedTime = elapsedTime + 30;

                        if (SystemClock.elapsedRealtime() < mToken.getElapsedRealtime() || elapsedTime > mToken.getExpires_in())
                            needToMakeCall = true;
                    } else if (DeviceSetting.getChangedToken(this) || !TextUtils.isEmpty(DeviceSetting.getLanguage(this))) {
                        if (DeviceSetting.getChangedToken(this) || !ResSupport.getSupportLocale(this).equals(DeviceSetting.getLanguage(this))) {
                            if (TextUtils.isEmpty(DeviceSetting.getUUID(this))) getInstance().becomeNewUser();
                            else needToMakeCall = true;
                        }
                    }
                }
            }
            // Forcing overrides every check above, but the flag is only persisted when a stored
            // token exists.
            if (isForceToCall) needToMakeCall = true;
            if(needToMakeCall && mToken != null) {
                // Persisting the flag means a later call sees isTokenNeededUpdating at the first
                // check and retries, even if this reissue never finishes.
                mToken.setTokenNeededUpdating(true);
                UserSetting.setTokenObject(getApplicationContext(), mToken);
            }

            return Single.just(needToMakeCall);
        }).flatMap(needToCall -> {
            Mylog.i(MasterApplication.class.getCanonicalName(), " api-token check 22222");
            if (!needToCall) {
                return Single.just(true);
            } else {
                // Limits RequestMaker to one request per host while the token is being reissued,
                // so other calls queue behind it.
                if (mRequestMaker != null)
                    mRequestMaker.setMaxRequestPerHost(1);

                // onErrorReturn turns any reissue failure into success, so the caller's API
                // request still runs with whatever token is stored.
                return ObAuth.getApiToken(this, mRequestMaker, ObAuth.signupType_tokenUser)
                        .onErrorReturn(throwable -> true);
            }
        }).flatMap(resultToken -> {
            Mylog.i(MasterApplication.class.getCanonicalName(), " api-token check 3333");
            // Restores six requests per host on both paths, including after a failed reissue.
            if (mRequestMaker != null)
                mRequestMaker.setMaxRequestPerHost(6);
            return Single.just(true)
                    .subscribeOn(Schedulers.io());
        });
    }

    /**
     * Builds the RequestMaker on first use; all Retrofit services in this class come from it.
     */
    public <S> S createService(Context context, Class<S> serviceClass) {
        if (mRequestMaker == null) mRequestMaker = new RequestMaker();
        return mRequestMaker.createService(context, serviceClass);
    }

    /**
     * Fire-and-forget forced refresh: both callbacks are empty and the returned Disposable is not
     * kept.
     */
    public void forceToken(){
        getApiObservable(true).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<Boolean>() {
                @Override
                public void onError(Throwable e) {}
                @Override
                public void onSuccess(Boolean b) {}
            });
    }

    public boolean isDev() {
        return !AppBuildType.isOfficial();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by LocaleHelper before anything reads resources; MultiDex
        // has to be installed here, before classes from secondary dex files are loaded.
        super.attachBaseContext(LocaleHelper.onAttach(base));
        MultiDex.install(this);

        android.support.multidex.MultiDex.install(this);
    }

    /**
     * Returns false before the first resume, while isBackground is still null.
     */
    public Boolean isAppShowing() {
        return isBackground != null && !isBackground;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has left the screen; this only
        // ever sets true, and the resume callback sets false again.
        boolean b = level == TRIM_MEMORY_UI_HIDDEN;

        Mylog.i(MasterApplication.class.getSimpleName(), "== onTrimMemory == isBackground: " + b);
        if (b)
            isBackground = true;
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lgala/mix/place/MasterApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        // Published before the background thread starts, so code reached from initPartners can use
        // getInstance.
        mInstance = this;
        initLazyLoadingTime();

        // Firebase must be initialized before initPartners, which calls
        // FirebaseCrashlytics.getInstance; both run concurrently with the rest of onCreate.
        new Thread(() -> {
            FirebaseApp.initializeApp(getApplicationContext());
            initPartners();
        }).start();


        setupWebView();
        cleanUpOldNotificationChannels();

        if (TextUtils.isEmpty(DeviceSetting.getUUID(this)))
            DeviceSetting.setDbResyncChecked(this);

        // Must run on the main thread, because it records the calling thread's id as the UI
        // thread.
        handleGMSException();

        defaultSystemLocale = Locale.getDefault();

        initValue();

        // Realm.init and the default configuration must be in place before any
        // Realm.getDefaultInstance, such as in dropAllTables.
        Realm.init(this);

        RealmConfiguration config = getRealmConfiguration();
        Realm.setDefaultConfiguration(config);

        // These callbacks are what move isBackground between true and false.
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
    }

    /**
     * Catches every exception so a bad stored token or SDK failure cannot crash the setup thread.
     */
    private void initPartners() {
        try {
            initPartners(UserSetting.getTokenObject(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ANRs detected by the watchdog are recorded in Crashlytics as non-fatal exceptions.
     */
    private void setupANRWatchDog() {
        new ANRWatchDog()
            .setANRListener(anrError -> FirebaseCrashlytics.getInstance().recordException(anrError))
            .start();
    }

    /**
     * From Android P, processes of one app cannot share a WebView data directory; any process
     * whose name differs from the package name gets its own suffix.
     */
    private void setupWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Deletes every channel except the two ids from CAppCommon, so only those two remain after
     * startup.
     */
    private void cleanUpOldNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                List<NotificationChannel> listChannels = notificationManager.getNotificationChannels();

                for (NotificationChannel channel : listChannels) {
                    if (!channel.getId().equals(CAppCommon.getNotificationChannelId()) && !channel.getId().equals(CAppCommon.getNotificationChannelIdForService()))
                        notificationManager.deleteNotificationChannel(channel.getId());
                }
            }
        }
    }

    /**
     * TapResearch is configured even without a token; the user-id based SDKs need a token and each
     * one's enable flag in it.
     */
    public void initPartners(RToken token) {
        if(!isTapResearchInitialized) {
            TapResearch.configure(CTapResearch.getApiToken(), this);
            isTapResearchInitialized = true;
        }
        if (token == null)
            return;

        if (!isFirebaseCrashlyticsUserIdSet) {
            FirebaseCrashlytics.getInstance().setUserId(token.getUserId());
            isFirebaseCrashlyticsUserIdSet = true;
        }
        if (cpxResearch == null && token.isEnablesCPX()) {
            CPXStyleConfiguration styleConfiguration = new CPXStyleConfiguration(
                    SurveyPosition.SideRightNormal,
                    "",
                    12,
                    "#ffffff",
                    "#ffffff",
                    true);

            CPXConfiguration configuration = new CPXConfigurationBuilder(CCPXResearch.getAppId(), token.getUserId(), CCPXResearch.getSecureHash(), styleConfiguration)
                    .build();

            cpxResearch = CPXResearch.Companion.init(configuration);
        }
        if(!isBitLabsInitialized && token.isEnablesBitLabs()) {
            BitLabs.INSTANCE.init(this, CBitLabs.getApiToken(), token.getUserId());
            isBitLabsInitialized = true;
        }
        if(!isAdpopcornUserIdSet && token.isEnablesAdpopcorn()) {
            Adpopcorn.setUserId(this, token.getUserId());
            AdpopcornExtension.setUserAgreement(this, true);
            isAdpopcornUserIdSet = true;
        }
    }

    /**
     * Schema version 30 must rise together with an AppRealmMigration step whenever the models
     * change, or opening an older file fails with a migration error.
     */
    public RealmConfiguration getRealmConfiguration() {
        return new RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .rxFactory(new RealmObservableFactory(false))
                .schemaVersion(30)
                .modules(Realm.getDefaultModule(), new LibRealmModule())
                .migration(new AppRealmMigration())
                .compactOnLaunch(new CompactOnLaunchCallback() {
                    @Override
                    public boolean shouldCompact(long totalBytes, long usedBytes) {
                        // Fraction of the file in use; for example 4 MiB used of 8 MiB gives 0.5.
                        double percent = (double)usedBytes / totalBytes;

                        Mylog.i("RealmDB", "totalBytes: " + FileFormat.convert(totalBytes) + "\tusedBytes: " + FileFormat.convert(usedBytes) + "\tresult:" + percent);

                        // The 5 MiB threshold is 5,242,880 bytes; 8 MiB total at 0.5 compacts,
                        // while any file of 5 MiB or less is never compacted whatever its usage.
                        return totalBytes > (5 * 1048576) && percent < 0.7; //compress realm file over 5M & used less than 70% data
                    }
                })
                .build();
    }

    /**
     * Unlike isAppShowing, each true result also sends the AchievementReceiver broadcast.
     */
    public boolean isForeground() {
        if (isBackground != null && !isBackground) {
            AchievementReceiver.sendBroadCast(this);
            return true;
        } else
            return false;
    }

    public void initLazyLoadingTime() {
        lazyLoadingTime = System.currentTimeMillis();
    }

    /**
     * Disposes all four subscriptions, then clears isBackground, the instance and the flags.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();

        Mylog.i("MasterApplication", "== onTerminate ==");
        if (mDisposableNotiApp != null && !mDisposableNotiApp.isDisposed()) {
            mDisposableNotiApp.dispose();
        }

        if (mDisposableNotiVideo != null && !mDisposableNotiVideo.isDisposed()) {
            mDisposableNotiVideo.dispose();
        }

        if (mDisposableLanguageCode != null && !mDisposableLanguageCode.isDisposed()) {
            mDisposableLanguageCode.dispose();
        }
        
        if (mDisposableUserCoin != null && !mDisposableUserCoin.isDisposed())
            mDisposableUserCoin.dispose();

        isBackground = null;
        mInstance = null;
        initValue();
    }


    /**
     * The next createService call builds a fresh RequestMaker.
     */
    public void resetAPI() {
        mRequestMaker = null;
    }

    /**
     * Full wipe of Realm and all three settings stores; DeviceSetting.clear gets true here where
     * becomeNewUser passes false.
     */
    public void resetStoredData() {
        this.dropAllTables();

        initValue();
        DeviceSetting.clear(this, true);
        UserSetting.clear(this);
        AppSetting.clear(this);
    }

    public void becomeNewUser() {
        becomeNewUser(false);
    }

    public void becomeNewUser(boolean isLogout) {
        // isBackground is copied before the kill broadcast, so the decision below uses the state
        // from before screens start closing and pausing.
        Boolean isBackground = this.isBackground;
        dropAllTables();

        initValue();
        DeviceSetting.clear(this, false);
        UserSetting.clear(this);
        AppSetting.clear(this);
        AuthTool.disableGoogleFit();

        // Tells open screens to close before the user data is gone.
        new QuitReceiver(getApplicationContext()).sendBroadCast_kill_app();

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels the push and step-service notifications by their known ids.
        manager.cancel(MyGcmListenerService.NOTIFICATION_ID);
        manager.cancel(StepService.NOTIFICATION_ID);

        // The intro is restarted only if the app was on screen; in the background or before any
        // resume it just stays cleared.
        if (isBackground != null && !isBackground)
            startIntro(isLogout);
    }

    public void dropAllTables() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Listeners are removed first so no change callbacks fire during deleteAll;
            // try-with-resources closes the instance afterwards.
            realm.removeAllChangeListeners();
            realm.executeTransaction(realm1 -> realm1.deleteAll());
        }
    }

    /**
     * On logout clearApplicationUserData wipes all app data and the system ends the app's process;
     * otherwise MainActivity is started in a new task.
     */
    public void startIntro(boolean isLogout) {
        if (isLogout) {
            ActivityManager am = (ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);
            am.clearApplicationUserData(); // note: it has a return value!
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
            // context, not from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        }
    }

    /**
     * Called from onCreate, onTerminate and the reset paths, so a wiped user starts with neither
     * flag set.
     */
    public void initValue() {
        tokenIssuing = false;
        startingAppForLottery = false;
    }

    public boolean isStartingAppForLottery() {
        return startingAppForLottery;
    }

    public void setStartingAppForLottery(boolean startingAppForLottery) {
        this.startingAppForLottery = startingAppForLottery;
    }

    public boolean hasNavBar(Resources resources) {
        // Looks up the framework's internal config_showNavigationBar bool; an id of 0 means no
        // such resource, and the method returns false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");

        return (id > 0 && resources.getBoolean(id));
    }

    /**
     * Runs the token gate first and then fetches coins; the result is only logged, and errors
     * print a stack trace in non-official builds.
     */
    public void getUserCoins() {
        if (mDisposableUserCoin != null && !mDisposableUserCoin.isDisposed())
            mDisposableUserCoin.dispose();

        mDisposableUserCoin = getInstance().getApiObservable()
            .subscribeOn(Schedulers.io())
            .flatMap(b -> ObAuth.getUserCoins(getApplicationContext()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<Boolean>() {
                @Override
                public void onSuccess(Boolean b) {
                    Mylog.i("MasterApplication", "==getUserCoins.onSuccess===");
                }

                @Override
                public void onError(Throwable e) {
                    if(!AppBuildType.isOfficial())
                        e.printStackTrace();

                    Mylog.e("MasterApplication", "==getUserCoins.onError===");
                }
            });
    }

    /**
     * The server is updated first; only a successful response copies the new value into the stored
     * token, so local state never runs ahead of the server.
     */
    public void setAppNotification(boolean isNotified) {
        if (mDisposableNotiApp != null && !mDisposableNotiApp.isDisposed())
            mDisposableNotiApp.dispose();

        mDisposableNotiApp = MasterApplication.getInstance().getApiObservable()
            .subscribeOn(Schedulers.io())
            .flatMap(b -> {
                Mylog.i(MasterApplication.class.getCanonicalName(), " real api ");
                return getInstance().createService(this, APISetting.class)
                        .updateUserNotificationForAppNotice(isNotified);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<RNumber>() {
                @Override
                public void onSuccess(RNumber ignored) {
                    if(ignored.isSuccessful()) {
                        RToken rToken = UserSetting.getTokenObject(MasterApplication.this);
                        rToken.setNotifiedByAppNotice(isNotified);
                        UserSetting.setTokenObject(MasterApplication.this, rToken);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MasterApplication.getInstance().isServerError(MasterApplication.this, e);
                }
            });
    }

    /**
     * Same flow as setAppNotification, for the video lottery setting.
     */
    public void setVideoNotification(boolean isNotified) {
        if (mDisposableNotiVideo != null && !mDisposableNotiVideo.isDisposed())
            mDisposableNotiVideo.dispose();

        mDisposableNotiVideo = MasterApplication.getInstance().getApiObservable()
            .subscribeOn(Schedulers.io())
            .flatMap(b -> {
                Mylog.i(MasterApplication.class.getCanonicalName(), " real api ");
                return getInstance().createService(this, APISetting.class)
                        .updateUserNotificationForVideoLottery(isNotified);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<RNumber>() {
                @Override
                public void onSuccess(RNumber ignored) {
                    if(ignored.isSuccessful()) {
                        RToken rToken = UserSetting.getTokenObject(MasterApplication.this);
                        rToken.setNotifiedByVideoLottery(isNotified);
                        UserSetting.setTokenObject(MasterApplication.this, rToken);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MasterApplication.getInstance().isServerError(MasterApplication.this, e);
                }
            });
    }

    /**
     * Sends the app's chosen language together with the device locale from Resources.getSystem(),
     * which ignores the app's own locale override, as a string such as en_US.
     */
    public void setLanguageCode(String languageForAppServer) {
        if (mDisposableLanguageCode != null && !mDisposableLanguageCode.isDisposed())
            mDisposableLanguageCode.dispose();

        mDisposableLanguageCode = MasterApplication.getInstance().getApiObservable()
            .subscribeOn(Schedulers.io())
            .flatMap(b -> getInstance().createService(this, APISetting.class)
                    .updateUserLanguageCode(languageForAppServer, Resources.getSystem().getConfiguration().locale.toString()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<RNumber>() {
                @Override
                public void onSuccess(RNumber ignored) {
                }

                @Override
                public void onError(Throwable e) {
                    MasterApplication.getInstance().isServerError(MasterApplication.this, e);
                }
            });
    }

    public boolean isServerError(Context context, Throwable e) {
        return isServerError(context, e, getString(R.string.error_500_msg));
    }

    /**
     * Unknown-host and connect failures count as errors; HTTP errors count in any non-official
     * build, with the toast showing the exception message, but only 400 and 500 in official
     * builds. Any other throwable returns false. Exactly one toast appears: when offline
     * getConnectivityShowingToast shows the no-internet toast and this message is suppressed.
     */
    public boolean isServerError(Context context, Throwable e, String msg) {
        boolean isError = false;

        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            isError = true;
        } else if (e instanceof HttpException) {
            HttpException error = (HttpException) e;

            Mylog.e("winwalk_error", "code:" + error.code() + ",  message: " + error.message());

            if (!AppBuildType.isOfficial()) {
                msg = error.getMessage();
                isError = true;
            } else if (error.code() == 500 || error.code() == 400) {
                isError = true;
            }
        }

        if (getConnectivityShowingToast()) {
            if (isError) {

                // Cancelling the previous toast stops repeated errors from queueing up a chain of
                // toasts.
                if (mErrorToast != null)
                    mErrorToast.cancel();

                mErrorToast = Toasty.warning(context, msg, Toast.LENGTH_LONG, false);
                mErrorToast.show();
            }
        }

        return isError;
    }

    /**
     * Besides reporting connectivity, this posts an EventNetwork on the pedometer bus when a
     * network entry exists and someone listens, and shows the no-internet toast when disconnected.
     */
    public boolean getConnectivityShowingToast() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = false;

        if (activeNetwork != null) {
            isConnected = activeNetwork.isConnectedOrConnecting();

            if (PedometerView.getRxBus().hasObservers())
                PedometerView.getRxBus().send(new EventNetwork(isConnected));
        }

        if (!isConnected) {
            if (mErrorToast != null)
                mErrorToast.cancel();

            mErrorToast = Toasty.warning(this, getString(R.string.oops_no_internet), Toast.LENGTH_LONG, false);
            mErrorToast.show();
        }

        return isConnected;
    }

    /**
     * Same check and event as getConnectivityShowingToast, without the toast.
     */
    public boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = false;

        if (activeNetwork != null) {
            isConnected = activeNetwork.isConnectedOrConnecting();

            if (PedometerView.getRxBus().hasObservers())
                PedometerView.getRxBus().send(new EventNetwork(isConnected));
        }

        return isConnected;
    }

    /**
     * Pure check: no event and no toast.
     */
    public boolean hasInternetWithoutEvent() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Replaces the manager; getDialogManager otherwise creates one lazily on first use.
     */
    public void resetDialogManager() {
        mDialogManager = new DialogManager();
    }

    public DialogManager getDialogManager() {
        if (mDialogManager == null)
            mDialogManager = new DialogManager();

        return mDialogManager;
    }

    public boolean isDetectedActivityOn() {
        return detectedActivityOn;
    }

    public void setDetectedActivityOn(boolean detectedActivityOn) {
        this.detectedActivityOn = detectedActivityOn;
    }

    private void handleGMSException() {
        //GMS Exception Handling
        mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        mUIThreadId = Thread.currentThread().getId();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // Swallows only crashes off the UI thread whose top frame is in com.google.android.gms
            // and whose message contains "Results have already been set"; the thread dies and the
            // process keeps running.
            if (throwable != null && thread.getId() != mUIThreadId && throwable.getStackTrace() != null && throwable.getStackTrace().length > 0 && throwable.getStackTrace()[0].toString().contains("com.google.android.gms")
                    && throwable.getMessage() != null && throwable.getMessage().contains("Results have already been set")) {
                return;
            }

            // Realm file, migration and IllegalArgumentException crashes go to the default handler
            // only when thrown on the UI thread. They are recorded, open screens get the kill
            // broadcast, the Realm file is deleted only when RealmTool says so, and the step service
            // is relaunched.
            if (throwable instanceof IllegalArgumentException || throwable instanceof RealmMigrationNeededException || throwable instanceof RealmFileException) {
                Mylog.e(MasterApplication.class.getCanonicalName(), "RealmFileException");

                FirebaseCrashlytics.getInstance().recordException(throwable);
                new QuitReceiver(MasterApplication.this).sendBroadCast_kill_app();

                if (RealmTool.requiresDeleteRealm(throwable))
                    RealmTool.deleteRealm();

                StepService.launch(this);

                if (thread.getId() == mUIThreadId && mDefaultExceptionHandler != null)
                    mDefaultExceptionHandler.uncaughtException(thread, throwable);
            } else if (mDefaultExceptionHandler != null) {
                //run crash-handler
                mDefaultExceptionHandler.uncaughtException(thread, throwable);
            }
        });
    }

    /**
     * Only pause and resume are used; moving from activity A to B pauses A, setting true, and then
     * resumes B, setting false, so the app counts as visible again.
     */
    private class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Mylog.i(MasterApplication.class.getSimpleName(), "== onActivityPaused == " + activity.getClass().getCanonicalName());
            isBackground = true;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Mylog.i(MasterApplication.class.getSimpleName(), "== onActivityResumed == " + activity.getClass().getCanonicalName());

            // A first resume turns null into false, just as a resume after a pause turns true into
            // false.
            if (isBackground == null || isBackground)
                isBackground = false;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            //onActivityResumed will called after onActivityStarted.
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }
}
