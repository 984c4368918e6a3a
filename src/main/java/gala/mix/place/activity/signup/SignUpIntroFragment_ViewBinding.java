/*
 * Assigns SignUpIntroFragment's four view fields from the given root view and clears them again on
 * unbind. Construction fails if any required id is absent from the source view. No listeners are
 * attached, so unbind only nulls fields; a second unbind throws because the target is already
 * null.
 */
package gala.mix.place.activity.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class SignUpIntroFragment_ViewBinding implements Unbinder {
  private SignUpIntroFragment target;

  public SignUpIntroFragment_ViewBinding(SignUpIntroFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.v_sub_root = Utils.findRequiredView(source, R.id.v_sub_root, "field 'v_sub_root'");
  }

  @Override
  public void unbind() {
    SignUpIntroFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
    target.imageView = null;
    target.v_sub_root = null;
  }
}
