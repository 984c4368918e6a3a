/*
 * Declares the binding for the adapter_setting_child layout, holding thirty-nine public view
 * references and a bindable AppColor slot. The views include segment buttons with visible and
 * hidden labels, nineteen tvTheme entries grouped under four vTheme rows, a SwitchButton, and
 * several title, body and root layouts. Subclasses receive every view through one positional
 * constructor and implement setAppColor. The static inflate and bind methods all target
 * R.layout.adapter_setting_child.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;
import gala.mix.place.widget.theme.ThemeTextButton;

public abstract class AdapterSettingChildBinding extends ViewDataBinding {
  @NonNull
  public final ThemeRelativeLayoutButton btnSegment1;

  @NonNull
  public final ThemeRelativeLayoutButton btnSegment2;

  @NonNull
  public final IconImageView ivArrow;

  /**
   * A SwitchButton from the com.kyleduo.switchbutton library, not a framework widget, so its API
   * is that library's.
   */
  @NonNull
  public final SwitchButton recyclerItemSb;

  @NonNull
  public final ThemeTextButton tvButton;

  @NonNull
  public final AppCompatTextView tvSegment1;

  /**
   * tvSegment1Hidden is a separate view from tvSegment1, and setting text or visibility on one
   * leaves the other unchanged; the same holds for the second segment.
   */
  @NonNull
  public final AppCompatTextView tvSegment1Hidden;

  @NonNull
  public final AppCompatTextView tvSegment2;

  @NonNull
  public final AppCompatTextView tvSegment2Hidden;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * The tvTheme fields are numbered 1 to 19 and all are ThemeRelativeLayoutButton except
   * tvTheme13, so code that loops over them cannot assume one type.
   */
  @NonNull
  public final ThemeRelativeLayoutButton tvTheme1;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme10;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme11;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme12;

  /**
   * The only ImageButton among the tvTheme entries; casting it to ThemeRelativeLayoutButton throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton tvTheme13;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme14;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme15;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme16;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme17;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme18;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme19;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme2;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme3;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme4;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme5;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme6;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme7;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme8;

  @NonNull
  public final ThemeRelativeLayoutButton tvTheme9;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vBody1;

  @NonNull
  public final RelativeLayout vBody2;

  @NonNull
  public final LinearLayout vRoot;

  @NonNull
  public final LinearLayout vSegment;

  /**
   * Typed only as View, so it offers no text or image setters, only generic operations such as
   * listeners and visibility.
   */
  @NonNull
  public final View vSettingClick;

  /**
   * Four LinearLayout rows; the layout, not this class, decides which tvTheme buttons each one
   * holds.
   */
  @NonNull
  public final LinearLayout vTheme1;

  @NonNull
  public final LinearLayout vTheme2;

  @NonNull
  public final LinearLayout vTheme3;

  @NonNull
  public final LinearLayout vTheme4;

  @Bindable
  protected AppColor mAppColor;

  /**
   * Arguments follow field-name string order, so tvTheme10 to tvTheme19 come between tvTheme1 and
   * tvTheme2; views passed in numeric order would silently swap references, because all but
   * tvTheme13 share one type.
   */
  protected AdapterSettingChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeRelativeLayoutButton btnSegment1, ThemeRelativeLayoutButton btnSegment2,
      IconImageView ivArrow, SwitchButton recyclerItemSb, ThemeTextButton tvButton,
      AppCompatTextView tvSegment1, AppCompatTextView tvSegment1Hidden,
      AppCompatTextView tvSegment2, AppCompatTextView tvSegment2Hidden, TextView tvSubTitle,
      ThemeRelativeLayoutButton tvTheme1, ThemeRelativeLayoutButton tvTheme10,
      ThemeRelativeLayoutButton tvTheme11, ThemeRelativeLayoutButton tvTheme12,
      ImageButton tvTheme13, ThemeRelativeLayoutButton tvTheme14,
      ThemeRelativeLayoutButton tvTheme15, ThemeRelativeLayoutButton tvTheme16,
      ThemeRelativeLayoutButton tvTheme17, ThemeRelativeLayoutButton tvTheme18,
      ThemeRelativeLayoutButton tvTheme19, ThemeRelativeLayoutButton tvTheme2,
      ThemeRelativeLayoutButton tvTheme3, ThemeRelativeLayoutButton tvTheme4,
      ThemeRelativeLayoutButton tvTheme5, ThemeRelativeLayoutButton tvTheme6,
      ThemeRelativeLayoutButton tvTheme7, ThemeRelativeLayoutButton tvTheme8,
      ThemeRelativeLayoutButton tvTheme9, TextView tvTitle, RelativeLayout vBody1,
      RelativeLayout vBody2, LinearLayout vRoot, LinearLayout vSegment, View vSettingClick,
      LinearLayout vTheme1, LinearLayout vTheme2, LinearLayout vTheme3, LinearLayout vTheme4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSegment1 = btnSegment1;
    this.btnSegment2 = btnSegment2;
    this.ivArrow = ivArrow;
    this.recyclerItemSb = recyclerItemSb;
    this.tvButton = tvButton;
    this.tvSegment1 = tvSegment1;
    this.tvSegment1Hidden = tvSegment1Hidden;
    this.tvSegment2 = tvSegment2;
    this.tvSegment2Hidden = tvSegment2Hidden;
    this.tvSubTitle = tvSubTitle;
    this.tvTheme1 = tvTheme1;
    this.tvTheme10 = tvTheme10;
    this.tvTheme11 = tvTheme11;
    this.tvTheme12 = tvTheme12;
    this.tvTheme13 = tvTheme13;
    this.tvTheme14 = tvTheme14;
    this.tvTheme15 = tvTheme15;
    this.tvTheme16 = tvTheme16;
    this.tvTheme17 = tvTheme17;
    this.tvTheme18 = tvTheme18;
    this.tvTheme19 = tvTheme19;
    this.tvTheme2 = tvTheme2;
    this.tvTheme3 = tvTheme3;
    this.tvTheme4 = tvTheme4;
    this.tvTheme5 = tvTheme5;
    this.tvTheme6 = tvTheme6;
    this.tvTheme7 = tvTheme7;
    this.tvTheme8 = tvTheme8;
    this.tvTheme9 = tvTheme9;
    this.tvTitle = tvTitle;
    this.vBody1 = vBody1;
    this.vBody2 = vBody2;
    this.vRoot = vRoot;
    this.vSegment = vSegment;
    this.vSettingClick = vSettingClick;
    this.vTheme1 = vTheme1;
    this.vTheme2 = vTheme2;
    this.vTheme3 = vTheme3;
    this.vTheme4 = vTheme4;
  }

  /**
   * Abstract, so each implementation decides which of these views the palette colors.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterSettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads do the actual inflation; the overloads without a component argument
    // forward DataBindingUtil.getDefaultComponent() to them.
    return ViewDataBinding.<AdapterSettingChildBinding>inflateInternal(inflater, R.layout.adapter_setting_child, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSettingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<AdapterSettingChildBinding>inflateInternal(inflater, R.layout.adapter_setting_child, null, false, component);
  }

  @NonNull
  public static AdapterSettingChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSettingChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from adapter_setting_child instead of inflating a new one.
    return (AdapterSettingChildBinding) bind(component, view, R.layout.adapter_setting_child);
  }
}
