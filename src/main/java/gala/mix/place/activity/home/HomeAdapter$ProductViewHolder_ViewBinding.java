/*
 * Fills the product row holder's root, icon, title and coin fields from the row's root view, and
 * unbind clears them again. The adapter subscribes to clicks on the root and loads images into the
 * icon, so both must be bound before any product row is shown.
 */
package gala.mix.place.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.IconImageView;

public class HomeAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ProductViewHolder target;

  public HomeAdapter$ProductViewHolder_ViewBinding(HomeAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.btn_menu_root = Utils.findRequiredViewAsType(source, R.id.btn_menu_root, "field 'btn_menu_root'", RelativeLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", IconImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.coinView = Utils.findRequiredViewAsType(source, R.id.coinView, "field 'coinView'", CoinView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.ProductViewHolder target = this.target;
    // A second call throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_menu_root = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.coinView = null;
  }
}
