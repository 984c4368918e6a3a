/*
 * Declares the binding for the adapter_adjoe row: eight final view references from the
 * LinearLayout root to the sub title, plus the palette variable. Its static inflate and bind entry
 * points defer to ViewDataBinding and cast the result to this type. AdapterAdjoeBindingImpl fills
 * the view fields from its located views and implements setAppColor.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterAdjoeBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected gala.mix.place.model.AppColor mAppColor;

    // views
    @NonNull
    public final android.widget.LinearLayout btnMenuRoot;
    /**
     * AdapterAdjoeBindingImpl colors this text with the palette's white.
     */
    @NonNull
    public final gala.mix.place.widget.CoinView coinView;
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivArrow;
    /**
     * Takes the palette's adjoe color as its round color; it is the only view in this row that
     * reads that color.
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
     * The only text in this row colored with sub rather than white.
     */
    @NonNull
    public final android.widget.TextView tvTitleSub;

    /**
     * The subclass passes views already located and cast. As final fields they stay fixed for the
     * life of the binding.
     */
    protected AdapterAdjoeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnMenuRoot
        , gala.mix.place.widget.CoinView coinView
        , gala.mix.place.widget.theme.IconImageView ivArrow
        , gala.mix.place.widget.theme.IconImageView ivIcon
        , android.widget.TextView tvOfferType1
        , androidx.appcompat.widget.AppCompatTextView tvTime
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.widget.TextView tvTitleSub
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenuRoot = btnMenuRoot;
        this.coinView = coinView;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvOfferType1 = tvOfferType1;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitleSub = tvTitleSub;
    }
    /**
     * AdapterAdjoeBindingImpl sets dirty bit 0x1 here and requests a rebind.
     */
    public abstract void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor);
    @Nullable
    public gala.mix.place.model.AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static AdapterAdjoeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterAdjoeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only while this layout resolves to a subclass of this type.
        return (AdapterAdjoeBinding)ViewDataBinding.inflateInternal(inflater, gala.mix.place.R.layout.adapter_adjoe, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterAdjoeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterAdjoeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root.
        return (AdapterAdjoeBinding)ViewDataBinding.inflateInternal(inflater, gala.mix.place.R.layout.adapter_adjoe, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterAdjoeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterAdjoeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (AdapterAdjoeBinding)bind(bindingComponent, view, gala.mix.place.R.layout.adapter_adjoe);
    }
}
