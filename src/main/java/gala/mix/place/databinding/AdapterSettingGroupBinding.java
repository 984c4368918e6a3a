/*
 * Declares the view fields and the AppColor variable of the settings group row built from layout
 * adapter_setting_group, plus the static ways to obtain one. Every inflate overload ends in
 * inflateInternal with that layout, and every bind overload wraps an already inflated view. The
 * constructor only stores views the subclass has resolved. setAppColor is left to the subclass,
 * which also marks the binding dirty so the colours reach the views.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.indicator.ExpandableItemIndicator;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class AdapterSettingGroupBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the subclass's bindings array;
   * the NonNull mark lets callers use it without a null check.
   */
  @NonNull
  public final ThemeRelativeLayoutButton btnButton;

  @NonNull
  public final ThemeRelativeLayoutButton btnSegment1;

  @NonNull
  public final ThemeRelativeLayoutButton btnSegment2;

  @NonNull
  public final ExpandableItemIndicator indicator;

  @NonNull
  public final IconImageView ivArrow;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton recyclerItemSb;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSegment1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSegment1Hidden;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSegment2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSegment2Hidden;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vSegment;

  @NonNull
  public final View vSettingClick;

  @NonNull
  public final LinearLayout vSettingRoot;

  /**
   * Holds the AppColor last given to setAppColor and is null until one is set; the Bindable mark
   * exposes it as a bindable property.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Parameter order is the contract with the subclass, which passes views by position. Views of
   * the same type, such as the five AppCompatTextView ones, would be swapped with no error if the
   * order changed.
   */
  protected AdapterSettingGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeRelativeLayoutButton btnButton, ThemeRelativeLayoutButton btnSegment1,
      ThemeRelativeLayoutButton btnSegment2, ExpandableItemIndicator indicator,
      IconImageView ivArrow, ImageView ivHint, SwitchButton recyclerItemSb,
      AppCompatTextView tvButton, AppCompatTextView tvSegment1,
      AppCompatTextView tvSegment1Hidden, AppCompatTextView tvSegment2,
      AppCompatTextView tvSegment2Hidden, TextView tvSubTitle, TextView tvTitle,
      LinearLayout vSegment, View vSettingClick, LinearLayout vSettingRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnButton = btnButton;
    this.btnSegment1 = btnSegment1;
    this.btnSegment2 = btnSegment2;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.ivHint = ivHint;
    this.recyclerItemSb = recyclerItemSb;
    this.tvButton = tvButton;
    this.tvSegment1 = tvSegment1;
    this.tvSegment1Hidden = tvSegment1Hidden;
    this.tvSegment2 = tvSegment2;
    this.tvSegment2Hidden = tvSegment2Hidden;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vSegment = vSegment;
    this.vSettingClick = vSettingClick;
    this.vSettingRoot = vSettingRoot;
  }

  /**
   * The subclass stores the value in mAppColor, sets its dirty bit and schedules a pass, so
   * getAppColor and the view colours agree after the next pass.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * Uses the default component set on DataBindingUtil. With attachToRoot true the row is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static AdapterSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSettingGroupBinding>inflateInternal(inflater, R.layout.adapter_setting_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static AdapterSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSettingGroupBinding>inflateInternal(inflater, R.layout.adapter_setting_group, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_setting_group; the cast turns the generic result
   * into this type.
   */
  @NonNull
  public static AdapterSettingGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSettingGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSettingGroupBinding)bind(component, view, R.layout.adapter_setting_group);
  }
}
