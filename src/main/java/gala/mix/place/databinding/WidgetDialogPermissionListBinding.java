/*
 * Gives typed access to the views of the widget_dialog_permission_list layout and holds the
 * AppColor that colors some of them. The views include a message text, a RecyclerView inside its
 * own container, a positive button with its label, a close button, and bottom line and spacer
 * views. inflate creates the tree and the binding together, and bind wraps a tree that is already
 * inflated. Both calls go through the data binding library. Since this class is abstract, the
 * object returned is a subclass instance that supplies setAppColor.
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

public abstract class WidgetDialogPermissionListBinding extends ViewDataBinding {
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
   * Source of the message, button and label colors. It stays null until setAppColor runs.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Keeps the views that the subclass pulled from the tree. The subclass passes 0 for
   * _localFieldCount, so no observable fields are watched.
   */
  protected WidgetDialogPermissionListBinding(Object _bindingComponent, View _root,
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
   * The subclass stores the value here and also schedules the views to be recolored.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * Binds through the default component. attachToRoot decides whether the tree is added to root or
   * only takes its layout parameters from it.
   */
  @NonNull
  public static WidgetDialogPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogPermissionListBinding>inflateInternal(inflater, R.layout.widget_dialog_permission_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the tree stays detached and its top view gets no parent layout parameters.
   */
  @NonNull
  public static WidgetDialogPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogPermissionListBinding>inflateInternal(inflater, R.layout.widget_dialog_permission_list, null, false, component);
  }

  /**
   * Expects the top view of widget_dialog_permission_list. The cast depends on the library
   * returning this layout's binding for that view.
   */
  public static WidgetDialogPermissionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogPermissionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetDialogPermissionListBinding)bind(component, view, R.layout.widget_dialog_permission_list);
  }
}
