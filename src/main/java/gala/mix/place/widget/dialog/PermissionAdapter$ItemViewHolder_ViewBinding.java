/*
 * Connects the three views of a permission list row to its holder: the constructor looks each one
 * up by id in the row view and assigns it, and unbind clears them so the holder no longer
 * references the views.
 */
package gala.mix.place.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.theme.IconImageView;

public class PermissionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PermissionAdapter.ItemViewHolder target;

  public PermissionAdapter$ItemViewHolder_ViewBinding(PermissionAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.v_single_root = Utils.findRequiredView(source, R.id.v_single_root, "field 'v_single_root'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", IconImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionAdapter.ItemViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_single_root = null;
    target.imageView = null;
    target.tv_title = null;
  }
}
