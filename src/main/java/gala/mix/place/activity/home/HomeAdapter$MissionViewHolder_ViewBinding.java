/*
 * Fills the mission row holder's eleven view fields from the row's root view, and unbind sets them
 * all back to null. HomeAdapter's MissionViewHolder relies on these fields being set before it
 * subscribes to clicks on btn_menu_root and before bind recolours the icon, texts, coin view and
 * arrow. A missing id or wrong view class stops construction with an exception. Calling unbind
 * twice throws rather than doing nothing.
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

public class HomeAdapter$MissionViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.MissionViewHolder target;

  public HomeAdapter$MissionViewHolder_ViewBinding(HomeAdapter.MissionViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the quoted field when the
    // id is absent, and also when the found view is not the requested class. Here btn_menu_root
    // must be a RelativeLayout, while the menu row accepts any View under the same id.
    target.btn_menu_root = Utils.findRequiredViewAsType(source, R.id.btn_menu_root, "field 'btn_menu_root'", RelativeLayout.class);
    // v_item and both offer type containers are fetched as plain Views, because the adapter only
    // changes their background or visibility.
    target.v_item = Utils.findRequiredView(source, R.id.v_item, "field 'v_item'");
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", IconImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.coinView = Utils.findRequiredViewAsType(source, R.id.coinView, "field 'coinView'", CoinView.class);
    target.tv_titleSub = Utils.findRequiredViewAsType(source, R.id.tv_titleSub, "field 'tv_titleSub'", TextView.class);
    target.v_offer_type_1 = Utils.findRequiredView(source, R.id.v_offer_type_1, "field 'v_offer_type_1'");
    target.tv_offer_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_offer_type_1, "field 'tv_offer_type_1'", TextView.class);
    target.v_offer_type_2 = Utils.findRequiredView(source, R.id.v_offer_type_2, "field 'v_offer_type_2'");
    target.tv_offer_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_offer_type_2, "field 'tv_offer_type_2'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", IconImageView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.MissionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_menu_root = null;
    target.v_item = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.coinView = null;
    target.tv_titleSub = null;
    target.v_offer_type_1 = null;
    target.tv_offer_type_1 = null;
    target.v_offer_type_2 = null;
    target.tv_offer_type_2 = null;
    target.iv_arrow = null;
  }
}
