/*
 * Binds the six view fields of AdAnnecyMissionListFragment from the inflated root and sets them
 * back to null on unbind. The fragment's onCreateView creates this through ButterKnife.bind and
 * keeps it as its Unbinder.
 */
package gala.mix.place.activity.window.offerwall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class AdAnnecyMissionListFragment_ViewBinding implements Unbinder {
  private AdAnnecyMissionListFragment target;

  @UiThread
  public AdAnnecyMissionListFragment_ViewBinding(AdAnnecyMissionListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view id is missing from the layout.
    // The typed lookups also fail if the view is not of the expected class.
    target.v_fragment_root = Utils.findRequiredViewAsType(source, R.id.v_fragment_root, "field 'v_fragment_root'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.v_scroll_shadow = Utils.findRequiredView(source, R.id.v_scroll_shadow, "field 'v_scroll_shadow'");
    target.v_scroll_shadow_bottom = Utils.findRequiredView(source, R.id.v_scroll_shadow_bottom, "field 'v_scroll_shadow_bottom'");
    target.tv_need_help = Utils.findRequiredViewAsType(source, R.id.tv_need_help, "field 'tv_need_help'", TextView.class);
    target.v_list = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'v_list'", RelativeLayout
                                                                                                      .class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdAnnecyMissionListFragment target = this.target;
    // A binding can be released only once: the target is cleared before the fields are nulled, so
    // a second unbind call throws.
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
