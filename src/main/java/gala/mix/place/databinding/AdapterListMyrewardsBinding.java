/*
 * Declares the typed handles for a rewards list row's six views and its bindable AppColor, along
 * with static factories for the adapter_list_myrewards layout. The factories without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * ask ViewDataBinding to inflate or bind the layout and return the matching binding. The views are
 * fixed once in the protected constructor. Color changes flow through the abstract setAppColor,
 * which AdapterListMyrewardsBindingImpl implements by marking the value dirty and requesting a
 * rebind.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;

public abstract class AdapterListMyrewardsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnMenuRoot;

  @NonNull
  public final IconImageView imageView;

  @NonNull
  public final IconImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  @NonNull
  public final LinearLayout vItem;

  /**
   * The last AppColor handed to setAppColor, null until then. getAppColor returns it exactly as
   * stored.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Receives the views the subclass located. Here btnMenuRoot is an inner view, not the row root.
   */
  protected AdapterListMyrewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnMenuRoot, IconImageView imageView, IconImageView ivArrow, TextView tvTitle,
      TextView tvTitleSub, LinearLayout vItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenuRoot = btnMenuRoot;
    this.imageView = imageView;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
    this.vItem = vItem;
  }

  public abstract void setAppColor(@Nullable AppColor AppColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterListMyrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters, and the caller adds the
    // returned row to its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListMyrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterListMyrewardsBinding>inflateInternal(inflater, R.layout.adapter_list_myrewards, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterListMyrewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListMyrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row without a parent, so it gets no container-derived layout parameters.
    return ViewDataBinding.<AdapterListMyrewardsBinding>inflateInternal(inflater, R.layout.adapter_list_myrewards, null, false, component);
  }

  @NonNull
  public static AdapterListMyrewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListMyrewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to the rewards row type.
    return (AdapterListMyrewardsBinding)bind(component, view, R.layout.adapter_list_myrewards);
  }
}
