/*
 * Gives typed access to the views of the adapter_video_ad layout and holds one bindable AppColor.
 * The static inflate methods build a new view tree from that layout, and the bind methods wrap a
 * tree that already exists. Both paths go through ViewDataBinding with a binding component, and
 * the overloads without one pass DataBindingUtil's default component. The concrete subclass
 * supplies setAppColor, which stores the color and requests the rebind that recolors the views.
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

public abstract class AdapterVideoAdBinding extends ViewDataBinding {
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
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  /**
   * Written only by the subclass's setAppColor and read by getAppColor and by the rebind pass;
   * null is accepted and leaves the colored views at color 0.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Receives views already pulled out of the inflated tree, in the fixed order the subclass passes
   * them. _localFieldCount is the number of observable fields the base class watches.
   */
  protected AdapterVideoAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMenuRoot, CoinView coinView, IconImageView ivArrow, IconImageView ivIcon,
      TextView tvOfferType1, AppCompatTextView tvTitle, TextView tvTitleSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenuRoot = btnMenuRoot;
    this.coinView = coinView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvOfferType1 = tvOfferType1;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static AdapterVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoAdBinding>inflateInternal(inflater, R.layout.adapter_video_ad, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tree is built detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static AdapterVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoAdBinding>inflateInternal(inflater, R.layout.adapter_video_ad, null, false, component);
  }

  /**
   * The view must come from adapter_video_ad, because the layout id passed on is fixed to that
   * layout.
   */
  public static AdapterVideoAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVideoAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterVideoAdBinding)bind(component, view, R.layout.adapter_video_ad);
  }
}
