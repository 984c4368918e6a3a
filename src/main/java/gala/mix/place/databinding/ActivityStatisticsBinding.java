/*
 * Typed access to the statistics layout: segment view, title bar, best and date labels, pager, two
 * walk info views and the bindable appColor. The static inflate and bind overloads fall back to
 * the default DataBindingComponent and always name activity_statistics. A subclass supplies
 * setAppColor; getAppColor returns what it stored.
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
import gala.mix.place.widget.TitleBar;
import gala.mix.place.widget.WalkInfoView;
import gala.mix.place.widget.segment.SegmentView;

/**
 * Typed access to the views of activity_statistics. The fields are final.
 */
public abstract class ActivityStatisticsBinding extends ViewDataBinding {
  /**
   * The field name setmentView stands as declared; it holds the SegmentView.
   */
  @NonNull
  public final SegmentView setmentView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager viewPager;

  /**
   * walkInfoView1 and walkInfoView2 are separate WalkInfoView instances, filled in the constructor
   * in that order.
   */
  @NonNull
  public final WalkInfoView walkInfoView1;

  @NonNull
  public final WalkInfoView walkInfoView2;

  /**
   * Written only through the subclass's setAppColor and null until then.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * The views arrive already found and are kept as final fields; their order in this parameter
   * list must match the subclass's call.
   */
  protected ActivityStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentView setmentView, TitleBar titleBar, TextView tvBest, TextView tvDate,
      ViewPager viewPager, WalkInfoView walkInfoView1, WalkInfoView walkInfoView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setmentView = setmentView;
    this.titleBar = titleBar;
    this.tvBest = tvBest;
    this.tvDate = tvDate;
    this.viewPager = viewPager;
    this.walkInfoView1 = walkInfoView1;
    this.walkInfoView2 = walkInfoView2;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityStatisticsBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityStatisticsBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_statistics, null, false, component);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_statistics layout, and the result is cast
    // to this type.
    return (ActivityStatisticsBinding) bind(component, view, gala.mix.place.R.layout.activity_statistics);
  }
}
