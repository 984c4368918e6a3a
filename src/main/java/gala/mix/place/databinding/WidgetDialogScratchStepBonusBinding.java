/*
 * Gives typed access to the views of the scratch step-bonus dialog layout: a themed button with
 * icon and label, a ScratchTextView, title and info texts, and the content containers. It carries
 * one AppColor variable. inflate and bind create the instance through ViewDataBinding, and the
 * constructor assigns each final view field once. The subclass implements setAppColor to store the
 * color set and schedule a rebind, and getAppColor returns it, or null before any set.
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

import com.cooltechworks.views.ScratchTextView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class WidgetDialogScratchStepBonusBinding extends ViewDataBinding {
  @NonNull
  public final ThemeRelativeLayoutButton btn;

  @NonNull
  public final IconImageView ivButton;

  @NonNull
  public final ScratchTextView scratchTextView;

  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final ConstraintLayout vMainBox;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Holds the color set last passed to setAppColor. Bindable routes notifyPropertyChanged on its
   * id to registered callbacks.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Stores views already found in the inflated hierarchy. These references stay fixed for the life
   * of the binding.
   */
  protected WidgetDialogScratchStepBonusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeRelativeLayoutButton btn, IconImageView ivButton,
      ScratchTextView scratchTextView, AppCompatTextView tvButton, TextView tvInfo,
      TextView tvTitle, ConstraintLayout vContent, ConstraintLayout vMainBox, RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivButton = ivButton;
    this.scratchTextView = scratchTextView;
    this.tvButton = tvButton;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vMainBox = vMainBox;
    this.vRoot = vRoot;
  }

  /**
   * The implementing class records the value and schedules a rebind. Passing null makes the themed
   * colors 0.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static WidgetDialogScratchStepBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component registered through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogScratchStepBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates widget_dialog_scratch_step_bonus under root, which may be null. The result is
    // attached only when attachToRoot is true.
    return ViewDataBinding.<WidgetDialogScratchStepBonusBinding>inflateInternal(inflater, R.layout.widget_dialog_scratch_step_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogScratchStepBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogScratchStepBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<WidgetDialogScratchStepBonusBinding>inflateInternal(inflater, R.layout.widget_dialog_scratch_step_bonus, null, false, component);
  }

  public static WidgetDialogScratchStepBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogScratchStepBonusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from widget_dialog_scratch_step_bonus.
    return (WidgetDialogScratchStepBonusBinding)bind(component, view, R.layout.widget_dialog_scratch_step_bonus);
  }
}
