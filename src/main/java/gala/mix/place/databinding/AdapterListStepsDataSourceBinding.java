/*
 * Declares the binding for the steps data-source list row, which holds an icon, a title, a sub
 * title and the root linear layout, plus the bound AppColor. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with the adapter_list_steps_data_source layout. Each bind
 * overload wraps a view already inflated from that layout, and the overloads without a component
 * pass DataBindingUtil's default component. The concrete subclass implements setAppColor, storing
 * the value and scheduling the color update.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;

public abstract class AdapterListStepsDataSourceBinding extends ViewDataBinding {

    @NonNull
    public final IconImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleSub;
    @NonNull
    public final LinearLayout vSingleRoot;

    @Bindable
    protected AppColor mAppColor;

    protected AdapterListStepsDataSourceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconImageView ivIcon
        , TextView tvTitle
        , TextView tvTitleSub
        , LinearLayout vSingleRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvTitleSub = tvTitleSub;
        this.vSingleRoot = vSingleRoot;
    }

    public abstract void setAppColor(@Nullable AppColor AppColor);

    @Nullable
    public AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static AdapterListStepsDataSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterListStepsDataSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; false uses root only to create layout
        // parameters.
        return (AdapterListStepsDataSourceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_list_steps_data_source, root, attachToRoot, component);
    }

    
    public static AdapterListStepsDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static AdapterListStepsDataSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout with a null parent and no attachment, so the root gets no layout parameters
        // from a container.
        return (AdapterListStepsDataSourceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_list_steps_data_source, null, false, component);
    }

    
    public static AdapterListStepsDataSourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static AdapterListStepsDataSourceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to create; the cast assumes view is that
        // layout's root.
        return (AdapterListStepsDataSourceBinding)bind(component, view, R.layout.adapter_list_steps_data_source);
    }
}
