/*
 * Binds the activity_image_picker_gallery layout. It holds a RecyclerView, a title bar, a fragment
 * container and the root, all as RelativeLayouts apart from the first two, along with the AppColor
 * variable. The overloads without a component resolve DataBindingUtil's default component and
 * delegate to the deprecated Object-typed overloads. Those pass
 * R.layout.activity_image_picker_gallery to the library and cast the binding it returns.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gala.mix.place.model.AppColor;
import gala.mix.place.widget.TitleBar;

public abstract class ActivityImagePickerGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * This is a separate RelativeLayout from vRoot. It maps to slot 2, while vRoot is slot 0.
   */
  @NonNull
  public final RelativeLayout vFragmentRoot;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * The value is stored by the subclass's setAppColor and returned unchanged by getAppColor,
   * including null.
   */
  @Bindable
  protected AppColor mAppColor;

  protected ActivityImagePickerGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TitleBar titleBar,
      RelativeLayout vFragmentRoot, RelativeLayout vRoot) {
    // The base constructor must run before the final view fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.vFragmentRoot = vFragmentRoot;
    this.vRoot = vRoot;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static ActivityImagePickerGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityImagePickerGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the layout to map to a subclass of this binding. When attachToRoot is
    // false, root provides layout params only.
    return (ActivityImagePickerGalleryBinding) ViewDataBinding.<ActivityImagePickerGalleryBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_image_picker_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePickerGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityImagePickerGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload uses no parent container, so the inflated root is left detached.
    return (ActivityImagePickerGalleryBinding) ViewDataBinding.<ActivityImagePickerGalleryBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_image_picker_gallery, null, false, component);
  }

  @NonNull
  public static ActivityImagePickerGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityImagePickerGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This overload binds a tree that was already inflated from activity_image_picker_gallery and
    // finds its views without inflating.
    return (ActivityImagePickerGalleryBinding) bind(component, view, gala.mix.place.R.layout.activity_image_picker_gallery);
  }
}
