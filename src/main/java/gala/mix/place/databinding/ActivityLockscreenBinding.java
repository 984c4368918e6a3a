/*
 * Holds typed references to the views of the activity_lockscreen layout and to the AppColor bound
 * to it. The static inflate and bind methods hand the layout id to ViewDataBinding, which creates
 * the concrete subclass. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated forms that take it as Object. Colors change through the abstract
 * setAppColor, whose implementation records the change and schedules a rebind that recolors the
 * text views.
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

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.FullDrawerLayout;
import gala.mix.place.widget.PedometerView;

public abstract class ActivityLockscreenBinding extends ViewDataBinding {
  /**
   * Current color set, written only by the subclass's setAppColor and returned by getAppColor. It
   * is null until a color is set.
   */
  @Bindable
  protected AppColor mAppColor;

  public final FullDrawerLayout drawerLayout;

  public final PedometerView pedometerView;

  public final TextView tvDev;

  public final TextView tvSlide;

  public final RelativeLayout vBackground;

  public final RelativeLayout vContent;

  /**
   * Receives views the subclass has already located in the inflated layout. The fields are final,
   * so they stay fixed for the life of the binding.
   */
  protected ActivityLockscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FullDrawerLayout drawerLayout, PedometerView pedometerView, TextView tvDev, TextView tvSlide,
      RelativeLayout vBackground, RelativeLayout vContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.pedometerView = pedometerView;
    this.tvDev = tvDev;
    this.tvSlide = tvSlide;
    this.vBackground = vBackground;
    this.vContent = vContent;
  }

  public abstract void setAppColor(AppColor appColor);

  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLockscreenBinding>inflateInternal(inflater, R.layout.activity_lockscreen, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityLockscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLockscreenBinding>inflateInternal(inflater, R.layout.activity_lockscreen, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_lockscreen instead of inflating a new one.
   */
  public static ActivityLockscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLockscreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLockscreenBinding)bind(component, view, R.layout.activity_lockscreen);
  }
}
