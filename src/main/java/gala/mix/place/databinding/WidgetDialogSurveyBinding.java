/*
 * Defines the typed handle for the survey dialog layout. It exposes a dimmed backdrop, a content
 * area, a title, a close control, four ThemeRelativeLayoutButton fields and one AppCompatTextView
 * field. Callers create it by inflating R.layout.widget_dialog_survey or by binding an existing
 * tree, then pass an AppColor. The themed views are repainted from that AppColor on the next
 * binding pass. The view references are final and set once, so a new binding is needed for each
 * inflated tree.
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
import gala.mix.place.widget.theme.ThemeImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class WidgetDialogSurveyBinding extends ViewDataBinding {
  @NonNull
  public final ThemeRelativeLayoutButton btnBitlabs;

  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final ThemeRelativeLayoutButton btnCpxresearch;

  @NonNull
  public final ThemeRelativeLayoutButton btnPollfish;

  @NonNull
  public final ThemeRelativeLayoutButton btnTapresearch;

  @NonNull
  public final AppCompatTextView tvTapresearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final RelativeLayout vDimmed;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Colour set used to paint the buttons and text. It may be null, and getAppColor returns it
   * exactly as last set.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * The views come in already located. _localFieldCount is handed to ViewDataBinding as the number
   * of observable fields the binding tracks.
   */
  protected WidgetDialogSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeRelativeLayoutButton btnBitlabs, ThemeImageView btnClose,
      ThemeRelativeLayoutButton btnCpxresearch, ThemeRelativeLayoutButton btnPollfish,
      ThemeRelativeLayoutButton btnTapresearch, AppCompatTextView tvTapresearch, TextView tvTitle,
      ConstraintLayout vContent, RelativeLayout vDimmed, RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBitlabs = btnBitlabs;
    this.btnClose = btnClose;
    this.btnCpxresearch = btnCpxresearch;
    this.btnPollfish = btnPollfish;
    this.btnTapresearch = btnTapresearch;
    this.tvTapresearch = tvTapresearch;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vDimmed = vDimmed;
    this.vRoot = vRoot;
  }

  /**
   * Implementations must also flag the colours dirty and request a rebind. Setting mAppColor on
   * its own leaves the views unchanged.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static WidgetDialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the inflated root is
    // not added to it.
    return ViewDataBinding.<WidgetDialogSurveyBinding>inflateInternal(inflater, R.layout.widget_dialog_survey, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<WidgetDialogSurveyBinding>inflateInternal(inflater, R.layout.widget_dialog_survey, null, false, component);
  }

  public static WidgetDialogSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a widget_dialog_survey tree. The base bind call looks
    // up the binding by that layout id.
    return (WidgetDialogSurveyBinding)bind(component, view, R.layout.widget_dialog_survey);
  }
}
