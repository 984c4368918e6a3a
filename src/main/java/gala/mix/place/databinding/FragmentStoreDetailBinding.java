/*
 * Exposes the views of the store detail layout as typed fields and provides static entry points
 * that either inflate that layout or wrap a view that is already inflated. The inflate and bind
 * variants without a component argument fetch the default binding component. They then delegate to
 * the variants that take one, which pass fragment_store_detail to the data binding base class.
 * Color theming rests on the bindable AppColor field, which is written through the abstract
 * setter, so the concrete subclass decides how the views are repainted.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.IconImageView;

public abstract class FragmentStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CoinView coinView;

  @NonNull
  public final IconImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vDetail;

  @NonNull
  public final LinearLayout vDetailRoot;

  @NonNull
  public final RelativeLayout vNextBox;

  @NonNull
  public final RelativeLayout vSubContent;

  @NonNull
  public final LinearLayout vTerms;

  /**
   * Current color palette for the layout; it stays null until setAppColor runs, and getAppColor
   * hands it back unchanged, so callers must cope with null.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * The concrete subclass calls this with views already located in the inflated hierarchy; each
   * final field is set once here and never reassigned.
   */
  protected FragmentStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, CoinView coinView, IconImageView imageView, ScrollView scrollView,
      TextView tvTitle, LinearLayout vDetail, LinearLayout vDetailRoot, RelativeLayout vNextBox,
      RelativeLayout vSubContent, LinearLayout vTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.coinView = coinView;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.vDetail = vDetail;
    this.vDetailRoot = vDetailRoot;
    this.vNextBox = vNextBox;
    this.vSubContent = vSubContent;
    this.vTerms = vTerms;
  }

  /**
   * Subclasses must store the value in mAppColor for getAppColor to see it, and recoloring happens
   * only when they schedule a rebind.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, R.layout.fragment_store_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, R.layout.fragment_store_detail, null, false, component);
  }

  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_store_detail layout, since bind
    // chooses the binding by the layout id passed.
    return (FragmentStoreDetailBinding)bind(component, view, R.layout.fragment_store_detail);
  }
}
