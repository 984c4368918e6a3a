/*
 * Gives typed access to the twelve named views of the fragment_azteco_lightning layout and holds
 * one bindable AppColor that drives their colors. The static inflate overloads create a fresh tree
 * from that layout, either under a parent or detached. The bind overloads wrap a tree that was
 * already inflated. Each entry point delegates to ViewDataBinding with a binding component, using
 * DataBindingUtil's default component when the caller passes none. The concrete subclass
 * implements setAppColor and performs the recoloring.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class FragmentAztecoLightningBinding extends ViewDataBinding {
  @NonNull
  public final ThemeRelativeLayoutButton btnRedeemNow;

  @NonNull
  public final TextView btnSendEmail;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBitcoinAmount;

  @NonNull
  public final TextView tvBitcoinPrice;

  @NonNull
  public final TextView tvBitcoinPriceTitle;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final TextView tvPurchaseAmount;

  @NonNull
  public final TextView tvReferenceId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vNextBox;

  /**
   * Written only through the subclass's setAppColor and read back by getAppColor and the rebind
   * pass; it may be null.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * The twelve views arrive already cast by the subclass, in the order of this parameter list;
   * _localFieldCount is the number of observable fields the base class watches.
   */
  protected FragmentAztecoLightningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeRelativeLayoutButton btnRedeemNow, TextView btnSendEmail,
      ImageView ivQr, ScrollView scrollView, TextView tvBitcoinAmount, TextView tvBitcoinPrice,
      TextView tvBitcoinPriceTitle, AppCompatTextView tvInvite, TextView tvPurchaseAmount,
      TextView tvReferenceId, TextView tvTitle, RelativeLayout vNextBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeemNow = btnRedeemNow;
    this.btnSendEmail = btnSendEmail;
    this.ivQr = ivQr;
    this.scrollView = scrollView;
    this.tvBitcoinAmount = tvBitcoinAmount;
    this.tvBitcoinPrice = tvBitcoinPrice;
    this.tvBitcoinPriceTitle = tvBitcoinPriceTitle;
    this.tvInvite = tvInvite;
    this.tvPurchaseAmount = tvPurchaseAmount;
    this.tvReferenceId = tvReferenceId;
    this.tvTitle = tvTitle;
    this.vNextBox = vNextBox;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * Passing attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentAztecoLightningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed to inflateInternal unchanged, and null is accepted.
   */
  @NonNull
  @Deprecated
  public static FragmentAztecoLightningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAztecoLightningBinding>inflateInternal(inflater, R.layout.fragment_azteco_lightning, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent and no attachment, so no container layout parameters are
   * applied.
   */
  @NonNull
  public static FragmentAztecoLightningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAztecoLightningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAztecoLightningBinding>inflateInternal(inflater, R.layout.fragment_azteco_lightning, null, false, component);
  }

  /**
   * The view has to be the root of a fragment_azteco_lightning tree, since that layout id is fixed
   * in the call below.
   */
  public static FragmentAztecoLightningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding returned for that layout id is of this type.
   */
  @Deprecated
  public static FragmentAztecoLightningBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAztecoLightningBinding)bind(component, view, R.layout.fragment_azteco_lightning);
  }
}
