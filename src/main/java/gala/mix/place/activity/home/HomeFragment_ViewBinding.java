/*
 * Copies HomeFragment's pedometer view, root view and two debug sensor text views out of an
 * inflated layout, and nulls all four on unbind. Each lookup is required, so a layout missing any
 * of these ids fails at bind time instead of leaving a null field.
 */
package gala.mix.place.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.PedometerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.pedometerView = Utils.findRequiredViewAsType(source, R.id.pedometerView, "field 'pedometerView'", PedometerView.class);
    target.activityRoot = Utils.findRequiredView(source, R.id.activityRoot, "field 'activityRoot'");
    target.tv_debug_sensor_top = Utils.findRequiredViewAsType(source, R.id.tv_debug_sensor_top, "field 'tv_debug_sensor_top'", TextView.class);
    target.tv_debug_sensor_bottom = Utils.findRequiredViewAsType(source, R.id.tv_debug_sensor_bottom, "field 'tv_debug_sensor_bottom'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pedometerView = null;
    target.activityRoot = null;
    target.tv_debug_sensor_top = null;
    target.tv_debug_sensor_bottom = null;
  }
}
