/*
 * Gives typed access to the views of the fragment_adsecond_report layout: four EditText inputs,
 * three radio buttons with their labels, four warning TextViews, header, title, guide and report
 * texts, an ImageView and the containers around them. Instances come from the inflate overloads,
 * which inflate that layout, or from bind, which wraps a view already inflated from it. The
 * concrete subclass then passes all thirty-five views through the protected constructor in one
 * fixed order. The only bound variable is an AppColor, handed to the abstract setAppColor and read
 * back through getAppColor; the subclass decides which views it colors.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.ShadowView;

public abstract class FragmentAdsecondReportBinding extends ViewDataBinding {
  /**
   * The four EditText fields have no bound variable in this class, so their text is read and
   * written directly on the widgets by whatever code holds the binding.
   */
  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final EditText etInputFullname;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final EditText etInputOfferName;

  @NonNull
  public final ImageView ivAdscond;

  /**
   * The three radio buttons are separate fields with no group object in this class; whether they
   * exclude each other depends on the layout or the code that uses them.
   */
  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final AppCompatRadioButton radioButton3;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInputDate;

  @NonNull
  public final TextView tvRadio1;

  @NonNull
  public final TextView tvRadio2;

  @NonNull
  public final TextView tvRadio3;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four warning TextViews hold no bound state; showing, hiding or filling them is up to the
   * code that holds this binding.
   */
  @NonNull
  public final TextView tvWarningEmail;

  @NonNull
  public final TextView tvWarningFullname;

  @NonNull
  public final TextView tvWarningMessage;

  @NonNull
  public final TextView tvWarningOfferName;

  @NonNull
  public final LinearLayout vBox1;

  @NonNull
  public final LinearLayout vExtraInfo;

  @NonNull
  public final RelativeLayout vFragmentRoot;

  @NonNull
  public final RelativeLayout vInputDate;

  @NonNull
  public final RelativeLayout vInputEmail;

  @NonNull
  public final RelativeLayout vInputFullname;

  @NonNull
  public final RelativeLayout vInputMessage;

  @NonNull
  public final RelativeLayout vInputOfferName;

  @NonNull
  public final RelativeLayout vList;

  @NonNull
  public final LinearLayout vRadio;

  @NonNull
  public final LinearLayout vRadio1;

  @NonNull
  public final LinearLayout vRadio2;

  @NonNull
  public final LinearLayout vRadio3;

  @NonNull
  public final ShadowView vScrollShadow;

  @NonNull
  public final RelativeLayout vSubmit;

  /**
   * Set only through the subclass's setAppColor; getAppColor returns null until then.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Argument order must match the casts in the subclass constructor exactly; many neighbours share
   * a type, such as the twelve TextViews, so a swapped pair would still compile and bind the wrong
   * view.
   */
  protected FragmentAdsecondReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputEmail, EditText etInputFullname, EditText etInputMessage,
      EditText etInputOfferName, ImageView ivAdscond, AppCompatRadioButton radioButton1,
      AppCompatRadioButton radioButton2, AppCompatRadioButton radioButton3, TextView tvGuide,
      TextView tvHeader, TextView tvInputDate, TextView tvRadio1, TextView tvRadio2,
      TextView tvRadio3, TextView tvReport, TextView tvTitle, TextView tvWarningEmail,
      TextView tvWarningFullname, TextView tvWarningMessage, TextView tvWarningOfferName,
      LinearLayout vBox1, LinearLayout vExtraInfo, RelativeLayout vFragmentRoot,
      RelativeLayout vInputDate, RelativeLayout vInputEmail, RelativeLayout vInputFullname,
      RelativeLayout vInputMessage, RelativeLayout vInputOfferName, RelativeLayout vList,
      LinearLayout vRadio, LinearLayout vRadio1, LinearLayout vRadio2, LinearLayout vRadio3,
      ShadowView vScrollShadow, RelativeLayout vSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputEmail = etInputEmail;
    this.etInputFullname = etInputFullname;
    this.etInputMessage = etInputMessage;
    this.etInputOfferName = etInputOfferName;
    this.ivAdscond = ivAdscond;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.tvGuide = tvGuide;
    this.tvHeader = tvHeader;
    this.tvInputDate = tvInputDate;
    this.tvRadio1 = tvRadio1;
    this.tvRadio2 = tvRadio2;
    this.tvRadio3 = tvRadio3;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
    this.tvWarningEmail = tvWarningEmail;
    this.tvWarningFullname = tvWarningFullname;
    this.tvWarningMessage = tvWarningMessage;
    this.tvWarningOfferName = tvWarningOfferName;
    this.vBox1 = vBox1;
    this.vExtraInfo = vExtraInfo;
    this.vFragmentRoot = vFragmentRoot;
    this.vInputDate = vInputDate;
    this.vInputEmail = vInputEmail;
    this.vInputFullname = vInputFullname;
    this.vInputMessage = vInputMessage;
    this.vInputOfferName = vInputOfferName;
    this.vList = vList;
    this.vRadio = vRadio;
    this.vRadio1 = vRadio1;
    this.vRadio2 = vRadio2;
    this.vRadio3 = vRadio3;
    this.vScrollShadow = vScrollShadow;
    this.vSubmit = vSubmit;
  }

  /**
   * Each subclass decides how a new color reaches the views and whether it triggers a rebind.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params and the caller adds the view.
   */
  @NonNull
  public static FragmentAdsecondReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdsecondReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdsecondReportBinding>inflateInternal(inflater, R.layout.fragment_adsecond_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static FragmentAdsecondReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdsecondReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdsecondReportBinding>inflateInternal(inflater, R.layout.fragment_adsecond_report, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_adsecond_report, since the result is cast to
   * this type.
   */
  public static FragmentAdsecondReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdsecondReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdsecondReportBinding)bind(component, view, R.layout.fragment_adsecond_report);
  }
}
