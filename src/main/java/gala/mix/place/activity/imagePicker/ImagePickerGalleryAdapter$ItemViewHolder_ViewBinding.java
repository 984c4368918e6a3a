/*
 * Fills the gallery item holder's image and frame fields by id from the row view, and clears both
 * on unbind so the holder no longer keeps them.
 */
package gala.mix.place.activity.imagePicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class ImagePickerGalleryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ImagePickerGalleryAdapter.ItemViewHolder target;

  public ImagePickerGalleryAdapter$ItemViewHolder_ViewBinding(ImagePickerGalleryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, instead of leaving
    // the field null.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.v_box = Utils.findRequiredViewAsType(source, R.id.v_box, "field 'v_box'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImagePickerGalleryAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.v_box = null;
  }
}
