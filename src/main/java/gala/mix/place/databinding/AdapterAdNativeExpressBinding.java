/*
 * Declares the binding for the adapter_ad_native_express layout. It holds the palette variable and
 * the single root RelativeLayout. Its static inflate and bind methods pass the work to
 * ViewDataBinding and cast the result to this type.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterAdNativeExpressBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected gala.mix.place.model.AppColor mAppColor;

    // views
    @NonNull
    public final android.widget.RelativeLayout btnRankingRoot;

    /**
     * The subclass passes the already located root here. The local field count goes unchanged to
     * ViewDataBinding.
     */
    protected AdapterAdNativeExpressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout btnRankingRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRankingRoot = btnRankingRoot;
    }
    /**
     * Each subclass decides whether a new palette schedules a rebind.
     */
    public abstract void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor);
    @Nullable
    public gala.mix.place.model.AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static AdapterAdNativeExpressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterAdNativeExpressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout into or beside root according to attachToRoot. The cast holds only
        // while the layout resolves to a subclass of this type.
        return (AdapterAdNativeExpressBinding)ViewDataBinding.inflateInternal(inflater, gala.mix.place.R.layout.adapter_ad_native_express, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterAdNativeExpressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterAdNativeExpressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no layout parameters from a container and is
        // attached nowhere.
        return (AdapterAdNativeExpressBinding)ViewDataBinding.inflateInternal(inflater, gala.mix.place.R.layout.adapter_ad_native_express, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterAdNativeExpressBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterAdNativeExpressBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (AdapterAdNativeExpressBinding)bind(bindingComponent, view, gala.mix.place.R.layout.adapter_ad_native_express);
    }
}
