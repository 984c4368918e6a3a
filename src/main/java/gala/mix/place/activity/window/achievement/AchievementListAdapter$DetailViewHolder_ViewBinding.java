/*
 * Fills the two view fields of an AchievementListAdapter.DetailViewHolder from its item view and
 * clears them again. The constructor looks up each id in the source view and casts it, so a
 * missing or mistyped view fails at construction. unbind can run once; a second call throws
 * because target is already null.
 */
package gala.mix.place.activity.window.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class AchievementListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private AchievementListAdapter.DetailViewHolder target;

  @UiThread
  public AchievementListAdapter$DetailViewHolder_ViewBinding(
      AchievementListAdapter.DetailViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.v_box = Utils.findRequiredViewAsType(source, R.id.v_box, "field 'v_box'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementListAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.img = null;
    target.v_box = null;
  }
}
