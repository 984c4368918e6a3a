/*
 * Looks up the settings list and its scroll shadow in the source view and stores them in the
 * fragment's fields. unbind clears both fields and the target reference.
 */
package gala.mix.place.activity.window.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

/**
 * Binds the settings list and the shadow shown over it while scrolled.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.v_scroll_shadow = Utils.findRequiredView(source, R.id.v_scroll_shadow, "field 'v_scroll_shadow'");
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.v_scroll_shadow = null;
  }
}
