/*
 * Holds references to the coin history row's seven views together with a bindable AppColor. The
 * static inflate and bind methods all resolve to R.layout.adapter_list_coin_history through
 * ViewDataBinding, so callers get the subclass matched to that layout without naming it.
 * Subclasses supply the cast views through the protected constructor and implement setAppColor;
 * getAppColor reads back the stored value.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public abstract class AdapterListCoinHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View topMargin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVal;

  @NonNull
  public final View vLineBottom;

  /**
   * In the subclass this is slot 0, the root of the inflated row.
   */
  @NonNull
  public final LinearLayout vSingleRoot;

  @NonNull
  public final View vSpaceBottom;

  /**
   * Null until setAppColor runs; the subclass reads it when it binds colours.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Parameters arrive in the order the fields are declared, and each is stored once in a final
   * field.
   */
  protected AdapterListCoinHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topMargin, TextView tvDate, TextView tvName, TextView tvVal,
      View vLineBottom, LinearLayout vSingleRoot, View vSpaceBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topMargin = topMargin;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvVal = tvVal;
    this.vLineBottom = vLineBottom;
    this.vSingleRoot = vSingleRoot;
    this.vSpaceBottom = vSpaceBottom;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterListCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime built for it, cast
    // to this type.
    return ViewDataBinding.<AdapterListCoinHistoryBinding>inflateInternal(inflater, R.layout.adapter_list_coin_history, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterListCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is created unattached.
    return ViewDataBinding.<AdapterListCoinHistoryBinding>inflateInternal(inflater, R.layout.adapter_list_coin_history, null, false, component);
  }

  public static AdapterListCoinHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterListCoinHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the runtime's binding for this layout id, so view must be the root of such a row.
    return (AdapterListCoinHistoryBinding)bind(component, view, R.layout.adapter_list_coin_history);
  }
}
