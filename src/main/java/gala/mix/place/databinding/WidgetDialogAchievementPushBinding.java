/*
 * Declares the view holder for the achievement push dialog layout. It gives public handles to the
 * close button, the image and its two wrappers, title and message texts, a dim layer, the popup
 * background, content and root, plus the bindable AppColor. Every inflate and bind overload
 * funnels into ViewDataBinding with this layout id. The subclass implements setAppColor and the
 * color binding.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeImageView;

public abstract class WidgetDialogAchievementPushBinding extends ViewDataBinding {
  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final RelativeLayout vDimmed;

  @NonNull
  public final RelativeLayout vImg;

  @NonNull
  public final RelativeLayout vImgBg;

  @NonNull
  public final ConstraintLayout vPopupBg;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Last AppColor handed to setAppColor. getAppColor returns it, or null before any value is set.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Ten views, several of the same type, are taken by position, so the order of these parameters
   * must match the order of the subclass's casts. A mismatch would still compile but swap views
   * such as vImg and vImgBg.
   */
  protected WidgetDialogAchievementPushBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeImageView btnClose, ImageView ivImg, TextView tvMessage,
      TextView tvTitle, ConstraintLayout vContent, RelativeLayout vDimmed, RelativeLayout vImg,
      RelativeLayout vImgBg, ConstraintLayout vPopupBg, RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivImg = ivImg;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vDimmed = vDimmed;
    this.vImg = vImg;
    this.vImgBg = vImgBg;
    this.vPopupBg = vPopupBg;
    this.vRoot = vRoot;
  }

  public abstract void setAppColor(@Nullable AppColor AppColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static WidgetDialogAchievementPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, so callers that never set one still get a
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogAchievementPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<WidgetDialogAchievementPushBinding>inflateInternal(inflater, R.layout.widget_dialog_achievement_push, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogAchievementPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogAchievementPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view stays detached.
    return ViewDataBinding.<WidgetDialogAchievementPushBinding>inflateInternal(inflater, R.layout.widget_dialog_achievement_push, null, false, component);
  }

  @NonNull
  public static WidgetDialogAchievementPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogAchievementPushBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view. The lookup is keyed by this layout id, which the cast to
    // this type relies on.
    return (WidgetDialogAchievementPushBinding)bind(component, view, R.layout.widget_dialog_achievement_push);
  }
}
