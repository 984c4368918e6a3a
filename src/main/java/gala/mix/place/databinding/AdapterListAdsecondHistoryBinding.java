/*
 * Holds typed references to the sixteen views of the adapter_list_adsecond_history row layout,
 * plus the AppColor bound to it. The row has a title, three numbered title and message pairs with
 * their containers, a type label on a themed background, and a report area, all exposed as final
 * fields. The static inflate and bind methods hand the layout id to ViewDataBinding, which builds
 * the concrete subclass. Overloads without a component fall back to DataBindingUtil's default one,
 * and coloring happens in the subclass through the abstract setAppColor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeRelativeLayout;

public abstract class AdapterListAdsecondHistoryBinding extends ViewDataBinding {
  /**
   * Last color set passed to setAppColor. getAppColor returns it, or null before any call.
   */
  @Bindable
  protected AppColor mAppColor;

  public final RelativeLayout btnMenuRoot;

  public final TextView tvMessage1;

  public final TextView tvMessage2;

  public final TextView tvMessage3;

  public final TextView tvReport;

  public final TextView tvTitle;

  public final TextView tvTitle1;

  public final TextView tvTitle2;

  public final TextView tvTitle3;

  public final AppCompatTextView tvType;

  /**
   * The three body containers and their numbered title and message views are not colored by this
   * binding. Any content they show comes from code that uses these fields.
   */
  public final LinearLayout vBody1;

  public final LinearLayout vBody2;

  public final LinearLayout vBody3;

  public final LinearLayout vItem;

  public final RelativeLayout vReport;

  /**
   * Themed layout behind the type label. The subclass sets its background to the button color.
   */
  public final ThemeRelativeLayout vType;

  /**
   * The sixteen views arrive already cast by the subclass, in this fixed order. Adding a view to
   * the layout changes this signature and the subclass's cast list together.
   */
  protected AdapterListAdsecondHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnMenuRoot, TextView tvMessage1, TextView tvMessage2,
      TextView tvMessage3, TextView tvReport, TextView tvTitle, TextView tvTitle1,
      TextView tvTitle2, TextView tvTitle3, AppCompatTextView tvType, LinearLayout vBody1,
      LinearLayout vBody2, LinearLayout vBody3, LinearLayout vItem, RelativeLayout vReport,
      ThemeRelativeLayout vType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenuRoot = btnMenuRoot;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvType = tvType;
    this.vBody1 = vBody1;
    this.vBody2 = vBody2;
    this.vBody3 = vBody3;
    this.vItem = vItem;
    this.vReport = vReport;
    this.vType = vType;
  }

  public abstract void setAppColor(AppColor appColor);

  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters, and the caller must
   * add the returned root view itself.
   */
  @NonNull
  public static AdapterListAdsecondHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterListAdsecondHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterListAdsecondHistoryBinding>inflateInternal(inflater, R.layout.adapter_list_adsecond_history, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterListAdsecondHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterListAdsecondHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterListAdsecondHistoryBinding>inflateInternal(inflater, R.layout.adapter_list_adsecond_history, null, false, component);
  }

  /**
   * Binds an existing view inflated from adapter_list_adsecond_history instead of inflating a new
   * one.
   */
  public static AdapterListAdsecondHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterListAdsecondHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterListAdsecondHistoryBinding)bind(component, view, R.layout.adapter_list_adsecond_history);
  }
}
