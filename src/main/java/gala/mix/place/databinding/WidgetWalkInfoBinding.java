/*
 * Holds typed handles for the walk info layout's three main and three sub text views and their
 * LinearLayout group, plus the bindable AppColor. The constructor stores each view once;
 * subclasses resolve the views and implement setAppColor. Static inflate and bind methods create
 * an instance for R.layout.widget_walk_info or attach one to an existing view. The variants
 * without a component forward to deprecated overloads that take an explicit component.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public abstract class WidgetWalkInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvMain1;
    @NonNull
    public final AppCompatTextView tvMain2;
    @NonNull
    public final AppCompatTextView tvMain3;
    @NonNull
    public final TextView tvSub1;
    @NonNull
    public final TextView tvSub2;
    @NonNull
    public final TextView tvSub3;
    @NonNull
    public final LinearLayout vValueGroup;
    /**
     * getAppColor returns this as last set, which is null before any setAppColor call.
     */
    @Bindable
    protected AppColor mAppColor;

    /**
     * Implementations store the color, mark it dirty and schedule a rebind.
     */
    public abstract void setAppColor(AppColor AppColor);

    public AppColor getAppColor() {
        return this.mAppColor;
    }

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the walk info
     * implementation passes 0.
     */
    protected WidgetWalkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvMain1, AppCompatTextView tvMain2, AppCompatTextView tvMain3, TextView tvSub1, TextView tvSub2, TextView tvSub3, LinearLayout vValueGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMain1 = tvMain1;
        this.tvMain2 = tvMain2;
        this.tvMain3 = tvMain3;
        this.tvSub1 = tvSub1;
        this.tvSub2 = tvSub2;
        this.tvSub3 = tvSub3;
        this.vValueGroup = vValueGroup;
    }

    @NonNull
    public static WidgetWalkInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetWalkInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view joins root; when root is null there is nothing
        // to attach to.
        return (WidgetWalkInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_walk_info, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetWalkInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetWalkInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the returned root is not attached and must be added by the caller.
        return (WidgetWalkInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_walk_info, null, false, component);
    }

    public static WidgetWalkInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetWalkInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the layout id, then casts the result to this abstract type.
        return (WidgetWalkInfoBinding) bind(component, view, R.layout.widget_walk_info);
    }
}
