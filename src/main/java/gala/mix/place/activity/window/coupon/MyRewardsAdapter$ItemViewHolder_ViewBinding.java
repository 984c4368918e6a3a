/*
 * Binds a MyRewardsAdapter row holder to its item view: the constructor finds the button root, the
 * icon, the two text views and the arrow by id and stores them in the holder, and unbind sets them
 * back to null.
 */
package gala.mix.place.activity.window.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.theme.IconImageView;

public class MyRewardsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyRewardsAdapter.ItemViewHolder target;

  @UiThread
  public MyRewardsAdapter$ItemViewHolder_ViewBinding(MyRewardsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a row layout that lacks one of these ids fails as soon as the
    // holder is created.
    target.btn_menu_root = Utils.findRequiredView(source, R.id.btn_menu_root, "field 'btn_menu_root'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", IconImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_titleSub = Utils.findRequiredViewAsType(source, R.id.tv_titleSub, "field 'tv_titleSub'", TextView.class);
    target.iv_arrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRewardsAdapter.ItemViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_menu_root = null;
    target.imageView = null;
    target.tv_title = null;
    target.tv_titleSub = null;
    target.iv_arrow = null;
  }
}
