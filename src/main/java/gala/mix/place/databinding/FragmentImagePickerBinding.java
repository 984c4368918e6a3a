/*
 * Typed handle for fragment_image_picker, a layout with no views that have ids. The binding
 * therefore carries no view fields, only the AppColor value set through the subclass. The static
 * factories come in pairs: each short form adds DataBindingUtil.getDefaultComponent() and forwards
 * to a deprecated form taking the component as Object. That form inflates
 * R.layout.fragment_image_picker or binds an existing view to it.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.model.AppColor;

/**
 * Typed access to the views of fragment_image_picker. The fields are final.
 */
public abstract class FragmentImagePickerBinding extends ViewDataBinding {
  @Bindable
  protected AppColor mAppColor;

  /**
   * Only base-class state is set up, since there are no view references to store.
   */
  protected FragmentImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    // Null until setAppColor stores a value.
    return mAppColor;
  }

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentImagePickerBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImagePickerBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_image_picker, null, false, component);
  }

  @NonNull
  public static FragmentImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from fragment_image_picker; the result of the base call is cast
    // to this type.
    return (FragmentImagePickerBinding) bind(component, view, gala.mix.place.R.layout.fragment_image_picker);
  }
}
