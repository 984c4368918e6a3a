/*
 * Holds the disclaimer layout's single text view and its bindable AppColor, and offers factories
 * that build this binding. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default one and delegate to their component-taking twins. Those twins pass the
 * adapter_disclaimer layout id to ViewDataBinding, which creates the concrete subclass that
 * applies colors.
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

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

/**
 * Subclasses receive the view already found and implement setAppColor.
 */
public abstract class AdapterDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDisclaimer;

  /**
   * The field is protected so the implementing class can assign it. getAppColor returns whatever
   * was last stored, or null.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the view is only stored.
   */
  protected AdapterDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDisclaimer = tvDisclaimer;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is still passed on and the result is not added to it.
    return ViewDataBinding.<AdapterDisclaimerBinding>inflateInternal(inflater, R.layout.adapter_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the caller attaches the returned view itself.
    return ViewDataBinding.<AdapterDisclaimerBinding>inflateInternal(inflater, R.layout.adapter_disclaimer, null, false, component);
  }

  public static AdapterDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDisclaimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is adapter_disclaimer.
    return (AdapterDisclaimerBinding)bind(component, view, R.layout.adapter_disclaimer);
  }
}
