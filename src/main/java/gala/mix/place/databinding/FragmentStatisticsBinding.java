/*
 * Declares the view handles and the appColor variable for the statistics layout, the root
 * RelativeLayout and a LineChart. It offers static inflate and bind factories for
 * fragment_statistics. The overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads that call ViewDataBinding with the layout id.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStatisticsBinding extends ViewDataBinding {
    /**
     * This is the layout's root view; the subclass fills it from slot 0.
     */
    @NonNull
    public final android.widget.RelativeLayout activityRoot;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    /**
     * Holds the last palette stored by setAppColor, or null if none was set.
     */
    @Bindable
    protected gala.mix.place.model.AppColor mAppColor;

    protected FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout activityRoot
        , com.github.mikephil.charting.charts.LineChart lineChart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRoot = activityRoot;
        this.lineChart = lineChart;
    }
    /**
     * The statistics subclass only stores the value here, so setting it triggers neither a
     * notification nor a repaint.
     */
    public abstract void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor);
    @Nullable
    public gala.mix.place.model.AppColor getAppColor() {
        return mAppColor;
    }
    /**
     * With attachToRoot false, root only provides layout parameters and does not receive the
     * inflated view.
     */
    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_statistics, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_statistics, null, false, component);
    }
    /**
     * Binds an existing view tree, and the cast assumes that tree was inflated from
     * fragment_statistics.
     */
    @NonNull
    public static FragmentStatisticsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStatisticsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentStatisticsBinding)bind(component, view, gala.mix.place.R.layout.fragment_statistics);
    }
}
