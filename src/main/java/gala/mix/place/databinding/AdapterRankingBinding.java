/*
 * Declares the row binding for the adapter_ranking layout: nine public view references fixed at
 * construction, a bindable AppColor slot, and static factories that inflate or bind that layout.
 * Subclasses supply setAppColor and receive the views positionally from the constructor. Each
 * factory without a component argument passes DataBindingUtil's default component to its
 * deprecated twin, which does the work through inflateInternal or bind.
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

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;

public abstract class AdapterRankingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnRankingRoot;

  @NonNull
  public final IconImageView ivFace;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vCoin;

  @NonNull
  public final RelativeLayout vFace;

  @NonNull
  public final RelativeLayout vNum;

  @Bindable
  protected AppColor mAppColor;

  /**
   * Views arrive in field-name order, from btnRankingRoot to vNum, not in layout order, so a
   * subclass must keep this sequence; _localFieldCount tells the base class how many observable
   * fields it will watch.
   */
  protected AdapterRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnRankingRoot, IconImageView ivFace, TextView tvCoin, TextView tvCountry,
      TextView tvNum, TextView tvTitle, LinearLayout vCoin, RelativeLayout vFace,
      RelativeLayout vNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRankingRoot = btnRankingRoot;
    this.ivFace = ivFace;
    this.tvCoin = tvCoin;
    this.tvCountry = tvCountry;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.vCoin = vCoin;
    this.vFace = vFace;
    this.vNum = vNum;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    // Null until a palette is stored through setAppColor or setVariable.
    return mAppColor;
  }

  @NonNull
  public static AdapterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_ranking under the given parent, attaching the root only when
    // attachToRoot is true.
    return ViewDataBinding.<AdapterRankingBinding>inflateInternal(inflater, R.layout.adapter_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a view group itself.
    return ViewDataBinding.<AdapterRankingBinding>inflateInternal(inflater, R.layout.adapter_ranking, null, false, component);
  }

  @NonNull
  public static AdapterRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated adapter_ranking view instead of inflating a new one.
    return (AdapterRankingBinding) bind(component, view, R.layout.adapter_ranking);
  }
}
