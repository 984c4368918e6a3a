/*
 * Connects each annotated view field of the detail fragment to its view in the inflated layout,
 * and nulls them again on unbind.
 */
package gala.mix.place.activity.window.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.IconImageView;

public class StoreDetailFragment_ViewBinding implements Unbinder {
  private StoreDetailFragment target;

  /**
   * Every lookup is required: a missing id or a view of another class throws, naming the field, so
   * the layout must keep all eight ids.
   */
  public StoreDetailFragment_ViewBinding(StoreDetailFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", IconImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_detail = Utils.findRequiredViewAsType(source, R.id.v_detail, "field 'v_detail'", LinearLayout.class);
    target.v_terms = Utils.findRequiredViewAsType(source, R.id.v_terms, "field 'v_terms'", LinearLayout.class);
    target.coinView = Utils.findRequiredViewAsType(source, R.id.coinView, "field 'coinView'", CoinView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.v_detail_root = Utils.findRequiredView(source, R.id.v_detail_root, "field 'v_detail_root'");
    target.v_sub_content = Utils.findRequiredViewAsType(source, R.id.v_sub_content, "field 'v_sub_content'", RelativeLayout.class);
  }

  /**
   * Works once: the target is cleared first, so a second call throws, and every bound field is
   * nulled so the fragment no longer holds the views.
   */
  @Override
  public void unbind() {
    StoreDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tv_title = null;
    target.v_detail = null;
    target.v_terms = null;
    target.coinView = null;
    target.btn_next = null;
    target.v_detail_root = null;
    target.v_sub_content = null;
  }
}
