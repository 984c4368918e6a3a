/*
 * Binds the views of AdScendMissionListFragment from its inflated layout. The constructor fills
 * six fields by id and requires each view to exist with the declared type. Unbind clears the same
 * six fields, so the fragment no longer holds views after onDestroyView calls the unbinder
 * returned by ButterKnife.bind.
 */
package gala.mix.place.activity.window.offerwall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class AdScendMissionListFragment_ViewBinding implements Unbinder {
  private AdScendMissionListFragment target;

  public AdScendMissionListFragment_ViewBinding(AdScendMissionListFragment target, View source) {
    this.target = target;

    target.v_fragment_root = Utils.findRequiredViewAsType(source, R.id.v_fragment_root, "field 'v_fragment_root'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.v_scroll_shadow = Utils.findRequiredView(source, R.id.v_scroll_shadow, "field 'v_scroll_shadow'");
    target.v_scroll_shadow_bottom = Utils.findRequiredView(source, R.id.v_scroll_shadow_bottom, "field 'v_scroll_shadow_bottom'");
    target.tv_need_help = Utils.findRequiredViewAsType(source, R.id.tv_need_help, "field 'tv_need_help'", TextView.class);
    target.v_list = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'v_list'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdScendMissionListFragment target = this.target;
    // A second call throws, since the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_fragment_root = null;
    target.recyclerView = null;
    target.v_scroll_shadow = null;
    target.v_scroll_shadow_bottom = null;
    target.tv_need_help = null;
    target.v_list = null;
  }
}
