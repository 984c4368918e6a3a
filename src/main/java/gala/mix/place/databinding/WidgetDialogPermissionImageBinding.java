/*
 * Gives typed access to the views of the widget_dialog_permission_image layout and holds one
 * bindable AppColor for them. The views include a close button, a positive button with its label,
 * a ViewPager with an indicator box, and the content boxes. The static inflate methods create the
 * view tree and its binding in one step, while bind wraps a tree that is already inflated. Both go
 * through the data binding library. Because this class is abstract, what they return is an
 * instance of a subclass that implements setAppColor.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class WidgetDialogPermissionImageBinding extends ViewDataBinding {
  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final ThemeRelativeLayoutButton btnPositive;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final RelativeLayout vContent;

  @NonNull
  public final LinearLayout vContentTextBox;

  @NonNull
  public final LinearLayout vIndicatorBox;

  @NonNull
  public final LinearLayout vRoot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Colors that the subclass writes to the positive button and its label. It stays null until
   * setAppColor is called.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Only stores views that the subclass has already looked up. _localFieldCount is the number of
   * observable fields the binding watches, and the subclass passes 0.
   */
  protected WidgetDialogPermissionImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeImageView btnClose, ThemeRelativeLayoutButton btnPositive,
      AppCompatTextView tvPositive, RelativeLayout vContent, LinearLayout vContentTextBox,
      LinearLayout vIndicatorBox, LinearLayout vRoot, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.tvPositive = tvPositive;
    this.vContent = vContent;
    this.vContentTextBox = vContentTextBox;
    this.vIndicatorBox = vIndicatorBox;
    this.vRoot = vRoot;
    this.viewPager = viewPager;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * Uses the library's default binding component. When attachToRoot is true the new tree is added
   * to root; otherwise root only supplies layout parameters for the tree's top view.
   */
  @NonNull
  public static WidgetDialogPermissionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogPermissionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogPermissionImageBinding>inflateInternal(inflater, R.layout.widget_dialog_permission_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the top view gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static WidgetDialogPermissionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogPermissionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogPermissionImageBinding>inflateInternal(inflater, R.layout.widget_dialog_permission_image, null, false, component);
  }

  /**
   * The view must be the top view of widget_dialog_permission_image. The cast relies on the
   * library returning this layout's binding class for it.
   */
  public static WidgetDialogPermissionImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogPermissionImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetDialogPermissionImageBinding)bind(component, view, R.layout.widget_dialog_permission_image);
  }
}
