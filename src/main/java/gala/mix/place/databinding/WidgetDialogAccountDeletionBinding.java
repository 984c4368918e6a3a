/*
 * Declares the view holder for the account deletion dialog layout: public handles to two pairs of
 * yes/no buttons, two message texts, the content and the root, plus the bindable AppColor. Each
 * static inflate or bind overload ends in ViewDataBinding with this layout id, differing only in
 * parent, attach choice and component. The subclass supplies setAppColor and the code that paints
 * the colors.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class WidgetDialogAccountDeletionBinding extends ViewDataBinding {
  @NonNull
  public final ThemeRelativeLayoutButton btnNo1;

  @NonNull
  public final ThemeRelativeLayoutButton btnNo2;

  @NonNull
  public final ThemeRelativeLayoutButton btnYes1;

  @NonNull
  public final ThemeRelativeLayoutButton btnYes2;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Holds the last AppColor passed to setAppColor. getAppColor returns it, and it is null until a
   * value is set.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Receives views that the subclass has already cast from its bindings array, taken by position.
   * The order of the arguments must therefore match the order of the subclass's casts, or buttons
   * and texts would be swapped.
   */
  protected WidgetDialogAccountDeletionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeRelativeLayoutButton btnNo1, ThemeRelativeLayoutButton btnNo2,
      ThemeRelativeLayoutButton btnYes1, ThemeRelativeLayoutButton btnYes2, TextView tvMessage1,
      TextView tvMessage2, ConstraintLayout vContent, RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo1 = btnNo1;
    this.btnNo2 = btnNo2;
    this.btnYes1 = btnYes1;
    this.btnYes2 = btnYes2;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.vContent = vContent;
    this.vRoot = vRoot;
  }

  public abstract void setAppColor(@Nullable AppColor AppColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static WidgetDialogAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, so callers that never set one still get a
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<WidgetDialogAccountDeletionBinding>inflateInternal(inflater, R.layout.widget_dialog_account_deletion, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root is left detached and has no parent layout
    // parameters.
    return ViewDataBinding.<WidgetDialogAccountDeletionBinding>inflateInternal(inflater, R.layout.widget_dialog_account_deletion, null, false, component);
  }

  @NonNull
  public static WidgetDialogAccountDeletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogAccountDeletionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The lookup is keyed by this layout id, which is what
    // the cast to this type relies on.
    return (WidgetDialogAccountDeletionBinding)bind(component, view, R.layout.widget_dialog_account_deletion);
  }
}
