/*
 * Fills the toggle cell's icon, label and frame fields from its row view, and nulls them again on
 * unbind.
 */
package gala.mix.place.activity.imagePicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class ImagePickerGalleryAdapter$ToggleHolder_ViewBinding implements Unbinder {
  private ImagePickerGalleryAdapter.ToggleHolder target;

  public ImagePickerGalleryAdapter$ToggleHolder_ViewBinding(ImagePickerGalleryAdapter.ToggleHolder target,
      View source) {
    this.target = target;

    // All three ids must exist in the toggle row layout. The frame uses the same id name as the
    // image row, and each holder resolves it in its own layout.
    target.iv_toggle = Utils.findRequiredViewAsType(source, R.id.iv_toggle, "field 'iv_toggle'", ImageView.class);
    target.tv_toggle = Utils.findRequiredViewAsType(source, R.id.tv_toggle, "field 'tv_toggle'", TextView.class);
    target.v_box = Utils.findRequiredViewAsType(source, R.id.v_box, "field 'v_box'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImagePickerGalleryAdapter.ToggleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toggle = null;
    target.tv_toggle = null;
    target.v_box = null;
  }
}
