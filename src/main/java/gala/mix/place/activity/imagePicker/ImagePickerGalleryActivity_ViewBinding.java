/*
 * Looks up the gallery activity's title bar, grid list and two root layouts by id and stores them
 * in the activity's fields, and unbind later releases them. One instance serves one activity, and
 * unbind may run only once.
 */
package gala.mix.place.activity.imagePicker;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.TitleBar;

public class ImagePickerGalleryActivity_ViewBinding implements Unbinder {
  private ImagePickerGalleryActivity target;

  public ImagePickerGalleryActivity_ViewBinding(ImagePickerGalleryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImagePickerGalleryActivity_ViewBinding(ImagePickerGalleryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.v_fragment_root = Utils.findRequiredViewAsType(source, R.id.v_fragment_root, "field 'v_fragment_root'", RelativeLayout.class);
    target.v_root = Utils.findRequiredViewAsType(source, R.id.v_root, "field 'v_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImagePickerGalleryActivity target = this.target;
    // A null target marks an instance that was already unbound, so a second call is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.v_fragment_root = null;
    target.v_root = null;
  }
}
