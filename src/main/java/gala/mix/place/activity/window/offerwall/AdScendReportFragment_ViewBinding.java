/*
 * Connects AdScendReportFragment's view fields to the inflated layout and disconnects them again.
 * The constructor looks up each id under the given root and assigns the view to the matching
 * field. unbind sets every one of those fields back to null, so after onDestroyView the fragment
 * holds none of its old views.
 */
package gala.mix.place.activity.window.offerwall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

/**
 * Implements Unbinder, so the fragment can keep this as the value returned by ButterKnife.bind and
 * release all bindings with one call.
 */
public class AdScendReportFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after the first unbind, and that is how
   * a repeated unbind is detected.
   */
  private AdScendReportFragment target;

  @UiThread
  public AdScendReportFragment_ViewBinding(AdScendReportFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or if the view has another
    // class, and the message names the field; findRequiredView does the same without a type check
    // and fills the plain View fields such as the row containers.
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.v_radio_1 = Utils.findRequiredView(source, R.id.v_radio_1, "field 'v_radio_1'");
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", AppCompatRadioButton.class);
    target.v_radio_2 = Utils.findRequiredView(source, R.id.v_radio_2, "field 'v_radio_2'");
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", AppCompatRadioButton.class);
    target.v_radio_3 = Utils.findRequiredView(source, R.id.v_radio_3, "field 'v_radio_3'");
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", AppCompatRadioButton.class);
    target.v_input_email = Utils.findRequiredView(source, R.id.v_input_email, "field 'v_input_email'");
    target.et_input_email = Utils.findRequiredViewAsType(source, R.id.et_input_email, "field 'et_input_email'", EditText.class);
    target.v_input_fullname = Utils.findRequiredView(source, R.id.v_input_fullname, "field 'v_input_fullname'");
    target.et_input_fullname = Utils.findRequiredViewAsType(source, R.id.et_input_fullname, "field 'et_input_fullname'", EditText.class);
    target.v_input_message = Utils.findRequiredView(source, R.id.v_input_message, "field 'v_input_message'");
    target.et_input_message = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'et_input_message'", EditText.class);
    target.v_input_offer_name = Utils.findRequiredView(source, R.id.v_input_offer_name, "field 'v_input_offer_name'");
    target.et_input_offer_name = Utils.findRequiredViewAsType(source, R.id.et_input_offer_name, "field 'et_input_offer_name'", EditText.class);
    target.v_input_date = Utils.findRequiredView(source, R.id.v_input_date, "field 'v_input_date'");
    target.tv_input_date = Utils.findRequiredViewAsType(source, R.id.tv_input_date, "field 'tv_input_date'", TextView.class);
    target.tv_warning_email = Utils.findRequiredViewAsType(source, R.id.tv_warning_email, "field 'tv_warning_email'", TextView.class);
    target.tv_warning_fullname = Utils.findRequiredViewAsType(source, R.id.tv_warning_fullname, "field 'tv_warning_fullname'", TextView.class);
    target.tv_warning_message = Utils.findRequiredViewAsType(source, R.id.tv_warning_message, "field 'tv_warning_message'", TextView.class);
    target.tv_warning_offer_name = Utils.findRequiredViewAsType(source, R.id.tv_warning_offer_name, "field 'tv_warning_offer_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_submit = Utils.findRequiredView(source, R.id.v_submit, "field 'v_submit'");
    target.v_radio = Utils.findRequiredView(source, R.id.v_radio, "field 'v_radio'");
    target.tv_guide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tv_guide'", TextView.class);
  }

  /**
   * Clears every field this constructor set, so the fragment keeps no references to views of a
   * destroyed layout while the fragment instance itself lives on.
   */
  @Override
  public void unbind() {
    AdScendReportFragment target = this.target;
    // A second unbind fails at once with an exception instead of quietly doing nothing, because
    // target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
    target.v_radio_1 = null;
    target.radioButton1 = null;
    target.v_radio_2 = null;
    target.radioButton2 = null;
    target.v_radio_3 = null;
    target.radioButton3 = null;
    target.v_input_email = null;
    target.et_input_email = null;
    target.v_input_fullname = null;
    target.et_input_fullname = null;
    target.v_input_message = null;
    target.et_input_message = null;
    target.v_input_offer_name = null;
    target.et_input_offer_name = null;
    target.v_input_date = null;
    target.tv_input_date = null;
    target.tv_warning_email = null;
    target.tv_warning_fullname = null;
    target.tv_warning_message = null;
    target.tv_warning_offer_name = null;
    target.tv_title = null;
    target.v_submit = null;
    target.v_radio = null;
    target.tv_guide = null;
  }
}
