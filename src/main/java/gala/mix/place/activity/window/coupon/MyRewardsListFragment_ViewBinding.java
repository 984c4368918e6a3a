/*
 * Connects MyRewardsListFragment's five view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each id under the source view and assigns the result to the
 * target; a missing or wrongly typed view makes the lookup throw, with the field name in the
 * message. unbind nulls the five fields and drops the target, so a second call throws
 * IllegalStateException. The fragment calls it from onDestroyView.
 */
package gala.mix.place.activity.window.coupon;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class MyRewardsListFragment_ViewBinding implements Unbinder {
	private MyRewardsListFragment target;

	@UiThread
	public MyRewardsListFragment_ViewBinding(MyRewardsListFragment target, View source) {
		this.target = target;

		target.v_fragment_root = Utils.findRequiredViewAsType(source, R.id.v_fragment_root, "field 'v_fragment_root'", RelativeLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		// The shadow field is declared as a plain View, so no type cast is requested.
		target.v_scroll_shadow = Utils.findRequiredView(source, R.id.v_scroll_shadow, "field 'v_scroll_shadow'");
		target.v_list = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'v_list'", RelativeLayout.class);
		target.tv_disclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tv_disclaimer'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyRewardsListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.v_fragment_root = null;
		target.recyclerView = null;
		target.v_scroll_shadow = null;
		target.v_list = null;
		target.tv_disclaimer = null;
	}
}
