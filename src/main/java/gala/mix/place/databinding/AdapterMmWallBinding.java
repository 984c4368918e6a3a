/*
 * Declares the binding for the adapter_mm_wall row, with the same seven view fields as the
 * adapter_maf binding (root layout, coin view, arrow and main icons, offer-type label, time and
 * title), plus the bound AppColor. All inflate overloads reach ViewDataBinding.inflateInternal
 * with adapter_mm_wall. The bind overloads wrap a view already inflated from it, using
 * DataBindingUtil's default component when none is passed. setAppColor is left to a concrete
 * subclass, which stores the theme and schedules the recoloring.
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
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.IconImageView;

public abstract class AdapterMmWallBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnMenuRoot;
    @NonNull
    public final CoinView coinView;
    @NonNull
    public final IconImageView ivArrow;
    @NonNull
    public final IconImageView ivIcon;
    @NonNull
    public final TextView tvOfferType1;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvTitle;

    @Bindable
    protected AppColor mAppColor;

    protected AdapterMmWallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnMenuRoot
        , CoinView coinView
        , IconImageView ivArrow
        , IconImageView ivIcon
        , TextView tvOfferType1
        , AppCompatTextView tvTime
        , AppCompatTextView tvTitle
    ) {
        // Every view field is final, so these references stay fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenuRoot = btnMenuRoot;
        this.coinView = coinView;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvOfferType1 = tvOfferType1;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public abstract void setAppColor(@Nullable AppColor AppColor);

    @Nullable
    public AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static AdapterMmWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterMmWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; false uses root only to create layout
        // parameters.
        return (AdapterMmWallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_mm_wall, root, attachToRoot, component);
    }

    
    public static AdapterMmWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static AdapterMmWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root gets no container layout parameters.
        return (AdapterMmWallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_mm_wall, null, false, component);
    }

    
    public static AdapterMmWallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static AdapterMmWallBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build; the cast assumes view is that
        // layout's root.
        return (AdapterMmWallBinding)bind(component, view, R.layout.adapter_mm_wall);
    }
}
