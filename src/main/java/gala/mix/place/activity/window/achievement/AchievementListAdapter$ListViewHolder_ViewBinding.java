/*
 * Fills the eight view fields of an AchievementListAdapter.ListViewHolder from its item view, and
 * unbind later sets each one back to null. Each lookup is required, so the layout must contain
 * every id with the listed type or construction fails. v_img_bg is the only field taken as a plain
 * View, without a cast.
 */
package gala.mix.place.activity.window.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.ThemeRelativeLayout;

public class AchievementListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private AchievementListAdapter.ListViewHolder target;

  @UiThread
  public AchievementListAdapter$ListViewHolder_ViewBinding(
      AchievementListAdapter.ListViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.v_box = Utils.findRequiredViewAsType(source, R.id.v_box, "field 'v_box'", ThemeRelativeLayout.class);
    target.v_img_bg = Utils.findRequiredView(source, R.id.v_img_bg, "field 'v_img_bg'");
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_titleSub = Utils.findRequiredViewAsType(source, R.id.tv_titleSub, "field 'tv_titleSub'", TextView.class);
    target.coinView = Utils.findRequiredViewAsType(source, R.id.coinView, "field 'coinView'", CoinView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.v_text = Utils.findRequiredViewAsType(source, R.id.v_text, "field 'v_text'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementListAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind throw at the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the views, so they are no longer reached
    // through the holder after unbind.
    target.v_box = null;
    target.v_img_bg = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_titleSub = null;
    target.coinView = null;
    target.tv_date = null;
    target.v_text = null;
  }
}
