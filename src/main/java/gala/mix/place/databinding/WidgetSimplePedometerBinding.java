/*
 * Typed handle for the simple pedometer layout, exposing a DecoView, a main and a sub text view,
 * and the root ConstraintLayout along with the themed AppColor. Static inflate and bind methods
 * create or attach it for R.layout.widget_simple_pedometer, using the default binding component
 * unless one is passed. setAppColor is abstract, so a subclass decides which views the colors
 * reach.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hookedonplay.decoviewlib.DecoView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public abstract class WidgetSimplePedometerBinding extends ViewDataBinding {
    @NonNull
    public final DecoView decoView;
    @NonNull
    public final TextView tvMain;
    @NonNull
    public final TextView tvSub;
    @NonNull
    public final ConstraintLayout vRoot;
    @Bindable
    protected AppColor mAppColor;

    /**
     * The views arrive already located; _localFieldCount is the number of observable fields the
     * subclass watches.
     */
    protected WidgetSimplePedometerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DecoView decoView
        , TextView tvMain
        , TextView tvSub
        , ConstraintLayout vRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decoView = decoView;
        this.tvMain = tvMain;
        this.tvSub = tvSub;
        this.vRoot = vRoot;
    }
    /**
     * Implementations store the value and request a rebind that applies it.
     */
    public abstract void setAppColor(@Nullable AppColor appColor);

    @Nullable
    public AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static WidgetSimplePedometerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSimplePedometerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidgetSimplePedometerBinding>inflateInternal(inflater, R.layout.widget_simple_pedometer, root, attachToRoot, component);
    }
    @NonNull
    public static WidgetSimplePedometerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSimplePedometerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WidgetSimplePedometerBinding>inflateInternal(inflater, R.layout.widget_simple_pedometer, null, false, component);
    }
    @NonNull
    public static WidgetSimplePedometerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSimplePedometerBinding bind(@NonNull View view, @Nullable Object component) {
        return (WidgetSimplePedometerBinding) bind(component, view, R.layout.widget_simple_pedometer);
    }
}
