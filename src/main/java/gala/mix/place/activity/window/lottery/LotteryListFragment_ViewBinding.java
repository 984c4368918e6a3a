/*
 * Binds LotteryListFragment's view fields to the views found by id under the given root, and sets
 * them all back to null on unbind.
 */
package gala.mix.place.activity.window.lottery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class LotteryListFragment_ViewBinding implements Unbinder {
  private LotteryListFragment target;

  public LotteryListFragment_ViewBinding(LotteryListFragment target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup throw, naming the field in its
    // message.
    target.v_fragment_root = Utils.findRequiredViewAsType(source, R.id.v_fragment_root, "field 'v_fragment_root'", RelativeLayout.class);
    target.v_fragment_sub = Utils.findRequiredViewAsType(source, R.id.v_fragment_sub, "field 'v_fragment_sub'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.v_scroll_shadow = Utils.findRequiredView(source, R.id.v_scroll_shadow, "field 'v_scroll_shadow'");
    target.v_notice = Utils.findRequiredView(source, R.id.v_notice, "field 'v_notice'");
    target.v_list = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'v_list'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LotteryListFragment target = this.target;
    // A binding can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeat call be detected.
    this.target = null;

    target.v_fragment_root = null;
    target.v_fragment_sub = null;
    target.recyclerView = null;
    target.v_scroll_shadow = null;
    target.v_notice = null;
    target.v_list = null;
    target.viewPager = null;
  }
}
