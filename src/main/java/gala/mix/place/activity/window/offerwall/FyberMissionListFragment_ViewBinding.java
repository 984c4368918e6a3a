/*
 * Connects the fields of a FyberMissionListFragment to the views of its inflated layout, and later
 * lets them go. The constructor looks up each view by resource id under the given root and stores
 * it on the fragment. unbind clears the same eight fields and works only once for each binding
 * object.
 */
package gala.mix.place.activity.window.offerwall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class FyberMissionListFragment_ViewBinding implements Unbinder {
  private FyberMissionListFragment target;

  /**
   * Each lookup throws if its id is not found under source, so the layout must contain all eight
   * ids. The AsType calls also check that the found view has the expected class.
   */
  public FyberMissionListFragment_ViewBinding(FyberMissionListFragment target, View source) {
    this.target = target;

    target.v_fragment_root = Utils.findRequiredViewAsType(source, R.id.v_fragment_root, "field 'v_fragment_root'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.v_scroll_shadow = Utils.findRequiredView(source, R.id.v_scroll_shadow, "field 'v_scroll_shadow'");
    target.v_notice = Utils.findRequiredView(source, R.id.v_notice, "field 'v_notice'");
    target.v_list = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'v_list'", RelativeLayout.class);
    target.v_scroll_shadow_bottom = Utils.findRequiredView(source, R.id.v_scroll_shadow_bottom, "field 'v_scroll_shadow_bottom'");
    target.tv_need_help = Utils.findRequiredViewAsType(source, R.id.tv_need_help, "field 'tv_need_help'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FyberMissionListFragment target = this.target;
    // Clearing target first makes a second unbind fail at this check instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_fragment_root = null;
    target.recyclerView = null;
    target.v_scroll_shadow = null;
    target.v_notice = null;
    target.v_list = null;
    target.v_scroll_shadow_bottom = null;
    target.tv_need_help = null;
    target.viewPager = null;
  }
}
