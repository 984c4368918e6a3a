/*
 * Looks up every view of a settings child row by resource id and stores it in the matching field
 * of a SettingAdapter.MyChildViewHolder, then clears those same fields on unbind. The constructor
 * fills all fields in one pass, so the holder can be used as soon as it returns. unbind is meant
 * to run once afterwards, because it drops the holder reference and rejects a second call.
 */
package gala.mix.place.activity.window.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import gala.mix.place.R;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;
import gala.mix.place.widget.theme.ThemeTextButton;

/**
 * Implements ButterKnife's Unbinder, so whoever binds the holder can later release its view fields
 * through unbind.
 */
public class SettingAdapter$MyChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set from construction until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private SettingAdapter.MyChildViewHolder target;

  /**
   * source is the row's root view, and every id below must exist under it; the lookups run in
   * field order, and the first missing view stops the constructor with an exception, leaving the
   * later fields unset.
   */
  public SettingAdapter$MyChildViewHolder_ViewBinding(SettingAdapter.MyChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns a plain View and fails, naming the field from the quoted
    // description, when no view with this id is found under source.
    target.v_setting_click = Utils.findRequiredView(source, R.id.v_setting_click, "field 'v_setting_click'");
    target.v_root = Utils.findRequiredView(source, R.id.v_root, "field 'v_root'");
    target.v_body1 = Utils.findRequiredView(source, R.id.v_body1, "field 'v_body1'");
    target.v_body2 = Utils.findRequiredView(source, R.id.v_body2, "field 'v_body2'");
    // The AsType variant also casts the found view to the given class, so the layout's widget for
    // this id must be a TextView or a subclass, or the bind fails with the field name in the
    // message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", IconImageView.class);
    target.tv_subTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tv_subTitle'", TextView.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", ThemeTextButton.class);
    // Field name and id differ here: switchView is read from the recycler_item_sb id.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.recycler_item_sb, "field 'switchView'", SwitchButton.class);
    target.v_segment = Utils.findRequiredView(source, R.id.v_segment, "field 'v_segment'");
    target.btn_segment1 = Utils.findRequiredViewAsType(source, R.id.btn_segment1, "field 'btn_segment1'", ThemeRelativeLayoutButton.class);
    target.tv_segment1 = Utils.findRequiredViewAsType(source, R.id.tv_segment1, "field 'tv_segment1'", TextView.class);
    target.tv_segment1_hidden = Utils.findRequiredViewAsType(source, R.id.tv_segment1_hidden, "field 'tv_segment1_hidden'", TextView.class);
    target.btn_segment2 = Utils.findRequiredViewAsType(source, R.id.btn_segment2, "field 'btn_segment2'", ThemeRelativeLayoutButton.class);
    target.tv_segment2 = Utils.findRequiredViewAsType(source, R.id.tv_segment2, "field 'tv_segment2'", TextView.class);
    target.tv_segment2_hidden = Utils.findRequiredViewAsType(source, R.id.tv_segment2_hidden, "field 'tv_segment2_hidden'", TextView.class);
    // Every numbered theme button is bound as a ThemeRelativeLayoutButton; number 13 is left out
    // of this run and bound last.
    target.tv_theme_1 = Utils.findRequiredViewAsType(source, R.id.tv_theme_1, "field 'tv_theme_1'", ThemeRelativeLayoutButton.class);
    target.tv_theme_2 = Utils.findRequiredViewAsType(source, R.id.tv_theme_2, "field 'tv_theme_2'", ThemeRelativeLayoutButton.class);
    target.tv_theme_3 = Utils.findRequiredViewAsType(source, R.id.tv_theme_3, "field 'tv_theme_3'", ThemeRelativeLayoutButton.class);
    target.tv_theme_4 = Utils.findRequiredViewAsType(source, R.id.tv_theme_4, "field 'tv_theme_4'", ThemeRelativeLayoutButton.class);
    target.tv_theme_5 = Utils.findRequiredViewAsType(source, R.id.tv_theme_5, "field 'tv_theme_5'", ThemeRelativeLayoutButton.class);
    target.tv_theme_6 = Utils.findRequiredViewAsType(source, R.id.tv_theme_6, "field 'tv_theme_6'", ThemeRelativeLayoutButton.class);
    target.tv_theme_7 = Utils.findRequiredViewAsType(source, R.id.tv_theme_7, "field 'tv_theme_7'", ThemeRelativeLayoutButton.class);
    target.tv_theme_8 = Utils.findRequiredViewAsType(source, R.id.tv_theme_8, "field 'tv_theme_8'", ThemeRelativeLayoutButton.class);
    target.tv_theme_9 = Utils.findRequiredViewAsType(source, R.id.tv_theme_9, "field 'tv_theme_9'", ThemeRelativeLayoutButton.class);
    target.tv_theme_10 = Utils.findRequiredViewAsType(source, R.id.tv_theme_10, "field 'tv_theme_10'", ThemeRelativeLayoutButton.class);
    target.tv_theme_11 = Utils.findRequiredViewAsType(source, R.id.tv_theme_11, "field 'tv_theme_11'", ThemeRelativeLayoutButton.class);
    target.tv_theme_12 = Utils.findRequiredViewAsType(source, R.id.tv_theme_12, "field 'tv_theme_12'", ThemeRelativeLayoutButton.class);
    target.tv_theme_14 = Utils.findRequiredViewAsType(source, R.id.tv_theme_14, "field 'tv_theme_14'", ThemeRelativeLayoutButton.class);
    target.tv_theme_15 = Utils.findRequiredViewAsType(source, R.id.tv_theme_15, "field 'tv_theme_15'", ThemeRelativeLayoutButton.class);
    target.tv_theme_16 = Utils.findRequiredViewAsType(source, R.id.tv_theme_16, "field 'tv_theme_16'", ThemeRelativeLayoutButton.class);
    target.tv_theme_17 = Utils.findRequiredViewAsType(source, R.id.tv_theme_17, "field 'tv_theme_17'", ThemeRelativeLayoutButton.class);
    target.tv_theme_18 = Utils.findRequiredViewAsType(source, R.id.tv_theme_18, "field 'tv_theme_18'", ThemeRelativeLayoutButton.class);
    target.tv_theme_19 = Utils.findRequiredViewAsType(source, R.id.tv_theme_19, "field 'tv_theme_19'", ThemeRelativeLayoutButton.class);
    // Unlike its neighbours, the view with id tv_theme_13 must be an ImageButton.
    target.tv_theme_13 = Utils.findRequiredViewAsType(source, R.id.tv_theme_13, "field 'tv_theme_13'", ImageButton.class);
  }

  /**
   * Releases the holder's view references, and may run only once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be reached after this.target is set to null.
    SettingAdapter.MyChildViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object holds no reference to the holder even while the
    // resets below run.
    this.target = null;

    // Each view field is set to null so the holder no longer references the row's views; code
    // reading these fields after unbind gets null.
    target.v_setting_click = null;
    target.v_root = null;
    target.v_body1 = null;
    target.v_body2 = null;
    target.tv_title = null;
    target.iv_arrow = null;
    target.tv_subTitle = null;
    target.tv_button = null;
    target.switchView = null;
    target.v_segment = null;
    target.btn_segment1 = null;
    target.tv_segment1 = null;
    target.tv_segment1_hidden = null;
    target.btn_segment2 = null;
    target.tv_segment2 = null;
    target.tv_segment2_hidden = null;
    target.tv_theme_1 = null;
    target.tv_theme_2 = null;
    target.tv_theme_3 = null;
    target.tv_theme_4 = null;
    target.tv_theme_5 = null;
    target.tv_theme_6 = null;
    target.tv_theme_7 = null;
    target.tv_theme_8 = null;
    target.tv_theme_9 = null;
    target.tv_theme_10 = null;
    target.tv_theme_11 = null;
    target.tv_theme_12 = null;
    target.tv_theme_14 = null;
    target.tv_theme_15 = null;
    target.tv_theme_16 = null;
    target.tv_theme_17 = null;
    target.tv_theme_18 = null;
    target.tv_theme_19 = null;
    target.tv_theme_13 = null;
  }
}
