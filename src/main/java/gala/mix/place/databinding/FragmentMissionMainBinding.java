/*
 * Exposes fragment_mission_main's six views as typed final fields and keeps the appColor variable
 * for a subclass to apply. The inflate overloads create the layout through inflateInternal, and
 * bind wraps a view that already exists. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, so every path ends in one of two library calls with
 * this layout's id. The concrete subclass decides what setAppColor does with the value.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import gala.mix.place.model.AppColor;

/**
 * Typed access to the views of fragment_mission_main. The fields are final.
 */
public abstract class FragmentMissionMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final LinearLayout vContentRoot;

  @NonNull
  public final View vIndicator;

  @NonNull
  public final RelativeLayout vSegmentGray;

  @NonNull
  public final ViewPager viewPager;

  /**
   * getAppColor returns this field as it stands, which is null while nothing has stored a value.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views arrive
   * already found in the inflated layout, in this parameter order, and are stored once.
   */
  protected FragmentMissionMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tv2, LinearLayout vContentRoot, View vIndicator,
      RelativeLayout vSegmentGray, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vContentRoot = vContentRoot;
    this.vIndicator = vIndicator;
    this.vSegmentGray = vSegmentGray;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so that the subclass both stores the value and does whatever rebinding its own layout
   * needs.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static FragmentMissionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root. When it is false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMissionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a parent end here, passing this layout's id; the generic argument
    // types the result.
    return ViewDataBinding.<FragmentMissionMainBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_mission_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMissionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMissionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the views are created detached and without parent layout parameters.
    return ViewDataBinding.<FragmentMissionMainBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_mission_main, null, false, component);
  }

  @NonNull
  public static FragmentMissionMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMissionMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library binds view as fragment_mission_main, then casts the
    // result to this type.
    return (FragmentMissionMainBinding) bind(component, view, gala.mix.place.R.layout.fragment_mission_main);
  }
}
