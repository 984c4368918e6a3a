/*
 * Fills a country header row holder's image and DecoView fields from its row view, and nulls them
 * on unbind. Each lookup throws if the id is missing or has another type. unbind() works once per
 * binding object; calling it again throws.
 */
package gala.mix.place.activity.window.country;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hookedonplay.decoviewlib.DecoView;

import gala.mix.place.R;

public class CountryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.HeaderViewHolder target;

  public CountryAdapter$HeaderViewHolder_ViewBinding(CountryAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a header layout without either id fails here rather than at
    // first use.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.decoView = Utils.findRequiredViewAsType(source, R.id.decoView, "field 'decoView'", DecoView.class);
  }

  @Override
  public void unbind() {
    CountryAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.decoView = null;
  }
}
