/*
 * Fills the item holder's icon and card-button fields from its row view when the holder binds, so
 * the adapter can color them per row. Unbind later drops those references and the target.
 */
package gala.mix.place.activity.window.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public class ProductRetailerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductRetailerAdapter.ItemViewHolder target;

  public ProductRetailerAdapter$ItemViewHolder_ViewBinding(ProductRetailerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", IconImageView.class);
    // The field cardview_out is looked up under the id cardView_out. A missing view, or a view of
    // another class, makes the lookup throw rather than leave the field null.
    target.cardview_out = Utils.findRequiredViewAsType(source, R.id.cardView_out, "field 'cardview_out'", ThemeRelativeLayoutButton.class);
  }

  @Override
  public void unbind() {
    ProductRetailerAdapter.ItemViewHolder target = this.target;
    // Throws on a repeated unbind instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.cardview_out = null;
  }
}
