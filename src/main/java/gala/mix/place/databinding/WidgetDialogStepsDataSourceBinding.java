/*
 * Defines the typed handle for the steps data-source dialog layout, with public fields for the
 * same set of views as the single-choice dialog. Callers get an instance by inflating
 * R.layout.widget_dialog_steps_data_source or by binding an existing tree, and then supply an
 * AppColor. The colours reach the views on the next binding pass after setAppColor. Each view
 * field is fixed at construction, so a binding stays tied to the one view tree it was built from.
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

public abstract class WidgetDialogStepsDataSourceBinding extends ViewDataBinding {
  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final ThemeRelativeLayoutButton btnPositive;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final TextView tvTitle;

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
   * Nullable colour set that drives the title, the positive button and its label. The binding pass
   * reads it; getAppColor returns it as stored.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * The views are passed in already located. _localFieldCount goes straight to ViewDataBinding as
   * the number of observable fields to watch.
   */
  protected WidgetDialogStepsDataSourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeImageView btnClose, ThemeRelativeLayoutButton btnPositive,
      RecyclerView recyclerView, AppCompatTextView tvPositive, TextView tvTitle,
      RelativeLayout vContent, LinearLayout vContentTextBox, View vLineBottom,
      RelativeLayout vRecyclerView, LinearLayout vRoot, View vSpaceBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.recyclerView = recyclerView;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vContentTextBox = vContentTextBox;
    this.vLineBottom = vLineBottom;
    this.vRecyclerView = vRecyclerView;
    this.vRoot = vRoot;
    this.vSpaceBottom = vSpaceBottom;
  }

  /**
   * Implementations set the dirty bit and request a rebind as well. Assigning mAppColor without
   * them would not repaint anything.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static WidgetDialogStepsDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this matches the four-argument overload
    // given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogStepsDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters, and the inflated root
    // is not added to it.
    return ViewDataBinding.<WidgetDialogStepsDataSourceBinding>inflateInternal(inflater, R.layout.widget_dialog_steps_data_source, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogStepsDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogStepsDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no container layout parameters
    // until the caller attaches it.
    return ViewDataBinding.<WidgetDialogStepsDataSourceBinding>inflateInternal(inflater, R.layout.widget_dialog_steps_data_source, null, false, component);
  }

  public static WidgetDialogStepsDataSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogStepsDataSourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a widget_dialog_steps_data_source tree. The base
    // bind call finds the binding from that layout id.
    return (WidgetDialogStepsDataSourceBinding)bind(component, view, R.layout.widget_dialog_steps_data_source);
  }
}
