/*
 * Declares the view references and the bindable AppColor for the image picker row, and provides
 * static factories that inflate that layout or bind an existing view tree. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.adapter_image_picker. The instance
 * returned is therefore the concrete subclass the data binding runtime creates for that layout.
 * Subclasses fill the final fields through the protected constructor and implement setAppColor.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public abstract class AdapterImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout vBox;

  @Bindable
  protected AppColor mAppColor;

  /**
   * _localFieldCount tells the runtime how many observable fields to track; the views arrive
   * already cast from the layout.
   */
  protected AdapterImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, RelativeLayout vBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.vBox = vBox;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterImagePickerBinding>inflateInternal(inflater, R.layout.adapter_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is not attached and the caller must add it
    // somewhere.
    return ViewDataBinding.<AdapterImagePickerBinding>inflateInternal(inflater, R.layout.adapter_image_picker, null, false, component);
  }

  public static AdapterImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for the adapter_image_picker layout id, so the cast holds only if
    // the view was inflated from that layout.
    return (AdapterImagePickerBinding)bind(component, view, R.layout.adapter_image_picker);
  }
}
