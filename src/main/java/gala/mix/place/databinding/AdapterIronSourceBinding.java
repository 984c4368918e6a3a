/*
 * Holds typed references to the seven views of the adapter_iron_source item layout, together with
 * its bound AppColor. Instances come from the static inflate or bind methods, which hand the
 * layout id to ViewDataBinding so that it constructs the concrete subclass. Overloads without a
 * component use DataBindingUtil's default one. The subclass implements the abstract setAppColor
 * and recolors the text, coin view and icons on the next rebind.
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

public abstract class AdapterIronSourceBinding extends ViewDataBinding {
  /**
   * Color set used by the last setAppColor call. It is null until such a call is made, and in that
   * case the subclass applies color 0.
   */
  @Bindable
  protected AppColor mAppColor;

  public final LinearLayout btnMenuRoot;

  public final CoinView coinView;

  public final IconImageView ivArrow;

  public final IconImageView ivIcon;

  public final TextView tvOfferType1;

  public final AppCompatTextView tvTime;

  public final AppCompatTextView tvTitle;

  /**
   * Views are passed in already cast by the subclass. The subclass passes 0 as the local field
   * count because nothing here is observed for changes.
   */
  protected AdapterIronSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setAppColor(AppColor appColor);

  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the returned root view
   * is not added to it.
   */
  @NonNull
  public static AdapterIronSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterIronSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterIronSourceBinding>inflateInternal(inflater, R.layout.adapter_iron_source, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterIronSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterIronSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterIronSourceBinding>inflateInternal(inflater, R.layout.adapter_iron_source, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_iron_source rather than inflating a new one.
   */
  public static AdapterIronSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterIronSourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterIronSourceBinding)bind(component, view, R.layout.adapter_iron_source);
  }
}
