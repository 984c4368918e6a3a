/*
 * Exposes the six views of the native ad row layout, including a MediaView for the icon and a
 * container for the ad-choices badge, and keeps a bindable AppColor. The static inflate and bind
 * overloads either take a component or pass DataBindingUtil's default one to the overload that
 * does. That overload sends the adapter_facebook_native_ad layout id to ViewDataBinding, which
 * returns the concrete subclass. Colors are applied only by that subclass's setAppColor and
 * binding pass.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

/**
 * Callers use these final view fields to fill in ad content. The binding itself changes only
 * colors and backgrounds.
 */
public abstract class AdapterFacebookNativeAdBinding extends ViewDataBinding {
  /**
   * This container and nativeIconView are only located, never recolored by this binding.
   */
  @NonNull
  public final RelativeLayout adChoicesContainer;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final MediaView nativeIconView;

  /**
   * Subclasses assign this field in setAppColor. getAppColor returns it unchanged.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Argument order defines which array slot the subclass passes for each view, so both sides must
   * stay in step.
   */
  protected AdapterFacebookNativeAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adChoicesContainer, Button nativeAdCallToAction,
      TextView nativeAdSocialContext, TextView nativeAdSponsoredLabel, TextView nativeAdTitle,
      MediaView nativeIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adChoicesContainer = adChoicesContainer;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeIconView = nativeIconView;
  }

  /**
   * An implementation is expected to store the value and request a rebind.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterFacebookNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, in which case no binding component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFacebookNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching follows attachToRoot. The layout id alone decides which binding class is created.
    return ViewDataBinding.<AdapterFacebookNativeAdBinding>inflateInternal(inflater, R.layout.adapter_facebook_native_ad, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFacebookNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFacebookNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<AdapterFacebookNativeAdBinding>inflateInternal(inflater, R.layout.adapter_facebook_native_ad, null, false, component);
  }

  public static AdapterFacebookNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFacebookNativeAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This succeeds only for a view inflated from adapter_facebook_native_ad, because the result
    // is cast to this type.
    return (AdapterFacebookNativeAdBinding)bind(component, view, R.layout.adapter_facebook_native_ad);
  }
}
