/*
 * Declares the view holder for the achievement dialog layout: public handles to a close button, a
 * RecyclerView and its container, the content and the root, plus the bindable AppColor. The static
 * inflate and bind overloads differ only in parent, attach choice and component, and every one
 * resolves this layout id through ViewDataBinding. setAppColor is left abstract for the subclass.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeImageView;

public abstract class WidgetDialogAchievementBinding extends ViewDataBinding {
  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final RelativeLayout vRecyclerView;

  @NonNull
  public final LinearLayout vRoot;

  /**
   * Last value passed to setAppColor and returned by getAppColor. It is null until a value is set.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Each field is assigned once here from a view the subclass cast by position, and being final it
   * never changes afterward. The argument order must match the subclass's casts.
   */
  protected WidgetDialogAchievementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeImageView btnClose, RecyclerView recyclerView,
      LinearLayout vContent, RelativeLayout vRecyclerView, LinearLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.vContent = vContent;
    this.vRecyclerView = vRecyclerView;
    this.vRoot = vRoot;
  }

  public abstract void setAppColor(@Nullable AppColor AppColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static WidgetDialogAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, so callers that never set one still get a
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root is used only for
    // layout parameters.
    return ViewDataBinding.<WidgetDialogAchievementBinding>inflateInternal(inflater, R.layout.widget_dialog_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the returned root detached.
    return ViewDataBinding.<WidgetDialogAchievementBinding>inflateInternal(inflater, R.layout.widget_dialog_achievement, null, false, component);
  }

  @NonNull
  public static WidgetDialogAchievementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogAchievementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view. The lookup is keyed by this layout id, which is what the
    // cast relies on.
    return (WidgetDialogAchievementBinding)bind(component, view, R.layout.widget_dialog_achievement);
  }
}
