/*
 * Exposes the adapter_achievement_detail layout as a typed object: img and vBox are set once by
 * the constructor, and mAppColor holds the last value given to the subclass's setAppColor. The
 * static factories either inflate the layout or attach to a view that is already inflated. Each
 * short factory fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * Object-taking twin, and only that twin names the layout id.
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

import gala.mix.place.model.AppColor;

/**
 * Typed access to the views of adapter_achievement_detail. The fields are final.
 */
public abstract class AdapterAchievementDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout vBox;

  @Bindable
  protected AppColor mAppColor;

  protected AdapterAchievementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static AdapterAchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component; with attachToRoot true the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterAchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAchievementDetailBinding>inflateInternal(inflater, gala.mix.place.R.layout.adapter_achievement_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAchievementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterAchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new view unattached, so no parent supplies
    // its layout parameters.
    return ViewDataBinding.<AdapterAchievementDetailBinding>inflateInternal(inflater, gala.mix.place.R.layout.adapter_achievement_detail, null, false, component);
  }

  @NonNull
  public static AdapterAchievementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AdapterAchievementDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding, so the result is cast to this
    // type.
    return (AdapterAchievementDetailBinding) bind(component, view, gala.mix.place.R.layout.adapter_achievement_detail);
  }
}
