/*
 * Gives typed access to the views of the scratch-game dialog layout, including the ScratchTextView
 * and the title, message and info texts, and carries one AppColor variable. The inflate and bind
 * factories build an instance through ViewDataBinding, and the constructor sets each final view
 * field once. The subclass implements setAppColor by storing the color set and scheduling a
 * rebind, and getAppColor reads it back, returning null before any set.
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

public abstract class WidgetDialogScratchGameBinding extends ViewDataBinding {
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
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final ConstraintLayout vMainBox;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Holds the color set last passed to setAppColor. Bindable lets notifyPropertyChanged on its id
   * reach registered callbacks.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Stores views already located in the inflated hierarchy, so these references are fixed for the
   * life of the binding.
   */
  protected WidgetDialogScratchGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeRelativeLayoutButton btn, IconImageView ivButton,
      ScratchTextView scratchTextView, AppCompatTextView tvButton, TextView tvInfo,
      TextView tvMessage, TextView tvTitle, ConstraintLayout vContent, ConstraintLayout vMainBox,
      RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivButton = ivButton;
    this.scratchTextView = scratchTextView;
    this.tvButton = tvButton;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vMainBox = vMainBox;
    this.vRoot = vRoot;
  }

  /**
   * The implementing class records the value and requests a rebind. Passing null leaves every
   * themed color at 0.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static WidgetDialogScratchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component registered through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogScratchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates widget_dialog_scratch_game under root, which may be null. The result is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<WidgetDialogScratchGameBinding>inflateInternal(inflater, R.layout.widget_dialog_scratch_game, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogScratchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogScratchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, so the caller places the returned root view itself.
    return ViewDataBinding.<WidgetDialogScratchGameBinding>inflateInternal(inflater, R.layout.widget_dialog_scratch_game, null, false, component);
  }

  public static WidgetDialogScratchGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogScratchGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from widget_dialog_scratch_game.
    return (WidgetDialogScratchGameBinding)bind(component, view, R.layout.widget_dialog_scratch_game);
  }
}
