/*
 * Exposes the toggle row's icon, label and container views plus a bindable AppColor. It also
 * supplies factories that inflate R.layout.adapter_image_picker_toggle or attach to an already
 * inflated tree. The non-deprecated overloads forward to the deprecated ones with
 * DataBindingUtil's default component, so every path reaches inflateInternal or bind with the same
 * layout id. Subclasses pass the cast views into the protected constructor and implement
 * setAppColor, which is how the colour reaches tvToggle.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public abstract class AdapterImagePickerToggleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final TextView tvToggle;

  @NonNull
  public final RelativeLayout vBox;

  /**
   * Holds the palette last given to setAppColor; it is null until then, and getAppColor returns it
   * as is.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Assigns each final view field once; none is reassigned, so the references stay valid for the
   * binding's whole life.
   */
  protected AdapterImagePickerToggleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivToggle, TextView tvToggle, RelativeLayout vBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToggle = ivToggle;
    this.tvToggle = tvToggle;
    this.vBox = vBox;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterImagePickerToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImagePickerToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterImagePickerToggleBinding>inflateInternal(inflater, R.layout.adapter_image_picker_toggle, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImagePickerToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImagePickerToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<AdapterImagePickerToggleBinding>inflateInternal(inflater, R.layout.adapter_image_picker_toggle, null, false, component);
  }

  public static AdapterImagePickerToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterImagePickerToggleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime's binding is cast to this type, so view should be the root of an
    // adapter_image_picker_toggle tree.
    return (AdapterImagePickerToggleBinding)bind(component, view, R.layout.adapter_image_picker_toggle);
  }
}
