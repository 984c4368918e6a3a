/*
 * Binds LockScreenActivity's annotated view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root.
 */
package gala.mix.place.activity.lock;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.FullDrawerLayout;
import gala.mix.place.widget.PedometerView;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", FullDrawerLayout.class);
    target.v_content = Utils.findRequiredViewAsType(source, R.id.v_content, "field 'v_content'", RelativeLayout.class);
    target.v_background = Utils.findRequiredViewAsType(source, R.id.v_background, "field 'v_background'", RelativeLayout.class);
    target.pedometerView = Utils.findRequiredViewAsType(source, R.id.pedometerView, "field 'pedometerView'", PedometerView.class);
    target.tv_dev = Utils.findRequiredViewAsType(source, R.id.tv_dev, "field 'tv_dev'", TextView.class);
  }

  @Override
  public void unbind() {
    LockScreenActivity target = this.target;
    // A second unbind throws because the first call sets target to null;
    // LockScreenActivity.onDestroy calls it once, after a null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.v_content = null;
    target.v_background = null;
    target.pedometerView = null;
    target.tv_dev = null;
  }
}
