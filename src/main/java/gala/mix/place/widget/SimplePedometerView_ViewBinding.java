/*
 * ButterKnife binding for SimplePedometerView. The constructor copies the four required views from
 * the source view into the target's fields, and unbind sets them back to null once. A second
 * unbind throws.
 */
package gala.mix.place.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hookedonplay.decoviewlib.DecoView;

import gala.mix.place.R;

public class SimplePedometerView_ViewBinding implements Unbinder {
  private SimplePedometerView target;

  public SimplePedometerView_ViewBinding(SimplePedometerView target) {
    // Uses the target itself as the view to search when no separate source is given.
    this(target, target);
  }

  public SimplePedometerView_ViewBinding(SimplePedometerView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or has the wrong type, naming the field in
    // the message.
    target.v_root = Utils.findRequiredView(source, R.id.v_root, "field 'v_root'");
    target.decoView = Utils.findRequiredViewAsType(source, R.id.decoView, "field 'decoView'", DecoView.class);
    target.tv_main = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tv_main'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
  }

  @Override
  public void unbind() {
    SimplePedometerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.v_root = null;
    target.decoView = null;
    target.tv_main = null;
    target.tv_sub = null;
  }
}
