/*
 * Binds the activity_main layout, exposing its root RelativeLayout and a CustomViewPager and
 * holding the AppColor variable. The component-free inflate and bind overloads supply
 * DataBindingUtil's default component to the deprecated overloads. Those hand
 * R.layout.activity_main to the library and cast the returned binding to this type.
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

import gala.mix.place.model.AppColor;
import gala.mix.place.widget.CustomViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityRoot;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * This may be null. getAppColor returns exactly what the subclass's setAppColor stored.
   */
  @Bindable
  protected AppColor mAppColor;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityRoot, CustomViewPager viewPager) {
    // Java requires the base constructor call before the two view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRoot = activityRoot;
    this.viewPager = viewPager;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when activity_main maps to a subclass of this type. When attachToRoot is
    // false, root is used just for layout params.
    return (ActivityMainBinding) ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload uses a null parent and attachToRoot false, so the views come back unattached.
    return (ActivityMainBinding) ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // This overload works on a tree that was already inflated from activity_main, looking its
    // views up instead of inflating.
    return (ActivityMainBinding) bind(component, view, gala.mix.place.R.layout.activity_main);
  }
}
