/*
 * Connects ReferralFragment's view fields to views under an inflated root and later releases them.
 * The constructor looks up each id under source and assigns it to the matching field, checking the
 * type where the field is narrower than View. unbind clears every field and the stored target, so
 * the fragment stops holding the view tree, and a second call is rejected.
 */
package gala.mix.place.activity.window.share;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.theme.IconImageView;

public class ReferralFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ReferralFragment target;

  /**
   * The required lookups throw when an id is absent from source or has the wrong type, so the
   * layout must contain every one of these ids with matching view classes.
   */
  public ReferralFragment_ViewBinding(ReferralFragment target, View source) {
    this.target = target;

    target.btn_button = Utils.findRequiredView(source, R.id.btn_button, "field 'btn_button'");
    target.iv_progress1 = Utils.findRequiredViewAsType(source, R.id.iv_progress1, "field 'iv_progress1'", IconImageView.class);
    target.iv_progress2 = Utils.findRequiredViewAsType(source, R.id.iv_progress2, "field 'iv_progress2'", IconImageView.class);
    target.iv_progress3 = Utils.findRequiredViewAsType(source, R.id.iv_progress3, "field 'iv_progress3'", IconImageView.class);
    target.iv_progress4 = Utils.findRequiredViewAsType(source, R.id.iv_progress4, "field 'iv_progress4'", IconImageView.class);
    target.iv_progress5 = Utils.findRequiredViewAsType(source, R.id.iv_progress5, "field 'iv_progress5'", IconImageView.class);
    target.iv_progress6 = Utils.findRequiredViewAsType(source, R.id.iv_progress6, "field 'iv_progress6'", IconImageView.class);
    target.iv_progress7 = Utils.findRequiredViewAsType(source, R.id.iv_progress7, "field 'iv_progress7'", IconImageView.class);
    target.iv_progress8 = Utils.findRequiredViewAsType(source, R.id.iv_progress8, "field 'iv_progress8'", IconImageView.class);
    target.iv_progress9 = Utils.findRequiredViewAsType(source, R.id.iv_progress9, "field 'iv_progress9'", IconImageView.class);
    target.iv_progress10 = Utils.findRequiredViewAsType(source, R.id.iv_progress10, "field 'iv_progress10'", IconImageView.class);
    target.v_progressGroup = Utils.findRequiredView(source, R.id.v_progressGroup, "field 'v_progressGroup'");
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", RelativeLayout.class);
    target.tv_member1 = Utils.findRequiredViewAsType(source, R.id.tv_member1, "field 'tv_member1'", TextView.class);
    target.tv_member2 = Utils.findRequiredViewAsType(source, R.id.tv_member2, "field 'tv_member2'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_titleMain2 = Utils.findRequiredViewAsType(source, R.id.tv_titleMain2, "field 'tv_titleMain2'", TextView.class);
    target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
    target.tv_referral_link = Utils.findRequiredViewAsType(source, R.id.tv_referral_link, "field 'tv_referral_link'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferralFragment target = this.target;
    // A repeated unbind fails loudly here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any later call even though
    // the fragment object itself remains.
    this.target = null;

    target.btn_button = null;
    target.iv_progress1 = null;
    target.iv_progress2 = null;
    target.iv_progress3 = null;
    target.iv_progress4 = null;
    target.iv_progress5 = null;
    target.iv_progress6 = null;
    target.iv_progress7 = null;
    target.iv_progress8 = null;
    target.iv_progress9 = null;
    target.iv_progress10 = null;
    target.v_progressGroup = null;
    target.v_loading = null;
    target.tv_member1 = null;
    target.tv_member2 = null;
    target.tv_info = null;
    target.tv_titleMain2 = null;
    target.tv_step2 = null;
    target.tv_referral_link = null;
  }
}
