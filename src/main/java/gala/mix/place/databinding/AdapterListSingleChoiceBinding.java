/*
 * Declares the binding for the single-choice list row: it exposes the title text view and the root
 * linear layout and holds the bound AppColor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the adapter_list_single_choice layout. Each bind overload
 * attaches to a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default component, and the concrete subclass supplies setAppColor, which
 * stores the value and schedules the views' update.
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

public abstract class AdapterListSingleChoiceBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout vSingleRoot;

    @Bindable
    protected AppColor mAppColor;

    protected AdapterListSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , LinearLayout vSingleRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.vSingleRoot = vSingleRoot;
    }

    public abstract void setAppColor(@Nullable AppColor AppColor);

    @Nullable
    public AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static AdapterListSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterListSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterListSingleChoiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_list_single_choice, root, attachToRoot, component);
    }

    
    public static AdapterListSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static AdapterListSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root gets no layout parameters from a container.
        return (AdapterListSingleChoiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_list_single_choice, null, false, component);
    }

    
    public static AdapterListSingleChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static AdapterListSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the runtime build the matching binding; the cast assumes view is the
        // root of that layout.
        return (AdapterListSingleChoiceBinding)bind(component, view, R.layout.adapter_list_single_choice);
    }
}
