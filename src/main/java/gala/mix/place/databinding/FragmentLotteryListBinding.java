/*
 * Typed handle for fragment_lottery_list. Its ten view fields cover the list, the pager, the text
 * views and several plain View elements, and the constructor sets each of them once. mAppColor
 * keeps the last value given to the subclass's setAppColor. Instances come from the static
 * factories: each short form supplies DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated form taking the component as Object. That form either inflates
 * R.layout.fragment_lottery_list or binds a view already inflated from it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import gala.mix.place.model.AppColor;

/**
 * Typed access to the views of fragment_lottery_list. The fields are final.
 */
public abstract class FragmentLotteryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final RelativeLayout vFragmentRoot;

  @NonNull
  public final LinearLayout vFragmentSub;

  @NonNull
  public final RelativeLayout vList;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * both scroll shadow fields.
   */
  @NonNull
  public final View vNotice;

  @NonNull
  public final View vScrollShadow;

  @NonNull
  public final View vScrollShadowBottom;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected AppColor mAppColor;

  /**
   * Arguments are taken by position, so a subclass must pass the views in exactly this order;
   * swapping two Views or two RelativeLayouts would still compile but fill the wrong fields.
   */
  protected FragmentLotteryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvDisclaimer, TextView tvNeedHelp,
      RelativeLayout vFragmentRoot, LinearLayout vFragmentSub, RelativeLayout vList, View vNotice,
      View vScrollShadow, View vScrollShadowBottom, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvDisclaimer = tvDisclaimer;
    this.tvNeedHelp = tvNeedHelp;
    this.vFragmentRoot = vFragmentRoot;
    this.vFragmentSub = vFragmentSub;
    this.vList = vList;
    this.vNotice = vNotice;
    this.vScrollShadow = vScrollShadow;
    this.vScrollShadowBottom = vScrollShadowBottom;
    this.viewPager = viewPager;
  }

  /**
   * The subclass decides whether storing the value also schedules a rebind.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static FragmentLotteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentLotteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentLotteryListBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_lottery_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLotteryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentLotteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached.
    return ViewDataBinding.<FragmentLotteryListBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_lottery_list, null, false, component);
  }

  @NonNull
  public static FragmentLotteryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentLotteryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this layout's type.
    return (FragmentLotteryListBinding) bind(component, view, gala.mix.place.R.layout.fragment_lottery_list);
  }
}
