/*
 * Presents the views of the widget_dialog_lottery_video layout as typed fields, alongside the
 * AppColor variable. These include an ad button, a close button, an image, four text views, and
 * the dimmed and content containers. The inflate and bind factories resolve that layout id through
 * ViewDataBinding, and the short overloads supply DataBindingUtil's default component. setAppColor
 * is left to the subclass, which turns the stored color into text colors on rebind.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class WidgetDialogLotteryVideoBinding extends ViewDataBinding {
  @NonNull
  public final ThemeRelativeLayoutButton btnAd;

  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final IconImageView imageView;

  @NonNull
  public final AppCompatTextView tvMain;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final RelativeLayout vDimmed;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Null until setAppColor runs; the subclass reads it each time bindings execute.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Stores views the subclass has already found; _localFieldCount is how many observable fields
   * the base class watches.
   */
  protected WidgetDialogLotteryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeRelativeLayoutButton btnAd, ThemeImageView btnClose, IconImageView imageView,
      AppCompatTextView tvMain, TextView tvProduct, AppCompatTextView tvTime, TextView tvTitle,
      ConstraintLayout vContent, RelativeLayout vDimmed, RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAd = btnAd;
    this.btnClose = btnClose;
    this.imageView = imageView;
    this.tvMain = tvMain;
    this.tvProduct = tvProduct;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vDimmed = vDimmed;
    this.vRoot = vRoot;
  }

  /**
   * The subclass records the value and queues a rebind.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static WidgetDialogLotteryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout parameters and the caller must attach
    // the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogLotteryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogLotteryVideoBinding>inflateInternal(inflater, R.layout.widget_dialog_lottery_video, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogLotteryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogLotteryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the root view.
    return ViewDataBinding.<WidgetDialogLotteryVideoBinding>inflateInternal(inflater, R.layout.widget_dialog_lottery_video, null, false, component);
  }

  public static WidgetDialogLotteryVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogLotteryVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding type, so the view must come from
    // widget_dialog_lottery_video.
    return (WidgetDialogLotteryVideoBinding)bind(component, view, R.layout.widget_dialog_lottery_video);
  }
}
