/*
 * Finds the five views QRScannerActivity uses by id under a root view, casts them to the field
 * types, and stores them on the activity; unbind nulls them once.
 */
package gala.mix.place.activity.window;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.QRCameraView;
import gala.mix.place.widget.TitleBar;

public class QRScannerActivity_ViewBinding implements Unbinder {
  private QRScannerActivity target;

  public QRScannerActivity_ViewBinding(QRScannerActivity target) {
    // The decor view is the search root, so the content view must be set first, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public QRScannerActivity_ViewBinding(QRScannerActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout, and the typed variant also
    // fails when the view has another class.
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.qrCameraView, "field 'viewfinderView'", QRCameraView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    // v_line1 is a plain View, so no cast is needed.
    target.v_line1 = Utils.findRequiredView(source, R.id.v_line1, "field 'v_line1'");
    target.v_activity_root = Utils.findRequiredViewAsType(source, R.id.v_activity_root, "field 'v_activity_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QRScannerActivity target = this.target;
    // Refuses a second unbind; target is cleared before the fields, so any repeat call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewfinderView = null;
    target.titleBar = null;
    target.surfaceView = null;
    target.v_line1 = null;
    target.v_activity_root = null;
  }
}
