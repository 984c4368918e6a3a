/*
 * Gives typed access to the views of this dialog layout: btnClose (a ThemeImageView), btnPositive
 * (a ThemeRelativeLayoutButton), tvPositive, three guide TextViews, the vRoot, vContent and
 * vContentTextBox containers, a bottom line and a bottom spacer. Instances come from the inflate
 * overloads, which inflate that layout, or from bind on a view already inflated from it. The
 * protected constructor takes all eleven views and keeps them in final fields. An AppColor can be
 * handed to the abstract setAppColor and read back through getAppColor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class WidgetDialogGoogleFitGuideBinding extends ViewDataBinding {
  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final ThemeRelativeLayoutButton btnPositive;

  @NonNull
  public final TextView tvGuide01;

  @NonNull
  public final TextView tvGuide02;

  @NonNull
  public final TextView tvGuide03;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final RelativeLayout vContent;

  @NonNull
  public final LinearLayout vContentTextBox;

  /**
   * vLineBottom and vSpaceBottom are typed as plain View, so only generic View operations are
   * available on them without a cast.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final LinearLayout vRoot;

  @NonNull
  public final View vSpaceBottom;

  /**
   * Stays null until the subclass's setAppColor stores a value.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Takes the eleven views in the order the subclass supplies them; tvGuide01 to tvGuide03 share
   * one type, so swapping them would compile and bind the wrong view.
   */
  protected WidgetDialogGoogleFitGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeImageView btnClose, ThemeRelativeLayoutButton btnPositive,
      TextView tvGuide01, TextView tvGuide02, TextView tvGuide03, AppCompatTextView tvPositive,
      RelativeLayout vContent, LinearLayout vContentTextBox, View vLineBottom, LinearLayout vRoot,
      View vSpaceBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.tvGuide01 = tvGuide01;
    this.tvGuide02 = tvGuide02;
    this.tvGuide03 = tvGuide03;
    this.tvPositive = tvPositive;
    this.vContent = vContent;
    this.vContentTextBox = vContentTextBox;
    this.vLineBottom = vLineBottom;
    this.vRoot = vRoot;
    this.vSpaceBottom = vSpaceBottom;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static WidgetDialogGoogleFitGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogGoogleFitGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogGoogleFitGuideBinding>inflateInternal(inflater, R.layout.widget_dialog_google_fit_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static WidgetDialogGoogleFitGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogGoogleFitGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogGoogleFitGuideBinding>inflateInternal(inflater, R.layout.widget_dialog_google_fit_guide, null, false, component);
  }

  /**
   * The view must have been inflated from this dialog layout, since the result is cast to this
   * type.
   */
  public static WidgetDialogGoogleFitGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogGoogleFitGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetDialogGoogleFitGuideBinding)bind(component, view, R.layout.widget_dialog_google_fit_guide);
  }
}
