/*
 * Binds the views of one CoinHistoryAdapter row into its ItemViewHolder fields by id, as
 * ButterKnife.bind does from the holder's constructor, and clears them again on unbind. Every
 * lookup is required, so a row layout missing any of these ids fails during binding, with the
 * quoted field name in the error.
 */
package gala.mix.place.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class CoinHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CoinHistoryAdapter.ItemViewHolder target;

  public CoinHistoryAdapter$ItemViewHolder_ViewBinding(CoinHistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.v_single_root = Utils.findRequiredView(source, R.id.v_single_root, "field 'v_single_root'");
    target.top_margin = Utils.findRequiredView(source, R.id.top_margin, "field 'top_margin'");
    // The AsType lookups also cast the found view to TextView.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_val = Utils.findRequiredViewAsType(source, R.id.tv_val, "field 'tv_val'", TextView.class);
    target.v_space_bottom = Utils.findRequiredView(source, R.id.v_space_bottom, "field 'v_space_bottom'");
    target.v_line_bottom = Utils.findRequiredView(source, R.id.v_line_bottom, "field 'v_line_bottom'");
  }

  @Override
  public void unbind() {
    CoinHistoryAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_single_root = null;
    target.top_margin = null;
    target.tv_date = null;
    target.tv_name = null;
    target.tv_val = null;
    target.v_space_bottom = null;
    target.v_line_bottom = null;
  }
}
