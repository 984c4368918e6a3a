/*
 * Connects the list fragment's view fields to their ids in the inflated layout, checking each
 * view's class at lookup, and nulls them again on unbind.
 */
package gala.mix.place.activity.window.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class StoreListFragment_ViewBinding implements Unbinder {
  private StoreListFragment target;

  /**
   * Each lookup is required; a missing id or a view of the wrong class throws with the field name,
   * so the layout must keep all eight ids.
   */
  public StoreListFragment_ViewBinding(StoreListFragment target, View source) {
    this.target = target;

    target.recyclerView_main = Utils.findRequiredViewAsType(source, R.id.recyclerView_main, "field 'recyclerView_main'", RecyclerView.class);
    target.recyclerView_retailer = Utils.findRequiredViewAsType(source, R.id.recyclerView_retailer, "field 'recyclerView_retailer'", RecyclerView.class);
    target.tv_retailer = Utils.findRequiredViewAsType(source, R.id.tv_retailer, "field 'tv_retailer'", TextView.class);
    // Bound as a plain View with no class check, as is v_notice below.
    target.v_retailerTitle = Utils.findRequiredView(source, R.id.v_retailerTitle, "field 'v_retailerTitle'");
    target.v_list_root = Utils.findRequiredViewAsType(source, R.id.v_list_root, "field 'v_list_root'", RelativeLayout.class);
    target.v_fragment_root = Utils.findRequiredViewAsType(source, R.id.v_fragment_root, "field 'v_fragment_root'", LinearLayout.class);
    target.v_notice = Utils.findRequiredView(source, R.id.v_notice, "field 'v_notice'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * The target reference is cleared before the fields, so calling unbind a second time throws
   * rather than quietly succeeding.
   */
  @Override
  public void unbind() {
    StoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_main = null;
    target.recyclerView_retailer = null;
    target.tv_retailer = null;
    target.v_retailerTitle = null;
    target.v_list_root = null;
    target.v_fragment_root = null;
    target.v_notice = null;
    target.viewPager = null;
  }
}
