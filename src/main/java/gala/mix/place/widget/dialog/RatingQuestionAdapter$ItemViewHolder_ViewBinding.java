/*
 * ButterKnife binding for the adapter's item holder. The constructor looks up three views by id in
 * the source view and assigns them to the holder's fields; unbind clears them.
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

public class RatingQuestionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RatingQuestionAdapter.ItemViewHolder target;

  @UiThread
  public RatingQuestionAdapter$ItemViewHolder_ViewBinding(RatingQuestionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The required lookups throw if an id is absent, naming the field in the message.
    target.v_single_root = Utils.findRequiredView(source, R.id.v_single_root, "field 'v_single_root'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", IconImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingQuestionAdapter.ItemViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_single_root = null;
    target.imageView = null;
    target.tv_title = null;
  }
}
