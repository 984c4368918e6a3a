/*
 * Home screen of a step-counting app, built around a bound PedometerView. onCreateView inflates
 * the data-bound layout, binds the views and fades the root in. onActivityCreated then runs
 * one-shot checks that may show dialogs: it moves Google Fit users to the phone sensor, shows low-
 * and high-step guidance from the last seven days of Realm walk data, and asks for the
 * activity-recognition permission. Lifecycle and visibility calls are forwarded to the
 * PedometerView, and its onPause is delayed by two seconds and cancelled if the fragment comes
 * back first. In debug builds, onResume also starts a live sensor panel fed by Realm flowables, a
 * one-second ticker and the step service bus, which is cleared on pause and disposed in
 * onDestroyView.
 */
package gala.mix.place.activity.home;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.location.DetectedActivity;

import gala.mix.app_cache.realm.DBDeviceActivity;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.window.setting.SettingFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CFirebaseAnalyticsLog;
import gala.mix.place.constant.CPollfish;
import gala.mix.place.databinding.FragmentHomeBinding;
import gala.mix.place.model.AutoStepChange;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.service.DetectedActivityService;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.AuthTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.widget.PedometerView;
import gala.mix.place.widget.dialog.DialogFactory;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseHomeFragment implements BaseHomeFragment.InternalAction {
    /**
     * Request code passed at all three requestPermissions calls in this class for
     * ACTIVITY_RECOGNITION.
     */
    private static final int ACTIVITY_RECOGNITION_REQUEST_CODE = 1119;

    /**
     * Returns a fresh instance with no arguments on every call.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    /**
     * Root of the layout, faded from alpha 0 to 1 by fadeInView when the view is created.
     */
    @BindView(R.id.activityRoot)
    View activityRoot;

    private Unbinder unbinder;

    @Override
    public String getTAG() {
        // Canonical class name, used as the log tag throughout this class.
        return HomeFragment.class.getCanonicalName();
    }

    @BindView(R.id.tv_debug_sensor_top)
    TextView tv_debug_sensor_top;
    /**
     * Receives the sensor debug text on each tick of the ticker started in startClockForLibrary.
     */
    @BindView(R.id.tv_debug_sensor_bottom)
    TextView tv_debug_sensor_bottom;

    @Override
    public void onDestroyView() {
        // Debug-panel subscriptions are cleared, disposed and nulled, so a later displaySensors
        // call builds a new CompositeDisposable instead of adding to a disposed one.
        if (mStepServiceDisposables != null) {
            mStepServiceDisposables.clear();
            mStepServiceDisposables.dispose();
            mStepServiceDisposables = null;
        }
        // Stops the once-per-second ticker, which would otherwise keep writing into
        // tv_debug_sensor_bottom after the view is gone.
        if (mDisposableClock_lib != null && !mDisposableClock_lib.isDisposed()) {
            mDisposableClock_lib.dispose();
        }
        if (mDBDeviceActivities_library != null) {
            // Drops the reference to the live Realm results that the ticker reads.
            mDBDeviceActivities_library = null;
        }
        // The delayed pedometerView.onPause is cancelled before unbinding, so it cannot run
        // against an unbound view.
        cancelDisposable();
        mDisposable_delayOnPause = null;
        // ButterKnife unbinding clears the @BindView fields, which is why setProfileImage and the
        // lifecycle methods null-check pedometerView.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through data binding so the activity's app colour can be set as a
        // binding variable before the root view is used.
        FragmentHomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.setAppColor(getMainActivity().getAppColor());
        View view = binding.getRoot();
        // Binding must come before the pedometerView calls and fadeInView below, since those
        // fields are only filled by this call.
        unbinder = ButterKnife.bind(this, view);

        pedometerView.getStatisticsBtn();
        pedometerView.getHomeSort();

        fadeInView(activityRoot);
        long curenTime = System.currentTimeMillis();
        // Adds the default zone's raw offset (no daylight saving) to the epoch milliseconds and
        // divides by 1000 with rounding mode 1 (round down) at the dividend's scale of 0. For
        // example, 1,000,000,999 ms plus 32,400,000 ms gives 1,033,400,999, which becomes
        // 1,033,400 seconds. The value is only logged.
        long localTime = new BigDecimal(curenTime).add(new BigDecimal(TimeZone.getDefault().getRawOffset())).divide(new BigDecimal(1000), 1).longValue();
        Mylog.i(getTAG(), "curenTime : " + curenTime);
        Mylog.i(getTAG(), "localTime : " + localTime);

        return view;
    }

    /**
     * 사용자 활동 권한 확인
     */
    private void checkActivityRecognitionPermission() {
        // Bails out if the fragment is not attached, because every branch below needs the activity
        // for dialogs or settings.
        if (mActivity == null) return;

        // The runtime check only applies from Android Q, where ACTIVITY_RECOGNITION became a
        // runtime permission; older devices and granted cases take the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, a non-cancelable alert is shown
            // and the permission is requested only after OK is tapped.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACTIVITY_RECOGNITION)) {
                new AlertDialog.Builder(mActivity).setTitle(getString(R.string.permission_physical_activity_title)).setMessage(getString(R.string.permission_physical_activity_message)).setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(mActivity, new String[] { Manifest.permission.ACTIVITY_RECOGNITION }, ACTIVITY_RECOGNITION_REQUEST_CODE);
                    }
                }).setCancelable(false).create().show();
            }
            else {
                // Once the app's own explanation popup has been shown, later calls skip it and go
                // straight to the system request.
                if (UserSetting.isPhysActivityPopupShown(mActivity)) {
                    ActivityCompat.requestPermissions(mActivity, new String[] { Manifest.permission.ACTIVITY_RECOGNITION }, ACTIVITY_RECOGNITION_REQUEST_CODE);
                }
                else {
                    // First-time path: the app popup records that it was shown and logs an
                    // analytics event before requesting, so the next call takes the branch above.
                    DialogFactory.show(mActivity, getString(R.string.permission_physical_activity_popup_title), getString(R.string.permission_physical_activity_popup_message), v -> {
                        UserSetting.setPhysActivityPopupShown(mActivity);
                        mActivity.setAnalyticsLog(CFirebaseAnalyticsLog.getSimpleEvent("phys_activity_popup_ok"));
                        ActivityCompat.requestPermissions(mActivity, new String[] { Manifest.permission.ACTIVITY_RECOGNITION }, ACTIVITY_RECOGNITION_REQUEST_CODE);
                    }, getString(R.string.button_retry), null, false);
                }
            }
        }
        else {
            // With no token (not logged in), the data-source check below is skipped entirely.
            RToken token = UserSetting.getTokenObject(mActivity);
            if (token == null) { // 로그인 하지 않으면 체크 안함
                return;
            }
            if (token.getStepsDataSource() != 1) {
                // If stepsDataSource is anything but 1 and the permission dialog has not already
                // been completed, SettingFragment.setStepsDataSource is called with -1 on a fresh
                // instance.
                if (DialogFactory.isPermissionCompleted(mActivity)) return; // 이미 다이얼로그로 체크를 했으면 체크 안함

                ((SettingFragment) SettingFragment.getInstance()).setStepsDataSource(mActivity, -1);
            }
        }
    }

    /**
     * Called from onResume when MainActivity.isSettingCalledForPermission was set. Unlike
     * checkActivityRecognitionPermission, it skips the grant, rationale and popup checks and
     * requests directly on Q and above.
     */
    private void checkActivityRecognitionPermissionAfterSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(mActivity, new String[] { Manifest.permission.ACTIVITY_RECOGNITION }, ACTIVITY_RECOGNITION_REQUEST_CODE);
        }
    }

    /**
     * initView is run here rather than in onCreateView because its checks use mActivity, its Realm
     * and its dialogs.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    /**
     * Each step has its own guards and flags, so most of them do nothing after their first
     * successful run.
     */
    private void initView() {
        loadTitle();
        setProfileImage(false);

        disableGoogleFitForExistingUser();

        // 걸음 수 낮게 나올 때 안내
        showLowStepGuide();

        showHighStepGuide();

        checkActivityRecognitionPermission();
    }

    /**
     * 기존 유저인 경우 Google Fit 사용 불가 안내
     */
    private void disableGoogleFitForExistingUser() {
        // Runs until the isGoogleFitDisabled flag is set. The flag is set immediately for
        // phone-sensor users, and for others only after the server accepts the change.
        if (mActivity == null) return;

        if (UserSetting.isGoogleFitDisabled(mActivity)) return; // 안내했으면 패스

        final RToken token = UserSetting.getTokenObject(mActivity);
        if (token == null) {
            return;
        }

        // The flag is stored even on this early exit, so phone-sensor users are never checked
        // again.
        if (token.getStepsDataSource() == 0) { // 스마트폰 센서 사용 유저는 패스
            UserSetting.setIsGoogleFitDisabled(mActivity, true);
            return;
        }

        // 서버에 Google Fit -> 스마트폰 센서로 변경 요청
        _disposables.add(MasterApplication.getInstance().getApiObservable().flatMap(getToken -> {
            // The API observable is resolved first, and flatMap then chains the request that sets
            // the data source to 0. The network runs on the io scheduler and the result is
            // delivered on the main thread.
            return MasterApplication.getInstance().createService(mActivity, APIUser.class).updateUserStepsDataSource(0);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<RNumber>() {
            @Override
            public void onSuccess(RNumber data) {
                // All local changes happen only when the server reports success and the fragment
                // is still attached: the token, the device setting, the Fit disconnection and then
                // the flag. After that the dialog is shown.
                if (data.isSuccessful() && mActivity != null) {
                    token.setStepsDataSource(0);
                    DeviceSetting.setStepsDataSource(mActivity, 0);

                    AuthTool.disableGoogleFit();

                    UserSetting.setIsGoogleFitDisabled(mActivity, true);

                    DialogFactory.getGoogleFitConnection(mActivity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the stack trace is printed; the flag stays unset, so the
                // migration is tried again on the next initView.
                e.printStackTrace();
            }
        }));
    }

    /**
     * Shows the low-step report dialog at most once. It needs a logged-in account that joined at
     * least six days ago and more than two stored days in the seven-day window.
     */
    private void showLowStepGuide() {
        if (mActivity == null) return;

        // Once the report flag is set, this method never queries Realm again.
        if (DeviceSetting.getReportForLowStep(mActivity)) return;

        RToken token = UserSetting.getTokenObject(mActivity);
        if (token == null) return;

        long joinDate = TimeTool.getUTCDate(token.getAddDate()).getTime();
        // The account's join date is parsed as UTC. For example, an account joined five days ago
        // returns here, while one joined seven days ago continues to the query.
        if (System.currentTimeMillis() - joinDate < TimeUnit.DAYS.toMillis(6)) return;

        _disposables.add(DBWalkDay.getHistoryForXdays(mActivity.getRealm(), 7).subscribeWith(new DisposableSingleObserver<RealmResults<DBWalkDay>>() {
            @Override
            public void onSuccess(RealmResults<DBWalkDay> walkDays) {
                // With three or more days, the average of the steps field decides. For example,
                // days of 1000, 2000 and 4000 steps average 2333, which is under 3000, so the
                // dialog is shown.
                if (walkDays != null && walkDays.size() > 2) {
                    Number average = walkDays.average("steps");
                    if (average != null && average.intValue() < 3000) {
                        DialogFactory.getReportingForLowSteps(mActivity);
                    }

                    // The flag is set whenever the query had more than two days, even if the
                    // average was high, so the check runs only once after enough data exists.
                    DeviceSetting.setReportForLowStep(mActivity, true);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Looks at up to seven days ending now, and shows the high-step dialog if any day's steps
     * exceed 40000.
     */
    private void showHighStepGuide() {
        if (DeviceSetting.getReportForHighStep(mActivity)) return;

        _disposables.add(DBWalkDay.getHistoryForXdays(mActivity.getRealm(), JodaTimeMaker.getDateTimeNow(), 7).subscribeWith(new DisposableSingleObserver<RealmResults<DBWalkDay>>() {
            @Override
            public void onSuccess(RealmResults<DBWalkDay> walkDays) {
                if (walkDays != null && walkDays.size() > 0) {
                    Number max = walkDays.max("steps");
                    // For example, a week with one day at 41000 steps triggers the dialog, while a
                    // maximum of exactly 40000 does not.
                    if (max != null && max.intValue() > 40000) {
                        DialogFactory.getReportingForHighSteps(mActivity);

                        // The flag is set only when the dialog is shown, so weeks below the limit
                        // leave the check active for later initView calls.
                        DeviceSetting.setReportForHighwStep(mActivity, true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Holds the debug panel's subscriptions. onPause clears it, onDestroyView disposes and nulls
     * it, and displaySensors recreates it when needed.
     */
    protected CompositeDisposable mStepServiceDisposables;
    /**
     * Latest Realm results of detected activities, re-read by the ticker on every tick.
     */
    RealmResults<DBDeviceActivity> mDBDeviceActivities_library;
    /**
     * The once-per-second ticker that rebuilds the debug text; it is replaced each time the Realm
     * results emit.
     */
    Disposable mDisposableClock_lib;

    /**
     * Starts the debug sensor panel, in debug builds only, on every onResume.
     */
    private void displaySensors() {
        if (!AppBuildType.isDebuging()) {
            return;
        }

        if (mStepServiceDisposables == null) {
            mStepServiceDisposables = new CompositeDisposable();
        }
        // Clearing first drops the subscriptions from any previous onResume, so resuming
        // repeatedly does not stack duplicate listeners.
        mStepServiceDisposables.clear();
        // Each emission of the Realm results restarts the ticker with the new results.
        mStepServiceDisposables.add(DBDeviceActivity.getAllListFlowable(mActivity.getRealm()).subscribeWith(new DisposableSubscriber<RealmResults<DBDeviceActivity>>() {

            @Override
            public void onNext(RealmResults<DBDeviceActivity> dBDeviceActivities) {
                startClockForLibrary(dBDeviceActivities);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {

            }

        }));
        // A second subscription to the same Realm flowable, which only prints errors in
        // non-official builds.
        mStepServiceDisposables.add(DBDeviceActivity.getAllListFlowable(mActivity.getRealm()).subscribeWith(new DisposableSubscriber<RealmResults<DBDeviceActivity>>() {

            @Override
            public void onError(Throwable e) {
                if (!AppBuildType.isOfficial()) e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(RealmResults<DBDeviceActivity> todoEntities) {

            }}));
        // The step service bus is published as a ConnectableFlowable. Subscribing before connect
        // makes sure the observer is registered before items start flowing.
        ConnectableFlowable flowable = StepService.getRxBusSingleton().asFlowable().publish();
        mStepServiceDisposables.add(flowable.observeOn(AndroidSchedulers.mainThread()).subscribe(RxBus -> {
            try {
                // Only AutoStepChange events are kept. Anything thrown while handling them is
                // caught, so a bad event cannot end the subscription.
                if (RxBus instanceof AutoStepChange) {
                    mAutoStepChange = ((AutoStepChange) RxBus);
                    getAutoStepChange();
                }
            } catch (Exception e) {
                if (!AppBuildType.isOfficial()) e.printStackTrace();
            }
        }));
        // The connection's disposable joins the composite, so clearing it on pause also
        // disconnects from the bus.
        mStepServiceDisposables.add(flowable.connect());
    }
    /**
     * Saves the results, disposes any previous ticker and starts a new one with no initial delay
     * and a one-second period.
     */
    private void startClockForLibrary(RealmResults<DBDeviceActivity> mDBDeviceActivities) {
        mDBDeviceActivities_library = mDBDeviceActivities;
        if (mDisposableClock_lib != null && !mDisposableClock_lib.isDisposed()) {
            mDisposableClock_lib.dispose();
        }
        // onBackpressureDrop discards ticks that arrive while a previous text is still being
        // built, and flatMap turns each tick into a freshly built Spannable. Because the text is
        // rebuilt every tick, the elapsed-seconds line advances each second even when Realm does
        // not change.
        mDisposableClock_lib = Flowable.interval(0, 1L, TimeUnit.SECONDS).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).flatMap(flat -> {
            return getDetectiveActivityText("####### Vechicle Detection #######", mDBDeviceActivities_library);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSubscriber<Spannable>() {

            @Override
            public void onNext(Spannable spannable) {
                tv_debug_sensor_bottom.setText(spannable);
                getAutoStepChange();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {

            }

        });
    }
    /**
     * Builds the debug text from the detected-activity rows. The text lists each status, flags the
     * top-confidence ones, says whether step counting is allowed, shows the vehicle thresholds,
     * whether detection is on and the age of the last row, and then colours key phrases. A null or
     * empty list yields an empty Spannable.
     */
    private Flowable<Spannable> getDetectiveActivityText(String title, RealmResults<DBDeviceActivity> mDBDeviceActivity) {
        Spannable mDetectiveActivityText = new SpannableString("");
        if (mDBDeviceActivity != null && mDBDeviceActivity.size() > 0) {
            List<DBDeviceActivity> bo = new ArrayList<DBDeviceActivity>();
            StringBuffer buffer = new StringBuffer();

            buffer.append(title);
            buffer.append("\n");
            // Maximum confidence across all rows. Every row that ties it is marked "Top!" and
            // later bolded, so several rows can be marked at once.
            int max_confidence = mDBDeviceActivity.max("confidence").intValue();
            long t_createdAt = 0;
            for (DBDeviceActivity dba : mDBDeviceActivity) {
                // The title is already in the buffer, so this is always true; each status starts
                // on a new line, leaving a blank line after the title.
                if (buffer.length() > 0)
                    buffer.append("\n");
                // Only the last row's createdAt survives the loop, and the age line at the end is
                // measured from it.
                t_createdAt = dba.getCreatedAt();
                buffer.append(dba.getStatus());
                if (dba.getConfidence() == max_confidence) {
                    bo.add(dba);
                    buffer.append("\tTop!");
                    dba.isWalking();
                }
            }
            buffer.append("\n");
            // If the current sensor is 0, the accelerometer rule from DetectedActivityService
            // decides; otherwise the step-counter rule decides. Both are given the same rows.
            boolean goodAllowedActivity = StepService.getCurrentSensor(mActivity, mActivity.getPackageManager(), StepService.getHybridController().finishedHybridSystem()) == 0 ? DetectedActivityService.isAllowedStepCountingForAccelerometer(mActivity, mDBDeviceActivity):DetectedActivityService.isAllowedStepCountingForStepCounter(mActivity, mDBDeviceActivity);
            buffer.append(goodAllowedActivity?"Allowed Activity !!":"Prohibited Activity -_-;");

            // vehicleConfidence: sum of vehicle, bicycle and unknown; maxVehicleConfidence: highest of vehicle or bicycle
            int vehicleConfidence = 0;
            int maxVehicleConfidence = 0;
            boolean isMaxBiggerThanVehicleMask = false;
            boolean isUnknownBiggerThanUnknownMask = false;
            Mylog.i("step_test", "#################");
            for (DBDeviceActivity ee : mDBDeviceActivity) {
                // For example, rows of IN_VEHICLE 40, ON_BICYCLE 30, UNKNOWN 20 and WALKING 10
                // give maxVehicleConfidence 40 and vehicleConfidence 90. WALKING is left out of
                // both.
                if (ee.getType() == DetectedActivity.IN_VEHICLE || ee.getType() == DetectedActivity.ON_BICYCLE || ee.getType() == DetectedActivity.UNKNOWN)
                {
                    if ((ee.getType() == DetectedActivity.IN_VEHICLE || ee.getType() == DetectedActivity.ON_BICYCLE) && maxVehicleConfidence < ee.getConfidence()) {
                        maxVehicleConfidence = ee.getConfidence();
                    }
                    vehicleConfidence = vehicleConfidence + ee.getConfidence();
                }
                Mylog.i("step_test", ee.getStatus());
            }
            Mylog.i("step_test", "#################");
            buffer.append("\n");
            // A value equal to the threshold counts as reaching it, since the comparison is >=.
            isMaxBiggerThanVehicleMask = maxVehicleConfidence >= DetectedActivityService.vehicleConfidence;
            buffer.append("Vehicle OR Bicycle (" + DetectedActivityService.vehicleConfidence + "%)  = " + isMaxBiggerThanVehicleMask + ", " + maxVehicleConfidence + " %");
            buffer.append("\n");
            isUnknownBiggerThanUnknownMask = vehicleConfidence >= DetectedActivityService.totalConfidence;
            buffer.append("Vehicle + Bycycle + Unknown (" + DetectedActivityService.totalConfidence + "%) = " + isUnknownBiggerThanUnknownMask + ", " + vehicleConfidence + " %");
            buffer.append("\n");

            buffer.append("\n");

            // Elapsed time since the last row's createdAt, shown below in whole seconds by integer
            // division by 1000.
            long diff_time = System.currentTimeMillis() - t_createdAt;

            buffer.append(MasterApplication.getInstance().isDetectedActivityOn() ? "Detected Activity is ON" : "Detected Activity is OFF");
            buffer.append("\n");

            buffer.append("created time (sec) : " + (diff_time / 1000));

            mDetectiveActivityText = new SpannableString(buffer.toString());
            // bo is never empty when the list is non-empty, because at least one row holds the
            // maximum confidence. Each span is placed at the label's position in the finished
            // buffer.
            if (bo.size() > 0) {
                for (DBDeviceActivity action : bo) {
                    // Bolds the first occurrence of each top row's status text in the buffer.
                    mDetectiveActivityText.setSpan(new StyleSpan(Typeface.BOLD), buffer.toString().indexOf(action.getStatus()), buffer.toString().indexOf(action.getStatus()) + action.getStatus().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The first and last "true" cover the two threshold results. When only one is
                // true, both calls colour the same range.
                if (buffer.toString().indexOf("true") > -1) {
                    mDetectiveActivityText.setSpan(new ForegroundColorSpan(Color.RED), buffer.toString().indexOf("true"), buffer.toString().indexOf("true") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (buffer.toString().lastIndexOf("true") > -1) {
                    mDetectiveActivityText.setSpan(new ForegroundColorSpan(Color.RED), buffer.toString().lastIndexOf("true"), buffer.toString().lastIndexOf("true") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (buffer.toString().lastIndexOf("Allowed Activity !!") > -1) {
                    // 19, 24, 23 and 24 in these spans are the lengths of the label strings they
                    // colour.
                    mDetectiveActivityText.setSpan(new ForegroundColorSpan(Color.BLUE), buffer.toString().lastIndexOf("Allowed Activity !!"), buffer.toString().lastIndexOf("Allowed Activity !!") + 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (buffer.toString().lastIndexOf("Prohibited Activity -_-;") > -1) {
                    mDetectiveActivityText.setSpan(new ForegroundColorSpan(Color.RED), buffer.toString().lastIndexOf("Prohibited Activity -_-;"), buffer.toString().lastIndexOf("Prohibited Activity -_-;") + 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (buffer.toString().lastIndexOf("Detected Activity is ON") > -1) {
                    mDetectiveActivityText.setSpan(new ForegroundColorSpan(Color.GREEN), buffer.toString().lastIndexOf("Detected Activity is ON"), buffer.toString().lastIndexOf("Detected Activity is ON") + 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (buffer.toString().lastIndexOf("Detected Activity is OFF") > -1) {
                    mDetectiveActivityText.setSpan(new ForegroundColorSpan(Color.GRAY), buffer.toString().lastIndexOf("Detected Activity is OFF"), buffer.toString().lastIndexOf("Detected Activity is OFF") + 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }
        return Flowable.just(mDetectiveActivityText);
    }
    /**
     * Pending two-second delayed pedometerView.onPause scheduled by onPause, cancelled through
     * cancelDisposable.
     */
    Disposable mDisposable_delayOnPause;
    /**
     * Last AutoStepChange received from the step service bus in displaySensors.
     */
    AutoStepChange mAutoStepChange;

    private void getAutoStepChange() {
    }
    /**
     * Ensures setCurrentScreen("home") is sent only on the first visible hint of this fragment
     * instance.
     */
    boolean isCurrentScreenSent;


    /**
     * Animates the view's alpha from 0 to 1 over 1000 ms with a decelerating curve. Updates stop
     * taking effect once the fragment loses its activity.
     */
    private void fadeInView(View view) {
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(1000);
        va.setInterpolator(decelerateInterpolator);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    if (mActivity == null) {
                        return;
                    }
                    float value = (float) animation.getAnimatedValue();
                    if (view != null) {
                        view.setAlpha(value);
                    }
                } catch (Exception e) {
                    // Errors during an animation frame are swallowed, and printed only in
                    // non-official builds.
                    if (!AppBuildType.isOfficial()) e.printStackTrace();
                }
            }
        });
        va.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        va.start();
    }

    /**
     * Returns an alpha 0 to 1 animator without starting it; the caller must set a duration and
     * start it.
     */
    private Animator getAlphaAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0f, 1.0f });
    }

    @BindView(R.id.pedometerView)
    PedometerView pedometerView;

    /**
     * Called through the InternalAction listener returned by getListener, and reloads the image
     * with the changed flag set.
     */
    @Override
    public void updateProfile() {
        setProfileImage(true); //이미지 변경
    }

    public void setProfileImage(boolean isChanged) {
        // pedometerView is null before binding and after unbinding, so calls at those times are
        // ignored.
        if (pedometerView != null) {
            pedometerView.loadUserImage(isChanged);
        }
    }
    private void loadTitle() {
        // The first observer handles the settings navigation and the second the store navigation
        // when PedometerView reports a title click.
        pedometerView.onTitleClicked(getSettingObserver(), getStoreObserver());
    }
    private DisposableObserver<Object> getSettingObserver() {
        return new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                // Opens settings, then hides the profile tutorial overlay so it is not shown again
                // on return.
                mActivity.goToSetting();
                pedometerView.hideProfileTutorialView();
            }

            @Override
            public void onError(Throwable e) {
                Mylog.e(getTAG(), "error:" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
    }
    private DisposableObserver<Object> getStoreObserver() {
        return new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                // Opens the store, then hides the main-menu tutorial overlay.
                mActivity.goToStore();

                pedometerView.hideMainMenuTutorialView();
            }

            @Override
            public void onError(Throwable e) {
                Mylog.e(getTAG(), "error:" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Set on the first setUserVisibleHint that arrives while attached. Until then, onStart and
     * onResume do not forward to pedometerView.
     */
    boolean userVisibleStarted;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility hints can arrive before the fragment is attached; those calls are ignored,
        // and userVisibleStarted stays false.
        if (mActivity == null) {
            return;
        }

        // Any pending delayed pause is cancelled, so it cannot fire after the visibility change is
        // handled.
        cancelDisposable();

        if (pedometerView != null) {
            pedometerView.setUserVisibleHint(getView(), isVisibleToUser);
            pedometerView.getHomeSort();
        }
        userVisibleStarted = true;

        if (isVisibleToUser) {
            if (!isCurrentScreenSent) {
                isCurrentScreenSent = true;
                mActivity.setCurrentScreen("home");
            }

        }
    }

    /**
     * Stops the debug panel and schedules pedometerView.onPause two seconds later on the main
     * thread. If onResume (once userVisibleStarted is set), setUserVisibleHint or onDestroyView
     * runs within those two seconds, the pause is cancelled and never reaches the view.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelDisposable();
        if (mStepServiceDisposables != null) {
            // Clear rather than dispose, so the same composite can be reused by displaySensors on
            // the next onResume.
            mStepServiceDisposables.clear();
        }
        if (mDisposableClock_lib != null && !mDisposableClock_lib.isDisposed()) {
            mDisposableClock_lib.dispose();
        }

        // Any earlier pending pause was cancelled above, so at most one delayed pause is pending
        // at a time.
        mDisposable_delayOnPause = Observable.just(true).delay(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                pedometerView.onPause();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void cancelDisposable() {
        if (mDisposable_delayOnPause != null && !mDisposable_delayOnPause.isDisposed()) {
            mDisposable_delayOnPause.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mActivity == null) {
            return;
        }

        // Forwards onStart only after visibility has started and only when the Pollfish section is
        // MISSION. Resetting it to MAIN means this runs once per return from that section.
        if (userVisibleStarted && pedometerView != null
                && ((MasterApplication) mActivity.getApplication()).getPollfishLoadingSection() == CPollfish.LoadingSection.MISSION) {
            pedometerView.onStart();

            ((MasterApplication) mActivity.getApplication()).setPollfishLoadingSection(CPollfish.LoadingSection.MAIN);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gated by userVisibleStarted. Before the first visibility hint, neither the pending pause
        // is cancelled nor pedometerView refreshed.
        if (userVisibleStarted) {
            cancelDisposable();
            if (pedometerView != null) {
                pedometerView.getHomeSort();
                pedometerView.onResume();
            }
        }

        displaySensors();

        // This hardware check runs on every resume, so the no-sensor popup is requested each time
        // on devices without a step counter.
        if (!mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {
            DialogFactory.getNoSensorPopup(mActivity);
        }

        if (MainActivity.isSettingCalledForPermission) {
            Mylog.i(getTag(), "isSettingCalledForPermission = true");

            // The flag is reset before requesting, so the request is made only once per return
            // from settings.
            MainActivity.isSettingCalledForPermission = false;

            checkActivityRecognitionPermissionAfterSetting();
        }
    }

    /**
     * Exposes this fragment as the InternalAction, whose updateProfile is implemented above.
     */
    @Override
    public BaseHomeFragment.InternalAction getListener() {
        return this;
    }
}
