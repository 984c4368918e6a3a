/*
 * Copies views from an inflated layout into the fields of AdScendHistoryListFragment, and later
 * clears them. The constructor looks up each id in source and fails if a view is absent or has the
 * wrong type; unbind should be called once, after the fragment's view is gone.
 */
package gala.mix.place.activity.window.offerwall;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class AdScendHistoryListFragment_ViewBinding implements Unbinder {
  private AdScendHistoryListFragment target;

  public AdScendHistoryListFragment_ViewBinding(AdScendHistoryListFragment target, View source) {
    this.target = target;

    target.v_fragment_root = Utils.findRequiredViewAsType(source, R.id.v_fragment_root, "field 'v_fragment_root'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.v_scroll_shadow = Utils.findRequiredView(source, R.id.v_scroll_shadow, "field 'v_scroll_shadow'");
    target.v_list = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'v_list'", RelativeLayout.class);
    target.v_submit = Utils.findRequiredView(source, R.id.v_submit, "field 'v_submit'");
  }

  @Override
  public void unbind() {
    AdScendHistoryListFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_fragment_root = null;
    target.recyclerView = null;
    target.v_scroll_shadow = null;
    target.v_list = null;
    target.v_submit = null;
  }
}
