/*
 * Provides a screen for tuning step-detection parameters at runtime. It reads a JerkPaceData from
 * DeviceSetting and shows its values beside the values reported by a fresh AdaptiveJerkPaceBuffer,
 * and each value can be changed through a single-choice dialog. Every accepted choice mutates the
 * shared jerkPaceData field, writes it back with DeviceSetting.setAccelSensorParam and then calls
 * refreshData, which reloads jerkPaceData from storage so the field and the stored copy stay in
 * step. Most edits also restart the step service through resetStepService; threshold edits do not.
 * Views are bound in onCreateView, wired in initView once the activity exists, and released in
 * onDestroyView.
 */
package gala.mix.place.activity.window.test;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.FragmentTestSensorBinding;
import gala.mix.place.service.DetectedActivityService;
import gala.mix.place.service.StepService;
import gala.mix.place.service.stepCountLowSpec.main.algorithm.AdaptiveJerkPaceBuffer;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.SingleChoiceDialog;
import gala.mix.place.widget.segment.SegmentTwoView;

import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Container fragment whose title bar carries a reset action and whose body is a list of parameter
 * rows, each a button that opens a dialog and a label that shows the stored value.
 */
public class TestSensorFragment extends BaseContainerFragment {

    @BindView(R.id.btn_threshold)
    View btn_threshold;
    @BindView(R.id.tv_threshold)
    TextView tv_threshold;
    @BindView(R.id.btn_stepInterval)
    View btn_stepInterval;
    @BindView(R.id.tv_stepInterval)
    TextView tv_stepInterval;
    @BindView(R.id.btn_max_initial_step)
    View btn_max_initial_step;
    @BindView(R.id.tv_max_initial_step)
    TextView tv_max_initial_step;
    @BindView(R.id.btn_time_to_start)
    View btn_time_to_start;
    @BindView(R.id.tv_time_to_start)
    TextView tv_time_to_start;
    @BindView(R.id.btn_time_to_stop)
    View btn_time_to_stop;
    @BindView(R.id.tv_time_to_stop)
    TextView tv_time_to_stop;

    @BindView(R.id.btn_activity_total)
    View btn_activity_total;
    @BindView(R.id.tv_activity_total)
    TextView tv_activity_total;
    @BindView(R.id.btn_activity_vehicle)
    View btn_activity_vehicle;
    @BindView(R.id.tv_activity_vehicle)
    TextView tv_activity_vehicle;

    @BindView(R.id.segmentTwoView)
    SegmentTwoView segmentTwoView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Working copy of the stored parameters: refreshData replaces it on every refresh, the layout
     * listener fills it only if it is still null, and the dialog handlers mutate it in place just
     * before saving it.
     */
    JerkPaceData jerkPaceData;
    /**
     * Set in onCreateView; the null check in onDestroyView covers the case where the view was
     * never bound.
     */
    private Unbinder unbinder;

    public static BaseContainerFragment getInstance() {
        return new TestSensorFragment();
    }

    @Override
    public TitleTextBtn getTitleRightText() {
        // The reset action stores a brand-new JerkPaceData, restarts the step service after that
        // write, and then finishes the hosting activity instead of refreshing this screen.
        return new TitleTextBtn(R.string.test_reset, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                DeviceSetting.setAccelSensorParam(mActivity, new JerkPaceData());
                resetStepService();
                mActivity.finish();
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the click stream are only logged under this fragment's tag; nothing
                // is reset.
                Mylog.e(getTAG(), "error:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public String getTAG() {
        // The canonical class name serves as the log tag, for example in the reset action's error
        // handler.
        return TestSensorFragment.class.getCanonicalName();
    }

    @Override
    public void onDestroyView() {
        // Bound view fields are cleared before the base class tears the view down, so no field
        // keeps the old view tree alive.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    public void setReward(RewardTemplate reward) {
        this.reward = reward;
    }

    RewardTemplate reward;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through data binding only to pass the app color; ButterKnife then
        // binds the annotated fields against the same root, so both work on one view tree.
        FragmentTestSensorBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test_sensor, container, false);
        binding.setAppColor(getBaseActivity().getAppColor());

        View view = binding.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here rather than in onCreateView because it needs mActivity for the
        // package manager, the sensor service and DeviceSetting.
        initView();
    }

    private void initView() {

        //check hardware feature
        PackageManager packageManager = mActivity.getPackageManager();
        SensorManager mSensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);

        Sensor mSensorCounter = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor mSensorDetect = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);


        // The Auto/Accel toggle is shown only when the device declares the step-counter feature
        // and the sensor service also returns a default step-counter sensor; otherwise it is
        // hidden with GONE and takes no space.
        boolean hasSensor = packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER) && mSensorCounter != null;
        segmentTwoView.setVisibility(hasSensor ? View.VISIBLE : View.GONE);
        segmentTwoView.setText("Auto", "Accel");
        segmentTwoView.setSegmentViewListener(new SegmentTwoView.SegmentViewListener() {
            @Override
            public void onTouched(boolean left) {
            }

            @Override
            public void onClicked(int index) {
                // Index 1 is the right-hand "Accel" segment and forces the accelerometer; index 0,
                // "Auto", clears the flag. The value is saved before refreshData because
                // refreshData reloads jerkPaceData from DeviceSetting and would otherwise throw
                // the change away.
                jerkPaceData.setForceToUseAccelerometer(index == 1);
                DeviceSetting.setAccelSensorParam(mActivity, jerkPaceData);
                refreshData();
                resetStepService();
            }
        });


        // Loads jerkPaceData before any button handler can run, since every handler mutates that
        // field.
        refreshData();

        // throttleFirst passes the first click and drops further clicks for one second, so a quick
        // double tap opens one dialog rather than two stacked ones.
        RxView.clicks(btn_threshold)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> getThreshold());

        RxView.clicks(btn_stepInterval)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> getStepInterval());

        RxView.clicks(btn_max_initial_step)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> getBtn_max_initial_step());

        RxView.clicks(btn_time_to_start)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> getTime_to_start());

        RxView.clicks(btn_time_to_stop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> getTime_to_stop());

        RxView.clicks(btn_activity_total)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> getActivityConfidenceTotal());

        RxView.clicks(btn_activity_vehicle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> getActivityConfidenceVehicle());

        // The indicator is moved to the stored mode on a global layout pass instead of right away.
        // The listener removes itself only after moveIndicator returns; if anything throws first,
        // removal is skipped and the same work is tried again on the next layout.
        segmentTwoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                try {

                    // Guards against layout callbacks arriving after the fragment has lost its
                    // activity or its bound views.
                    if (mActivity == null || segmentTwoView == null) return;

                    // refreshData has normally filled this already; the lookup here is a fallback
                    // for a null field.
                    if (jerkPaceData == null) {
                        jerkPaceData = DeviceSetting.getAccelSensorParam(mActivity);
                    }

                    segmentTwoView.moveIndicator(jerkPaceData.isForceToUseAccelerometer() ? 1 : 0);
                    segmentTwoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                } catch (Exception e) {
                    // Stack traces are printed only on non-official builds; on official builds the
                    // exception is swallowed silently.
                    if (!AppBuildType.isOfficial()) {
                        e.printStackTrace();
                    }
                }

            }//end of method


        });

    }


    /**
     * Rebuilds every label. The title shows the current sensor, the values from a newly built
     * AdaptiveJerkPaceBuffer labelled Original, and the live confidence values held by
     * DetectedActivityService; each row shows the stored value. Because it also reassigns
     * jerkPaceData from DeviceSetting, any unsaved in-memory edit is lost, so callers save first.
     */
    private void refreshData() {
        AdaptiveJerkPaceBuffer jerkPaceDefault = new AdaptiveJerkPaceBuffer(mActivity);
        String str1 = "Current sensor : " + StepService.getCurrentSensor(mActivity);

        String str2 = "\n\n[Original]" +
                "\nthreshold = " + jerkPaceDefault.getThreshold() +
                "\nstepInterval = " + jerkPaceDefault.getStepInterval() + " miliseconds" +
                "\nmax_initial_step = " + jerkPaceDefault.getMax_initial_step() + "steps" +
                "\ntime_to_start = " + jerkPaceDefault.getTime_to_start() + " miliseconds" +
                "\ntime_to_stop = " + jerkPaceDefault.getTime_to_stop() + " miliseconds" +
                "\nVehicle OR Bicycle (%)  = " + DetectedActivityService.vehicleConfidence + " %" +
                "\nVehicle + Bycycle + Unknown (%) = " + DetectedActivityService.totalConfidence + " %";


        tv_title.setText(str1 + str2);

        // From here on the rows show the stored values, which may differ from the Original block
        // above.
        jerkPaceData = DeviceSetting.getAccelSensorParam(mActivity);

        //------numbers---
        tv_threshold.setText("Threshold : " + jerkPaceData.getThreshold());
        tv_stepInterval.setText("Step Interval : " + jerkPaceData.getStepInterval());
        tv_max_initial_step.setText("Max Initial Step : " + jerkPaceData.getMax_initial_step());
        tv_time_to_start.setText("Time to Start : " + jerkPaceData.getTime_to_start());
        tv_time_to_stop.setText("Time to Stop : " + jerkPaceData.getTime_to_stop());
        tv_activity_vehicle.setText("Vehicle OR Bicycle (%) : " + jerkPaceData.getDetectedActivityConfidence_vehicle());
        tv_activity_total.setText("Vehicle + Bycycle + Unknown (%) : " + jerkPaceData.getDetectedActivityConfidence_total());

    }


    /**
     * Offers thresholds from 9.0 to 11.5 in steps of 0.5. These doubles are exact halves, so each
     * BigDecimal holds the plain value and toString gives short labels: 9.0 shows as "9" and 10.5
     * as "10.5". Unlike the other editors, this one saves and refreshes but does not restart the
     * step service.
     */
    private void getThreshold() {
        List<BigDecimal> list = new ArrayList<>();

        list.add(new BigDecimal(9.0d));
        list.add(new BigDecimal(9.5d));
        list.add(new BigDecimal(10.0d));
        list.add(new BigDecimal(10.5d));
        list.add(new BigDecimal(11.0d));
        list.add(new BigDecimal(11.5d));

        List<String> dialogList = new ArrayList<>();
        for (BigDecimal number : list)
            dialogList.add(number.toString());

        // The dialog only gathers the choice; the dismiss listener applies it, so closing the
        // dialog in any way runs the same check.
        SingleChoiceDialog dialog = new SingleChoiceDialog(mActivity, "Threshold", "Select an item", dialogList, -1, true);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> {
            // A null or negative selected index means the dialog closed without a choice, and the
            // stored settings are left untouched.
            if (dialog.getSelectedIndex() == null || dialog.getSelectedIndex() < 0)
                return;

            // dialogList was built from list in the same order, so the selected index maps
            // straight back to the value shown; index 3, for example, gives 10.5.
            BigDecimal number = list.get(dialog.getSelectedIndex());
            jerkPaceData.setThreshold(number.doubleValue());
            DeviceSetting.setAccelSensorParam(mActivity, jerkPaceData);
            refreshData();
        });

    }//end of method

    /**
     * Offers step intervals from 100 to 800, labelled as milliseconds in the title text; all are
     * whole numbers, so intValue is exact.
     */
    private void getStepInterval() {
        List<BigDecimal> list = new ArrayList<>();

        list.add(new BigDecimal(100));
        list.add(new BigDecimal(150));
        list.add(new BigDecimal(200));
        list.add(new BigDecimal(250));
        list.add(new BigDecimal(300));
        list.add(new BigDecimal(330));
        list.add(new BigDecimal(350));
        list.add(new BigDecimal(400));
        list.add(new BigDecimal(450));
        list.add(new BigDecimal(500));
        list.add(new BigDecimal(550));
        list.add(new BigDecimal(600));
        list.add(new BigDecimal(650));
        list.add(new BigDecimal(700));
        list.add(new BigDecimal(750));
        list.add(new BigDecimal(800));

        List<String> dialogList = new ArrayList<>();
        for (BigDecimal number : list)
            dialogList.add(number.toString());

        SingleChoiceDialog dialog = new SingleChoiceDialog(mActivity, "StepInterval", "Select an item", dialogList, -1, true);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> {
            if (dialog.getSelectedIndex() == null || dialog.getSelectedIndex() < 0)
                return;

            BigDecimal number = list.get(dialog.getSelectedIndex());
            // Saving and refreshing come before the restart, so the service is reset only once the
            // new interval is stored.
            jerkPaceData.setStepInterval(number.intValue());

            DeviceSetting.setAccelSensorParam(mActivity, jerkPaceData);
            refreshData();
            resetStepService();

        });


    }//end of method

    /**
     * Offers whole values from 1 to 16 for the max initial step; index 0 stores 1 and index 15
     * stores 16.
     */
    private void getBtn_max_initial_step() {

        //for accel
        List<BigDecimal> list = new ArrayList<>();

        list.add(new BigDecimal(1));
        list.add(new BigDecimal(2));
        list.add(new BigDecimal(3));
        list.add(new BigDecimal(4));
        list.add(new BigDecimal(5));
        list.add(new BigDecimal(6));
        list.add(new BigDecimal(7));
        list.add(new BigDecimal(8));
        list.add(new BigDecimal(9));
        list.add(new BigDecimal(10));
        list.add(new BigDecimal(11));
        list.add(new BigDecimal(12));
        list.add(new BigDecimal(13));
        list.add(new BigDecimal(14));
        list.add(new BigDecimal(15));
        list.add(new BigDecimal(16));

        List<String> dialogList = new ArrayList<>();
        for (BigDecimal number : list)
            dialogList.add(number.toString());

        SingleChoiceDialog dialog = new SingleChoiceDialog(mActivity, "Max Initial Step", "Select an item", dialogList, -1, true);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> {
            if (dialog.getSelectedIndex() == null || dialog.getSelectedIndex() < 0)
                return;

            //for Accel
            BigDecimal number = list.get(dialog.getSelectedIndex());
            jerkPaceData.setMax_initial_step(number.intValue());
            DeviceSetting.setAccelSensorParam(mActivity, jerkPaceData);
            refreshData();
            resetStepService();


        });
    }//end of method

    /**
     * Offers time-to-start values in milliseconds, in the order they are listed; picking index 2,
     * for example, stores 3000 through longValue.
     */
    private void getTime_to_start() {

        List<BigDecimal> list = new ArrayList<>();

        list.add(new BigDecimal(1000));
        list.add(new BigDecimal(2000));
        list.add(new BigDecimal(3000));
        list.add(new BigDecimal(4000));
        list.add(new BigDecimal(5000));
        list.add(new BigDecimal(6000));
        list.add(new BigDecimal(7000));
        list.add(new BigDecimal(8000));
        list.add(new BigDecimal(9000));
        list.add(new BigDecimal(1000));
        list.add(new BigDecimal(1100));
        list.add(new BigDecimal(1200));
        list.add(new BigDecimal(1300));

        List<String> dialogList = new ArrayList<>();
        for (BigDecimal number : list)
            dialogList.add(number.toString());

        SingleChoiceDialog dialog = new SingleChoiceDialog(mActivity, "Time to Start", "Select an item", dialogList, -1, true);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> {
            if (dialog.getSelectedIndex() == null || dialog.getSelectedIndex() < 0)
                return;

            BigDecimal number = list.get(dialog.getSelectedIndex());
            jerkPaceData.setTime_to_start(number.longValue());
            DeviceSetting.setAccelSensorParam(mActivity, jerkPaceData);
            refreshData();
            resetStepService();
        });

    }//end of method

    /**
     * Uses the same choices as the time-to-start editor, but stores the pick as time-to-stop.
     */
    private void getTime_to_stop() {

        List<BigDecimal> list = new ArrayList<>();

        list.add(new BigDecimal(1000));
        list.add(new BigDecimal(2000));
        list.add(new BigDecimal(3000));
        list.add(new BigDecimal(4000));
        list.add(new BigDecimal(5000));
        list.add(new BigDecimal(6000));
        list.add(new BigDecimal(7000));
        list.add(new BigDecimal(8000));
        list.add(new BigDecimal(9000));
        list.add(new BigDecimal(1000));
        list.add(new BigDecimal(1100));
        list.add(new BigDecimal(1200));
        list.add(new BigDecimal(1300));

        List<String> dialogList = new ArrayList<>();
        for (BigDecimal number : list)
            dialogList.add(number.toString());

        SingleChoiceDialog dialog = new SingleChoiceDialog(mActivity, "Time to Stop", "Select an item", dialogList, -1, true);
        dialog.show();

        dialog.setOnDismissListener(dialog1 -> {
            if (dialog.getSelectedIndex() == null || dialog.getSelectedIndex() < 0)
                return;

            BigDecimal number = list.get(dialog.getSelectedIndex());
            jerkPaceData.setTime_to_stop(number.longValue());
            DeviceSetting.setAccelSensorParam(mActivity, jerkPaceData);
            refreshData();
            resetStepService();
        });

    }//end of method


    /**
     * The loop counts down from 100 by 5 while i stays above 0, giving 20 choices, 100, 95, ...
     * down to 5; 0 is never offered.
     */
    private void getActivityConfidenceTotal() {

        List<BigDecimal> list = new ArrayList<>();

        for (int i = 100; i > 0; i -= 5)
            list.add(new BigDecimal(i));

        List<String> dialogList = new ArrayList<>();
        for (BigDecimal number : list)
            dialogList.add(number.toString());

        SingleChoiceDialog dialog = new SingleChoiceDialog(mActivity, "Vehicle + Bycycle + Unknown (%)", "Select an item", dialogList, -1, true);
        dialog.show();

        dialog.setOnDismissListener(dialog1 -> {
            if (dialog.getSelectedIndex() == null || dialog.getSelectedIndex() < 0)
                return;

            BigDecimal number = list.get(dialog.getSelectedIndex());
            // The selected percentage is stored as the combined vehicle, bicycle and unknown
            // confidence.
            jerkPaceData.setDetectedActivityConfidence_total(number.intValue());
            DeviceSetting.setAccelSensorParam(mActivity, jerkPaceData);
            refreshData();
            resetStepService();
        });


    }//end of method


    /**
     * Builds the same 20-step list, 100 down to 5, but stores the pick as the vehicle-or-bicycle
     * confidence.
     */
    private void getActivityConfidenceVehicle() {

        List<BigDecimal> list = new ArrayList<>();

        for (int i = 100; i > 0; i -= 5)
            list.add(new BigDecimal(i));

        List<String> dialogList = new ArrayList<>();
        for (BigDecimal number : list)
            dialogList.add(number.toString());

        SingleChoiceDialog dialog = new SingleChoiceDialog(mActivity, "Vehicle OR Bicycle (%)", "Select an item", dialogList, -1, true);
        dialog.show();

        dialog.setOnDismissListener(dialog1 -> {
            if (dialog.getSelectedIndex() == null || dialog.getSelectedIndex() < 0)
                return;

            BigDecimal number = list.get(dialog.getSelectedIndex());
            jerkPaceData.setDetectedActivityConfidence_vehicle(number.intValue());
            DeviceSetting.setAccelSensorParam(mActivity, jerkPaceData);
            refreshData();
            resetStepService();
        });


    }//end of method






    /**
     * Shows a long toast and asks StepService to reset its sensor. Every caller stores its new
     * parameters first, so the restart happens after the write.
     */
    private void resetStepService() {
        Toast.makeText(mActivity, "Step Sensor restarted", Toast.LENGTH_LONG).show();
        StepService.launch_resetSensor(mActivity);
    }


    /**
     * Fixed answers to the base container: the coin view is shown, the title is a literal string,
     * and back is reported as not in use.
     */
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
