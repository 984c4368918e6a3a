/*
 * Holds typed references to the sensor-test fragment's views and the AppColor variable, with
 * static helpers that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_test_sensor and casts the result
 * to this type. The concrete subclass builds the view array, passes the views to the constructor
 * and implements setAppColor. getAppColor only returns the value last stored by that setter.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.segment.SegmentTwoView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class FragmentTestSensorBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so callers can use these
     * references directly instead of looking views up by id.
     */
    @NonNull
    public final ThemeRelativeLayoutButton btnActivityTotal;
    @NonNull
    public final ThemeRelativeLayoutButton btnActivityVehicle;
    @NonNull
    public final ThemeRelativeLayoutButton btnMaxInitialStep;
    @NonNull
    public final ThemeRelativeLayoutButton btnStepInterval;
    @NonNull
    public final ThemeRelativeLayoutButton btnThreshold;
    @NonNull
    public final ThemeRelativeLayoutButton btnTimeToStart;
    @NonNull
    public final ThemeRelativeLayoutButton btnTimeToStop;
    /**
     * scrollView and segmentTwoView carry no binding expression; they are exposed only so callers
     * can reach them.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SegmentTwoView segmentTwoView;
    @NonNull
    public final AppCompatTextView tvActivityTotal;
    @NonNull
    public final AppCompatTextView tvActivityVehicle;
    @NonNull
    public final AppCompatTextView tvMaxInitialStep;
    @NonNull
    public final TextView tvMember1;
    @NonNull
    public final AppCompatTextView tvStepInterval;
    @NonNull
    public final AppCompatTextView tvThreshold;
    @NonNull
    public final AppCompatTextView tvTimeToStart;
    @NonNull
    public final AppCompatTextView tvTimeToStop;
    @NonNull
    public final TextView tvTitle;
    /**
     * Written only through the subclass setter, which also notifies listeners and schedules a
     * rebind; assigning the field directly would skip both.
     */
    @Bindable
    protected AppColor mAppColor;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding; the view parameters must arrive in
     * the same order the subclass casts them, or fields would hold the wrong views.
     */
    protected FragmentTestSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ThemeRelativeLayoutButton btnActivityTotal, ThemeRelativeLayoutButton btnActivityVehicle,
                                        ThemeRelativeLayoutButton btnMaxInitialStep, ThemeRelativeLayoutButton btnStepInterval,
                                        ThemeRelativeLayoutButton btnThreshold, ThemeRelativeLayoutButton btnTimeToStart,
                                        ThemeRelativeLayoutButton btnTimeToStop, ScrollView scrollView,
                                        SegmentTwoView segmentTwoView, AppCompatTextView tvActivityTotal,
                                        AppCompatTextView tvActivityVehicle, AppCompatTextView tvMaxInitialStep,
                                        TextView tvMember1, AppCompatTextView tvStepInterval, AppCompatTextView tvThreshold,
                                        AppCompatTextView tvTimeToStart, AppCompatTextView tvTimeToStop, TextView tvTitle) {
        // The base class must be set up before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivityTotal = btnActivityTotal;
        this.btnActivityVehicle = btnActivityVehicle;
        this.btnMaxInitialStep = btnMaxInitialStep;
        this.btnStepInterval = btnStepInterval;
        this.btnThreshold = btnThreshold;
        this.btnTimeToStart = btnTimeToStart;
        this.btnTimeToStop = btnTimeToStop;
        this.scrollView = scrollView;
        this.segmentTwoView = segmentTwoView;
        this.tvActivityTotal = tvActivityTotal;
        this.tvActivityVehicle = tvActivityVehicle;
        this.tvMaxInitialStep = tvMaxInitialStep;
        this.tvMember1 = tvMember1;
        this.tvStepInterval = tvStepInterval;
        this.tvThreshold = tvThreshold;
        this.tvTimeToStart = tvTimeToStart;
        this.tvTimeToStop = tvTimeToStop;
        this.tvTitle = tvTitle;
    }

    @SuppressWarnings("unchecked")
    public static FragmentTestSensorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil, which may be null
        // when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static FragmentTestSensorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
        // only supplies layout params and the view is not added to it.
        return (FragmentTestSensorBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_test_sensor, root, attachToRoot, component);
    }

    @SuppressWarnings("unchecked")
    public static FragmentTestSensorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static FragmentTestSensorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // With a null parent the root's XML layout params are not resolved against any container,
        // so the caller must add the view with its own params.
        return (FragmentTestSensorBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_test_sensor, null, false, component);
    }

    @SuppressWarnings("unchecked")
    public static FragmentTestSensorBinding bind(@NonNull View view) {
        // Binds a hierarchy already inflated from fragment_test_sensor without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static FragmentTestSensorBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding mapper which binding class to create for this view.
        return (FragmentTestSensorBinding) bind(component, view, R.layout.fragment_test_sensor);
    }

    @Nullable
    public AppColor getAppColor() {
        // Returns null until setAppColor has stored a value.
        return mAppColor;
    }

    /**
     * Implementations store the value, set its dirty bit and request a rebind, so the views
     * recolor on the next pass rather than at once.
     */
    public abstract void setAppColor(@Nullable AppColor appColor);
}
