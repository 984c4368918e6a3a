/*
 * Declares the binding for the adapter_adpopcorn row: seven final view references from the
 * LinearLayout root to the title, plus the palette variable. Its static inflate and bind entry
 * points defer to ViewDataBinding and cast the result to this type. AdapterAdpopcornBindingImpl
 * fills the fields from its located views and implements setAppColor. Unlike the adjoe row, there
 * is no sub title view.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterAdpopcornBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected gala.mix.place.model.AppColor mAppColor;

    // views
    @NonNull
    public final android.widget.LinearLayout btnMenuRoot;
    /**
     * AdapterAdpopcornBindingImpl colors this text with the palette's white.
     */
    @NonNull
    public final gala.mix.place.widget.CoinView coinView;
    /**
     * Takes the palette's sub color as its image color.
     */
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivArrow;
    /**
     * Takes the palette's adpopcorn color as its round color; it is the only view that reads that
     * color.
     */
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvOfferType1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * The subclass passes views already located and cast. As final fields they stay fixed for the
     * binding's life.
     */
    protected AdapterAdpopcornBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnMenuRoot
        , gala.mix.place.widget.CoinView coinView
        , gala.mix.place.widget.theme.IconImageView ivArrow
        , gala.mix.place.widget.theme.IconImageView ivIcon
        , android.widget.TextView tvOfferType1
        , androidx.appcompat.widget.AppCompatTextView tvTime
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenuRoot = btnMenuRoot;
        this.coinView = coinView;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvOfferType1 = tvOfferType1;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
    /**
     * The implementation sets dirty bit 0x1, notifies property 1 and requests a rebind.
     */
    public abstract void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor);
    @Nullable
    public gala.mix.place.model.AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static AdapterAdpopcornBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterAdpopcornBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while this layout resolves to a subclass of this type.
        return (AdapterAdpopcornBinding)ViewDataBinding.inflateInternal(inflater, gala.mix.place.R.layout.adapter_adpopcorn, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterAdpopcornBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterAdpopcornBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller places the returned root itself.
        return (AdapterAdpopcornBinding)ViewDataBinding.inflateInternal(inflater, gala.mix.place.R.layout.adapter_adpopcorn, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterAdpopcornBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterAdpopcornBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (AdapterAdpopcornBinding)bind(bindingComponent, view, gala.mix.place.R.layout.adapter_adpopcorn);
    }
}
