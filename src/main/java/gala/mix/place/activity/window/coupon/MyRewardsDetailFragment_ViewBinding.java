/*
 * Connects MyRewardsDetailFragment's view fields to its inflated layout for ButterKnife. The
 * constructor looks up each id in the root and assigns the matching field, failing when a required
 * view is absent or of the wrong type. unbind sets every field back to null and can run only once.
 * The fragment keeps the Unbinder from ButterKnife.bind and calls it in onDestroyView.
 */
package gala.mix.place.activity.window.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.theme.IconImageView;

public class MyRewardsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run.
   */
  private MyRewardsDetailFragment target;

  public MyRewardsDetailFragment_ViewBinding(MyRewardsDetailFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and the AsType variant also
    // checks the view's class.
    target.v_detail_root = Utils.findRequiredView(source, R.id.v_detail_root, "field 'v_detail_root'");
    target.v_detail_content = Utils.findRequiredViewAsType(source, R.id.v_detail_content, "field 'v_detail_content'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", IconImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_barcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'iv_barcode'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.btn_open_link = Utils.findRequiredView(source, R.id.btn_open_link, "field 'btn_open_link'");
    target.tv_open_link = Utils.findRequiredViewAsType(source, R.id.tv_open_link, "field 'tv_open_link'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.v_nextBox = Utils.findRequiredView(source, R.id.v_nextBox, "field 'v_nextBox'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRewardsDetailFragment target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_detail_root = null;
    target.v_detail_content = null;
    target.imageView = null;
    target.tv_title = null;
    target.iv_barcode = null;
    target.tv_code = null;
    target.btn_open_link = null;
    target.tv_open_link = null;
    target.btn_next = null;
    target.v_nextBox = null;
    target.recyclerView = null;
  }
}
