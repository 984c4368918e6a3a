/*
 * Assigns TestNetworkDelayFragment's two MaterialEditText fields and two button views from an
 * inflated layout by id, and clears them on unbind. The constructor throws if a required id is
 * missing or a view is not the expected type. unbind nulls its target before clearing the four
 * fields, so calling it again throws IllegalStateException instead of touching a fragment that was
 * already released.
 */
package gala.mix.place.activity.window.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import gala.mix.place.R;

public class TestNetworkDelayFragment_ViewBinding implements Unbinder {
  private TestNetworkDelayFragment target;

  public TestNetworkDelayFragment_ViewBinding(TestNetworkDelayFragment target, View source) {
    this.target = target;

    target.et_delay = Utils.findRequiredViewAsType(source, R.id.et_delay, "field 'et_delay'", MaterialEditText.class);
    target.et_random = Utils.findRequiredViewAsType(source, R.id.et_random, "field 'et_random'", MaterialEditText.class);
    target.btn_next = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_reset = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset'");
  }

  @Override
  public void unbind() {
    TestNetworkDelayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_delay = null;
    target.et_random = null;
    target.btn_next = null;
    target.btn_reset = null;
  }
}
