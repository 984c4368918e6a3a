/*
 * Looks up the views of a settings group row by resource id and assigns them to the fields of a
 * SettingAdapter.MyGroupViewHolder, then sets those fields back to null on unbind. Construction
 * binds every field at once. unbind may run only once, because it clears the holder reference and
 * rejects later calls.
 */
package gala.mix.place.activity.window.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import gala.mix.place.R;
import gala.mix.place.widget.indicator.ExpandableItemIndicator;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

/**
 * Unbinder for the group row, with the same lifecycle as the child-row binding over a smaller set
 * of fields that also includes the expand indicator and the hint view.
 */
public class SettingAdapter$MyGroupViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.MyGroupViewHolder target;

  /**
   * Each lookup below throws if its id is missing under source, so the group layout must contain
   * every id listed, including indicator and iv_hint.
   */
  public SettingAdapter$MyGroupViewHolder_ViewBinding(SettingAdapter.MyGroupViewHolder target,
      View source) {
    this.target = target;

    target.v_setting_click = Utils.findRequiredView(source, R.id.v_setting_click, "field 'v_setting_click'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_arrow is taken as a plain View, so no type is checked for it here, unlike the child row,
    // where it must be an IconImageView.
    target.iv_arrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
    target.tv_subTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tv_subTitle'", TextView.class);
    target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", ThemeRelativeLayoutButton.class);
    // In the group layout, tv_button must be an AppCompatTextView.
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", AppCompatTextView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.recycler_item_sb, "field 'switchView'", SwitchButton.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ExpandableItemIndicator.class);
    target.v_segment = Utils.findRequiredView(source, R.id.v_segment, "field 'v_segment'");
    target.btn_segment1 = Utils.findRequiredViewAsType(source, R.id.btn_segment1, "field 'btn_segment1'", ThemeRelativeLayoutButton.class);
    target.tv_segment1 = Utils.findRequiredViewAsType(source, R.id.tv_segment1, "field 'tv_segment1'", TextView.class);
    target.tv_segment1_hidden = Utils.findRequiredViewAsType(source, R.id.tv_segment1_hidden, "field 'tv_segment1_hidden'", TextView.class);
    target.btn_segment2 = Utils.findRequiredViewAsType(source, R.id.btn_segment2, "field 'btn_segment2'", ThemeRelativeLayoutButton.class);
    target.tv_segment2 = Utils.findRequiredViewAsType(source, R.id.tv_segment2, "field 'tv_segment2'", TextView.class);
    target.tv_segment2_hidden = Utils.findRequiredViewAsType(source, R.id.tv_segment2_hidden, "field 'tv_segment2_hidden'", TextView.class);
    target.iv_hint = Utils.findRequiredView(source, R.id.iv_hint, "field 'iv_hint'");
  }

  @Override
  public void unbind() {
    SettingAdapter.MyGroupViewHolder target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views; reads after this return
    // null.
    target.v_setting_click = null;
    target.tv_title = null;
    target.iv_arrow = null;
    target.tv_subTitle = null;
    target.btn_button = null;
    target.tv_button = null;
    target.switchView = null;
    target.indicator = null;
    target.v_segment = null;
    target.btn_segment1 = null;
    target.tv_segment1 = null;
    target.tv_segment1_hidden = null;
    target.btn_segment2 = null;
    target.tv_segment2 = null;
    target.tv_segment2_hidden = null;
    target.iv_hint = null;
  }
}
