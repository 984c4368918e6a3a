/*
 * Connects SegmentTwoView's four view fields to the views with matching ids under a source view,
 * failing with the named field if an id is absent. unbind nulls the same four fields and drops its
 * target, so a second unbind throws IllegalStateException.
 */
package gala.mix.place.widget.segment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class SegmentTwoView_ViewBinding implements Unbinder {
  private SegmentTwoView target;

  public SegmentTwoView_ViewBinding(SegmentTwoView target) {
    // Looks the views up under the target itself.
    this(target, target);
  }

  public SegmentTwoView_ViewBinding(SegmentTwoView target, View source) {
    this.target = target;

    target.v_segment_gray = Utils.findRequiredView(source, R.id.v_segment_gray, "field 'v_segment_gray'");
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.v_indicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'v_indicator'");
  }

  @Override
  public void unbind() {
    SegmentTwoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_segment_gray = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.v_indicator = null;
  }
}
