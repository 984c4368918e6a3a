/*
 * Holds typed references to the coin widget's five views and its AppColor variable, with static
 * helpers that inflate or bind R.layout.widget_coin. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind and casts the result to this type. A subclass supplies
 * the views through the constructor and implements setAppColor; getAppColor only returns the
 * stored value.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public abstract class WidgetCoinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final RelativeLayout ivCoinSub;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final RelativeLayout vCoin;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Changed only through the subclass setter, so listeners are notified and a rebind is scheduled.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * The view parameters must arrive in this order; each is stored once in a final field.
   */
  protected WidgetCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCoin, RelativeLayout ivCoinSub, TextView tvCoin, RelativeLayout vCoin,
      RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoin = ivCoin;
    this.ivCoinSub = ivCoinSub;
    this.tvCoin = tvCoin;
    this.vCoin = vCoin;
    this.vRoot = vRoot;
  }

  @NonNull
  public static WidgetCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate; with attachToRoot false, root
    // only supplies layout params.
    return (WidgetCoinBinding)ViewDataBinding.<WidgetCoinBinding>inflateInternal(inflater, R.layout.widget_coin, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the view itself.
    return (WidgetCoinBinding)ViewDataBinding.<WidgetCoinBinding>inflateInternal(inflater, R.layout.widget_coin, null, false, component);
  }

  public static WidgetCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated widget_coin hierarchy without inflating it again.
    return (WidgetCoinBinding)bind(component, view, R.layout.widget_coin);
  }

  @Nullable
  public AppColor getAppColor() {
    // Returns null until setAppColor has stored a value.
    return mAppColor;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);
}
