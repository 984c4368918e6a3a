/*
 * Copies TestFragment's two bound views out of an inflated layout on construction and nulls them
 * on unbind. The required lookups fail at bind time when either id is missing from the layout.
 */
package gala.mix.place.activity.explorer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    target.v_root = Utils.findRequiredView(source, R.id.v_root, "field 'v_root'");
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    TestFragment target = this.target;
    // target is cleared before the fields, so a second unbind trips this check instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_root = null;
    target.tv_num = null;
  }
}
