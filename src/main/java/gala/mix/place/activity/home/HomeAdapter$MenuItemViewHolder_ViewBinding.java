/*
 * Finds the menu row's root, icon, title and subtitle views by id inside the source view and
 * stores them in the holder's fields. unbind later clears those fields again. The constructor
 * fails if a view is missing or has the wrong type, and unbind may succeed only once.
 */
package gala.mix.place.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class HomeAdapter$MenuItemViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.MenuItemViewHolder target;

  public HomeAdapter$MenuItemViewHolder_ViewBinding(HomeAdapter.MenuItemViewHolder target,
      View source) {
    this.target = target;

    target.btn_menu_root = Utils.findRequiredView(source, R.id.btn_menu_root, "field 'btn_menu_root'");
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.MenuItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a second unbind call fails at the check above
    // instead of running again.
    this.target = null;

    target.btn_menu_root = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.tv_sub = null;
  }
}
