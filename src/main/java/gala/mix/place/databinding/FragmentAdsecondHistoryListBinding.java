/*
 * Gives typed access to the views of the fragment_adsecond_history_list layout: the root, vList,
 * the RecyclerView, a ShadowView, vSubmit and tvReport. A caller gets an instance from an inflate
 * overload, which inflates that layout, or from bind, which wraps a view already inflated from it.
 * Either way a concrete subclass hands every view once to the protected constructor, which keeps
 * them in final fields. An AppColor can be set through the abstract setAppColor and read back with
 * getAppColor.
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
import androidx.recyclerview.widget.RecyclerView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.ShadowView;

public abstract class FragmentAdsecondHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final RelativeLayout vFragmentRoot;

  @NonNull
  public final RelativeLayout vList;

  @NonNull
  public final ShadowView vScrollShadow;

  @NonNull
  public final RelativeLayout vSubmit;

  /**
   * Written only through the subclass's setAppColor, so getAppColor returns null until a color has
   * been set.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Takes the views in the fixed order the subclass casts them and keeps each in a final field;
   * _localFieldCount is passed on to ViewDataBinding as the number of observable fields it
   * watches.
   */
  protected FragmentAdsecondHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvReport,
      RelativeLayout vFragmentRoot, RelativeLayout vList, ShadowView vScrollShadow,
      RelativeLayout vSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvReport = tvReport;
    this.vFragmentRoot = vFragmentRoot;
    this.vList = vList;
    this.vScrollShadow = vScrollShadow;
    this.vSubmit = vSubmit;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * With attachToRoot true the inflated view is added to root at once; with false, root only
   * supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static FragmentAdsecondHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdsecondHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdsecondHistoryListBinding>inflateInternal(inflater, R.layout.fragment_adsecond_history_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and its root gets no parent layout
   * params.
   */
  @NonNull
  public static FragmentAdsecondHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdsecondHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdsecondHistoryListBinding>inflateInternal(inflater, R.layout.fragment_adsecond_history_list, null, false, component);
  }

  /**
   * The view must come from fragment_adsecond_history_list, since the result is cast to this type.
   */
  public static FragmentAdsecondHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdsecondHistoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAdsecondHistoryListBinding)bind(component, view, R.layout.fragment_adsecond_history_list);
  }
}
