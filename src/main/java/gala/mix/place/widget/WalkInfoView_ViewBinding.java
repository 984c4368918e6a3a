/*
 * Connects WalkInfoView's six TextView fields to the views with matching ids for ButterKnife, and
 * clears them again on unbind.
 */
package gala.mix.place.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class WalkInfoView_ViewBinding implements Unbinder {
  private WalkInfoView target;

  public WalkInfoView_ViewBinding(WalkInfoView target) {
    // Looks the views up inside the target view itself.
    this(target, target);
  }

  public WalkInfoView_ViewBinding(WalkInfoView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView, so a layout that drops an id fails as soon as binding runs.
    target.tv_main1 = Utils.findRequiredViewAsType(source, R.id.tv_main1, "field 'tv_main1'", TextView.class);
    target.tv_main2 = Utils.findRequiredViewAsType(source, R.id.tv_main2, "field 'tv_main2'", TextView.class);
    target.tv_main3 = Utils.findRequiredViewAsType(source, R.id.tv_main3, "field 'tv_main3'", TextView.class);
    target.tv_sub1 = Utils.findRequiredViewAsType(source, R.id.tv_sub1, "field 'tv_sub1'", TextView.class);
    target.tv_sub2 = Utils.findRequiredViewAsType(source, R.id.tv_sub2, "field 'tv_sub2'", TextView.class);
    target.tv_sub3 = Utils.findRequiredViewAsType(source, R.id.tv_sub3, "field 'tv_sub3'", TextView.class);
  }

  @Override
  public void unbind() {
    WalkInfoView target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_main1 = null;
    target.tv_main2 = null;
    target.tv_main3 = null;
    target.tv_sub1 = null;
    target.tv_sub2 = null;
    target.tv_sub3 = null;
  }
}
