/*
 * Holds typed references to the views of the store list layout, including two recycler views, a
 * view pager and two ad containers, and offers static inflate and bind entry points for that
 * layout. Overloads without a component fetch the default binding component and forward to the
 * overloads that take one, which pass fragment_store_list to the data binding base class. The
 * AppColor palette is kept in a bindable field. Only the concrete subclass's setter writes that
 * field and turns it into view colors.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public abstract class FragmentStoreListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fairBidNativeBannerAdContainer;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final RecyclerView recyclerViewRetailer;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final LinearLayout vFragmentRoot;

  @NonNull
  public final RelativeLayout vListRoot;

  @NonNull
  public final RelativeLayout vNotice;

  @NonNull
  public final RelativeLayout vRetailerTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setAppColor runs; getAppColor returns it as it is.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Views arrive already found in the inflated hierarchy and are stored once into final fields;
   * the local field count tells the base class how many observables to track.
   */
  protected FragmentStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fairBidNativeBannerAdContainer, NativeAdLayout nativeBannerAdContainer,
      RecyclerView recyclerViewMain, RecyclerView recyclerViewRetailer, TextView tvNotice,
      TextView tvRetailer, LinearLayout vFragmentRoot, RelativeLayout vListRoot,
      RelativeLayout vNotice, RelativeLayout vRetailerTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fairBidNativeBannerAdContainer = fairBidNativeBannerAdContainer;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.recyclerViewMain = recyclerViewMain;
    this.recyclerViewRetailer = recyclerViewRetailer;
    this.tvNotice = tvNotice;
    this.tvRetailer = tvRetailer;
    this.vFragmentRoot = vFragmentRoot;
    this.vListRoot = vListRoot;
    this.vNotice = vNotice;
    this.vRetailerTitle = vRetailerTitle;
    this.viewPager = viewPager;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreListBinding>inflateInternal(inflater, R.layout.fragment_store_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root is neither attached nor given layout parameters by a container.
    return ViewDataBinding.<FragmentStoreListBinding>inflateInternal(inflater, R.layout.fragment_store_list, null, false, component);
  }

  @NonNull
  public static FragmentStoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_store_list layout, since bind picks
    // the binding by the layout id given.
    return (FragmentStoreListBinding)bind(component, view, R.layout.fragment_store_list);
  }
}
