/*
 * Fills a country item holder's clickable root and title fields from its row view, and nulls them
 * on unbind. The item holder's constructor runs this binding before it subscribes to clicks on
 * btn_country_root, so that field must already be set when the constructor returns.
 */
package gala.mix.place.activity.window.country;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class CountryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.ItemViewHolder target;

  public CountryAdapter$ItemViewHolder_ViewBinding(CountryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.btn_country_root = Utils.findRequiredViewAsType(source, R.id.btn_country_root, "field 'btn_country_root'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryAdapter.ItemViewHolder target = this.target;
    // Clearing target first means a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_country_root = null;
    target.tv_title = null;
  }
}
