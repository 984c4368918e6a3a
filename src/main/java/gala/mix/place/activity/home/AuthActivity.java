/*
 * Drives the startup flow that subclasses share through showSplash, hideSplash and startSub.
 * onCreate runs a device check, then either schedules the splash and starts the invitation
 * listener, or opens sign-up and resumes those two steps when sign-up returns RESULT_OK. The
 * invitation listener takes a referral id from a dynamic link or a FirePush extra and calls
 * startLogin, which checks Play Services and the push token, waiting for a local broadcast when no
 * token is stored. makeDataAndGoHome authenticates, seeds the walk-day database from the token or
 * the server, and on success calls startHome, which releases the auth subscriptions and receiver
 * before asking for privacy agreement and calling startSub.
 */
package gala.mix.place.activity.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.constant.QuickstartPreferences;
import gala.mix.app_cache.xml.model.UserStepCoinBonus;
import gala.mix.app_com.HackCheck;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.signup.SignUpActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.model.FirePush;
import gala.mix.place.network.api.APIStat;
import gala.mix.place.network.rxObservable.ObAuth;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.rx.RxBus;
import gala.mix.place.utils.FileFormat;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.RealmTool;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.dialog.MainDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;
import java.util.concurrent.TimeUnit;

public abstract class AuthActivity extends BaseActivity {

    /**
     * Sign-up request code; onActivityResult resumes the flow only for this code together with
     * RESULT_OK.
     */
    private final int REQ_SIGNUP = 392;
    /**
     * Request code passed to the Play Services error dialog in checkPlayServices.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Null unless a link or push payload supplied an id; passed unchanged to ObAuth.startAuth.
     */
    String mReferralId;

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Stops registerReceiver from registering the token receiver again when startLogin is retried.
     */
    private boolean isReceiverRegistered;

    /**
     * Holds the onCreate check, the delayed splash and the auth chain; with RxJava, anything added
     * after releaseRegs disposes it is disposed at once.
     */
    private CompositeDisposable _AuthDisposables;
    Dialog mDialog;
    Disposable mDisposableLoading;

    public abstract void showSplash();

    public abstract void hideSplash();

    private static RxBus _rxBus;

    /**
     * startLogin skips makeDataAndGoHome while this is true.
     */
    boolean apiStarted;
    MainDialog gcmFailDialog;

    /**
     * Result codes of getHackDeviceObservable (0 passed, 1 emulator, 2 rooted); the Integer from
     * the Single is unboxed for the == comparisons.
     */
    int firstVerification_passed = 0;
    int firstVerification_emulator = 1;
    int firstVerification_rooted = 2;

    final boolean skipGCMTokenIssuing = false;

    @Override
    protected void onDestroy() {
        // Releases subscriptions and the token receiver before the base class tears the activity
        // down.
        releaseRegs();
        super.onDestroy();
    }

    /**
     * May run twice, from startHome and again from onDestroy: the receiver is nulled after
     * unregistering, and clearing or disposing an already-disposed CompositeDisposable does
     * nothing.
     */
    private void releaseRegs() {
        if (mDisposableLoading != null && !mDisposableLoading.isDisposed()) {
            mDisposableLoading.dispose();
        }
        if (_AuthDisposables != null) {
            _AuthDisposables.clear();
            _AuthDisposables.dispose();
        }
        if (mRegistrationBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
            mRegistrationBroadcastReceiver = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RealmConfiguration config = Realm.getDefaultConfiguration();
        // Skipped when no default Realm configuration has been set.
        if (config != null) {
            File dbFile = new File(config.getPath());
            Mylog.i("RealmDB", "dbFile.length() : " + FileFormat.convert(dbFile.length()));
            // A database file over 5 * 1024 * 1024 = 5,242,880 bytes triggers a broadcast that
            // closes all services; startup carries on either way.
            if (dbFile.length() > 5 * 1024 * 1024) {
                new QuitReceiver(getApplicationContext()).sendBroadCast_close_AllServices();
            }
        }

        _AuthDisposables = new CompositeDisposable();

        Disposable disposable = getHackDeviceObservable().subscribeWith(new DisposableSingleObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // An emulator or rooted result shows a violation message and ends the flow here;
                // only a pass goes on.
                if (integer == firstVerification_emulator) {
                    DialogFactory.getViolationMessage(AuthActivity.this, getString(R.string.emulator_message));
                } else if (integer == firstVerification_rooted) {
                    DialogFactory.getViolationMessage(AuthActivity.this, getString(R.string.rooted_message));
                } else {
                    RToken token = UserSetting.getTokenObject(AuthActivity.this);
                    // Loading starts directly if the intro was agreed or a stored token has a
                    // non-empty access token; otherwise sign-up runs first and onActivityResult
                    // resumes the flow.
                    if (DeviceSetting.getIntroAgreed(AuthActivity.this) || (token != null && !TextUtils.isEmpty(token.getAccess_token()))) {
                        startMainDelayedLoading();
                        startInvitationListener();
                    } else {
                        SignUpActivity.launch(AuthActivity.this, REQ_SIGNUP);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is printed only in non-official builds; in every build the startup
                // flow stops here.
                if (!AppBuildType.isOfficial()) {
                    e.printStackTrace();
                }
            }
        });
        _AuthDisposables.add(disposable);
    }

    /**
     * Calls showSplash on the main thread after a fixed 3-second delay, whatever state login has
     * reached by then.
     */
    private void startMainDelayedLoading() {
        if (_AuthDisposables == null) {
            return;
        }
        Disposable disposable = Single.just(true)
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        showSplash();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

        _AuthDisposables.add(disposable);
    }

    /**
     * The checks run only in official builds and only when no device UUID is stored, so a device
     * with a UUID always gets 0. The map runs on io and the result is delivered on the main
     * thread.
     */
    public Single<Integer> getHackDeviceObservable() {
        return Single.just(true)
                .subscribeOn(Schedulers.io())
                .map(aBoolean -> {
                    if (AppBuildType.isOfficial()) {
                        if (TextUtils.isEmpty(DeviceSetting.getUUID(AuthActivity.this))) {
                            // If emulator or rooted, app will be not working
                            if (HackCheck.isEmulator()) {
                                return firstVerification_emulator;
                            } else if (HackCheck.isRootedDevice()) {
                                return firstVerification_rooted;
                            }
                        }
                    }
                    return firstVerification_passed;
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Created on first call and shared by every instance through the static field.
     */
    public static RxBus getRxBusSingleton() {
        if (_rxBus == null) {
            _rxBus = new RxBus();
        }
        return _rxBus;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes the same two steps that onCreate runs for an agreed or signed-in user, in the
        // opposite order.
        if (requestCode == REQ_SIGNUP && resultCode == RESULT_OK) {
            startInvitationListener();
            startMainDelayedLoading();
        }
    }

    /**
     * Any referral_id from the dynamic link (or else from the invitation's FirePush) is saved before startLogin, so startAuth sends it. On
     * failure startLogin is never called.
     */
    protected void startInvitationListener() {
        // If Play Services is unavailable, neither the invitation listener nor startLogin runs;
        // checkPlayServices shows the dialog or finishes the activity.
        if (checkPlayServices()) {
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            Uri link = null;
                            if (pendingDynamicLinkData != null) {
                                link = pendingDynamicLinkData.getLink();
                            }
                            Mylog.i("AuthActivity", "##################################");
                            Mylog.i("AuthActivity", "##################################");
                            Mylog.i("AuthActivity", "------ deepLink:" + link);
                            FirePush firePush = getIntent().getParcelableExtra(FirePush.getObjectName());
                            // A link's referral_id query parameter wins, and the FirePush extra is
                            // read only when there is no link. A link without that parameter sets
                            // the id to null even if FirePush carries one.
                            if (link != null) {
                                setReferralId(link.getQueryParameter("referral_id"));
                            } else if (firePush != null) {
                                setReferralId(firePush.getReferral_id());
                            }
                            // Runs whether or not an id was found; only the failure listener skips
                            // login.
                            startLogin();
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if (!AppBuildType.isOfficial()) {
                                e.printStackTrace();
                            }
                            Mylog.e(getActivityName(), "getDynamicLink:onFailure" + e.getMessage());
                        }
                    });
        }
    }

    /**
     * Without a stored push token it waits for the REGISTRATION_COMPLETE broadcast instead of
     * authenticating. With a token it authenticates at once unless apiStarted is set.
     */
    protected void startLogin() {
        if (checkPlayServices()) {
            if (TextUtils.isEmpty(DeviceSetting.getGCMToken(getApplicationContext()))) {
                registerReceiver();
            } else {
                // continue loading here
                if (!apiStarted) {
                    makeDataAndGoHome();
                }
            }
        }
    }

    /**
     * Returns true only for SUCCESS. A resolvable error shows a non-cancelable dialog, never a
     * second one while the first is showing; an unresolvable error finishes the activity.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int ret = apiAvailability.isGooglePlayServicesAvailable(this);
        if (ret != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(ret)) {
                if (mDialog == null || !mDialog.isShowing()) {
                    mDialog = apiAvailability.getErrorDialog(this, ret, PLAY_SERVICES_RESOLUTION_REQUEST);
                    mDialog.setCancelable(false);
                    mDialog.show();
                }
            } else {
                Mylog.i("", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    private void registerReceiver() {
        // When offline, the retry dialog appears at once and no receiver is registered.
        if (!MasterApplication.getInstance().hasInternet()) {
            getGCMFailedDialog();
            return;
        }
        if (!isReceiverRegistered) {
            initBroadcastReceiver();
            // Registered with LocalBroadcastManager, so only broadcasts sent through the local
            // manager in this process reach it.
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter(QuickstartPreferences.REGISTRATION_COMPLETE));
            isReceiverRegistered = true;
        }
    }

    private void initBroadcastReceiver() {
        if (mRegistrationBroadcastReceiver == null) {
            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }
                    // A non-empty token extra continues to authentication; a missing or empty one
                    // shows the retry dialog.
                    if (!TextUtils.isEmpty(intent.getStringExtra(QuickstartPreferences.DATA_TOKEN))) {
                        // ok
                        makeDataAndGoHome();
                    } else {
                        getGCMFailedDialog();
                    }
                }
            };
        }
    }

    private void getGCMFailedDialog() {
        // Retry runs startLogin again, which rechecks Play Services and the token; the other
        // button broadcasts to close all activities. Each call builds and shows a new dialog.
        gcmFailDialog = MainDialog.newInstance(this, 0,
                null,
                getString(R.string.relaunch_message_dueto_no_connection),
                null,
                v -> startLogin(),
                getString(R.string.button_retry),
                v -> new QuitReceiver(AuthActivity.this).sendBroadCast_close_AllActivities(),
                false)
        ;
        gcmFailDialog.setHasClose(true);
        gcmFailDialog.show(getSupportFragmentManager());
    }

    /**
     * Auth subscriptions and the token receiver are released first, so a late token broadcast can
     * no longer start makeDataAndGoHome again. Then the splash is hidden and startSub waits for
     * privacy agreement.
     */
    protected void startHome() {
        if (mDisposableLoading != null && !mDisposableLoading.isDisposed()) {
            mDisposableLoading.dispose();
        }
        releaseRegs();

        hideSplash();

        getPrivacyPolicyPopup(new PrivacyPolicyBack() {
            @Override
            public void onAgreed() {
                startSub();

                // Runs after startSub, so a flagged device sees the message on top of the started
                // screen rather than being stopped before it.
                startSubHackCheck();
            }
        });
    }

    abstract void startSub();

    private void startSubHackCheck() {
        Disposable disposable = getHackDeviceObservable().subscribeWith(new DisposableSingleObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer == firstVerification_emulator) {
                    DialogFactory.getViolationMessage(AuthActivity.this, getString(R.string.emulator_message));
                } else if (integer == firstVerification_rooted) {
                    DialogFactory.getViolationMessage(AuthActivity.this, getString(R.string.rooted_message));
                }
            }

            @Override
            public void onError(Throwable e) {
            }

        });
        // Uses the base activity's _disposables, because startHome has already disposed
        // _AuthDisposables and anything added there would be cancelled at once.
        _disposables.add(disposable);
    }

    protected void setReferralId(String referralId) {
        mReferralId = referralId;
    }

    /**
     * Authenticates on io, then writes local data inside the flatMap. It emits true to go home, or
     * false after a database failure to show the retry popup, and errors go to onError.
     */
    void makeDataAndGoHome() {
        if (_AuthDisposables == null) {
            return;
        }

        Disposable disposable = ObAuth.startAuth(this, mReferralId, skipGCMTokenIssuing)
                .subscribeOn(Schedulers.io())
                .flatMap(b -> {
                    boolean walkDaysEmpty = true;
                    // try-with-resources closes this Realm instance on the same io thread that
                    // opened it.
                    try (Realm rPool = Realm.getDefaultInstance()) {
                        // limit(1).count() <= 0 is true only for an empty table, which decides
                        // below whether server stats are fetched.
                        walkDaysEmpty = rPool.where(DBWalkDay.class).limit(1).count() <= 0;
                        RToken token = UserSetting.getTokenObject(getApplicationContext());
                        if (token != null && !TextUtils.isEmpty(token.getStep_Date())) {
                            // Removing the dashes turns a yyyy-MM-dd date into the int yyyyMMdd. A
                            // malformed date throws NumberFormatException, a subclass of
                            // IllegalArgumentException, so it lands in the catch below.
                            int date = Integer.parseInt(token.getStep_Date().replace("-", ""));
                            RealmResults<DBWalkDay> results = rPool.where(DBWalkDay.class).equalTo("date", date).findAll();
                            // A day row is built from the token only when none exists for that
                            // date, so an existing local row is never overwritten.
                            if (results.size() <= 0) {
                                DBWalkDay data = new DBWalkDay();
                                data.setDate(date);
                                data.setActivityData(getApplicationContext(), token.getStep_Count());
                                data.setCoinReported(getApplicationContext(), token.getStep_Count(), token.getStep_CoinsToCollect());
                                data.setUpdatedAt(TimeTool.getUTCTimeInMilliseconds(token.getStep_LastUserDate()));
                                Mylog.i(getActivityName(), "data.getCoinReported():" + data.getCoinReported());
                                data.setActiveTimeInMilliseconds(token.getStep_ActiveTimeInMilliseconds());

                                rPool.executeTransaction((realm) -> DBWalkDay.createWalkDayFromToken(getApplicationContext(), realm, data));
                            }
                            // The bonus target is saved only for today's date, only when the next
                            // bonus time is positive, and only when no bonus is stored yet, so an
                            // existing bonus is kept.
                            if (date == JodaTimeMaker.getToday()) {
                                long nextBonusTime = TimeTool.getDateInUnixTimestampInMilliseconds(token.getStep_NextBonusStepDate());
                                if (nextBonusTime > 0 && UserSetting.getUserStepCoinBonus(this) == null) {
                                    int nextBonusStep = token.getStep_NextBonusSteps();
                                    UserSetting.setUserStepCoinBonus(this, new UserStepCoinBonus(nextBonusStep, nextBonusTime));
                                }
                            }
                        }
                    } catch (IllegalArgumentException | RealmMigrationNeededException | RealmFileException e) {
                        // On a database error the app is killed, this task finished, the Realm
                        // file deleted when RealmTool requires it, and MainActivity launched
                        // again; the false result leads to the retry popup.
                        Mylog.e(getActivityName(), "RealmFileException");
                        FirebaseCrashlytics.getInstance().recordException(e);
                        new QuitReceiver(AuthActivity.this).sendBroadCast_kill_app();
                        AuthActivity.this.finishAffinity();
                        if (RealmTool.requiresDeleteRealm(e)) {
                            RealmTool.deleteRealm();
                        }
                        MainActivity.launch(this);
                        return Single.just(false);
                    }

                    // Only an empty walk-day table fetches stats from the server for the current
                    // local time. Rows are inserted only for a successful, non-empty result, and
                    // the chain emits true in both cases.
                    if (walkDaysEmpty) {
                        long today = JodaTimeMaker.getLocalTimestamp();
                        return MasterApplication.getInstance().createService(this, APIStat.class)
                                .getUserStats(today)
                                .flatMap(result -> {
                                    if (result.isSuccessful() && result.getResult().size() > 0) {
                                        DBWalkDay.insertServerData(result.getResult());
                                    }
                                    return Single.just(true);
                                });
                    } else {
                        return Single.just(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    MainDialog mRetryDialog;

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // true comes from the normal path and false from the database-error path.
                        if (aBoolean) {
                            startHome();
                        } else {
                            getRetryPopup();
                        }
                        Mylog.i(getActivityName(), "aBoolean: " + aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                        // After an auth or network error, a stored access token still leads home,
                        // so a user who already has a token goes on without a successful auth.
                        RToken token = UserSetting.getTokenObject(getApplicationContext());
                        if (token != null && !TextUtils.isEmpty(token.getAccess_token())) {
                            startHome();
                        } else {
                            getRetryPopup();
                        }
                        Mylog.e(getActivityName(), "e.getTitle(): " + e.getMessage());
                    }

                    private void getRetryPopup() {
                        // Building the dialog inside try means a construction failure is printed
                        // in non-official builds instead of crashing; show runs only when a dialog
                        // exists.
                        try {
                            mRetryDialog = MainDialog.newInstance(AuthActivity.this, null,
                                    getString(R.string.relaunch_message_dueto_no_connection),
                                    view -> {
                                        // Retry clears the reference and reruns the whole auth
                                        // chain, adding a new subscription to _AuthDisposables.
                                        mRetryDialog = null;
                                        makeDataAndGoHome();
                                    },
                                    getString(R.string.button_retry),
                                    view -> new QuitReceiver(AuthActivity.this).sendBroadCast_close_AllActivities(),
                                    false);
                            mRetryDialog.setHasClose(true);
                        } catch (Exception e) {
                            if (!AppBuildType.isOfficial()) {
                                e.printStackTrace();
                            }
                        }
                        if (mRetryDialog != null) {
                            mRetryDialog.show(getSupportFragmentManager());
                        }
                    }
                });
        _AuthDisposables.add(disposable);
    }
}
