/*
 * Typed access to the sign-up layout's pager, next button and label, skip view and the bindable
 * appColor. The static inflate and bind methods fall back to the default DataBindingComponent and
 * always name the activity_signup layout. A subclass supplies setAppColor, and getAppColor returns
 * whatever that subclass stored.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import gala.mix.place.model.AppColor;

/**
 * Typed access to the views of activity_signup. The fields are final.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, as tvSkip is, so only View methods are available without a cast.
   */
  @NonNull
  public final View btnNext;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View tvSkip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass's setAppColor and read by getAppColor; it is null until set.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * The views arrive already found by the subclass and are kept as final fields; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnNext, TextView tvNext, View tvSkip, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_signup, null, false, component);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_signup layout; the result is cast to this
    // type.
    return (ActivitySignupBinding) bind(component, view, gala.mix.place.R.layout.activity_signup);
  }
}
