/*
 * Links the header holder's fields to views in its item view. The constructor looks up the image
 * and the DecoView by id, and fails if either is missing or of the wrong type; unbind releases
 * them.
 */
package gala.mix.place.activity.window.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hookedonplay.decoviewlib.DecoView;

import gala.mix.place.R;

public class ProductRetailerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ProductRetailerAdapter.HeaderViewHolder target;

  public ProductRetailerAdapter$HeaderViewHolder_ViewBinding(ProductRetailerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.decoView = Utils.findRequiredViewAsType(source, R.id.decoView, "field 'decoView'", DecoView.class);
  }

  @Override
  public void unbind() {
    ProductRetailerAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.decoView = null;
  }
}
