/*
 * Declares the typed handles for a product list row's five views and its bindable AppColor, along
 * with factories for the adapter_list_product layout. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated ones. Those ask ViewDataBinding to
 * inflate or bind this layout and return the matching binding. The views are set once in the
 * protected constructor. Color updates go through the abstract setAppColor, which a subclass
 * implements.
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
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.IconImageView;

public abstract class AdapterListProductBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnMenuRoot;

  @NonNull
  public final CoinView coinView;

  @NonNull
  public final IconImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vItem;

  @Bindable
  protected AppColor mAppColor;

  /**
   * Receives the located views from a subclass, along with the number of observable fields that
   * subclass watches.
   */
  protected AdapterListProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnMenuRoot, CoinView coinView, IconImageView ivIcon, TextView tvTitle,
      LinearLayout vItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenuRoot = btnMenuRoot;
    this.coinView = coinView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.vItem = vItem;
  }

  public abstract void setAppColor(@Nullable AppColor AppColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the row
    // to its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout id.
    return ViewDataBinding.<AdapterListProductBinding>inflateInternal(inflater, R.layout.adapter_list_product, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row gets no layout parameters from a container.
    return ViewDataBinding.<AdapterListProductBinding>inflateInternal(inflater, R.layout.adapter_list_product, null, false, component);
  }

  @NonNull
  public static AdapterListProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated product row view to its binding and narrows the result to this
    // type.
    return (AdapterListProductBinding)bind(component, view, R.layout.adapter_list_product);
  }
}
