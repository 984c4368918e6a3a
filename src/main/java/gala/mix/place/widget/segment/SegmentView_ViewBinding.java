/*
 * Fills SegmentView's five bound view fields by looking each id up under a source view, and clears
 * them again on unbind. The Utils lookups fail when an id is missing or has the wrong type; the
 * message strings name the field involved.
 */
package gala.mix.place.widget.segment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class SegmentView_ViewBinding implements Unbinder {
  private SegmentView target;

  public SegmentView_ViewBinding(SegmentView target) {
    // Uses the target view itself as the root for the id lookups.
    this(target, target);
  }

  public SegmentView_ViewBinding(SegmentView target, View source) {
    this.target = target;

    target.v_segment_gray = Utils.findRequiredView(source, R.id.v_segment_gray, "field 'v_segment_gray'");
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.v_indicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'v_indicator'");
  }

  @Override
  public void unbind() {
    SegmentView target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_segment_gray = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.v_indicator = null;
  }
}
