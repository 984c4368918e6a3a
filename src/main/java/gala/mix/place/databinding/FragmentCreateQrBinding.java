/*
 * Gives typed access to five named views of the fragment_create_qr layout, among them an image
 * view and a RelativeLayout for the QR area, and holds one bindable AppColor. The static inflate
 * methods create the tree from that layout and the bind methods wrap an existing one. All of them
 * delegate to ViewDataBinding with a component, which defaults to DataBindingUtil's default
 * component. Subclasses implement setAppColor.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public abstract class FragmentCreateQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitleMain1;

  @NonNull
  public final TextView tvTitleMain2;

  @NonNull
  public final View vLine1;

  @NonNull
  public final RelativeLayout vQrArea;

  /**
   * Written through a subclass's setAppColor and read by getAppColor; it may be null.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * The views arrive in the order of these parameters; _localFieldCount is the number of
   * observable fields the base class watches.
   */
  protected FragmentCreateQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvTitleMain1, TextView tvTitleMain2, View vLine1,
      RelativeLayout vQrArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvTitleMain1 = tvTitleMain1;
    this.tvTitleMain2 = tvTitleMain2;
    this.vLine1 = vLine1;
    this.vQrArea = vQrArea;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentCreateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal unchanged, null included.
    return ViewDataBinding.<FragmentCreateQrBinding>inflateInternal(inflater, R.layout.fragment_create_qr, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static FragmentCreateQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateQrBinding>inflateInternal(inflater, R.layout.fragment_create_qr, null, false, component);
  }

  /**
   * The view has to come from fragment_create_qr, since that layout id is fixed in the call.
   */
  public static FragmentCreateQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (FragmentCreateQrBinding)bind(component, view, R.layout.fragment_create_qr);
  }
}
