/*
 * Connects the six view fields of MyrewardsDetailAdapter.ItemViewHolder to the views of one
 * inflated row and can clear them again. Each required lookup throws when its id is missing or
 * holds a view of another type, and the message names the field. unbind nulls all six fields and
 * drops the target, so calling it twice throws IllegalStateException.
 */
package gala.mix.place.activity.window.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.theme.ThemeRelativeLayout;

public class MyrewardsDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	private MyrewardsDetailAdapter.ItemViewHolder target;

	@UiThread
	public MyrewardsDetailAdapter$ItemViewHolder_ViewBinding(MyrewardsDetailAdapter.ItemViewHolder target, View source) {
		this.target = target;

		target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
		target.v_num = Utils.findRequiredViewAsType(source, R.id.v_num, "field 'v_num'", ThemeRelativeLayout.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
		target.v_terms = Utils.findRequiredViewAsType(source, R.id.v_terms, "field 'v_terms'", LinearLayout.class);
		// This field's name differs from its layout id; the binding goes by the id
		// tv_terms_and_conditions.
		target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tv_terms_and_conditions, "field 'tv_terms'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyrewardsDetailAdapter.ItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_num = null;
		target.v_num = null;
		target.tv_title = null;
		target.tv_header = null;
		target.v_terms = null;
		target.tv_terms = null;
	}
}
