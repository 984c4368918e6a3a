/*
 * Shows a sensor test screen that reports the current step sensor and a stored test cache time,
 * and lets the user edit that time or reset the sensor settings. Views are bound in onCreateView,
 * filled and wired in onActivityCreated through initView, and released in onDestroyView. Tapping
 * the cache button opens a numeric dialog; a valid entry is saved to DeviceSetting and the labels
 * are then redrawn from storage. The title bar's right-hand reset action stores a new JerkPaceData
 * as the accelerometer setting, restarts the step service and closes the activity.
 */
package gala.mix.place.activity.window.test;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.template.RewardTemplate;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.model.JerkPaceData;
import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.databinding.FragmentTestCacheBinding;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.DialogFactory;

import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class TestCacheFragment
        extends BaseContainerFragment {

    @BindView(R.id.btn_cache)
    View btn_cache;

    @BindView(R.id.tv_cache)
    TextView tv_cache;

    @BindView(R.id.tv_title)
    TextView tv_title;

    public static BaseContainerFragment getInstance() {
        return new TestCacheFragment();
    }

    private Unbinder unbinder;

    @Override
    public TitleTextBtn getTitleRightText() {
        // The reset action stores the new accelerometer settings first, then restarts the step
        // service, and only then finishes the activity. Errors from the click stream are just
        // logged.
        return new TitleTextBtn(R.string.test_reset,
                new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object value) {
                        DeviceSetting.setAccelSensorParam(mActivity, new JerkPaceData());
                        resetStepService();
                        mActivity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Mylog.e(getTAG(), "error:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public String getTAG() {
        return TestCacheFragment.class.getCanonicalName();
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never ran for this instance. The binding's unbind
        // throws if it is called a second time.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    RewardTemplate reward;

    public void setReward(RewardTemplate reward) {
        this.reward = reward;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        FragmentTestCacheBinding frBind = DataBindingUtil.inflate(inflater, R.layout.fragment_test_cache, container, false);
        frBind.setAppColor(getBaseActivity().getAppColor());
        View view = frBind.getRoot();
        // Binding runs on the data-binding root, so the @BindView fields point into the same view
        // tree that gets the app colour.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

        final PackageManager PM = mActivity.getPackageManager();
        final SensorManager sensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor_stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor sensor_stepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        final boolean hasStepCounterSensor = PM.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);

        // The labels are filled before the click listener is attached, so stored values show as
        // soon as the screen opens.
        refreshData();

        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap opens only one dialog.
        RxView.clicks(btn_cache)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    getCacheTime();
                });
    }

    private void refreshData() {
        // Values are read fresh from StepService and DeviceSetting on every call, so after a save
        // the labels show what was actually stored.
        String currentSensor = "Current sensor : " + StepService.getCurrentSensor(mActivity);
        tv_title.setText(currentSensor + "\n\n[Original]\n" + "cache Time = 1 hour\n");
        tv_cache.setText("vehicle Activity limit : " +
                DeviceSetting.getTestCacheTime(mActivity, AppUIControl.time_ownership_for_localCache));
    }

    private void getCacheTime() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Input Cache Time in milliseconds");
// Set up the input
        final EditText input = new EditText(mActivity);
// Only numeric input is expected
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);
// Set up the buttons
        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String inputText = input.getText().toString();
                // This check has to come first because the pattern below also matches an empty
                // string, and Long.valueOf would throw on one.
                if (TextUtils.isEmpty(inputText)) {
                    DialogFactory.show(mActivity, "Please input cache time");
                    return;
                }
                String regrex = "^[0-9]*$";
                // Only plain digits pass, so signs, spaces and decimal points are rejected. For
                // example, "3600000" is saved as 3600000, while "1.5" shows the error dialog.
                if (Pattern.matches(regrex, inputText)) {
                    DeviceSetting.setTestCacheTime(mActivity, Long.valueOf(inputText));
                } else {
                    DialogFactory.show(mActivity, "Cache should only be in number");
                }
                // Runs on both the saved and the rejected path. The empty-input case returns
                // before reaching it.
                refreshData();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private void resetStepService() {
        Toast.makeText(mActivity, "Step Sensor restarted", Toast.LENGTH_LONG).show();
        StepService.launch_resetSensor(mActivity);
    }

    @Override
    public boolean getCoinView() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return "Sensor Test";
    }

    @Override
    public boolean isBackInUse() {
        return false;
    }
}
