/*
 * Declares the survey row's seven view fields and its AppColor variable, plus the inflate and bind
 * entry points for layout adapter_survey. The subclass resolves the views by position and applies
 * the colours.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.IconImageView;

public abstract class AdapterSurveyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnMenuRoot;

  @NonNull
  public final CoinView coinView;

  @NonNull
  public final IconImageView ivArrow;

  @NonNull
  public final IconImageView ivIcon;

  @NonNull
  public final TextView tvOfferType1;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stays null until setAppColor runs; getAppColor returns it as it is.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * The subclass passes the views by position in exactly this order.
   */
  protected AdapterSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMenuRoot, CoinView coinView, IconImageView ivArrow, IconImageView ivIcon,
      TextView tvOfferType1, AppCompatTextView tvTime, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenuRoot = btnMenuRoot;
    this.coinView = coinView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvOfferType1 = tvOfferType1;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * Adds the row to root only when attachToRoot is true, using the default binding component.
   */
  @NonNull
  public static AdapterSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSurveyBinding>inflateInternal(inflater, R.layout.adapter_survey, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller adds the root view itself.
   */
  @NonNull
  public static AdapterSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSurveyBinding>inflateInternal(inflater, R.layout.adapter_survey, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_survey using the default component.
   */
  @NonNull
  public static AdapterSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSurveyBinding)bind(component, view, R.layout.adapter_survey);
  }
}
