/*
 * Gives typed access to the views of the rating-question dialog layout and carries one AppColor
 * variable. The static inflate and bind methods build an instance through ViewDataBinding, and the
 * constructor fills each final view field once. The subclass implements setAppColor by storing the
 * value and scheduling a rebind. Callers inflate or bind first, then set AppColor, then use fields
 * such as recyclerView or btnPositive to attach adapters and listeners. getAppColor returns the
 * value last stored, or null before any set.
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
import androidx.recyclerview.widget.RecyclerView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class WidgetDialogRatingQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final ThemeRelativeLayoutButton btnPositive;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final RelativeLayout vContent;

  @NonNull
  public final LinearLayout vContentTextBox;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final RelativeLayout vRecyclerView;

  @NonNull
  public final LinearLayout vRoot;

  @NonNull
  public final View vSpaceBottom;

  /**
   * Holds the color set last passed to setAppColor. Bindable makes it an observable property, so
   * notifyPropertyChanged with its id reaches registered callbacks.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Receives views already found in the inflated hierarchy and stores each one in a final field,
   * so the fields never change after construction. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected WidgetDialogRatingQuestionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeImageView btnClose, ThemeRelativeLayoutButton btnPositive,
      RecyclerView recyclerView, TextView tvMessage, AppCompatTextView tvPositive,
      RelativeLayout vContent, LinearLayout vContentTextBox, View vLineBottom,
      RelativeLayout vRecyclerView, LinearLayout vRoot, View vSpaceBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
    this.tvPositive = tvPositive;
    this.vContent = vContent;
    this.vContentTextBox = vContentTextBox;
    this.vLineBottom = vLineBottom;
    this.vRecyclerView = vRecyclerView;
    this.vRoot = vRoot;
    this.vSpaceBottom = vSpaceBottom;
  }

  /**
   * The implementing class stores the value, marks the colors dirty and requests a rebind. Null is
   * accepted, and the colors then fall back to 0.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static WidgetDialogRatingQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component registered through DataBindingUtil, if any, to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogRatingQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates widget_dialog_rating_question_list under root. The new view is added to root only
    // when attachToRoot is true, and root may be null.
    return ViewDataBinding.<WidgetDialogRatingQuestionListBinding>inflateInternal(inflater, R.layout.widget_dialog_rating_question_list, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogRatingQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogRatingQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and never attaches it, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<WidgetDialogRatingQuestionListBinding>inflateInternal(inflater, R.layout.widget_dialog_rating_question_list, null, false, component);
  }

  public static WidgetDialogRatingQuestionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogRatingQuestionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from widget_dialog_rating_question_list.
    return (WidgetDialogRatingQuestionListBinding)bind(component, view, R.layout.widget_dialog_rating_question_list);
  }
}
