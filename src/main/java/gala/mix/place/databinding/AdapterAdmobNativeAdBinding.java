/*
 * Typed binding for the adapter_admob_native_ad layout, exposing the advertiser, app icon,
 * call-to-action and headline views plus one bindable AppColor. Its static inflate and bind
 * methods produce the concrete subclass through ViewDataBinding. Callers then set AppColor, and
 * the subclass recolors the views on its next binding pass.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public abstract class AdapterAdmobNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * Current color scheme, null until setAppColor is called; the subclass reads it during its
   * binding pass.
   */
  @Bindable
  protected AppColor mAppColor;

  protected AdapterAdmobNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, ImageView adAppIcon, Button adCallToAction, TextView adHeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
  }

  /**
   * The subclass stores the value, sets dirty flag 0, notifies listeners of property 1 and
   * schedules a rebind.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * Inflates into root with the default component, passing attachToRoot straight to the inflater.
   */
  @NonNull
  public static AdapterAdmobNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAdmobNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAdmobNativeAdBinding>inflateInternal(inflater, R.layout.adapter_admob_native_ad, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAdmobNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAdmobNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<AdapterAdmobNativeAdBinding>inflateInternal(inflater, R.layout.adapter_admob_native_ad, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static AdapterAdmobNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAdmobNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterAdmobNativeAdBinding)bind(component, view, R.layout.adapter_admob_native_ad);
  }
}
