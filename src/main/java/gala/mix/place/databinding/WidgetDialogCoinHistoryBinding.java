/*
 * Holds typed references to the views of the widget_dialog_coin_history layout, plus the AppColor
 * variable that themes them. It also offers static factories that create the binding. Each inflate
 * overload without a component passes DataBindingUtil's default component to the overload that
 * takes one, and that overload hands the layout id to ViewDataBinding.inflateInternal. bind does
 * the same for an already inflated view through ViewDataBinding.bind. A subclass supplies
 * setAppColor and applies the colors, so this class only stores the views and returns the current
 * color.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeImageView;

public abstract class WidgetDialogCoinHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLable;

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

  /**
   * Current theme colors, which the subclass reads on every rebind; the field is null until
   * setAppColor is called.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Takes views the subclass has already located and stores them; _localFieldCount tells the base
   * class how many observable fields it watches.
   */
  protected WidgetDialogCoinHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeImageView btnClose, RecyclerView recyclerView, TextView tvLable, TextView tvTitle,
      RelativeLayout vContent, LinearLayout vContentTextBox, View vLineBottom,
      RelativeLayout vRecyclerView, LinearLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.tvLable = tvLable;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vContentTextBox = vContentTextBox;
    this.vLineBottom = vLineBottom;
    this.vRecyclerView = vRecyclerView;
    this.vRoot = vRoot;
  }

  /**
   * The subclass stores the value, marks the binding dirty and schedules a rebind that pushes the
   * colors into the views.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static WidgetDialogCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogCoinHistoryBinding>inflateInternal(inflater, R.layout.widget_dialog_coin_history, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated tree gets no layout parameters from one and the
    // caller must place it.
    return ViewDataBinding.<WidgetDialogCoinHistoryBinding>inflateInternal(inflater, R.layout.widget_dialog_coin_history, null, false, component);
  }

  public static WidgetDialogCoinHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogCoinHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of widget_dialog_coin_history so that the layout id resolves to
    // this binding type.
    return (WidgetDialogCoinHistoryBinding)bind(component, view, R.layout.widget_dialog_coin_history);
  }
}
