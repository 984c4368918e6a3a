/*
 * Abstract base activity that gives subclasses shared lifecycle plumbing. onCreate sets up the
 * disposable container, theme colors, a transparent status bar, analytics, the update-popup bus
 * and the quit receiver, then re-checks the step data source; onDestroy undoes all of that.
 * Between those points it offers loading dialogs, gradient or image backgrounds, error dialogs,
 * and the privacy, permission and rating popup flows. It also runs the Google Fit chain:
 * requestGoogleFitPermission, onActivityResult, handleSignInResult, checkStepsDataSource and the
 * server update. Network calls run on the io scheduler and finish on the main thread, and every
 * subscription sits in _disposables or a dedicated Disposable field that onDestroy disposes.
 */
package gala.mix.place.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.ColorUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.safedk.android.utils.Logger;

import gala.mix.app_cache.realm.netModel.DDeviceBatterySetting;
import gala.mix.app_cache.realm.netModel.DPermissionImage;
import gala.mix.app_cache.realm.netModel.DRatingQuestion;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.AppSetting;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.UpdateInfo;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.activity.popup.AchievementActivity;
import gala.mix.place.activity.popup.UpdateActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.setting.SettingFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CFirebaseAnalyticsLog;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.APIErrorUtil;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APIRating;
import gala.mix.place.network.api.APISetting;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RRatingQuestion;
import gala.mix.place.network.apiResult.RSuper;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.receiver.common.AchievementReceiver;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.rx.RxBus;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.AuthTool;
import gala.mix.place.utils.DeviceTool;
import gala.mix.place.utils.ErrorTool;
import gala.mix.place.utils.HyperLink;
import gala.mix.place.utils.LinkTool;
import gala.mix.place.utils.LocaleHelper;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.RealmTool;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.utils.blur.BlurTransformation;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.dialog.FragmentDialogBase;
import gala.mix.place.widget.dialog.MainDialog;
import gala.mix.place.widget.dialog.PermissionParentDialog;
import gala.mix.place.widget.dialog.RatingDialog;
import gala.mix.place.widget.dialog.RatingQuestionDialog;
import gala.mix.place.widget.dialog.WebViewDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * Subclasses supply getActivityName, whose value is compared with canonical class names to turn on
 * MainActivity-only and AchievementActivity-only behaviour, so it must return the canonical name
 * for those checks to match.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Passed to startActivityForResult by requestGoogleFitPermission and matched in
     * onActivityResult; any other request code is ignored there.
     */
    public static final int REQUEST_FITNESS_SIGN_IN_CODE = 778;
    /**
     * Static, so every instance of any subclass shares one bus; created lazily by getRxBusUpdate
     * and dropped in onDestroy only when nobody listens.
     */
    private static RxBus _rxBusUpdate;
    /**
     * When true, makeGradientBg returns at once; it has no effect on direct calls to
     * setGradientBackground.
     */
    boolean skipGradient;
    /**
     * Holds only the most recently built loading dialog; hideLoading and isLoadingShowing look at
     * this reference alone.
     */
    MaterialDialog mMaterialDialog;
    /**
     * Created lazily by setLoadingDismissListener; the back handler of a non-strict loading dialog
     * drains it and sets it to null.
     */
    ArrayList<LoadingDismissListener> loadingDismissListenerList;
    /**
     * Kept so dealWithError can see whether an error dialog is already on screen and avoid
     * stacking a second one.
     */
    MainDialog mMainDialogError;
    /**
     * Last view given a themed background; onDestroy passes it to recycleView to detach its
     * drawable.
     */
    View bgView;
    /**
     * Created in onCreate, cleared and nulled in onDestroy; the network helpers add to it, so they
     * may run only while the activity is alive.
     */
    protected CompositeDisposable _disposables;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AchievementReceiver mAchievementReceiver;
    private AppColor mAppColor;
    private QuitReceiver mQuitReceiver;
    /**
     * Wall-clock milliseconds of the last achievement launch from onResume; starts at 0, so the
     * first resume always qualifies.
     */
    long achievementLaunchedAt;


    /**
     * Query for getPermissionDialogDirectlyForMain; a new call disposes the previous one so only
     * one list load is pending.
     */
    Disposable batteryListDisposable;

    /**
     * Timer that closes the Play Store prompt 4500 ms after it is shown; replaced each time the
     * prompt appears.
     */
    Disposable playstoreDialogDisposable;

    /**
     * Opened on demand by getRealm and closed in onDestroy; the Realm queries in the permission
     * flows read through it.
     */
    Realm mRealm;
    /**
     * Permission dialog from the latest flow; onResume forwards resume to it while it shows and
     * onDestroy dismisses it.
     */
    PermissionParentDialog mPermissionParentDialog;

    MainDialog playstoreDialog;

    /**
     * Cached rating survey questions; once non-null, getRatingDialog skips refetching them.
     */
    ArrayList<DRatingQuestion> mRatingQuestions;
    /**
     * True while getRatingQuestionList is waiting for the server, so openRatingAnswerDialog shows
     * a loading dialog instead of the survey.
     */
    boolean receivingRatingQuestionList;
    /**
     * Set when the user gives a rating below 4; the survey opens only while this is true, and
     * opening it clears the flag.
     */
    boolean openRatingAnswerDialog;
    /**
     * In-flight question request; disposed before a refetch, on back during the waiting dialog,
     * and in onDestroy.
     */
    Disposable disposableQuestionList;

    /**
     * Set by startGoogleFit and told whether switching the step source to Google Fit worked; stays
     * set after use.
     */
    private StepsDataSourceListener mStepsDataSourceListener = null;

    /**
     * The layout flags let content draw under the status bar without the layout shifting when bars
     * change, and the transparent color shows that content through.
     */
    public void makeStatusBarTransparent() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {

        // The dedicated disposables go first, so their callbacks cannot fire against the
        // permission dialog and Realm that are released below.
        if (batteryListDisposable != null) {
            if (!batteryListDisposable.isDisposed()) {
                batteryListDisposable.dispose();
            }
        }
        if (playstoreDialogDisposable != null) {
            if (!playstoreDialogDisposable.isDisposed()) {
                playstoreDialogDisposable.dispose();
            }
        }
        if (disposableQuestionList != null) {
            if (!disposableQuestionList.isDisposed()) {
                disposableQuestionList.dispose();
            }
        }
        // Clearing the cache means a later instance fetches its survey questions again.
        if (mRatingQuestions != null) {
            mRatingQuestions.clear();
            mRatingQuestions = null;
        }
        if (mPermissionParentDialog != null) {
            mPermissionParentDialog.dismiss();
            mPermissionParentDialog = null;
        }
        // Closes only an open Realm, but nulls the field either way so a later getRealm call would
        // open a fresh instance.
        if (mRealm != null) {
            if (!mRealm.isClosed()) {
                mRealm.close();
            }
        }
        mRealm = null;
        recycleView(bgView);
        unregisterReceiverOnDestroy();

        // clear cancels every pending call added by the helpers below, and dispose then shuts the
        // container before the field is nulled.
        if (_disposables != null) {
            _disposables.clear();
            _disposables.dispose();
            _disposables = null;
        }

        // Analytics calls after this point have no instance to use, so the setAnalytics methods
        // are meant for the onCreate to onDestroy window.
        mFirebaseAnalytics = null;
        // The bus is static and shared by all activities. It is dropped only once no subscriber
        // remains, so the next getRxBusUpdate call creates a fresh one without cutting anyone off.
        if ((_rxBusUpdate != null) && !_rxBusUpdate.hasObservers()) {
            _rxBusUpdate = null;
        }
        super.onDestroy();
    }

    /**
     * Falls back to loading the theme colors if onCreate has not yet set them, so it never returns
     * null once AppThemeTool does not.
     */
    public AppColor getAppColor() {
        if (mAppColor == null) {
            mAppColor = AppThemeTool.getColors(this);
        }
        return mAppColor;
    }

    /**
     * The order matters: _disposables must exist before waitAppUpdatePopup adds to it, and
     * waitAppUpdatePopup must subscribe before registerReceiverOnCreate checks the bus for
     * observers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Mylog.i(getActivityName(), "== onCreate ==");

        _disposables = new CompositeDisposable();
        // Loaded here so setGradientBackground and getGradientBg, which read mAppColor directly,
        // have colors to use.
        mAppColor = AppThemeTool.getColors(this);

        makeStatusBarTransparent();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        waitAppUpdatePopup();
        registerReceiverOnCreate();

        // With no stored token the step-source check is skipped entirely.
        RToken token = UserSetting.getTokenObject(this);
        if (token != null) {
            // The device-level setting overrides whatever the stored token held, so the switch
            // below uses the locally chosen source.
            token.setStepsDataSource(DeviceSetting.getStepsDataSource(this));

            int stepsDataSource = token.getStepsDataSource();

            Mylog.i(
                "STEPS_DATA_SOURCE",
                "=== BaseActivity ===  : onCreate - CStepsDataSource : " +
                    stepsDataSource
            );

            // Source 0 needs nothing. Source 1 with Google Fit disabled on the token is reverted
            // to 0 on the server; source 1 with Fit enabled but permissions missing relaunches
            // sign-in. Any other value is ignored.
            switch (stepsDataSource) {
                case 0: {
                    break;
                }
                case 1: {
                    if (!token.isGoogleFitEnabled()) {
                        updateUserStepsDataSourceToPhone(this, token);
                    }
                    else {
                        if (!oAuthPermissionsApproved()) {
                            Mylog.i(
                                "STEPS_DATA_SOURCE",
                                "=== BaseActivity ===  : onCreate - startGoogleFit - oAuthPermissionsApproved : false"
                            );
                            requestGoogleFitPermission();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Tells the server to use step source 0. Only a successful response updates the token, the
     * device setting and the Fit state, and then a dialog says Google Fit was disconnected; a
     * failed call only prints its stack trace, leaving local state unchanged.
     */
    private void updateUserStepsDataSourceToPhone(Context context, RToken token) {
        _disposables.add(
                MasterApplication
                        .getInstance()
                        .getApiObservable()
                        .flatMap(x -> MasterApplication.getInstance().createService(this, APIUser.class).updateUserStepsDataSource(0))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RNumber>() {

                            @Override
                            public void onSuccess(RNumber r) {

                                if (r.isSuccessful()) {

                                    token.setStepsDataSource(0);
                                    DeviceSetting.setStepsDataSource(context, 0);
                                    AuthTool.disableGoogleFit();

                                    MainDialog.newInstance(
                                            BaseActivity.this,
                                            null,
                                            getString(R.string.google_fit_disconnected),
                                            null,
                                            getString(R.string.lottery_first_button),
                                            false
                                    ).show(getSupportFragmentManager());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        })
        );
    }

    /**
     * Passes straight to the superclass, so fragments still receive their results; this class
     * handles none of the codes itself.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A null event is ignored; otherwise the event name and bundle built by CFirebaseAnalyticsLog
     * are sent as one analytics event.
     */
    public void setAnalyticsLog(CFirebaseAnalyticsLog.FireBaseEventParam fireBaseEventParam) {
        if (fireBaseEventParam == null) {
            return;
        }
        mFirebaseAnalytics.logEvent(fireBaseEventParam.getEvent(), fireBaseEventParam.getBundle());
    }

    /**
     * Marks the named user property with the string true; shareAppViaOS uses it with
     * invite_friend.
     */
    public void setAnalyticsUserProperty(String name) {
        mFirebaseAnalytics.setUserProperty(name, String.valueOf(true));
    }

    /**
     * Logs a screen-funnel event first, then tells analytics the current screen; this overload
     * leaves the class override null.
     */
    public void setCurrentScreen(String activityName) {
        setAnalyticsLog(CFirebaseAnalyticsLog.setScreenFunnel(activityName));
        mFirebaseAnalytics.setCurrentScreen(this, activityName, null);
    }

    /**
     * Same as the one-argument form, but reports screenClassOverride as the screen class.
     */
    public void setCurrentScreen(String scrName, String screenClassOverride) {
        setAnalyticsLog(CFirebaseAnalyticsLog.setScreenFunnel(scrName));
        mFirebaseAnalytics.setCurrentScreen(this, scrName, screenClassOverride);
    }

    /**
     * Clearing the drawable callback stops the old background from holding a reference back to the
     * view once it is removed.
     */
    public void recycleView(View view) {
        if (view != null) {
            Drawable drawable = view.getBackground();
            if (drawable != null) {
                drawable.setCallback(null);
            }
            view.setBackground(null);
        }
    }

    public void setSkipGradient(boolean value) {
        skipGradient = value;
    }

    /**
     * Applies the themed background to the window's content root unless setSkipGradient(true) was
     * called.
     */
    public void makeGradientBg() {
        if (skipGradient) {
            return;
        }
        ViewGroup viewGroup = findViewById(android.R.id.content);
        setGradientBackground(viewGroup);
    }

    public void setGradientBackground(ViewGroup viewGroup) {
        setGradientBackground(viewGroup, false);
    }

    /**
     * Without a theme image path the view gets the gradient drawable. With a path, a black overlay
     * at alpha 0x7F is inserted at index 0, then an image view at index 0, leaving image at the
     * bottom, overlay above it, and the existing children on top. Each call stores viewGroup in
     * bgView for onDestroy.
     */
    public void setGradientBackground(ViewGroup viewGroup, boolean blur) {
        bgView = viewGroup;
        if (TextUtils.isEmpty(mAppColor.getThemeBgPath())) {
            viewGroup.setBackground(getGradientBg());
        }
        else {
            View v = new View(this);
            v.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 0x7F));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            v.setLayoutParams(params);
            viewGroup.addView(v, 0);

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewGroup.addView(imageView, 0);

            // The blurred path center-crops first and then applies BlurTransformation through a
            // MultiTransformation; the other path only center-crops. Both skip Glide's fade so the
            // image appears at once.
            if (blur) {
                GlideApp.with(this)
                        .load(mAppColor.getThemeBgPath())
                        .dontAnimate()
                        .transform(
                                new MultiTransformation(
                                        new CenterCrop(),
                                        new BlurTransformation(this, 5, 5)
                                )
                        )
                        .into(imageView);
            }
            else {
                GlideApp.with(this)
                        .load(mAppColor.getThemeBgPath())
                        .centerCrop()
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    public PaintDrawable getGradientBg() {
        return getGradientBg(mAppColor);
    }

    /**
     * The shader factory is called whenever the drawable's bounds change, so the gradient always
     * spans the current size. It runs from (width, 8% of height) to (0, 92% of height), top-right
     * toward bottom-left. On 1080 by 1920 that is (1080, 153.6) to (0, 1766.4), with the middle
     * color at 45% along that line and CLAMP repeating the end colors beyond it.
     */
    public PaintDrawable getGradientBg(AppColor appColor) {
        ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {

            @Override
            public Shader resize(int width, int height) {

                LinearGradient linearGradient = new LinearGradient(
                        width,
                        0.08f * height,
                        0,
                        0.92f * height,
                        new int[] {
                                appColor.getCircleA(), appColor.getCircleM(),
                                appColor.getCircleB()
                        },
                        new float[] {
                                0, 0.45f, 1.0f
                        },
                        Shader.TileMode.CLAMP
                );
                return linearGradient;
            }
        };

        PaintDrawable p = new PaintDrawable();
        p.setShape(new RectShape());

        p.setShaderFactory(sf);

        return p;
    }

    /**
     * Only defers to the superclass; subclasses can override without losing any base behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only MainActivity listens for update notices. publish makes the bus stream connectable, so
     * the subscriber is attached before connect starts delivery. throttleLast keeps only the last
     * event in each one-second window, so a burst of three notices yields one popup. Objects other
     * than UpdateInfo are dropped, and both the subscription and the connection join _disposables.
     */
    private void waitAppUpdatePopup() {
        if (getActivityName().equals(MainActivity.class.getCanonicalName())) {

            ConnectableFlowable<Object> o = getRxBusUpdate().asFlowable().publish();

            _disposables.add(
                    o.throttleLast(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object -> {

                                if (object instanceof UpdateInfo) {
                                    UpdateActivity.launch(this, (UpdateInfo) object);
                                }
                            })
            );

            _disposables.add(o.connect());
        }
    }

    /**
     * Every activity gets a QuitReceiver. MainActivity also replays any stored UpdateInfo through
     * the bus, but only when an observer exists, which is normally the subscription just made in
     * waitAppUpdatePopup; because of the throttle, the popup appears up to a second later.
     */
    private void registerReceiverOnCreate() {
        mQuitReceiver = new QuitReceiver(this);
        mQuitReceiver.registerReceiver();

        if (getActivityName().equals(MainActivity.class.getCanonicalName())) {
            UpdateInfo updateInfo = AppSetting.getUpdateInfo(this);
            if ((updateInfo != null) && getRxBusUpdate().hasObservers()) {
                getRxBusUpdate().send(updateInfo);
            }
        }
    }

    /**
     * Failures while unregistering are swallowed and printed only in non-official builds, so
     * onDestroy always continues.
     */
    private void unregisterReceiverOnDestroy() {
        try {
            if (mQuitReceiver != null) {
                mQuitReceiver.unregisterReceiver();
            }
        }
        catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * AchievementActivity never registers for itself. Other screens launch it at most once per 4
     * seconds of resumes: last launch at 10,000 ms and a resume at 12,000 ms gives 12,000 >
     * 14,000, false, so nothing is launched. A new receiver is registered on every resume and
     * removed again in onPause.
     */
    public void registerReceiverOnResume() {
        try {
            if (getActivityName().equals(AchievementActivity.class.getCanonicalName())) {
                return;
            }
            if (System.currentTimeMillis() > (achievementLaunchedAt + TimeUnit.SECONDS.toMillis(4))) {
                achievementLaunchedAt = System.currentTimeMillis();
                AchievementActivity.launchIfCan(this);
            }

            mAchievementReceiver = new AchievementReceiver(this, new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    AchievementActivity.launchIfCan(context);
                }
            });
            mAchievementReceiver.registerReceiver();
        }
        catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The empty branch mirrors registerReceiverOnResume: AchievementActivity never registered, so
     * it has nothing to unregister.
     */
    protected void unregisterReceiverOnPause() {
        if (getActivityName().equals(AchievementActivity.class.getCanonicalName())) {}
        else {
            if (mAchievementReceiver != null) {
                mAchievementReceiver.unregisterReceiver();
            }
        }
    }

    /**
     * Each animating method pairs an enter and an exit animation through
     * overridePendingTransition; anim_hold keeps the other activity still. They take effect only
     * when called right after startActivity or finish.
     */
    protected void animatingPushDown() {
        this.overridePendingTransition(R.anim.anim_hold, R.anim.push_down_out);
    }

    /**
     * The new screen pushes up in while the old one holds.
     */
    protected void animatingPushUp() {
        this.overridePendingTransition(R.anim.push_up_in, R.anim.anim_hold);
    }

    /**
     * The new screen slides in from the right over the held one.
     */
    protected void animatingSlideInFromRight() {
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_hold);
    }

    /**
     * This screen slides out to the right, revealing the held one.
     */
    protected void animatingSlideOutToRight() {
        this.overridePendingTransition(R.anim.anim_hold, R.anim.slide_out_right);
    }

    /**
     * The new screen slides in from the left over the held one.
     */
    protected void animatingSlideInFromLeft() {
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.anim_hold);
    }

    /**
     * This screen slides out to the left, revealing the held one.
     */
    protected void animatingSlideOutToLeft() {
        this.overridePendingTransition(R.anim.anim_hold, R.anim.slide_out_left);
    }

    /**
     * The new screen scales in over the held one.
     */
    protected void animatingScaleIn() {
        this.overridePendingTransition(R.anim.activity_scale_in, R.anim.anim_hold);
    }

    /**
     * This screen scales out, revealing the held one.
     */
    protected void animatingScaleOut() {
        this.overridePendingTransition(R.anim.anim_hold, R.anim.activity_scale_out);
    }

    /**
     * Skipped once the activity is destroyed, when the dialog's window is already gone; otherwise
     * it dismisses the latest loading dialog only if it is showing.
     */
    public void hideLoading() {

        if (isDestroyed()) {
            return;
        }
        if (mMaterialDialog != null) {
            if (mMaterialDialog.isShowing()) {
                mMaterialDialog.dismiss();
            }
        }
    }

    /**
     * 하드웨어적 혹은 백그라운드 클릭등으로 로딩cancel되어 진행하기 어려운 상태인경우
     * <br/>!Strict Loading 인경우 사용하지않음
     */
    public void setLoadingDismissListener(LoadingDismissListener loadingDismissListener) {
        // The list accepts duplicates and nulls; each entry is invoked once when back closes a
        // non-strict loading dialog.
        if (loadingDismissListenerList == null) {
            loadingDismissListenerList = new ArrayList<>();
        }
        loadingDismissListenerList.add(loadingDismissListener);
    }

    /**
     * Empties the list but keeps it allocated; nothing happens if no listener was ever added.
     */
    public void removeAllLoadingDismissListeners() {
        if (loadingDismissListenerList != null) {
            loadingDismissListenerList.clear();
        }
    }

    /**
     * Does nothing when the list was never created or the value is empty.
     */
    public void removeLoadingDismissListener(String value) {
        if ((loadingDismissListenerList != null) && !TextUtils.isEmpty(value)) {
            loadingDismissListenerList.remove(value);
        }
    }

    public void showLoading() {
        showLoading(false);
    }

    /**
     * !Strict Loading이 아닌경우에만 사용
     */
    public void showLoading(boolean cancelable) {

        try {
            mMaterialDialog = new MaterialDialog.Builder(this)
                    .content(R.string.please_wait)
                    .cancelable(cancelable)
                    .progress(true, 0)
                    .progressIndeterminateStyle(false)
                    .show();

            mMaterialDialog.setOnKeyListener((dialog, keycode, event) -> {

                if (keycode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if (loadingDismissListenerList != null) {
                        Iterator<LoadingDismissListener> iterator = loadingDismissListenerList.iterator();
                        while (iterator.hasNext()) {
                            LoadingDismissListener loadingDismissListener = iterator.next();
                            if (loadingDismissListener != null) {
                                loadingDismissListener.onDismiss();
                            }
                            iterator.remove();
                        }
                    }
                    loadingDismissListenerList = null;
                    onBackPressed();
                    return true;
                }
                return false;
            });
        }
        catch (Exception E) {}
    }

    /**
     * 백그라운드(홈버튼)포커스 아웃시 취소되지않는 좀더 정확한 loading
     * <br/>경고성 팝업이나 강제적으로 동작해야하는 loading UI의경우 사용
     *
     * @see gala.mix.place.activity.BaseActivity#showLoading(boolean)
     */
    public void showStrictLoading() {
        try {
            mMaterialDialog = new MaterialDialog.
                    Builder(this)
                    .content(R.string.please_wait)
                    .cancelable(false)
                    .progress(true, 0)
                    .progressIndeterminateStyle(false)
                    .show();

            mMaterialDialog.setOnKeyListener((dialog, keycode, event) -> {
                if (keycode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    return true;
                }
                return false;
            });
        }
        catch (Exception E) {}
    }

    /**
     * Reports only the dialog held in mMaterialDialog, so it is false before any loading was shown
     * or after hideLoading.
     */
    public boolean isLoadingShowing() {
        if (mMaterialDialog != null) {
            if (mMaterialDialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records the invite property, then opens the system share chooser with plain-text share
     * content from LinkTool, its title formatted with the app name.
     */
    public void shareAppViaOS() {

        setAnalyticsUserProperty("invite_friend");

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, LinkTool.getShareApp(this));
        sendIntent.setType("text/plain");
        // The helper ignores a null intent and otherwise starts the chooser from this activity.
        safedk_BaseActivity_startActivity_c2d2ff66a21f641aca13d8b3ea5d0c87(
                this,
                Intent.createChooser(
                        sendIntent,
                        String.format(
                                getString(R.string.app_share_title),
                                getString(R.string.app_name)
                        )
                )
        );
    }

    public void clickOfferwall() {
        ContainerActivity.launchMission(this);
    }

    /**
     * Same as isLoadingShowing; there is no separate mission loading state.
     */
    public boolean isMissionLoading() {
        return isLoadingShowing();
    }

    /**
     * Passes 200 as the code, so only the response body decides whether a dialog appears.
     */
    public void dealWithError(RSuper r) {
        dealWithError(200, r);
    }

    /**
     * Auth-error codes return first, then an error dialog already on screen blocks another. A
     * dialog appears only for a non-null response whose returnValue is nonzero and which asks for
     * its message to be shown; returnValue 0 shows nothing. Exceptions are swallowed and printed
     * only in non-official builds.
     */
    public void dealWithError(int errorCode, RSuper r) {

        try {
            if (ErrorTool.isAuthError(errorCode)) {
                return;
            }
            if (mMainDialogError != null) {
                if (mMainDialogError.isShowing()) {
                    return;
                }
            }
            if (r != null) {
                if (r.getReturnValue() != 0) {
                    if (r.isShowsMessage()) {
                        mMainDialogError = MainDialog.newInstance(
                                this,
                                null,
                                r.getMessage(),
                                null,
                                null,
                                true
                        );
                        mMainDialogError.show(getSupportFragmentManager());
                    }
                }
            }
        }
        catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used as a log tag and compared with canonical class names in the MainActivity and
     * AchievementActivity checks.
     */
    abstract public String getActivityName();

    /**
     * Empty hook; subclasses override it when they need a translucent status bar.
     */
    public void makeStatusBarTranslucent() {
    }

    /**
     * Empty hook; subclasses override it to tint the status bar from theme colors.
     */
    public void setStatusBarColor(AppColor appColor) {
    }

    /**
     * Returns the shared bus, creating one when none exists or when onDestroy dropped it for
     * having no observers.
     */
    public static RxBus getRxBusUpdate() {
        if (_rxBusUpdate == null) {
            _rxBusUpdate = new RxBus();
        }
        return _rxBusUpdate;
    }

    /**
     * Receivers are registered on every resume, and a showing permission dialog is told to resume
     * so it can re-check state after the user returns from settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        Mylog.d(getString(R.string.app_name), "onResume()-" + getActivityName());
        registerReceiverOnResume();

        if (mPermissionParentDialog != null) {
            if (mPermissionParentDialog.isShowing()) {
                mPermissionParentDialog.onResume();
            }
        }
    }

    /**
     * Pairs with onResume so the achievement receiver is registered only while the screen is in
     * the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Mylog.d(getString(R.string.app_name), "onPause()-" + getActivityName());
        unregisterReceiverOnPause();
    }

    /**
     * Wraps the base context through LocaleHelper, so resources resolve in the app's chosen
     * language for this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Decides by screen density, not physical size: DENSITY_XXHIGH is 480 dpi, so a 420 dpi device
     * gives false and a 560 dpi device gives true.
     */
    public boolean isLargeScreen() {
        if (this.getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XXHIGH) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Static copy of the same density test for callers that hold only a Context.
     */
    public static boolean isLargeScreen(Context c) {
        if (c.getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XXHIGH) {
            return true;
        }
        else {
            return false;
        }
    }

    public boolean isNotFoundError(Throwable e) {
        return isNotFoundError(e, false);
    }

    /**
     * Only an HttpException with code 404 counts; its body is parsed into an error dialog,
     * makeFinish is passed through, and true is returned. Every other throwable returns false and
     * shows nothing.
     */
    public boolean isNotFoundError(Throwable e, boolean makeFinish) {
        if (e instanceof HttpException) {
            HttpException httpError = (HttpException) e;
            if (httpError.code() == 404) {
                DialogFactory.error(this, APIErrorUtil.parseError(this, httpError.response()), makeFinish);
                return true;
            }
        }
        return false;
    }

    /**
     * Sets music volume to exactly 10% of its maximum, truncated, even when the current level is
     * higher: a maximum of 15 gives 1, and 25 gives 2. FLAG_PLAY_SOUND plays the system feedback
     * tone.
     */
    protected void increaseVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int presentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int targetVolume = (int) ((float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.1f);
        if (presentVolume != targetVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    /**
     * Mutes the music stream when it is not already silent, with the same feedback tone.
     */
    protected void decreaseVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int presentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (presentVolume != 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    /**
     * Reopens the default Realm when there is none or it was closed. If opening fails, it logs and
     * reports the exception, broadcasts the kill signal, finishes the task's activities, deletes
     * the Realm file when RealmTool says the error needs it, and relaunches MainActivity. mRealm
     * is not changed by a failed open.
     */
    public Realm getRealm() {
        if ((mRealm == null) || mRealm.isClosed()) {
            try {
                mRealm = Realm.getDefaultInstance();
            }
            catch (IllegalArgumentException | RealmMigrationNeededException | RealmFileException e) {
                if (mRealm != null) {
                    if (!mRealm.isClosed()) {
                        mRealm.close();
                    }
                }
                Mylog.e(getActivityName(), "RealmFileException");
                FirebaseCrashlytics.getInstance().recordException(e);
                new QuitReceiver(this).sendBroadCast_kill_app();
                finishAffinity();

                if (RealmTool.requiresDeleteRealm(e)) {
                    RealmTool.deleteRealm();
                }
                MainActivity.launch(this);
            }
        }
        return mRealm;
    }

    /**
     * 프라이버시 정책 다이얼로그<br/>
     * DeviceSetting.getPrivatePolicyAgreed 값이 false 에 한하여 노출됨.
     * 이미 동의했거나 OK 클릭시 콜백을 호출하여 다음 액션을 실행할수 있도록 한다.
     */
    public void getPrivacyPolicyPopup(PrivacyPolicyBack privacyPolicyBack) {

        if (DeviceSetting.getPrivatePolicyAgreed(this)) {
            if (privacyPolicyBack != null) {
                privacyPolicyBack.onAgreed();
            }
            return;
        }

        List<HyperLink> hyperLinks = new ArrayList<>();
        hyperLinks.add(
                new HyperLink(
                        getString(R.string.setting_terms_of_service),
                        (v) -> {
                            new WebViewDialog(
                                    this,
                                    "https://s.stepsite.example/terms-and-conditions?languageCode=" +
                                            LocaleHelper.getLanguage(this),
                                    true
                            ).show();
                        }
                )
        );
        hyperLinks.add(
                new HyperLink(
                        getString(R.string.setting_privacy_policy),
                        (v) -> {
                            new WebViewDialog(
                                    this,
                                    "https://s.stepsite.example/privacy-policy?languageCode=" +
                                            LocaleHelper.getLanguage(this),
                                    true
                            ).show();
                        }
                )
        );

        DialogFactory.show(
                this,
                getString(R.string.privatePolicy_agree_title),
                String.format(
                        getString(R.string.privatePolicy_agree_message),
                        getString(R.string.setting_terms_of_service),
                        getString(R.string.setting_privacy_policy)
                ),
                hyperLinks,
                getString(R.string.privatePolicy_agree_note),
                (v) -> {
                    DeviceSetting.setPrivatePolicyAgreed(this, true);
                    setAnalyticsLog(CFirebaseAnalyticsLog.getSimpleEvent("accept_tos"));
                    if (privacyPolicyBack != null) {
                        privacyPolicyBack.onAgreed();
                    }
                },
                getString(R.string.privatePolicy_agree),
                null,
                false
        );
    }

    /**
     * Entry used from the main screen: the popup is shown only when the permission state says it
     * must be.
     */
    public void getPermissionDialogForMain() {
        getPermissionDialog(true);
    }

    /**
     * Entry used from settings: a valid cache avoids the network and a loading dialog covers the
     * fetch.
     */
    public void getPermissionDialogForSetting() {
        getPermissionDialog(false);
    }

    /**
     * Loads the device battery settings (cached or from the server) and shows the permission popup.
     */
    public void getPermissionDialog(boolean fromMain) {

        _disposables.add(
                DDeviceBatterySetting.getAllList(getRealm())
                        .flatMap(list -> {

                            boolean isCacheValid = false;

                            // The cache is judged by its first row's timestamp: it lasts 24 hours
                            // in official builds and 30 seconds otherwise. Cached at 10:00,
                            // checked at 10:20 the next day, an official build sees 24 h 20 m, so
                            // the cache has expired.
                            if (list.size() > 0) {
                                long cachedAt = list.get(0).getCachedAt();
                                long duration;

                                if (AppBuildType.isOfficial()) {
                                    duration = TimeUnit.HOURS.toMillis(24);
                                }
                                else {
                                    duration = TimeUnit.SECONDS.toMillis(30);
                                }

                                isCacheValid = !TimeTool.isCacheTimeExpired(cachedAt, duration);
                            }

                            // Settings with a fresh cache show the locally stored list without any
                            // request.
                            if (!fromMain) {
                                if (isCacheValid) {
                                    return DDeviceBatterySetting.getAllList(getRealm());
                                }
                            }

                            boolean isCompleted = DialogFactory.isPermissionCompleted(this);
                            boolean isDisplayed = DialogFactory.isPermissionDisplayed(this);

                            boolean removeCache = false;

                            // On the main path the cache is forced to refresh when the permission
                            // popup was neither displayed nor completed, or when the
                            // battery-optimization prompt is due.
                            if (fromMain && ((!isDisplayed) && (!isCompleted))) {
                                removeCache = true;
                            }

                            if (fromMain && shouldShowBattOpti()) {
                                removeCache = true;
                            }

                            final boolean removeCacheFinal = removeCache;

                            // Throwing here routes to onError, which only hides loading, so a
                            // fresh cache with no forced refresh ends the flow without a dialog.
                            if (isCacheValid && (!removeCache)) {
                                throw new Exception();
                            }

                            if (!fromMain) {
                                showLoading();
                            }

                            // Sends brand, model and SDK level so the server can return settings
                            // for this exact device.
                            return MasterApplication
                                    .getInstance()
                                    .getApiObservable()
                                    .flatMap(i -> {
                                        return MasterApplication
                                                .getInstance()
                                                .createService(getApplicationContext(), APISetting.class)
                                                .getDeviceBatterySettingsV2(
                                                        Build.BRAND,
                                                        Build.MODEL,
                                                        Build.VERSION.SDK_INT
                                                );
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .map(r -> {
                                        // Runs before the switch to the main thread. Settings
                                        // whose target app or activity is missing on this device
                                        // are removed, and each remaining guide image is
                                        // downloaded into Glide's cache with a blocking get, so
                                        // the dialog opens with images ready.
                                        if (r != null &&
                                                r.isSuccessful() &&
                                                r.getResult().getDeviceBatterySettings() != null &&
                                                r.getResult().getDeviceBatterySettings().size() > 0
                                        ) {
                                            // drop settings whose target app is not installed
                                            Iterator<DDeviceBatterySetting> i =
                                                    r.getResult()
                                                            .getDeviceBatterySettings()
                                                            .listIterator();
                                            while (i.hasNext()) {
                                                DDeviceBatterySetting val = i.next();
                                                if (!DialogFactory.hasThisApp(
                                                        BaseActivity.this,
                                                        val.getPackageName(),
                                                        val.getActivityName()
                                                    )) {
                                                    i.remove();
                                                }
                                            }
                                            // preload guide images into the Glide cache
                                            for (DDeviceBatterySetting dDeviceBatterySetting : r
                                                    .getResult()
                                                    .getDeviceBatterySettings()) {
                                                if (dDeviceBatterySetting.getImgData() != null &&
                                                        dDeviceBatterySetting.getImgData().size() > 0
                                                ) {
                                                    for (
                                                            DPermissionImage dPermissionImage :
                                                            dDeviceBatterySetting.getImgData()
                                                    ) {
                                                        if (!TextUtils.isEmpty(dPermissionImage.getImgUrl())) {
                                                            File cacheFile = Glide
                                                                    .with(getApplicationContext())
                                                                    .downloadOnly()
                                                                    .load(
                                                                            URLMaker
                                                                                    .getInstance()
                                                                                    .getImgUrl(this, dPermissionImage.getImgUrl())
                                                                    )
                                                                    .submit()
                                                                    .get();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        return r;
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(r -> {
                                        boolean haveToShowPermissionPopup = false;
                                        // save writes the result to Realm and reports whether the
                                        // popup has to show; a failed response skips the save and
                                        // leaves that false.
                                        if (r.isSuccessful()) {
                                            haveToShowPermissionPopup
                                                    = DDeviceBatterySetting.save(
                                                    BaseActivity.this,
                                                    getRealm(),
                                                    r.getResult(),
                                                    removeCacheFinal,
                                                    fromMain,
                                                    false,
                                                    isDisplayed,
                                                    isCompleted
                                            );
                                        }

                                        // On the main path without a forced refresh, a save that
                                        // needs no popup ends the flow through onError, as above.
                                        if (!removeCacheFinal && (fromMain && (!haveToShowPermissionPopup))) {
                                            throw new Exception();
                                        }

                                        return DDeviceBatterySetting.getAllList(getRealm());
                                    });
                        })
                        .subscribeWith(new DisposableSingleObserver<RealmResults<DDeviceBatterySetting>>() {

                            @Override
                            public void onSuccess(RealmResults<DDeviceBatterySetting> recycleAccount) {

                                // Loading is hidden on both outcomes, whether or not this call
                                // showed it. An empty list shows nothing, and on the main path the
                                // dialog opens only if the permission popup was already displayed;
                                // all other cases open the settings variant.
                                hideLoading();
                                if (recycleAccount == null || recycleAccount.size() == 0) {
                                    return;
                                }

                                boolean displayed = DialogFactory.isPermissionDisplayed(BaseActivity.this);

                                if (fromMain && (!displayed)) {
                                    return;
                                }
                                mPermissionParentDialog = DialogFactory.getPermissionDialogForSetting(
                                        BaseActivity.this,
                                        recycleAccount
                                );
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                if (AppBuildType.isDebuging()) {
                                    e.printStackTrace();
                                }
                            }
                        })
        );
    }

    /**
     * All four must hold: the permission flow is completed, the app is not exempt from battery
     * optimization, the step source is the phone (0), and the prompt has not been shown today.
     */
    private boolean shouldShowBattOpti() {
        return DialogFactory.isPermissionCompleted(this) &&
                !DeviceTool.isIgnoringBatteryOptimizations(this) &&
                DeviceSetting.getStepsDataSource(this) == 0 &&
                !DialogFactory.isBattOptiDisplayedToday(this);
    }

    /**
     * The previous list load is disposed first. batteryOptiOnly is read once, so the query chosen
     * and the dialog built in onSuccess always agree. Whether a dialog appears or not, the same
     * ending runs: the notification permission request on Android 13 and up, marking the prompt
     * shown today, then finish.
     */
    public void getPermissionDialogDirectlyForMain() {

        if (batteryListDisposable != null) {
            if (!batteryListDisposable.isDisposed()) {
                batteryListDisposable.dispose();
            }
        }

        final boolean batteryOptiOnly = shouldShowBattOpti();

        batteryListDisposable
                = (batteryOptiOnly ? DDeviceBatterySetting.getBatteryOPtimizationOnly(getRealm()) :
                DDeviceBatterySetting.getAllList(getRealm())
        )
                .subscribeWith(new DisposableSingleObserver<RealmResults<DDeviceBatterySetting>>() {

                    @Override
                    public void onSuccess(RealmResults<DDeviceBatterySetting> recycleAccount) {
                        if (batteryOptiOnly) {
                            mPermissionParentDialog = DialogFactory.getPermissionDialogForBatteryOPtimization(
                                    BaseActivity.this,
                                    recycleAccount
                            );
                        }
                        else {
                            mPermissionParentDialog = DialogFactory.getPermissionDialogForMain(
                                    BaseActivity.this,
                                    recycleAccount
                            );
                        }

                        if (mPermissionParentDialog != null) {
                            mPermissionParentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        ActivityCompat.requestPermissions(
                                                BaseActivity.this,
                                                new String[] {
                                                        Manifest.permission.POST_NOTIFICATIONS
                                                },
                                                RequestCode.notificationPermission
                                        );
                                    }

                                    DialogFactory.markBattOptiDisplayedToday(BaseActivity.this);

                                    // Closing the dialog also finishes this activity.
                                    finish();
                                }
                            });
                        }
                        else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                ActivityCompat.requestPermissions(
                                        BaseActivity.this,
                                        new String[] {
                                                Manifest.permission.POST_NOTIFICATIONS
                                        },
                                        RequestCode.notificationPermission
                                );
                            }

                            DialogFactory.markBattOptiDisplayedToday(BaseActivity.this);
                            // With no dialog there is nothing to close, so the activity finishes
                            // at once.
                            finish();
                        }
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
     * <b>Rating 연동</b><br/>
     * 별점 4 이상이면 플레이스토어 안내, 그 외에는 설문 다이얼로그를 띄운다.
     *
     * @return 다이얼로그를 띄웠으면 true
     */
    public boolean getRatingDialog(boolean force) {
        if (!MasterApplication.getInstance().hasInternet()) {
            return false;
        }
        if ((!force) && DeviceSetting.isInAppReviewToShow(this)) {
            return false;
        }

        setAnalyticsLog(CFirebaseAnalyticsLog.getSimpleEvent("rating_popup_show"));

        openRatingAnswerDialog = false;

        RatingDialog.newInstance(this, new RatingDialog.RatingListener() {

            @Override
            public void onRated(int rating) {

                // The next prompt date is recorded for every rating, high or low.
                DeviceSetting.setNextDate_DueTo_IgnoringRating_complete(BaseActivity.this);

                // Ratings of 4 or 5 get a Play Store prompt with the rating in its message;
                // dismissing it in any way opens the store.
                if (rating >= 4) {

                    setAnalyticsLog(CFirebaseAnalyticsLog.getSimpleEvent("rating_popup_accept"));

                    playstoreDialog = MainDialog.newInstance(
                            BaseActivity.this,
                            getString(R.string.rating_step2_title),
                            String.format(getString(R.string.rating_step2_message), rating),
                            null,
                            getString(R.string.rating_step2_button),
                            false
                    );
                    playstoreDialog.setOnDismissedListener(new FragmentDialogBase.OnDismissedListener() {

                        @Override
                        public void onDismissed() {
                            LinkTool.goToPlayStore(BaseActivity.this);
                        }
                    });

                    playstoreDialog.setDisplayListener(new MainDialog.DisplayListener() {

                        @Override
                        public void onShown() {

                            if (playstoreDialogDisposable != null) {
                                if (!playstoreDialogDisposable.isDisposed()) {
                                    playstoreDialogDisposable.dispose();
                                }
                            }

                            // The emitted rating only triggers the timer. Each time the prompt
                            // shows, the old timer is dropped and a new one closes the prompt 4500
                            // ms later. dismissAllowingStateLoss lets that close run after state
                            // was saved, and the close opens the store through the dismissed
                            // listener.
                            playstoreDialogDisposable
                                    = Single
                                    .just(rating)
                                    .delay(4500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new DisposableSingleObserver<Integer>() {

                                        @Override
                                        public void onSuccess(Integer i) {
                                            if (playstoreDialog != null) {
                                                if (playstoreDialog.isShowing()) {
                                                    playstoreDialog.dismissAllowingStateLoss();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {}
                                    });
                        }
                    });

                    playstoreDialog.show(getSupportFragmentManager());

                }
                else {
                    // Ratings of 3 or less lead to the survey only when the connectivity check
                    // passes; the pending flag then lets openRatingAnswerDialog show it now or
                    // once questions arrive.
                    if (MasterApplication.getInstance().getConnectivityShowingToast()) {
                        setAnalyticsLog(CFirebaseAnalyticsLog.getSimpleEvent("rating_popup_accept"));
                        openRatingAnswerDialog = true;
                        openRatingAnswerDialog();
                    }
                }
            }
        }, true).show(getSupportFragmentManager());

        if (mRatingQuestions == null) {
            getRatingQuestionList();
        }

        return true;
    }

    /**
     * Cancels any earlier request and marks one in flight. On success the questions are cached and
     * openRatingAnswerDialog runs, which shows the survey only if a low rating is pending. A
     * rejected response goes to dealWithError, and a transport error goes to the app's
     * server-error handling. Loading is hidden and the flag cleared on every outcome.
     */
    private void getRatingQuestionList() {
        if (disposableQuestionList != null) {
            if (!disposableQuestionList.isDisposed()) {
                disposableQuestionList.dispose();
            }
        }

        receivingRatingQuestionList = true;

        disposableQuestionList = MasterApplication
                .getInstance()
                .getApiObservable()
                .flatMap(i -> {
                    return MasterApplication
                            .getInstance()
                            .createService(getApplicationContext(), APIRating.class)
                            .getRatingQuestions();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RRatingQuestion>() {

                    @Override
                    public void onSuccess(RRatingQuestion r) {
                        hideLoading();
                        receivingRatingQuestionList = false;
                        if (r.isSuccessful()) {
                            mRatingQuestions = r.getResult();
                            openRatingAnswerDialog();
                        }
                        else {
                            dealWithError(r);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        MasterApplication.getInstance().isServerError(BaseActivity.this, e);
                        receivingRatingQuestionList = false;
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * If the user rates 2 while questions are still loading, this shows a loading dialog and
     * returns. When the request succeeds it clears the flag and calls here again, and the pending
     * flag then opens the survey. Back on that loading dialog cancels the request instead.
     */
    private void openRatingAnswerDialog() {

        if (receivingRatingQuestionList) {
            showLoading();
            setLoadingDismissListener(new LoadingDismissListener() {

                @Override
                public void onDismiss() {
                    receivingRatingQuestionList = false;
                    if (disposableQuestionList != null) {
                        if (!disposableQuestionList.isDisposed()) {
                            disposableQuestionList.dispose();
                        }
                    }
                }
            });
            return;
        }

        if (mRatingQuestions != null && mRatingQuestions.size() != 0) {
            if (!openRatingAnswerDialog) {
                return;
            }
            // Cleared before showing, so a second call for the same rating cannot open a second
            // survey.
            openRatingAnswerDialog = false;

            RatingQuestionDialog.newInstance(
                    BaseActivity.this,
                    mRatingQuestions,
                    new RatingQuestionDialog.RatingQuestionListener() {

                        @Override
                        public void onSelected(int id) {
                            sendRatingAnswer(id);
                        }
                    },
                    true
            ).show(
                    getSupportFragmentManager()
            );
        }
    }

    /**
     * Sends the chosen answer and ignores the response; errors are printed only in non-official
     * builds.
     */
    public void sendRatingAnswer(int selectedId) {
        _disposables.add(
                MasterApplication
                        .getInstance()
                        .getApiObservable()
                        .flatMap(i -> {
                            return MasterApplication
                                    .getInstance()
                                    .createService(getApplicationContext(), APIRating.class)
                                    .addRatingAnswer(selectedId);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RNumber>() {

                            @Override
                            public void onSuccess(RNumber r) {}

                            @Override
                            public void onError(Throwable e) {
                                if (!AppBuildType.isOfficial()) {
                                    e.printStackTrace();
                                }
                            }
                        })
        );
    }

    /**
     * Only the Fit sign-in code is handled. RESULT_OK parses the signed-in account. Any other
     * result tells the listener it failed and makes the settings screen's step source -1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FITNESS_SIGN_IN_CODE) {
            if (resultCode == RESULT_OK) {
                handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
            }
            else {
                Mylog.i(
                        "STEPS_DATA_SOURCE",
                        "BaseActivity - StepsDataSource - onActivityResult - resultCode:" +
                                resultCode
                );

                if (mStepsDataSourceListener != null) {
                    mStepsDataSourceListener.onFailure();
                }
                ((SettingFragment) SettingFragment.getInstance()).setStepsDataSource(this, -1);
            }
        }
    }

    /**
     * getResult throws ApiException when sign-in failed; that is only logged with its status code
     * and the listener is not told. A null account returns silently.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account == null) {
                return;
            }
            checkStepsDataSource(account.getIdToken());
        }
        catch (ApiException e) {
            Mylog.e(getActivityName(), "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Fitness.SCOPE_ACTIVITY_READ 권한을 받아온다
     */
    public void startGoogleFit(StepsDataSourceListener listener) {
        Mylog.i(
                "STEPS_DATA_SOURCE",
                "StartGoogleFit  Start"
        );

        RToken token = UserSetting.getTokenObject(this);

        if (token == null) {
            Mylog.e(
                    "STEPS_DATA_SOURCE",
                    "token is null"
            );
            return;
        }

        int stepsDataSource = token.getStepsDataSource();
        if (stepsDataSource == 1) {
            Mylog.i(
                    "STEPS_DATA_SOURCE",
                    "steps data source : Google Fit"
            );
            return;
        }

        mStepsDataSourceListener = listener;

        if (oAuthPermissionsApproved()) {
            Mylog.i(
                    "STEPS_DATA_SOURCE",
                    "BaseActivity - StepsDataSource - startGoogleFIt - oAuthPermissionsApproved : true"
            );

            GoogleSignInAccount account = getGoogleAccount();
            if (account == null) {
                return;
            }

            checkStepsDataSource(account.getIdToken());
        }
        else {
            Mylog.i(
                    "STEPS_DATA_SOURCE",
                    "BaseActivity - StepsDataSource - startGoogleFit - oAuthPermissionsApproved : false"
            );
            requestGoogleFitPermission();
        }
    }

    /**
     * Asks for an ID token issued for the web client ID plus read access to activity data; the
     * sign-in result returns through onActivityResult with REQUEST_FITNESS_SIGN_IN_CODE.
     */
    private void requestGoogleFitPermission() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder()
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestScopes(Fitness.SCOPE_ACTIVITY_READ)
                .build();

        GoogleSignInClient client = GoogleSignIn.getClient(this, signInOptions);
        Intent intent = client.getSignInIntent();
        BaseActivity.safedk_BaseActivity_startActivityForResult_075025591e43ead77242c8000bac16cb(
                this,
                intent,
                REQUEST_FITNESS_SIGN_IN_CODE
        );
    }

    /**
     * True only when the last signed-in account holds every scope in AuthTool.fitnessOptions.
     */
    public boolean oAuthPermissionsApproved() {
        return GoogleSignIn.hasPermissions(getGoogleAccount(), AuthTool.fitnessOptions);
    }

    /**
     * The account cached by Google Sign-In from the last successful sign-in, or null if there is
     * none.
     */
    public GoogleSignInAccount getGoogleAccount() {
        return GoogleSignIn.getLastSignedInAccount(this);
    }

    /**
     * 걸음 데이터 소스가 구글피트가 아니면 서버에 구글피트로 갱신한다
     */
    public void checkStepsDataSource(String token) {
        Mylog.i(
                "STEPS_DATA_SOURCE",
                "checkStepsDataSource  Start"
        );

        RToken rToken = UserSetting.getTokenObject(this);
        if (rToken.getStepsDataSource() != 1) { // 1이 구글피트
            updateUserStepsDataSourceToGoogleFit(token);
        }
        else {
            if (mStepsDataSourceListener != null) {
                mStepsDataSourceListener.onSuccess();
            }
            StepService.launch(this);
        }
    }

    /**
     * 아이디 토큰을 서버에 전송하고 그 결과를 받아온다
     */
    private void updateUserStepsDataSourceToGoogleFit(String token) {
        Mylog.i(
                "STEPS_DATA_SOURCE",
                "updateUserStepsDataSourceToGoogleFit  Start"
        );
        showStrictLoading();
        _disposables.add(
                MasterApplication
                        .getInstance()
                        .getApiObservable()
                        .flatMap(i -> MasterApplication.getInstance().createService(this, APIUser.class).updateUserGoogleFitId(token))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RNumber>() {

                            @Override
                            public void onSuccess(RNumber r) {
                                hideLoading();

                                Mylog.i(
                                        "STEPS_DATA_SOURCE",
                                        "BaseActivity - StepsDataSource - updateUserStepsDataSourceToGoogleFit : success"
                                );

                                if (r.isSuccessful()) {
                                    Mylog.i(
                                            "STEPS_DATA_SOURCE",
                                            "BaseActivity - StepsDataSource - updateUserStepsDataSourceToGoogleFit : request success - result ok"
                                    );
                                    if (mStepsDataSourceListener != null) {
                                        mStepsDataSourceListener.onSuccess();
                                    }
                                    StepService.launch(getBaseContext());
                                }
                                else {
                                    Mylog.i(
                                            "STEPS_DATA_SOURCE",
                                            "BaseActivity - StepsDataSource - updateUserStepsDataSourceToGoogleFit : request success - resutl error"
                                    );
                                    dealWithError(r);

                                    if (mStepsDataSourceListener != null) {
                                        mStepsDataSourceListener.onFailure();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                Mylog.e(
                                        "STEPS_DATA_SOURCE",
                                        "BaseActivity - StepsDataSource - updateUserStepsDataSourceToGoogleFit : error"
                                );
                                if (!MasterApplication.getInstance().isServerError(getBaseContext(), e)) {
                                    if (mStepsDataSourceListener != null) {
                                        mStepsDataSourceListener.onFailure();
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Logs a fixed message, ignores a null intent, and otherwise starts the intent for a result
     * from the given activity.
     */
    public static void safedk_BaseActivity_startActivityForResult_075025591e43ead77242c8000bac16cb(
            BaseActivity baseActivity,
            Intent intent,
            int requestCode
    ) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lgala/mix/place/activity/BaseActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }

        baseActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Logs a fixed message, ignores a null intent, and otherwise starts the intent from the given
     * activity.
     */
    public static void safedk_BaseActivity_startActivity_c2d2ff66a21f641aca13d8b3ea5d0c87(
            BaseActivity baseActivity,
            Intent intent
    ) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lgala/mix/place/activity/BaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        baseActivity.startActivity(intent);
    }

    /**
     * onSuccess fires just before the step service is started. onFailure fires on a cancelled
     * sign-in, a rejected server response, or a non-server transport error.
     */
    public interface StepsDataSourceListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * Called once the privacy policy is agreed, either immediately for an earlier agreement or
     * when the agree button is pressed.
     */
    public interface PrivacyPolicyBack {
        void onAgreed();
    }

    /**
     * Request codes for permission and result calls; notificationPermission goes with the
     * POST_NOTIFICATIONS request in getPermissionDialogDirectlyForMain.
     */
    public static class RequestCode {
        public static final int share = 1116;
        public static final int camera = 1118;
        public static final int writeNreadPermission = 1117;
        public static final int physicalActivityPermission = 1119;
        public static final int notificationPermission = 1120;
    }

    /**
     * Called when back closes a non-strict loading dialog, after which the registration is
     * dropped.
     */
    public interface LoadingDismissListener {
        void onDismiss();
    }
}
