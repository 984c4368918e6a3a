/*
 * Binds the activity_image_picker layout. It holds nine views, among them a themed button, three
 * image views, a pedometer view, a title bar, an invite text, a view pager and the root
 * RelativeLayout. It also keeps the AppColor variable that the subclass applies to the button and
 * the invite text. The factory overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated Object-typed overloads. Those call the library with
 * R.layout.activity_image_picker and cast the result.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import gala.mix.place.model.AppColor;
import gala.mix.place.widget.PedometerView;
import gala.mix.place.widget.TitleBar;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class ActivityImagePickerBinding extends ViewDataBinding {
  /**
   * The subclass sets this button's stroke color to white and its background to always-dark-gray
   * from appColor on each binding pass.
   */
  @NonNull
  public final ThemeRelativeLayoutButton btnButton;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final PedometerView pedometerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass sets this text's color to appColor's white on each binding pass.
   */
  @NonNull
  public final AppCompatTextView tvInvite;

  /**
   * This is the root of the layout, held in slot 0 of the mapped bindings.
   */
  @NonNull
  public final RelativeLayout vSub;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The value may be null. In that case the subclass paints its views with color 0.
   */
  @Bindable
  protected AppColor mAppColor;

  protected ActivityImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeRelativeLayoutButton btnButton, ImageView ivArrowLeft, ImageView ivArrowRight,
      ImageView ivBackground, PedometerView pedometerView, TitleBar titleBar,
      AppCompatTextView tvInvite, RelativeLayout vSub, ViewPager viewPager) {
    // All nine views are assigned after the base constructor, and none are checked for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnButton = btnButton;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBackground = ivBackground;
    this.pedometerView = pedometerView;
    this.titleBar = titleBar;
    this.tvInvite = tvInvite;
    this.vSub = vSub;
    this.viewPager = viewPager;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes activity_image_picker inflates to a subclass of this type. Without
    // attachToRoot, root lends only its layout params.
    return (ActivityImagePickerBinding) ViewDataBinding.<ActivityImagePickerBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload uses a null parent with attachToRoot false, so the returned tree is not
    // attached to any container.
    return (ActivityImagePickerBinding) ViewDataBinding.<ActivityImagePickerBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_image_picker, null, false, component);
  }

  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // This overload binds to a tree that was already inflated from activity_image_picker. It does
    // not inflate it again.
    return (ActivityImagePickerBinding) bind(component, view, gala.mix.place.R.layout.activity_image_picker);
  }
}
