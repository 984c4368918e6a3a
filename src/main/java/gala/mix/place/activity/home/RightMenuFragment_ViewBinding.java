/*
 * Binds RightMenuFragment's view fields to views found by id under a root view, and clears them
 * again. The constructor writes each field directly into the fragment, and unbind nulls the same
 * fields. Fragment code that can run after unbind must therefore check those fields for null.
 */
package gala.mix.place.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gala.mix.place.R;
import gala.mix.place.widget.TitleBar;
import gala.mix.place.widget.TutorialView;

public class RightMenuFragment_ViewBinding implements Unbinder {
  private RightMenuFragment target;

  /**
   * Every lookup is required. The quoted field name labels the error raised when an id is missing
   * or its view has another type.
   */
  public RightMenuFragment_ViewBinding(RightMenuFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.v_indicator_box = Utils.findRequiredViewAsType(source, R.id.v_indicator_box, "field 'v_indicator_box'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.v_bannerBox = Utils.findRequiredView(source, R.id.v_bannerBox, "field 'v_bannerBox'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.v_content_root = Utils.findRequiredViewAsType(source, R.id.v_content_root, "field 'v_content_root'", RelativeLayout.class);
    target.tutorialView_coinHistory = Utils.findRequiredViewAsType(source, R.id.tutorialView_coinHistory, "field 'tutorialView_coinHistory'", TutorialView.class);
  }

  @Override
  public void unbind() {
    RightMenuFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.v_indicator_box = null;
    target.viewPager = null;
    target.v_bannerBox = null;
    target.titleBar = null;
    target.v_content_root = null;
    target.tutorialView_coinHistory = null;
  }
}
