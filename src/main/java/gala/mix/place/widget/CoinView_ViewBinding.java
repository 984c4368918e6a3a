/*
 * Connects CoinView's five view fields to children of a source view by resource id, and releases
 * them again in unbind. Each lookup fails with an exception if its id is absent, and the typed
 * lookups also check the child's class.
 */
package gala.mix.place.widget;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class CoinView_ViewBinding implements Unbinder {
  private CoinView target;

  /**
   * Searches the CoinView's own hierarchy for the ids.
   */
  public CoinView_ViewBinding(CoinView target) {
    this(target, target);
  }

  public CoinView_ViewBinding(CoinView target, View source) {
    this.target = target;

    target.iv_coin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'iv_coin'", AppCompatImageView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.v_coin = Utils.findRequiredView(source, R.id.v_coin, "field 'v_coin'");
    target.iv_coinSub = Utils.findRequiredView(source, R.id.iv_coinSub, "field 'iv_coinSub'");
    target.v_root = Utils.findRequiredView(source, R.id.v_root, "field 'v_root'");
  }

  @Override
  public void unbind() {
    CoinView target = this.target;
    // Unbinding twice throws; target is cleared before the fields are nulled so this check holds
    // on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_coin = null;
    target.tv_coin = null;
    target.v_coin = null;
    target.iv_coinSub = null;
    target.v_root = null;
  }
}
