/*
 * Declares the typed handles for a permission list row (an image, a title and the root
 * LinearLayout) and its bindable AppColor, along with factories for the adapter_list_permission
 * layout. The overloads without a component argument forward DataBindingUtil's default component
 * to the deprecated ones. Those delegate to ViewDataBinding with this layout id. The views are
 * assigned once in the protected constructor, and setAppColor is left to the subclass.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;

public abstract class AdapterListPermissionBinding extends ViewDataBinding {
  @NonNull
  public final IconImageView imageView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vSingleRoot;

  /**
   * The last AppColor given to setAppColor, null before that. getAppColor returns it unchanged.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * vSingleRoot is the row's root view. The subclass passes it together with the two inner views.
   */
  protected AdapterListPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconImageView imageView, TextView tvTitle, LinearLayout vSingleRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvTitle = tvTitle;
    this.vSingleRoot = vSingleRoot;
  }

  public abstract void setAppColor(@Nullable AppColor AppColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterListPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout parameters, and the row is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterListPermissionBinding>inflateInternal(inflater, R.layout.adapter_list_permission, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterListPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is involved, so the row is inflated without container layout parameters.
    return ViewDataBinding.<AdapterListPermissionBinding>inflateInternal(inflater, R.layout.adapter_list_permission, null, false, component);
  }

  @NonNull
  public static AdapterListPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding found for this layout id to the permission row type.
    return (AdapterListPermissionBinding)bind(component, view, R.layout.adapter_list_permission);
  }
}
