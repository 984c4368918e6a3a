/*
 * Exposes the network test layout's views as typed fields: a next button and its box, a reset
 * button, two MaterialEditText inputs, a scroll view and a title. Static inflate and bind methods
 * create or wrap a fragment_test_network layout. The overloads without a component use the default
 * binding component and forward to the ones that take it. The AppColor palette lives in a bindable
 * field that is written only through the abstract setter.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public abstract class FragmentTestNetworkBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final MaterialEditText etDelay;

  @NonNull
  public final MaterialEditText etRandom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitleMain1;

  @NonNull
  public final RelativeLayout vNextBox;

  /**
   * Null until setAppColor runs; getAppColor hands back the same reference.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Views come in already located; each final field is assigned once and never changes.
   */
  protected FragmentTestNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, Button btnReset, MaterialEditText etDelay, MaterialEditText etRandom,
      ScrollView scrollView, TextView tvTitleMain1, RelativeLayout vNextBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.etDelay = etDelay;
    this.etRandom = etRandom;
    this.scrollView = scrollView;
    this.tvTitleMain1 = tvTitleMain1;
    this.vNextBox = vNextBox;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static FragmentTestNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestNetworkBinding>inflateInternal(inflater, R.layout.fragment_test_network, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTestNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and without container layout parameters.
    return ViewDataBinding.<FragmentTestNetworkBinding>inflateInternal(inflater, R.layout.fragment_test_network, null, false, component);
  }

  @NonNull
  public static FragmentTestNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a fragment_test_network layout.
    return (FragmentTestNetworkBinding)bind(component, view, R.layout.fragment_test_network);
  }
}
