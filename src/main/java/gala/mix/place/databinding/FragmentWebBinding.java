/*
 * Holds typed references to the web fragment's views and its AppColor variable, with static
 * helpers that inflate or bind R.layout.fragment_web. Every overload routes into
 * ViewDataBinding.inflateInternal or bind and casts the result to this type. The concrete subclass
 * fills the view fields and implements setAppColor.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import gala.mix.place.widget.ShadowView;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout vDetailRoot;

  @NonNull
  public final RelativeLayout vNextBox;

  @NonNull
  public final ShadowView vScrollShadow;

  /**
   * webview has no binding expression; it is exposed so the fragment can load content into it.
   */
  @NonNull
  public final WebView webview;

  /**
   * Changed only through setAppColor, which also notifies listeners and schedules a rebind.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Views must be passed in this parameter order; each is stored once and never reassigned.
   */
  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, LinearLayout vDetailRoot, RelativeLayout vNextBox, ShadowView vScrollShadow,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.vDetailRoot = vDetailRoot;
    this.vNextBox = vNextBox;
    this.vScrollShadow = vScrollShadow;
    this.webview = webview;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return (FragmentWebBinding)ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's XML layout params are not resolved against any container.
    return (FragmentWebBinding)ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_web hierarchy without inflating it again.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }

  @Nullable
  public AppColor getAppColor() {
    // Returns null until a value has been set.
    return mAppColor;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);
}
