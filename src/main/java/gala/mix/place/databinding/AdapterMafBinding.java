/*
 * Declares the binding for the adapter_maf row, which holds a root linear layout, a coin view,
 * arrow and main icons, an offer-type label, and time and title texts, plus the bound AppColor.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with that layout. The bind
 * overloads wrap a view already inflated from it, using DataBindingUtil's default component when
 * none is given. The concrete subclass implements setAppColor, which stores the theme and
 * schedules the views' recoloring.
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

public abstract class AdapterMafBinding extends ViewDataBinding {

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

    protected AdapterMafBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnMenuRoot
        , CoinView coinView
        , IconImageView ivArrow
        , IconImageView ivIcon
        , TextView tvOfferType1
        , AppCompatTextView tvTime
        , AppCompatTextView tvTitle
    ) {
        // Each view field is final, so these references stay fixed for the binding's lifetime.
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
    public static AdapterMafBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterMafBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; false uses root only to create layout
        // parameters.
        return (AdapterMafBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_maf, root, attachToRoot, component);
    }

    
    public static AdapterMafBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static AdapterMafBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attachment, so the root gets no container layout parameters.
        return (AdapterMafBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_maf, null, false, component);
    }

    
    public static AdapterMafBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static AdapterMafBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding the runtime builds; the cast assumes view is that
        // layout's root.
        return (AdapterMafBinding)bind(component, view, R.layout.adapter_maf);
    }
}
