/*
 * Typed handle for the fragment_home layout, whose four view fields are set once in the
 * constructor. One of them is activityRoot, which holds the layout's root view itself. mAppColor
 * keeps the last value passed to the subclass's setAppColor. Inflation and binding go through
 * static factories: each short form supplies DataBindingUtil.getDefaultComponent() and delegates
 * to a deprecated form that takes the component as Object and names R.layout.fragment_home.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.model.AppColor;
import gala.mix.place.widget.PedometerView;

/**
 * Typed access to the views of fragment_home. The fields are final.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityRoot;

  @NonNull
  public final PedometerView pedometerView;

  @NonNull
  public final TextView tvDebugSensorBottom;

  @NonNull
  public final TextView tvDebugSensorTop;

  @Bindable
  protected AppColor mAppColor;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityRoot, PedometerView pedometerView, TextView tvDebugSensorBottom,
      TextView tvDebugSensorTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRoot = activityRoot;
    this.pedometerView = pedometerView;
    this.tvDebugSensorBottom = tvDebugSensorBottom;
    this.tvDebugSensorTop = tvDebugSensorTop;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view tree is added to root; with false, root only shapes its
    // layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same layout is inflated with no parent, so the new root comes back unattached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from fragment_home rather than creating one.
    return (FragmentHomeBinding) bind(component, view, gala.mix.place.R.layout.fragment_home);
  }
}
