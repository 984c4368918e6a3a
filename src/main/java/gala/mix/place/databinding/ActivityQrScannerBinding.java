/*
 * Binds the activity_qr_scanner layout. It exposes seven views: a QR camera view, a SurfaceView, a
 * title bar, a title text, the activity root, a divider line and a top margin view. It also keeps
 * the AppColor variable for a subclass to apply. The component-free inflate and bind overloads
 * pass DataBindingUtil's default component on to the deprecated Object-typed overloads. Those give
 * R.layout.activity_qr_scanner to the library and cast the result to this binding type.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.model.AppColor;
import gala.mix.place.widget.QRCameraView;
import gala.mix.place.widget.TitleBar;

public abstract class ActivityQrScannerBinding extends ViewDataBinding {
  @NonNull
  public final QRCameraView qrCameraView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTitleMain1;

  @NonNull
  public final RelativeLayout vActivityRoot;

  /**
   * This is typed as a plain View, so no widget-specific methods are available on it without a
   * cast.
   */
  @NonNull
  public final View vLine1;

  /**
   * This is also a plain View, held so code can reach it like the other bound views.
   */
  @NonNull
  public final View vMarginTop;

  /**
   * The subclass writes this through setAppColor. The getter returns it unchanged, including null.
   */
  @Bindable
  protected AppColor mAppColor;

  protected ActivityQrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QRCameraView qrCameraView, SurfaceView surfaceView, TitleBar titleBar, TextView tvTitleMain1,
      RelativeLayout vActivityRoot, View vLine1, View vMarginTop) {
    // The base constructor runs before the seven final view fields are assigned, in the order the
    // parameters list them.
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCameraView = qrCameraView;
    this.surfaceView = surfaceView;
    this.titleBar = titleBar;
    this.tvTitleMain1 = tvTitleMain1;
    this.vActivityRoot = vActivityRoot;
    this.vLine1 = vLine1;
    this.vMarginTop = vMarginTop;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires activity_qr_scanner to inflate into a subclass of this binding. When
    // attachToRoot is false, root contributes only layout params.
    return (ActivityQrScannerBinding) ViewDataBinding.<ActivityQrScannerBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_qr_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent container, so the inflated root is not added anywhere and gets
    // no parent layout params.
    return (ActivityQrScannerBinding) ViewDataBinding.<ActivityQrScannerBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_qr_scanner, null, false, component);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityQrScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // This overload binds an already-inflated activity_qr_scanner tree and finds its views without
    // inflating a new copy.
    return (ActivityQrScannerBinding) bind(component, view, gala.mix.place.R.layout.activity_qr_scanner);
  }
}
