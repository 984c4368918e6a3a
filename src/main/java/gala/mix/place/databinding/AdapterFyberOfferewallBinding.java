/*
 * Declares the seven views of the adapter_fyber_offerewall layout (a LinearLayout root button, a
 * CoinView, two IconImageViews and three text views) along with a bindable AppColor. The static
 * inflate and bind overloads without a component supply DataBindingUtil's default component and
 * forward to the overloads that take one. Those pass this layout's id to ViewDataBinding, which
 * builds the concrete subclass. The subclass decides how setAppColor affects the views.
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

/**
 * All view fields are final and are set once from references the subclass has already located.
 */
public abstract class AdapterFyberOfferewallBinding extends ViewDataBinding {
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
   * The field is protected so the implementing class can store the color. getAppColor simply reads
   * it.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Views are stored in parameter order, which the subclass's array indexes must match.
   */
  protected AdapterFyberOfferewallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnMenuRoot, CoinView coinView, IconImageView ivArrow,
      IconImageView ivIcon, TextView tvOfferType1, AppCompatTextView tvTime,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenuRoot = btnMenuRoot;
    this.coinView = coinView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvOfferType1 = tvOfferType1;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must both store the value and trigger a rebind for the change to reach the
   * views.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterFyberOfferewallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes null through if no default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFyberOfferewallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout becomes a child of root.
    return ViewDataBinding.<AdapterFyberOfferewallBinding>inflateInternal(inflater, R.layout.adapter_fyber_offerewall, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFyberOfferewallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFyberOfferewallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<AdapterFyberOfferewallBinding>inflateInternal(inflater, R.layout.adapter_fyber_offerewall, null, false, component);
  }

  public static AdapterFyberOfferewallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFyberOfferewallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the result is cast to this binding type.
    return (AdapterFyberOfferewallBinding)bind(component, view, R.layout.adapter_fyber_offerewall);
  }
}
