/*
 * Connects an AztecoLightningFragment to its inflated layout. The constructor finds each view by
 * id, stores it in the fragment's fields and wires the redeem button to clickNext, and unbind
 * undoes all of it. The button view is kept in its own field because unbind must remove the
 * listener that the constructor set on it.
 */
package gala.mix.place.activity.window.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class AztecoLightningFragment_ViewBinding implements Unbinder {
  private AztecoLightningFragment target;

  private View btnRedeemNow;

  /**
   * Each lookup is a required one, so a layout missing one of these ids fails here rather than
   * leaving a null field in the fragment.
   */
  @UiThread
  public AztecoLightningFragment_ViewBinding(final AztecoLightningFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_bitcoin_amount = Utils.findRequiredViewAsType(source, R.id.tv_bitcoin_amount, "field 'tv_bitcoin_amount'", TextView.class);
    target.tv_purchase_amount = Utils.findRequiredViewAsType(source, R.id.tv_purchase_amount, "field 'tv_purchase_amount'", TextView.class);
    target.tv_bitcoin_price_title = Utils.findRequiredViewAsType(source, R.id.tv_bitcoin_price_title, "field 'tv_bitcoin_price_title'", TextView.class);
    target.tv_bitcoin_price = Utils.findRequiredViewAsType(source, R.id.tv_bitcoin_price, "field 'tv_bitcoin_price'", TextView.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.tv_reference_id = Utils.findRequiredViewAsType(source, R.id.tv_reference_id, "field 'tv_reference_id'", TextView.class);
    target.v_nextBox = Utils.findRequiredView(source, R.id.v_nextBox, "field 'v_nextBox'");
    target.btn_send_email = Utils.findRequiredViewAsType(source, R.id.btn_send_email, "field 'btn_send_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_redeem_now, "method 'clickNext'");
    btnRedeemNow = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a rapid double tap runs
    // clickNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AztecoLightningFragment target = this.target;
    // Clearing target before anything else makes a second call to unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_bitcoin_amount = null;
    target.tv_purchase_amount = null;
    target.tv_bitcoin_price_title = null;
    target.tv_bitcoin_price = null;
    target.iv_qr = null;
    target.tv_reference_id = null;
    target.v_nextBox = null;
    target.btn_send_email = null;

    // Removing the listener drops the anonymous class's reference to the fragment along with it.
    btnRedeemNow.setOnClickListener(null);
    btnRedeemNow = null;
  }
}
