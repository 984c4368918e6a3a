/*
 * Shows the pedometer screen over the device keyguard and closes itself when its full-screen
 * drawer is shut. launch gates entry: it stops when a forced update targets a newer version code.
 * Otherwise it starts the activity in a new task only when AuthTool allows the app and the stored
 * LockScreenOption permits opening. onCreate sets window flags, binds the layout and opens the
 * drawer; onResume and onPause drive the pedometer view, and onDestroy releases the view bindings.
 */
package gala.mix.place.activity.lock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hookedonplay.decoviewlib.charts.SeriesItem;

import gala.mix.app_cache.xml.AppSetting;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.model.LockScreenOption;
import gala.mix.app_cache.xml.model.UpdateInfo;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseBillingActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.ActivityLockscreenBinding;
import gala.mix.place.utils.AuthTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.FullDrawerLayout;
import gala.mix.place.widget.PedometerView;

public class LockScreenActivity extends BaseBillingActivity {

    private Unbinder unbinder;

    @BindView(R.id.drawerLayout)
    FullDrawerLayout drawerLayout;

    @BindView(R.id.v_content)
    RelativeLayout v_content;

    @BindView(R.id.v_background)
    RelativeLayout v_background;

    @BindView(R.id.pedometerView)
    PedometerView pedometerView;

    @BindView(R.id.tv_dev)
    TextView tv_dev;

    ActionBarDrawerToggle mDrawerToggle;

    /**
     * Makes setCurrentScreen run once per activity instance instead of on every resume.
     */
    boolean isCurrentScreenSent = false;

    /**
     * Returns silently on a null context. A forced update blocks the screen only when its
     * versionCode is above the installed one, so 120 against an installed 118 blocks it and 118
     * does not.
     */
    public static void launch(Context context) {
        if(context == null)
            return;

        // 강제 업데이트가 필요하면 잠금화면을 띄우지 않음
        UpdateInfo updateInfo = AppSetting.getUpdateInfo(context);
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
        if (updateInfo != null && updateInfo.isForceUpdate() && updateInfo.getVersionCode() > packageInfo.versionCode) {
            return;
        }

        LockScreenOption lockScreenOption = DeviceSetting.getLockscreenOption(context);
        // canOpenLockscreen is false for the alwaysOff and until-reboot sentinels and for a timed
        // disable whose end still lies ahead.
        if(AuthTool.canUseApp(context) && lockScreenOption != null && lockScreenOption.canOpenLockscreen() ) {

            Intent intent = new Intent(context, LockScreenActivity.class);
            // NEW_TASK is needed because the caller may be a non-activity context such as a
            // service or receiver.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }

    }

    @Override
    public String getActivityName() {
        return LockScreenActivity.class.getCanonicalName();
    }

    @Override
    public void onDestroy() {
        // recycleView runs before unbind, while v_content still holds the bound view; unbind sets
        // that field to null.
        recycleView(v_content);

        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();

        Mylog.e(getActivityName(), "=== onDestroy ===");
    }

    @Override
    public void onPause() {
        super.onPause();

        Mylog.e(getActivityName(), "=== onPause ===");

        pedometerView.onPause();

        // The graph is emptied on every pause, so each resume starts it from a cleared state.
        pedometerView.clearGraph();
    }

    @Override
    public void finish() {
        super.finish();

        Mylog.e(getActivityName(), "=== finish ===");

        // Removing the exit animation matches the zero transition set on entry in onCreate.
        overridePendingTransition(0, 0);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the value is already in place while the base class runs its
        // own setup.
        setSkipGradient(true);

        super.onCreate(savedInstanceState);

        overridePendingTransition(0, 0);

        // Lets this window appear above the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        Mylog.e(getActivityName(), "Build.BRAND:" + Build.BRAND +", Build.MODEL:" + Build.MODEL);

        // Kindle 모델 목록 (첫 번째 모델만 검사)
        String[] manufacturers = { "KFDOWI87", "KFFOWI13" };
        // 해당 Kindle 모델이 아닐 경우에만 키가드 해제
        boolean isNotKindlePad = TextUtils.isEmpty(Build.MODEL) || !manufacturers[0].toUpperCase().equals(Build.MODEL.toUpperCase());

        // The keyguard is dismissed only below API 26 and only on devices that do not match that
        // model.
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.O && isNotKindlePad ) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }

        Mylog.e(getActivityName(), "=== onCreate === isForeground():" + MasterApplication.getInstance().isForeground());

        // with databinding
        ActivityLockscreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_lockscreen);
        binding.setAppColor(getAppColor());

        // Must follow setContentView, because the bindings look up required views in the window
        // and throw if any are absent.
        unbinder = ButterKnife.bind(this);

        setGradientBackground(v_content);

        setGradientBackground(v_background, true);

        // Closing the drawer finishes the activity through unlockHomeButton, so swiping the
        // content away is how the user leaves the lock screen.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

                unlockHomeButton();

            }

            @Override public void onDrawerOpened(View drawerView) { super.onDrawerOpened(drawerView); }
        };

        drawerLayout.addDrawerListener(mDrawerToggle);
        // The drawer starts open with v_content as its drawer view, which makes onDrawerClosed the
        // exit path.
        drawerLayout.openDrawer(v_content);

        // The developer label is shown only in non-official builds.
        tv_dev.setVisibility(AppBuildType.isOfficial() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();

        Mylog.e(getActivityName(), "=== onStart === isForeground():" + MasterApplication.getInstance().isForeground());
    }

    @Override
    public void onResume() {
        super.onResume();

        pedometerView.getLockScreenSort();

        pedometerView.onResume();

        if(!isCurrentScreenSent) {
            isCurrentScreenSent = true;

            // 잠금화면 진입 기록
            setCurrentScreen("lock_screen");
        }

        Mylog.e(getActivityName(), "=== onResume === isForeground():" + MasterApplication.getInstance().isForeground());
    }

    /**
     * Both home-button methods only finish the activity through unlockDevice.
     */
    public void lockHomeButton() {
        unlockDevice();
    }

    public void unlockHomeButton() {
        unlockDevice();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void unlockDevice() {
        finish();

    }

    /**
     * Updates textView as the arc animates. A format containing "%%" receives the position as a
     * percentage of the min–max range: min 0, max 200 and position 50 give 25. Any other format
     * receives the raw position, and an empty format throws IllegalArgumentException.
     */
    protected void addProgressListener(final SeriesItem seriesItem, final TextView textView, final String format) {
        if (format.length() > 0) {
            seriesItem.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
                @Override
                public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
                    if (format.contains("%%")) {
                        float percentFilled = ((currentPosition - seriesItem.getMinValue()) / (seriesItem.getMaxValue() - seriesItem.getMinValue()));
                        textView.setText(String.format(format, percentFilled * 100));
                    } else {
                        textView.setText(String.format(format, currentPosition));
                    }
                }

                @Override
                public void onSeriesItemDisplayProgress(float percentComplete) {

                }
            });
        } else {
            throw new IllegalArgumentException("String formatter can not be empty");
        }
    }

    /**
     * Shows what remains rather than what has filled. With "%%" the value is (1 −
     * position/max)·100, measured against the maximum only, so max 200 and position 50 give 75.
     * Otherwise it is totalSize − position, so totalSize 1000 and position 300 give 700.
     */
    protected void addProgressRemainingListener(final SeriesItem seriesItem, final TextView textView, final String format, final float totalSize) {
        if (format.length() > 0) {
            seriesItem.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
                @Override
                public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
                    if (format.contains("%%")) {
                        textView.setText(String.format(format, (1 - currentPosition / seriesItem.getMaxValue()) * 100));
                    } else {
                        textView.setText(String.format(format, totalSize - currentPosition));
                    }
                }

                @Override
                public void onSeriesItemDisplayProgress(float percentComplete) {

                }
            });
        } else {
            throw new IllegalArgumentException("String formatter can not be empty");
        }
    }

    /**
     * Finishes the activity when a call starts ringing; off-hook and idle changes leave it open.
     */
    private class StateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    unlockHomeButton();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
            }
        }
    }

    private void disableKeyguard() {
    }

    /**
     * Volume up and down are consumed on both press and release so the default handling is
     * skipped, but the helpers act only on ACTION_DOWN, giving one step per press.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_DOWN) {
                    Mylog.e(getActivityName(), "===== KeyEvent.KEYCODE_VOLUME_UP =====");
                    increaseVolume();
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN) {
                    decreaseVolume();
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isUsingBilling() { return true; }
}
