/*
 * Connects the four view fields of a StepsDataSourceAdapter.ItemViewHolder to views inside a row,
 * and later releases them. The constructor looks up each field by id in the source view through
 * ButterKnife's required-view helpers, with a type check for the icon and both texts. unbind then
 * clears them again.
 */
package gala.mix.place.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.theme.IconImageView;

public class StepsDataSourceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private StepsDataSourceAdapter.ItemViewHolder target;

  @UiThread
  public StepsDataSourceAdapter$ItemViewHolder_ViewBinding(StepsDataSourceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.v_single_root = Utils.findRequiredView(source, R.id.v_single_root, "field 'v_single_root'");
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", IconImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_titleSub = Utils.findRequiredViewAsType(source, R.id.tv_titleSub, "field 'tv_titleSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepsDataSourceAdapter.ItemViewHolder target = this.target;
    // A second unbind finds the target already nulled and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_single_root = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.tv_titleSub = null;
  }
}
