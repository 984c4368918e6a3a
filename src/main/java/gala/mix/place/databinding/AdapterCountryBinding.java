/*
 * Declares the binding for the adapter_country row: a RelativeLayout root, a title TextView and
 * the palette variable. Its static inflate and bind methods defer to ViewDataBinding and cast the
 * result to this type. The constructor only stores the two views; applying the palette is left to
 * the subclass that implements setAppColor.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterCountryBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected gala.mix.place.model.AppColor mAppColor;

    // views
    @NonNull
    public final android.widget.RelativeLayout btnCountryRoot;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Takes the two views already located by the subclass; both stay fixed as final fields.
     */
    protected AdapterCountryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout btnCountryRoot
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCountryRoot = btnCountryRoot;
        this.tvTitle = tvTitle;
    }
    /**
     * The subclass decides how a new palette is marked and applied.
     */
    public abstract void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor);
    @Nullable
    public gala.mix.place.model.AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static AdapterCountryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterCountryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id decides which subclass comes back, and the cast fails if that layout
        // resolves to another type.
        return (AdapterCountryBinding)ViewDataBinding.inflateInternal(inflater, gala.mix.place.R.layout.adapter_country, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterCountryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterCountryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must place the returned root.
        return (AdapterCountryBinding)ViewDataBinding.inflateInternal(inflater, gala.mix.place.R.layout.adapter_country, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterCountryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterCountryBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Reuses a view already inflated from this layout rather than inflating a new one.
        return (AdapterCountryBinding)bind(bindingComponent, view, gala.mix.place.R.layout.adapter_country);
    }
}
