/*
 * Fills the country fragment's list, submit button and list container fields from its root view,
 * and nulls them on unbind. The fragment's onCreateView creates this binding through
 * ButterKnife.bind, and onDestroyView calls unbind. Each lookup throws if the layout lacks the id
 * or the view has another type.
 */
package gala.mix.place.activity.window.country;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class CountryListFragment_ViewBinding implements Unbinder {
  private CountryListFragment target;

  public CountryListFragment_ViewBinding(CountryListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btn_button = Utils.findRequiredView(source, R.id.btn_button, "field 'btn_button'");
    target.v_recyclerView = Utils.findRequiredViewAsType(source, R.id.v_recyclerView, "field 'v_recyclerView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CountryListFragment target = this.target;
    // A second unbind() throws, so the fragment must call it only once per created view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_button = null;
    target.v_recyclerView = null;
  }
}
