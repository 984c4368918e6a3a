/*
 * Typed binding for the adapter_adgem row layout, holding its seven views and one bindable
 * AppColor. Its static factories inflate or bind that layout through ViewDataBinding, and the
 * concrete subclass supplies setAppColor and applies the colors. Callers get an instance here,
 * then set the color so the views are recolored on the next binding pass.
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

public abstract class AdapterAdgemBinding extends ViewDataBinding {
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

  /**
   * Backing field for the appColor variable, set by the subclass's setAppColor and read in its
   * binding pass; it may be null, in which case every color applied is 0.
   */
  @Bindable
  protected AppColor mAppColor;

  protected AdapterAdgemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMenuRoot, CoinView coinView, IconImageView ivArrow, IconImageView ivIcon,
      TextView tvOfferType1, AppCompatTextView tvTime, AppCompatTextView tvTitle) {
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
   * The subclass stores the value, marks it dirty, notifies listeners of property 1 and schedules
   * a rebind.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * Inflates into root with the default binding component and passes attachToRoot straight to the
   * inflater.
   */
  @NonNull
  public static AdapterAdgemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAdgemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAdgemBinding>inflateInternal(inflater, R.layout.adapter_adgem, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAdgemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAdgemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params apply and the caller must attach
    // the returned root itself.
    return ViewDataBinding.<AdapterAdgemBinding>inflateInternal(inflater, R.layout.adapter_adgem, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_adgem instead of inflating a new one.
   */
  public static AdapterAdgemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAdgemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterAdgemBinding)bind(component, view, R.layout.adapter_adgem);
  }
}
