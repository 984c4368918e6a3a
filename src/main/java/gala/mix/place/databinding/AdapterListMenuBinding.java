/*
 * Declares a menu row binding made of a root ConstraintLayout, two IconImageViews, two text views
 * and a bindable AppColor. It also provides static factories that inflate or bind
 * R.layout.adapter_list_menu. Every overload converges on ViewDataBinding.inflateInternal or bind
 * with that layout id, using DataBindingUtil's default component when none is given. A subclass
 * passes the cast views into the protected constructor and implements setAppColor.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;

public abstract class AdapterListMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnMenuRoot;

  @NonNull
  public final IconImageView ivArrow;

  @NonNull
  public final IconImageView ivIcon;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through the subclass's setAppColor and returned unchanged by getAppColor; it is null
   * before then.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Stores each view once in its final field; _localFieldCount is handed on to ViewDataBinding.
   */
  protected AdapterListMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnMenuRoot, IconImageView ivArrow, IconImageView ivIcon, TextView tvSub,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenuRoot = btnMenuRoot;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new row is added to root or only laid out against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves to the binding the runtime builds for adapter_list_menu, cast to this class.
    return ViewDataBinding.<AdapterListMenuBinding>inflateInternal(inflater, R.layout.adapter_list_menu, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<AdapterListMenuBinding>inflateInternal(inflater, R.layout.adapter_list_menu, null, false, component);
  }

  public static AdapterListMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterListMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an adapter_list_menu tree for this cast to match.
    return (AdapterListMenuBinding)bind(component, view, R.layout.adapter_list_menu);
  }
}
