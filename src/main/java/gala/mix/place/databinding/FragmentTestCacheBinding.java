/*
 * Gives typed access to the cache test layout's button, scroll view, cache text view and title,
 * plus static inflate and bind entry points for fragment_test_cache. The overloads without a
 * component use the default binding component and forward to the ones that take it. The palette is
 * held in the bindable AppColor field and applied by the concrete subclass.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class FragmentTestCacheBinding extends ViewDataBinding {
  @NonNull
  public final ThemeRelativeLayoutButton btnCache;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvCache;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setAppColor runs, so getAppColor can return null.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Receives views already resolved from the inflated hierarchy; each goes into a final field
   * once.
   */
  protected FragmentTestCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeRelativeLayoutButton btnCache, ScrollView scrollView, AppCompatTextView tvCache,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCache = btnCache;
    this.scrollView = scrollView;
    this.tvCache = tvCache;
    this.tvTitle = tvTitle;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static FragmentTestCacheBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters and the root is not added
    // to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestCacheBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestCacheBinding>inflateInternal(inflater, R.layout.fragment_test_cache, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTestCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestCacheBinding>inflateInternal(inflater, R.layout.fragment_test_cache, null, false, component);
  }

  @NonNull
  public static FragmentTestCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind, so view must be the root of a fragment_test_cache layout.
    return (FragmentTestCacheBinding)bind(component, view, R.layout.fragment_test_cache);
  }
}
