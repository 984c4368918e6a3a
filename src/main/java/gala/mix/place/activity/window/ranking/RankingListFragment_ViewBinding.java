/*
 * Looks up each view of the layout by id and stores it in the matching field of
 * RankingListFragment; unbind clears the same fields and may be called only once.
 */
package gala.mix.place.activity.window.ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.theme.IconImageView;

/**
 * Fills the fragment's view fields from the inflated root, the user's own row included.
 */
public class RankingListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private RankingListFragment target;

  public RankingListFragment_ViewBinding(RankingListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message,
    // so the layout and these fields must change together.
    target.v_fragment_root = Utils.findRequiredViewAsType(source, R.id.v_fragment_root, "field 'v_fragment_root'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fields typed as plain View need no type check.
    target.v_segment_gray = Utils.findRequiredView(source, R.id.v_segment_gray, "field 'v_segment_gray'");
    target.v_segment_container = Utils.findRequiredViewAsType(source, R.id.v_segment_container, "field 'v_segment_container'", LinearLayout.class);
    target.v_indicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'v_indicator'");
    target.v_coin = Utils.findRequiredView(source, R.id.v_coin, "field 'v_coin'");
    target.v_recyclerView = Utils.findRequiredViewAsType(source, R.id.v_recyclerView, "field 'v_recyclerView'", RelativeLayout.class);
    target.btn_ranking_root = Utils.findRequiredViewAsType(source, R.id.btn_ranking_root, "field 'btn_ranking_root'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.v_face = Utils.findRequiredView(source, R.id.v_face, "field 'v_face'");
    target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", IconImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_scroll_shadow = Utils.findRequiredView(source, R.id.v_scroll_shadow, "field 'v_scroll_shadow'");
  }

  @Override
  public void unbind() {
    RankingListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the view tree be collected while the fragment object lives on; any
    // new field must be cleared here as well.
    target.v_fragment_root = null;
    target.recyclerView = null;
    target.v_segment_gray = null;
    target.v_segment_container = null;
    target.v_indicator = null;
    target.v_coin = null;
    target.v_recyclerView = null;
    target.btn_ranking_root = null;
    target.tv_num = null;
    target.tv_country = null;
    target.tv_coin = null;
    target.v_face = null;
    target.iv_face = null;
    target.tv_title = null;
    target.v_scroll_shadow = null;
  }
}
