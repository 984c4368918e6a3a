/*
 * Binds MissionMainFragment's five view fields by id on the given root view; ButterKnife's
 * Utils.findRequiredView calls throw if a view is missing or has the wrong type. unbind sets the
 * fields back to null.
 */
package gala.mix.place.activity.window.offerwall;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;

public class MissionMainFragment_ViewBinding implements Unbinder {
  private MissionMainFragment target;

  public MissionMainFragment_ViewBinding(MissionMainFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.v_segment_gray = Utils.findRequiredView(source, R.id.v_segment_gray, "field 'v_segment_gray'");
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.v_indicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'v_indicator'");
  }

  @Override
  public void unbind() {
    MissionMainFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.v_segment_gray = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.v_indicator = null;
  }
}
