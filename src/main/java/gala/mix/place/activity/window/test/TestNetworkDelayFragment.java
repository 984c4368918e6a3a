/*
 * Lets the user set a test network delay and a random value in seconds, stored through
 * DeviceSetting, then applies them by resetting the app's API and closing the activity. initView
 * fills both fields from the stored settings. Next parses and saves both fields, while Reset only
 * sets them to zero without saving anything. Views are bound in onCreateView and released in
 * onDestroyView, which guards against an unbinder that was never created.
 */
package gala.mix.place.activity.window.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.rengwuxian.materialedittext.MaterialEditText;

import gala.mix.app_cache.realm.template.RewardTemplate;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.databinding.FragmentTestNetworkBinding;

import java.util.concurrent.TimeUnit;

public class TestNetworkDelayFragment
        extends BaseContainerFragment {

    @BindView(R.id.et_delay)
    MaterialEditText et_delay;

    @BindView(R.id.et_random)
    MaterialEditText et_random;

    @BindView(R.id.btn_next)
    View btn_next;

    @BindView(R.id.btn_reset)
    View btn_reset;

    public static BaseContainerFragment getInstance() {
        return new TestNetworkDelayFragment();
    }

    private Unbinder unbinder;

    @Override
    public String getTAG() {
        return TestNetworkDelayFragment.class.getCanonicalName();
    }

    @Override
    public void onDestroyView() {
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
        FragmentTestNetworkBinding frBind = DataBindingUtil.inflate(inflater, R.layout.fragment_test_network, container, false);
        frBind.setAppColor(getBaseActivity().getAppColor());
        View view = frBind.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

        // The fields start from the stored values, so tapping Next without edits writes the same
        // settings back.
        et_delay.setText(String.valueOf(DeviceSetting.getTestNetworkDelaySecond(mActivity)));
        et_random.setText(String.valueOf(DeviceSetting.getTestNetworkRandomSecond(mActivity)));

        // throttleFirst drops repeat taps for one second, so the settings are saved and the
        // activity finished only once per burst of taps.
        RxView.clicks(btn_next)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    int delay;
                    int random;
                    // Both fields are parsed before either is saved, so a bad value in one leaves
                    // both stored settings untouched. An empty field counts as 0. Text that is not
                    // a valid int, such as "abc" or a number beyond int range, ends the handler
                    // with nothing saved. For example, a delay of "5" and an empty random field
                    // store 5 and 0.
                    try {
                        delay = TextUtils.isEmpty(et_delay.getText().toString()) ? 0 :
                                Integer.valueOf(et_delay.getText().toString());
                        random = !TextUtils.isEmpty(et_random.getText().toString()) ?
                                Integer.valueOf(et_random.getText().toString()) : 0;
                    } catch (NumberFormatException e) {
                        return;
                    }
                    DeviceSetting.setTestNetworkDelaySecond(mActivity, delay);
                    DeviceSetting.setTestNetworkRandomSecond(mActivity, random);
                    // resetAPI runs only after both values are stored, and the activity closes
                    // after that.
                    MasterApplication.getInstance().resetAPI();
                    mActivity.finish();
                });

        RxView.clicks(btn_reset)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Only the fields change here. The stored settings stay as they were until
                    // Next is tapped.
                    et_delay.setText(String.valueOf(0));
                    et_random.setText(String.valueOf(0));
                });
    }

    @Override
    public boolean getCoinView() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return "Network Delay test";
    }

    @Override
    public boolean isBackInUse() {
        return false;
    }
}
