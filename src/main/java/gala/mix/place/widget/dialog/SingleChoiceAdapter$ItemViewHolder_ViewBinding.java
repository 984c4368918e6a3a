/*
 * Binds an ItemViewHolder's two view fields to children of its item view by resource id, and nulls
 * them on unbind. Each findRequired call fails when the id is absent, naming the quoted field in
 * the message.
 */
package gala.mix.place.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class SingleChoiceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SingleChoiceAdapter.ItemViewHolder target;

  public SingleChoiceAdapter$ItemViewHolder_ViewBinding(SingleChoiceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.v_single_root = Utils.findRequiredView(source, R.id.v_single_root, "field 'v_single_root'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleChoiceAdapter.ItemViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_single_root = null;
    target.tv_title = null;
  }
}
