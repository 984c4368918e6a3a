/*
 * Typed handle for the three-tab segment layout, holding the views the code reaches by name and
 * the themed AppColor. Its static inflate and bind methods create or attach an instance for
 * R.layout.widget_segment using the default binding component unless one is given. setAppColor is
 * left to WidgetSegmentBindingImpl, which applies the colors.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public abstract class WidgetSegmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final View vIndicator;
    @NonNull
    public final RelativeLayout vSegmentGray;
    @Bindable
    protected AppColor mAppColor;

    /**
     * _localFieldCount is the number of observable fields to watch, and the views arrive already
     * located by the subclass.
     */
    protected WidgetSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , View vIndicator
        , RelativeLayout vSegmentGray
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.vIndicator = vIndicator;
        this.vSegmentGray = vSegmentGray;
    }
    /**
     * WidgetSegmentBindingImpl stores the value, flags it dirty and requests a rebind.
     */
    public abstract void setAppColor(@Nullable AppColor appColor);

    @Nullable
    public AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static WidgetSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidgetSegmentBinding>inflateInternal(inflater, R.layout.widget_segment, root, attachToRoot, component);
    }
    @NonNull
    public static WidgetSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WidgetSegmentBinding>inflateInternal(inflater, R.layout.widget_segment, null, false, component);
    }
    @NonNull
    public static WidgetSegmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSegmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (WidgetSegmentBinding) bind(component, view, R.layout.widget_segment);
    }
}
