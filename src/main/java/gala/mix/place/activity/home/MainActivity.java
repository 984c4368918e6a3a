/*
 * Hosts the main screen: a three-page swipe pager of profile, home and right-menu fragments, plus
 * background work that runs each time the screen resumes. onCreate sets up the layout, the dialog
 * colors, the ad SDK and the photo picker. startSub, an override of the AuthActivity hook,
 * prepares the local database, honours a "start" extra, builds the pager and then asks for
 * permissions. onResume, when a stored token exists, reports login and device data, refreshes the
 * advertising ID, mission icons and integrity verdict, and replays a menu choice that was waiting
 * for a country code. Picking a profile photo chains the picker, a square crop and an upload, then
 * notifies the profile and home pages through listeners the pager adapter collects.
 */
package gala.mix.place.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.internal.ThemeSingleton;
import com.afollestad.materialdialogs.util.DialogUtils;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.ucrop.UCrop;

import es.dmoral.toasty.Toasty;

import gala.mix.app_cache.realm.DBTimeLog;
import gala.mix.app_cache.realm.netModel.DBanner;
import gala.mix.app_cache.realm.netModel.DProfile;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.app_config.CSize;
import gala.mix.place.MasterApplication;
import gala.mix.place.MyGcmListenerService;
import gala.mix.place.MyInstanceIDListenerService;
import gala.mix.place.R;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.setting.SettingFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.constant.CFirebaseAnalyticsLog;
import gala.mix.place.databinding.ActivityMainBinding;
import gala.mix.place.model.FirePush;
import gala.mix.place.network.api.APIMultiPart;
import gala.mix.place.network.api.APIOfferwall;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.apiResult.RHashMap;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RPhotoUrl;
import gala.mix.place.network.apiResult.RString;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.rx.RxBus;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.ColorTool;
import gala.mix.place.utils.ImageController;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.PlayIntegrityHelper;
import gala.mix.place.utils.RealmTool;
import gala.mix.place.utils.StringTool;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.widget.CustomViewPager;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.pedometer.AdjoeLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public class MainActivity extends AuthActivity {


    /**
     * Opens the main screen without forwarding any push payload.
     */
    public static void launch(Context context) {
        launch(context, null);
    }

    /**
     * Brings an existing MainActivity to the top, with CLEAR_TOP dropping any activities above it,
     * or starts a new one, with the splash suppressed. When the given intent carries a FirePush
     * parcel, it is copied onto the new intent so the push data reaches the main screen.
     */
    public static void launch(Context context, Intent intent) {
        Intent launchIntent = new Intent(context, MainActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A context that is not an activity can start one only in a new task.
        if (!(context instanceof Activity)) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // splash를 표시하지 않음
        launchIntent.putExtra("showSplash", false);
        // The intent is null when called from the one-argument overload; then only the base flags
        // and extra are sent.
        if (intent != null) {
            FirePush firePush = intent.getParcelableExtra(FirePush.getObjectName());
            if (firePush != null) {
                launchIntent.putExtra(FirePush.getObjectName(), firePush);
            }
        }


        context.startActivity(launchIntent);
    }

    /**
     * Set in startSub and read by the back handler and the photo upload to reach the pages'
     * listeners. It is null before startSub and after onDestroy, and both readers null-check it.
     */
    CustomPagerAdapter         mFragmentPagerAdapter;
    @BindView(R.id.viewPager)
    CustomViewPager            viewPager;
    /**
     * Kept so that a new back-press toast can cancel the previous one.
     */
    Toast                      toastBack;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mOnBackPressedTime;
    /**
     * Shared bus returned by getTitleBarCoinBus. It is created lazily and dropped in onDestroy, so
     * the next caller gets a new instance.
     */
    private static RxBus _rxBus;
    /**
     * Menu (shopping or lottery) chosen while no country code was stored. onResume opens it once
     * after the country screen returns, then clears it.
     */
    private DBanner.MType        watingSeletedMenu;

    // Dual app detection
    private static final String DUAL_APP_ID_999 = "999";
    private static final char DOT = '.';
    private static final int APP_PACKAGE_DOT_COUNT = 2;
    private Unbinder unbinder;
    /**
     * Set to true just before the app-details settings screen opens from the activity-recognition
     * dialog. It is static, so the value outlives this activity instance.
     */
    public static boolean isSettingCalledForPermission = false;
    @BindView(R.id.activityRoot)
    RelativeLayout activityRoot;
    /**
     * Splash views added by showSplash and removed by hideSplash; both are null while the splash
     * is not shown.
     */
    ImageView iv_logo;
    AVLoadingIndicatorView nicknameProgress;

    /**
     * Time of the last successful addUserLogin request, passed to CSize.canUseAddUserLogin to
     * throttle repeats. It is 0 until the first success.
     */
    long lastAddUserLoinTime;
    /**
     * True while an addUserLogin request is in flight, so resumes during that time do not send a
     * second one. Both callbacks clear it.
     */
    boolean requestingAdUserLogin;

    /**
     * Created on the first resume whose token enables it, then reused and reloaded on later
     * resumes.
     */
    AdjoeLoader adjoeLoader;


    @Override
    public String getActivityName() {
        return MainActivity.class.getCanonicalName();
    }

    @Override
    protected void onDestroy() {
        // The adapter is detached from the pager before its listeners are cleared, and the picker
        // launcher is unregistered. After this, neither the pager nor the result registry holds
        // references to this activity.
        super.onDestroy();

        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (mFragmentPagerAdapter != null) {
            mFragmentPagerAdapter.clear();
            mFragmentPagerAdapter = null;
        }

        if (mPickMedia != null) {
            mPickMedia.unregister();
            mPickMedia = null;
        }

        // Resetting the static bus means that subscribers of the old bus receive nothing from the
        // bus created by the next getTitleBarCoinBus call.
        _rxBus = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;

    }

    @Override
    public void onStart() {
        Mylog.d(getActivityName(), "onStart()");
        super.onStart();
        // Runs on every start, so the directory check repeats each time the screen becomes
        // visible, not only at creation.
        checkAppCloning();
    }

    @Override
    public void onResume() {
        Mylog.d(getActivityName(), "onResume()");
        super.onResume();

        // Without a stored token nothing below runs: no partner setup, no analytics, no pending
        // menu and no network calls.
        RToken rToken = UserSetting.getTokenObject(this);
        if (rToken == null) return;

        if (rToken.isEnablesAdjoe()) {
            if (adjoeLoader == null) {
                adjoeLoader = new AdjoeLoader(this);
            }
            adjoeLoader.load();
        }

        // The AppLovin user identifier is filled from the token's user ID only when none is set;
        // an existing value is kept.
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        String userId = sdk.getUserIdentifier();
        if (TextUtils.isEmpty(userId)) {
            sdk.setUserIdentifier(rToken.getUserId());
        }

        MasterApplication.getInstance().initPartners(rToken);

        // Coin milestone events are logged only for users created after the cutoff that TimeTool
        // checks. UserSetting decides which events apply to the current coin total.
        boolean userCreatedAfterAgreeTos = TimeTool.isUserCreatedAfterAgreeTosEventLogging(rToken.getAddDate());
        if (userCreatedAfterAgreeTos) {
            for (String event : UserSetting.getTotalIncomeCoinEvents(this, rToken.getTotalIncomeCoins())) {
                setAnalyticsLog(CFirebaseAnalyticsLog.getSimpleEvent(event));
            }
        }

        // Replays the menu stored by goToCountryRequiredMenu. The stored menu is cleared whether
        // or not a country code is now present, so a user who backs out of the country screen is
        // not sent there again.
        if (watingSeletedMenu != null) {
            selectedCountryRelatedMenu(watingSeletedMenu);
            watingSeletedMenu = null;
        }

        // Each of these four calls has its own gate (a throttle, stored flags or coin thresholds),
        // so most resumes send few or no requests.
        addUserLogin();
        addUserGaId();
        fetchMissionIcons();
        updateUserIntegrityVerdicts();
    }

    @Override
    public void onStop() {
        Mylog.d(getActivityName(), "onStop()");
        super.onStop();
    }

    @Override
    public void onPause() {
        Mylog.d(getActivityName(), "onPause()");
        super.onPause();
    }

    /**
     * Rx Bus 객체
     */
    public static RxBus getTitleBarCoinBus() {
        // The method is not synchronized; the lazy creation assumes all calls come from one
        // thread.
        if (_rxBus == null) {
            _rxBus = new RxBus();
        }

        return _rxBus;
    }

    /**
     * Page indexes follow CustomPagerAdapter.getItem: 0 is profile, 1 is home and 2 is the right
     * menu.
     */
    public void goToSetting() {
        viewPager.setCurrentItem(0);
    }

    public void goToHome() {
        viewPager.setCurrentItem(1);
    }

    public void goToStore() {
        viewPager.setCurrentItem(2);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 disables the exit animation, matching the entry transition set in
        // onCreate.
        overridePendingTransition(0, 0);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Mylog.d(getActivityName(), "onCreate()");

        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);

        // A stored token that is empty or lacks a colon triggers a fetch from Firebase Messaging.
        // The stored value is captured before the callback runs. If it was empty, the new token is
        // only saved locally; if it was present but had no colon, the new token is sent to the
        // server through MyInstanceIDListenerService.
        String fcmToken = DeviceSetting.getGCMToken(this);
        if (TextUtils.isEmpty(fcmToken) || !fcmToken.contains(":")) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    String token = task.getResult();
                    if (TextUtils.isEmpty(fcmToken)) {
                        DeviceSetting.setGCMToken(this, token);
                    } else {
                        MyInstanceIDListenerService.sendRegistrationToServer(this, token);
                    }
                }
            });
        }

        ActivityMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Data binding sets the content view, so ButterKnife.bind must come after it to find
        // viewPager and activityRoot.
        binding.setAppColor(getAppColor());

        makeGradientBg();
        unbinder = ButterKnife.bind(this);

        MasterApplication.getInstance().resetDialogManager();

        // The getCircleB value becomes the positive, neutral and negative action colors and the
        // widget color of the dialog theme. That theme is a process-wide singleton, so dialogs
        // shown anywhere afterwards use these colors.
        final int accentAlpha = getAppColor().getCircleB();
        ThemeSingleton.get().positiveColor = DialogUtils.getActionTextStateList(this, accentAlpha);
        ThemeSingleton.get().neutralColor = DialogUtils.getActionTextStateList(this, accentAlpha);
        ThemeSingleton.get().negativeColor = DialogUtils.getActionTextStateList(this, accentAlpha);
        ThemeSingleton.get().widgetColor = accentAlpha;

        Mylog.i(getActivityName(), JodaTimeMaker.getToday() + " .getWeekOfYear() : " + JodaTimeMaker.getWeekOfYear());

        // Builds a yyyyMMdd integer that is used only in the log line. Calendar months are
        // zero-based, hence the +1. Each part is zero-padded, so month index 2 becomes "03" and
        // the concatenation parses as an eight-digit number.
        Calendar cal = Calendar.getInstance();
        String yyyy = String.format("%04d", cal.get(Calendar.YEAR));
        String mm = String.format("%02d", cal.get(Calendar.MONTH) + 1);
        String dd = String.format("%02d", cal.get(Calendar.DAY_OF_MONTH));
        int date = Integer.valueOf(yyyy + mm + dd);
        Mylog.i(getActivityName(), "today:" + JodaTimeMaker.getToday() + ", date : " + date);

        // Shows the QR-code save prompt once total income coins reach 300; only tapping its button
        // sets the shown flag. The message differs for guest users. Example: 299 coins shows
        // nothing, while 300 coins with the flag unset shows the dialog on every creation until it
        // is tapped.
        if (300 <= UserSetting.getTotalIncomeCoin(this) && DeviceSetting.isGuestPopupShown(this) == false) {
            String str = UserSetting.isGuest(this) ? getString(R.string.save_qr_code_popup_message_for_guest) : getString(R.string.save_qr_code_popup_message);
            DialogFactory.show(this, getString(R.string.save_qr_code_popup_title), str,
                    view -> {
                        DeviceSetting.setGuestPopupShown(this, true);
                        ContainerActivity.launchCreqteQR(this);
                    }, getString(R.string.save_qr_code_popup_button)
                    , null, false);
        }

        // audience-network-sdk 5.8.0 (the version served) has no data processing options to set.

        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        // All AppLovin settings and privacy flags below are applied before initializeSdk is
        // called. The init completion callback does nothing.
        sdk.setMediationProvider("max");
        sdk.getSettings().setMuted(true);
        sdk.getSettings().setVerboseLogging(false);
        sdk.getSettings().setCreativeDebuggerEnabled(false);

        // Consent is granted and recorded only when no consent has been stored yet and consent is
        // enabled. Once the set flag is saved, this block does not run again.
        if (!UserSetting.isGdprConsentSet(this) && UserSetting.isGdprConsentEnabled(this)) {
            AppLovinPrivacySettings.setHasUserConsent(true, this);
            UserSetting.setGdprConsent(this, true);
            UserSetting.setGdprConsentSet(this);
        }
        AppLovinPrivacySettings.setDoNotSell(false, this);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this);

        AppLovinSdk.initializeSdk(this, config1 -> {

        });

        // Registered in onCreate because activity result launchers must be registered before the
        // activity is started. A picked image goes to cropImage, targeting the profile file with a
        // 300 by 400 maximum size. A cancelled pick delivers a null URI and is ignored.
        mPickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                uri -> {
                    if (uri != null) {
                        cropImage(uri, Uri.fromFile(ImageController.getProfileFile(this)), 300, 400);
                    }
                });

    }

    @Override
    public void showSplash() {

        // Prevents adding the splash twice: after the first call, the two added views alone bring
        // the child count to at least 2, so later calls add nothing.
        if (activityRoot.getChildCount() < 2) {
            iv_logo = new ImageView(this);
            iv_logo.setImageResource(R.drawable.a_00common_splash_logo);
            RelativeLayout.LayoutParams logoParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The value -1 stands for RelativeLayout.TRUE, used for rules that have no anchor
            // view.
            logoParam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            iv_logo.setLayoutParams(logoParam);
            // A generated ID lets the progress view be placed BELOW the logo.
            iv_logo.setId(View.generateViewId());
            activityRoot.addView(iv_logo);

            nicknameProgress = new AVLoadingIndicatorView(this);
            int size = getResources().getDimensionPixelSize(R.dimen.remoteview_progress_size);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(size, size);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            p.addRule(RelativeLayout.BELOW, iv_logo.getId());
            nicknameProgress.setLayoutParams(p);
            nicknameProgress.setIndicator(AppUIControl.AVLoadingStyle_common);
            nicknameProgress.setIndicatorColor(getAppColor().getWhite());
            activityRoot.addView(nicknameProgress);

        }
    }

    @Override
    public void hideSplash() {
        // Each view is removed only if it is present, so a second call does nothing.
        if (iv_logo != null) {
            activityRoot.removeView(iv_logo);
            iv_logo = null;
        }

        if (nicknameProgress != null) {
            activityRoot.removeView(nicknameProgress);
            nicknameProgress = null;
        }
    }

    @Override
    public void startSub() {

        // Cancels the notification posted under MyGcmListenerService.NOTIFICATION_ID when the main
        // screen opens.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(MyGcmListenerService.NOTIFICATION_ID);

        StepService.launch_fromLaunch(this);

        // If the Realm time log cannot be opened, the code records the error, broadcasts through
        // QuitReceiver and finishes every activity in the task. It then deletes the Realm file
        // when RealmTool says the error requires it, and relaunches this screen. Returning early
        // skips the pager setup.
        try {
            DBTimeLog.init(this);
        } catch (IllegalArgumentException | RealmMigrationNeededException | RealmFileException ex) {
            Mylog.e(getActivityName(), "RealmFileException");
            FirebaseCrashlytics.getInstance().recordException(ex);

            new QuitReceiver(this).sendBroadCast_kill_app();

            // Kill activity stack
            finishAffinity();

            if (RealmTool.requiresDeleteRealm(ex)) {
                RealmTool.deleteRealm();
            }

            launch(this);
            return;
        }

        try {
            // A value of -1 marks a missing "start" extra. The value 3 flags the app as started
            // for the lottery and opens the lottery through the country check. Any other
            // non-negative id is handed to ContainerActivity.launch.
            int startId = getIntent().getIntExtra("start", -1);
            if (startId > -1) {
                if (startId == 3) {
                    MasterApplication.getInstance().setStartingAppForLottery(true);
                    goToCountryRequiredMenu(DBanner.MType.lottery);
                } else {
                    ContainerActivity.launch(this, startId);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        mFragmentPagerAdapter = new CustomPagerAdapter(getSupportFragmentManager());

        // With 3 pages the offscreen limit is 2, so all pages are created together and each page's
        // listener lands in the adapter's array. Page 1, home, is shown first.
        final int num = mFragmentPagerAdapter.getCount();
        viewPager.setOffscreenPageLimit(num - 1);
        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.setCurrentItem(1);

        // Posted so that the permission dialog appears after the pager has been laid out. The null
        // check covers the case where onDestroy ran before the runnable.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) {
                    getPermissionDialogForMain();
                }
            }
        });
    }

    /**
     * Creates the three home pages and records each page's InternalAction in a SparseArray keyed
     * by position. The activity uses these to reach pages: 0 and 1 for profile updates, 2 for back
     * handling.
     */
    class CustomPagerAdapter extends FragmentPagerAdapter {

        SparseArray<BaseHomeFragment.InternalAction> mListener;

        public CustomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public SparseArray<BaseHomeFragment.InternalAction> getListener() {
            return mListener;
        }

        /**
         * Called from onDestroy; drops the listener references so the pages are no longer reached
         * through the adapter.
         */
        public void clear() {
            if (mListener != null) {
                mListener.clear();
                mListener = null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public BaseHomeFragment getItem(int position) {
            // The array is created on the first getItem call.
            if (mListener == null) {
                mListener = new SparseArray<>();
            }
            BaseHomeFragment fragment = null;
            switch (position) {
                case 0:
                    ProfileFragment profileFragment = ProfileFragment.getInstance();
                    mListener.put(0, profileFragment.getListener());
                    fragment = profileFragment;
                    break;
                case 1:
                    HomeFragment homeFragment = HomeFragment.getInstance();
                    mListener.put(1, homeFragment.getListener());
                    fragment = homeFragment;
                    break;
                // Any position other than 0 and 1, including out-of-range ones, falls through to
                // the right-menu page.
                default:
                case 2:
                    RightMenuFragment gameMenuFragment = RightMenuFragment.getInstance();
                    mListener.put(2, gameMenuFragment.getListener());
                    fragment = gameMenuFragment;
                    break;

            }
            return fragment;
        }
    }

    private void addUserLogin() {

        // Skips the request when there is no access token, when the throttle window has not
        // passed, or while a request is already running.
        final RToken token = UserSetting.getTokenObject(this);
        if (token == null || TextUtils.isEmpty(token.getAccess_token())) return;


        if (CSize.canUseAddUserLogin(lastAddUserLoinTime) == false) {
            return;
        }

        if (requestingAdUserLogin) {
            return;
        }

        // Set before subscribing and cleared in both callbacks. lastAddUserLoinTime changes only
        // on success, so a failed report can be retried on the next resume.
        requestingAdUserLogin = true;

        _disposables.add(
                MasterApplication.getInstance()
                        .getApiObservable()
                        .subscribeOn(Schedulers.io())
                        .flatMap(b -> {

                            // The size of the Realm file in bytes is reported as dbSize.
                            File file = new File(Realm.getDefaultConfiguration().getPath());
                            Long dbSize = file.length();

                            // These defaults are sent if the telephony lookup throws: not roaming,
                            // phone type 0, SIM state 0, and null country and operator.
                            boolean isNetworkRoaming = false;
                            int phoneType = 0;
                            int simState = 0;
                            String simCountryCode = null;
                            String simOperatorName = null;

                            try {
                                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                                isNetworkRoaming = telephonyManager.isNetworkRoaming();
                                phoneType = telephonyManager.getPhoneType();
                                simCountryCode = telephonyManager.getSimCountryIso();
                                simOperatorName = telephonyManager.getNetworkOperatorName();

                                simState = telephonyManager.getSimState();
                                // The default SIM counts as present only when it is ready or needs
                                // a PIN. Otherwise, on API 26+, slots 0 to 3 are scanned, adopting
                                // each known slot state and stopping at the first ready or
                                // PIN-locked one. Example: default state ABSENT, slot 0 UNKNOWN,
                                // slot 1 READY gives READY.
                                boolean notHaveSim = simState != TelephonyManager.SIM_STATE_PIN_REQUIRED && simState != TelephonyManager.SIM_STATE_READY;
                                if (Build.VERSION.SDK_INT >= 26) {
                                    if (notHaveSim) {
                                        // Check each slot until a SIM needing a PIN or a ready SIM is found
                                        for (int i = 0; i < 4; i++) {
                                            // getSimState with a slot index needs API 26, hence
                                            // the version check. A later known slot state
                                            // overwrites an earlier one, so with no ready or
                                            // PIN-locked slot the last known state is sent. If
                                            // every slot is UNKNOWN, the default state is kept.
                                            int slotState = telephonyManager.getSimState(i);
                                            if (slotState != TelephonyManager.SIM_STATE_UNKNOWN) {
                                                simState = slotState;
                                            }
                                            if (simState == TelephonyManager.SIM_STATE_PIN_REQUIRED || simState == TelephonyManager.SIM_STATE_READY) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                            }

                            // The request is built on the io thread after the device data has been
                            // collected.
                            return MasterApplication.getInstance().createService(getApplicationContext(), APIUser.class)
                                    .addUserLogin(dbSize, isNetworkRoaming, phoneType, simState, simCountryCode, simOperatorName);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RNumber>() {
                            @Override
                            public void onSuccess(RNumber rNumber) {
                                lastAddUserLoinTime = System.currentTimeMillis();
                                requestingAdUserLogin = false;
                                Mylog.i(getActivityName(), "==addUserLogin.addUserLoginV2.onSuccess===");
                            }

                            @Override
                            public void onError(Throwable e) {
                                requestingAdUserLogin = false;
                                if (!AppBuildType.isOfficial())
                                    e.printStackTrace();
                                Mylog.e(getActivityName(), "==addUserLogin.addUserLoginV2.onError===");
                            }
                        }));
    }

    private void addUserGaId() {
        // Runs only when UserSetting says the advertising ID is due for a check.
        if (!UserSetting.shouldUpdateGaId(this)) return;

        _disposables.add(MasterApplication.getInstance().getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(b -> {
                    // The advertising ID lookup blocks, so it runs on the io scheduler. A failed
                    // lookup or a null ID becomes an empty string.
                    String previousGaId = UserSetting.getGaId(this);
                    String gaId = "";
                    try {
                        AdvertisingIdClient.Info ad = AdvertisingIdClient.getAdvertisingIdInfo(this);
                        gaId = ad.getId();
                        if (gaId == null)
                            gaId = "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The new ID is saved before the request is sent, so later comparisons match
                    // it whatever the upload's outcome. An unchanged ID throws a plain Exception,
                    // which ends the chain without a request; onError then only logs it.
                    if (!Objects.equals(previousGaId, gaId)) {
                        UserSetting.setGaId(this, gaId);
                        return MasterApplication.getInstance()
                                .createService(getApplicationContext(), APIUser.class)
                                .addGaId(gaId);
                    } else {
                        throw new Exception();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RNumber>() {
                    @Override
                    public void onSuccess(RNumber number) {
                        Mylog.i(getActivityName(), "==addUserGaId.onSuccess===");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!AppBuildType.isOfficial())
                            e.printStackTrace();
                        Mylog.e(getActivityName(), "==addUserGaId.onError===");
                    }
                }));
    }


    private void updateUserIntegrityVerdicts() {

        RToken token = UserSetting.getTokenObject(this);
        // The check needs a token with an access token, total income coins of at least 1000 and
        // fewer than 730 daily logins. After that, the check must either never have been done or
        // UserSetting must allow another try. Example: 1500 coins with 10 logins passes; 999 coins
        // or 730 logins stops here.
        if (token == null || TextUtils.isEmpty(token.getAccess_token())) return;

        int totalIncomeCoins = token.getTotalIncomeCoins();
        int dailyLoginCount = token.getDailyLoginCount();

        if (totalIncomeCoins < 1000 || 730 <= dailyLoginCount) {
            // Play Integrity API is only called for users who have 1000 coins or more in total and fewer than 730 daily logins
            return;
        }

        if (!UserSetting.isIntegrityVerdictsChecked(this) || UserSetting.shouldTryIntegrityVerdicts(this)) {

            // A fresh nonce is generated for each request and passed to PlayIntegrityHelper
            // together with a cloud project number of 0.
            final String nonce = StringTool.generateNonce();

            long cloudProjectNumber = 0L;
            PlayIntegrityHelper.requestIntegrityToken(this, nonce, cloudProjectNumber)
                    .addOnCompleteListener(task -> {
                        // The Task callback can fire after the activity is destroyed, so the
                        // disposable container is checked before the server call is added.
                        if (task.isSuccessful()) {
                            IntegrityTokenResponse integrityTokenResponse = task.getResult();
                            String token1 = integrityTokenResponse.token();
                            MasterApplication application = MasterApplication.getInstance();
                            if (application != null && _disposables != null && !_disposables.isDisposed()) {
                                _disposables.add(application.getApiObservable()
                                        .flatMap(b ->
                                                application
                                                        .createService(this, APIUser.class)
                                                        .updateUserIntegrityVerdicts(token1)
                                        )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(new DisposableSingleObserver<RString>() {
                                            @Override
                                            public void onSuccess(RString rString) {

                                                // The server returns a verdict string. For
                                                // UNLICENSED, the integrity dialog is shown with
                                                // code 1 and the checked flag stays unset, so the
                                                // check repeats on later resumes. Any other verdict
                                                // marks the check as done.
                                                if (rString.isSuccessful()) {

                                                    // Check if "verdict" is equal to UNLICENSED
                                                    String verdict = rString.getResult();

                                                    // Only show dialog if verdict is equal to UNLICENSED
                                                    if ("UNLICENSED".equals(verdict)) {
                                                        integrityTokenResponse.showDialog(MainActivity.this, 1).addOnSuccessListener((actionCode) -> {
                                                            // Request to show dialog succeeded
                                                        });
                                                    } else {
                                                        UserSetting.setIntegrityVerdictsChecked(MainActivity.this);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Errors leave the checked flag unset, so the
                                                // request runs again on a later resume that passes
                                                // the gate.
                                                e.printStackTrace();
                                            }
                                        }));
                            }
                        } else {
                            Mylog.e(getActivityName(), "Failed to request integrity token: " + task.getException());
                        }
                    });
        }
    }

    /////////////////////////////////////////////////////////////////
    //
    //[Profile 사진]
    /////////////////////////////////////////////////////////////////
    public void setPagingEnabled(boolean isEnable) {
        //intercept scroll gesture
        viewPager.setPagingEnabled(isEnable);
    }

    /**
     * Registered in onCreate, then unregistered and nulled in onDestroy. openProfileGallery does
     * nothing while it is null.
     */
    ActivityResultLauncher<PickVisualMediaRequest> mPickMedia;

    public void openProfileGallery() {

        if (mPickMedia == null) {
            return;
        }

        // Limits the system photo picker to images.
        mPickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Opens the crop screen with a circular dim overlay and a fixed 1:1 ratio, capped at width by
     * height pixels. The result is saved to newUri as WEBP at quality 80 and returns through
     * onActivityResult with UCrop.REQUEST_CROP. The toolbar and widgets use getCircleA, and the
     * status bar uses a darker shade of it.
     */
    public void cropImage(Uri uri, Uri newUri, int width, int height) {

        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        options.setToolbarColor(getAppColor().getCircleA());
        options.setStatusBarColor(ColorTool.darkenColor(getAppColor().getCircleA()));
        options.setActiveWidgetColor(getAppColor().getCircleA());
        options.setShowCropGrid(false);
        options.setToolbarTitle(getString(R.string.title_crop));
        options.setCompressionQuality(80);
        options.setCompressionFormat(Bitmap.CompressFormat.WEBP);

        UCrop.of(uri, newUri).withAspectRatio(1, 1).withOptions(options).withMaxResultSize(width, height).start(this);
    }

    /**
     * Reads the DATA column of the first row for the uri. It returns an empty string when there is
     * no row or when any exception occurs, and closes the cursor whenever one was opened.
     */
    public String getPath(Uri uri, Activity activity) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, projection, null, null, null);
            if (cursor.moveToFirst()) {
                int indexIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                return cursor.getString(indexIndex);
            }
            return "";
        } catch (Exception e) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful crop is uploaded; other request codes and cancelled crops go only to
        // the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            uploadProfileImage(UCrop.getOutput(data));
        }
    }

    /**
     * Shows a blocking loader that both callbacks hide. On success, the cached profile's photo URL
     * is replaced and pages 0 and 1 refresh through their listeners. A non-success result goes to
     * dealWithError, and a transport error goes to isServerError.
     */
    void uploadProfileImage(Uri uri){
        MasterApplication.getInstance().getConnectivityShowingToast();

        showStrictLoading();
        APIMultiPart apiMultiPart = new APIMultiPart();
        _disposables.add(
                apiMultiPart
                        .uploadUserPhoto(this, uri)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RPhotoUrl>() {
                            @Override
                            public void onSuccess(RPhotoUrl rPhotoUrl) {
                                hideLoading();

                                if (rPhotoUrl.isSuccessful()) {

                                    DProfile profile = UserSetting.getProfile(MainActivity.this);
                                    if (profile != null) {
                                        profile.setPhotoUrl(rPhotoUrl.getResult().getPhotoUrl());
                                        UserSetting.setProfile(MainActivity.this, profile);
                                    }
                                    // profile page, home page
                                    if (mFragmentPagerAdapter != null && mFragmentPagerAdapter.getListener() != null) {
                                        ((BaseHomeFragment.InternalAction) mFragmentPagerAdapter.getListener().get(0)).updateProfile();
                                        ((BaseHomeFragment.InternalAction) mFragmentPagerAdapter.getListener().get(1)).updateProfile();
                                    }
                                } else {
                                    dealWithError(rPhotoUrl);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                MasterApplication.getInstance().isServerError(MainActivity.this, e);
                                if (!AppBuildType.isOfficial())
                                    e.printStackTrace();

                                hideLoading();
                            }
                        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On grant, the first acceptance is logged once, the step sensor is reset and the settings
        // fragment's step source is set with -1. A denial with rationale asks again on API 29+,
        // where ACTIVITY_RECOGNITION exists. A denial without rationale gets a non-cancelable
        // dialog that opens this app's details screen.
        if (requestCode == RequestCode.physicalActivityPermission) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Accept
                Mylog.i(getActivityName(), "Step service launch_resetSensor");
                if (!UserSetting.isPhysActivityAccepted(this)) {
                    setAnalyticsLog(CFirebaseAnalyticsLog.getSimpleEvent("accept_phys_activity"));
                    UserSetting.setPhysActivityAccepted(this);
                }
                StepService.launch_resetSensor(this);

                SettingFragment settingFragment = (SettingFragment) SettingFragment.getInstance();
                settingFragment.setStepsDataSource(this, -1);

            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) { // Deny

                // The rationale check is true after one plain refusal and false once the user
                // chose not to be asked again, which separates the re-request branch from the
                // settings dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    // 1번 거부한 경우 : 다시 요청
                    if (android.os.Build.VERSION.SDK_INT >= 29) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, RequestCode.physicalActivityPermission);
                    }
                } else {
                    // never asked again
                    new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.permission_physical_activity_title))
                            .setMessage(getString(R.string.permission_physical_activity_message))
                            .setPositiveButton(getString(R.string.menu_setting).toUpperCase(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isSettingCalledForPermission = true;
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.parse("package:" + getPackageName());
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
        } else if (requestCode == RequestCode.notificationPermission) {
            // The notification permission exists only from API 33. After a refusal with rationale,
            // a non-cancelable dialog explains it and its OK button requests the permission again.
            // A refusal without rationale gets no further prompt.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                        new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.permission_notification_title))
                                .setMessage(getString(R.string.permission_notification_message))
                                .setPositiveButton(getString(R.string.btn_ok), (dialogInterface, i) -> {
                                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, RequestCode.notificationPermission);
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                }
            }
        }
    }

    /////////////////////////////////////////////////////////////////
    //
    //[backkey]
    /////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {

        try {
            // On page 2, the right-menu page gets the back press first; if its listener reports
            // that it used the press, nothing else happens.
            if (viewPager.getCurrentItem() == 2) {

                if (mFragmentPagerAdapter != null && mFragmentPagerAdapter.getListener() != null) {

                    boolean hasBackUsed = mFragmentPagerAdapter.getListener().get(2).isBackUsed();
                    if (hasBackUsed) return;
                }
            }


            int childCount = activityRoot.getChildCount();

            // A single child in activityRoot means the splash views are absent. In that case, back
            // from any page other than home returns to home instead of exiting.
            if (1 == childCount && viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1);
                return;
            }


            // Exiting needs two presses within 3000 ms. Example: a press at 0 shows the toast and
            // stores 0; a press at 2000 gives an interval of 2000, below 3000, so the activity
            // finishes. A press at 3500 instead shows the toast again and restarts the window.
            long tempTime = System.currentTimeMillis();
            long intervalTime = tempTime - mOnBackPressedTime;

            if (intervalTime >= 3000) {
                if (toastBack != null) {
                    toastBack.cancel();
                }

                toastBack = Toasty.normal(this, getString(R.string.main_app_finish));
                toastBack.show();
                mOnBackPressedTime = tempTime;
                return;

            }

            finish();
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();

        }
        // Reached after finish() or after a caught exception; each early return above skips it.
        super.onBackPressed();
    }

    /**
     * Opens the store or the lottery screen only when the token has a country code; otherwise it
     * does nothing.
     */
    private void selectedCountryRelatedMenu(DBanner.MType mType) {
        RToken rToken = UserSetting.getTokenObject(this);
        String country = rToken.getCountryCode();

        if (!TextUtils.isEmpty(country)) {
            if (mType == DBanner.MType.shopping) {
                ContainerActivity.launchStore(this);
            } else if (mType == DBanner.MType.lottery) {
                ContainerActivity.launchLottery(this);
            }
        }
    }

    /**
     * Only shopping and lottery need a country. Without one, the menu is remembered and the
     * country screen opens, and onResume retries the menu on return.
     */
    public void goToCountryRequiredMenu(DBanner.MType mType) {
        if (mType == DBanner.MType.shopping || mType == DBanner.MType.lottery) {
            RToken rToken = UserSetting.getTokenObject(this);
            String country = rToken.getCountryCode();
            if (TextUtils.isEmpty(country)) {
                watingSeletedMenu = mType;
                ContainerActivity.launchCountry(this);
            } else {
                selectedCountryRelatedMenu(mType);
            }
        }
    }

    /**
     * Kills the process when the files directory path contains "999" or when its first dotted
     * segment is not the package name. Example: with package "a.b" and path
     * "/data/user/0/a.b/files", "a.b" is the first segment with a dot, so it matches and the app
     * keeps running.
     */
    private void checkAppCloning() {
        String path = getFilesDir().getPath();
        if (path.contains(DUAL_APP_ID_999) || !isAppPathMatched(this, path)) {
            killProcess();
        }
    }

    private boolean isAppPathMatched(Context context, String path) {
        String[] pathParts = path.split("/");
        String matchingPart = null;
        for (String part : pathParts) {
            // Any segment containing a dot matches, and only the first such segment is compared,
            // so a matching package name later in the path does not count.
            if (part.matches(".*\\..*")) {
                matchingPart = part;
                break;
            }
        }

        // A path with no dotted segment counts as not matching.
        return matchingPart != null && matchingPart.equals(context.getPackageName());
    }

    private void killProcess() {
        // The activity is finished before the process is killed.
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void fetchMissionIcons() {
        // Runs only when UserSetting says the icons are due. A successful map replaces the stored
        // icons. Failures and unsuccessful results keep the old icons and are not logged.
        if (!UserSetting.shouldUpdateMissionIcons(this)) return;

        _disposables.add(MasterApplication.getInstance().getApiObservable()
                .flatMap(b -> MasterApplication.getInstance().createService(this, APIOfferwall.class).getIcons())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RHashMap>() {
                    @Override
                    public void onSuccess(RHashMap rHashMap) {
                        if (rHashMap.isSuccessful()) {
                            HashMap<String, String> iconMap = rHashMap.getResult();
                            UserSetting.setMissionIcons(MainActivity.this, iconMap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

}
