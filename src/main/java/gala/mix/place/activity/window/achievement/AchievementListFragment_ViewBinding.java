/*
 * Copies four views from an inflated achievement-list layout into the fragment's fields and later
 * clears them. The constructor looks up each id under the source view and throws if a view is
 * missing or has the wrong type. unbind() nulls the same fields so the fragment stops holding
 * views after its layout is destroyed.
 */
package gala.mix.place.activity.window.achievement;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class AchievementListFragment_ViewBinding implements Unbinder {
  private AchievementListFragment target;

  public AchievementListFragment_ViewBinding(AchievementListFragment target, View source) {
    this.target = target;

    target.v_fragment_root = Utils.findRequiredViewAsType(source, R.id.v_fragment_root, "field 'v_fragment_root'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.v_scroll_shadow = Utils.findRequiredView(source, R.id.v_scroll_shadow, "field 'v_scroll_shadow'");
    target.v_list = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'v_list'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AchievementListFragment target = this.target;
    // Because the first call sets target to null, a second unbind() on the same binding throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_fragment_root = null;
    target.recyclerView = null;
    target.v_scroll_shadow = null;
    target.v_list = null;
  }
}
