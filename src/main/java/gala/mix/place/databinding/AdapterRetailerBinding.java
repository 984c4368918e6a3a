/*
 * Declares the binding for the adapter_retailer layout, exposing a themed card button, an icon
 * image view and a bindable AppColor slot. Its static inflate and bind methods resolve to
 * inflateInternal or bind with R.layout.adapter_retailer. The variants without a component
 * argument pass DataBindingUtil's default component.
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

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class AdapterRetailerBinding extends ViewDataBinding {
  @NonNull
  public final ThemeRelativeLayoutButton cardViewOut;

  @NonNull
  public final IconImageView imageView;

  @Bindable
  protected AppColor mAppColor;

  /**
   * cardViewOut precedes imageView in field-name order, and subclasses must pass the views in that
   * sequence.
   */
  protected AdapterRetailerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeRelativeLayoutButton cardViewOut, IconImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewOut = cardViewOut;
    this.imageView = imageView;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    // Returns the palette last stored, or null before any has been set.
    return mAppColor;
  }

  @NonNull
  public static AdapterRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<AdapterRetailerBinding>inflateInternal(inflater, R.layout.adapter_retailer, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is detached, and the caller adds it to a view
    // group.
    return ViewDataBinding.<AdapterRetailerBinding>inflateInternal(inflater, R.layout.adapter_retailer, null, false, component);
  }

  @NonNull
  public static AdapterRetailerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRetailerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating a new one.
    return (AdapterRetailerBinding) bind(component, view, R.layout.adapter_retailer);
  }
}
