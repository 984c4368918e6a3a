/*
 * Declares the view references of the adapter_detail_myrewards layout and its bindable AppColor,
 * plus static factories that either inflate that layout or attach to a view already inflated from
 * it. Each overload without a component passes DataBindingUtil's default component to its twin
 * that takes one. That twin hands the layout id to ViewDataBinding.inflateInternal or bind, which
 * return the concrete binding. Storing the color and applying it is left to the subclass through
 * setAppColor.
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
import gala.mix.place.widget.theme.ThemeRelativeLayout;

/**
 * The fields are final and filled once by the constructor. They are handed in by a subclass that
 * has already located the views in the inflated layout.
 */
public abstract class AdapterDetailMyrewardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ThemeRelativeLayout vNum;

  @NonNull
  public final LinearLayout vTerms;

  /**
   * The field is protected so the subclass's setAppColor can store into it. getAppColor only reads
   * it back.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * The views are only stored here, so their order must match the order the subclass passes them
   * in. _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected AdapterDetailMyrewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHeader, TextView tvNum, TextView tvTermsAndConditions, TextView tvTitle,
      ThemeRelativeLayout vNum, LinearLayout vTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
    this.tvNum = tvNum;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTitle = tvTitle;
    this.vNum = vNum;
    this.vTerms = vTerms;
  }

  /**
   * An implementation must store the value and schedule a rebind, or the views keep their old
   * colors.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterDetailMyrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDetailMyrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout lookup and binding creation happen inside inflateInternal. The generic type only
    // fixes the declared return type.
    return ViewDataBinding.<AdapterDetailMyrewardsBinding>inflateInternal(inflater, R.layout.adapter_detail_myrewards, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDetailMyrewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDetailMyrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<AdapterDetailMyrewardsBinding>inflateInternal(inflater, R.layout.adapter_detail_myrewards, null, false, component);
  }

  public static AdapterDetailMyrewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDetailMyrewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from this layout, since the result is cast to
    // this binding type.
    return (AdapterDetailMyrewardsBinding)bind(component, view, R.layout.adapter_detail_myrewards);
  }
}
