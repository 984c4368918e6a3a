/*
 * Gives the nine views of the adapter_achievement_list layout typed fields, which the constructor
 * fills once in the order its parameters list them. It also keeps the last AppColor handed to the
 * subclass's setAppColor. The static factories come in pairs: the short form supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated form, which inflates or
 * binds against R.layout.adapter_achievement_list. inflate creates a new view tree, while bind
 * wraps one already inflated from this layout.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.model.AppColor;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.ThemeRelativeLayout;

/**
 * Typed access to the views of adapter_achievement_list. The fields are final.
 */
public abstract class AdapterAchievementListBinding extends ViewDataBinding {
  @NonNull
  public final CoinView coinView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  /**
   * Typed as ThemeRelativeLayout, so its own methods are reachable without a cast.
   */
  @NonNull
  public final ThemeRelativeLayout vBox;

  @NonNull
  public final RelativeLayout vImg;

  @NonNull
  public final RelativeLayout vImgBg;

  @NonNull
  public final LinearLayout vText;

  @Bindable
  protected AppColor mAppColor;

  protected AdapterAchievementListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoinView coinView, ImageView ivImg, TextView tvDate, TextView tvTitle, TextView tvTitleSub,
      ThemeRelativeLayout vBox, RelativeLayout vImg, RelativeLayout vImgBg, LinearLayout vText) {
    // _localFieldCount is the number of observable fields the subclass tracks; the base class is
    // set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.coinView = coinView;
    this.ivImg = ivImg;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
    this.vBox = vBox;
    this.vImg = vImg;
    this.vImgBg = vImgBg;
    this.vText = vText;
  }

  /**
   * Abstract, so the subclass decides what storing the value triggers; getAppColor returns
   * whatever was last stored, or null before any call.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false uses root only to build layout parameters and leaves
    // the new tree detached.
    return ViewDataBinding.<AdapterAchievementListBinding>inflateInternal(inflater, gala.mix.place.R.layout.adapter_achievement_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAchievementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is returned detached.
    return ViewDataBinding.<AdapterAchievementListBinding>inflateInternal(inflater, gala.mix.place.R.layout.adapter_achievement_list, null, false, component);
  }

  @NonNull
  public static AdapterAchievementListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterAchievementListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from adapter_achievement_list instead of inflating a new one.
    return (AdapterAchievementListBinding) bind(component, view, gala.mix.place.R.layout.adapter_achievement_list);
  }
}
