/*
 * Binds the profile fragment's fields to views inside a supplied root view and releases them on
 * unbind. The constructor looks up each id in turn and writes the result straight into the
 * fragment's fields, so those fields must be reachable from this package. Unbind marks the binder
 * cleared and then nulls the same fields, and a second call throws. The binder keeps no views
 * itself, only the fragment reference.
 */
package gala.mix.place.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import gala.mix.place.R;
import gala.mix.place.widget.SimplePedometerView;
import gala.mix.place.widget.TutorialView;
import gala.mix.place.widget.theme.IconImageButton;
import gala.mix.place.widget.theme.IconImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * There is no decor-view shortcut here, so the caller passes the root. Every id must exist under
   * that root or the required lookup throws, so this must run after that layout is inflated.
   */
  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", IconImageView.class);
    // Untyped lookups like this return a plain View with no class check, while the AsType lookups
    // also fail when the found view's class does not match.
    target.v_simplePedometerViewBox = Utils.findRequiredView(source, R.id.v_simplePedometerViewBox, "field 'v_simplePedometerViewBox'");
    // The field name and the layout id differ. The lookup searches for the id lineChart, so
    // renaming the field alone does not change which view is bound.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
    target.iv_setting = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting'");
    target.iv_achievement = Utils.findRequiredView(source, R.id.iv_achievement, "field 'iv_achievement'");
    target.iv_ranking = Utils.findRequiredView(source, R.id.iv_ranking, "field 'iv_ranking'");
    target.v_line_ranking = Utils.findRequiredView(source, R.id.v_line_ranking, "field 'v_line_ranking'");
    target.iv_home = Utils.findRequiredView(source, R.id.iv_home, "field 'iv_home'");
    target.tutorialView_setting = Utils.findRequiredViewAsType(source, R.id.tutorialView_setting, "field 'tutorialView_setting'", TutorialView.class);
    target.tutorialView_achievement = Utils.findRequiredViewAsType(source, R.id.tutorialView_achievement, "field 'tutorialView_achievement'", TutorialView.class);
    target.tutorialView_ranking = Utils.findRequiredViewAsType(source, R.id.tutorialView_ranking, "field 'tutorialView_ranking'", TutorialView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_nickname = Utils.findRequiredView(source, R.id.iv_nickname, "field 'iv_nickname'");
    target.v_nicknameBox = Utils.findRequiredViewAsType(source, R.id.v_nicknameBox, "field 'v_nicknameBox'", ConstraintLayout.class);
    // The numbered pedometer views are three distinct ids. Adding another needs a field, a lookup
    // here and a matching null in unbind.
    target.simplePedometerView_1 = Utils.findRequiredViewAsType(source, R.id.simplePedometerView_1, "field 'simplePedometerView_1'", SimplePedometerView.class);
    target.simplePedometerView_2 = Utils.findRequiredViewAsType(source, R.id.simplePedometerView_2, "field 'simplePedometerView_2'", SimplePedometerView.class);
    target.simplePedometerView_3 = Utils.findRequiredViewAsType(source, R.id.simplePedometerView_3, "field 'simplePedometerView_3'", SimplePedometerView.class);
    target.v_activity = Utils.findRequiredView(source, R.id.v_activity, "field 'v_activity'");
    target.iv_activity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'iv_activity'", ImageView.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.v_fragment_root = Utils.findRequiredView(source, R.id.v_fragment_root, "field 'v_fragment_root'");
    target.v_profile = Utils.findRequiredView(source, R.id.v_profile, "field 'v_profile'");
    // These three are requested as IconImageButton, so changing their layout element to another
    // image class makes the type check, and with it the binding, fail.
    target.iv_gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'iv_gender'", IconImageButton.class);
    target.iv_height = Utils.findRequiredViewAsType(source, R.id.iv_height, "field 'iv_height'", IconImageButton.class);
    target.iv_weight = Utils.findRequiredViewAsType(source, R.id.iv_weight, "field 'iv_weight'", IconImageButton.class);
    target.v_mypage_title = Utils.findRequiredViewAsType(source, R.id.v_mypage_title, "field 'v_mypage_title'", RelativeLayout.class);
    target.tv_no_activity = Utils.findRequiredViewAsType(source, R.id.tv_no_activity, "field 'tv_no_activity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is touched, so a repeated call reaches the
    // null check and throws instead of clearing twice.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is nulled here in the same order, which drops the
    // fragment's references to views of the released layout.
    target.iv_profile = null;
    target.v_simplePedometerViewBox = null;
    target.mChart = null;
    target.iv_setting = null;
    target.iv_achievement = null;
    target.iv_ranking = null;
    target.v_line_ranking = null;
    target.iv_home = null;
    target.tutorialView_setting = null;
    target.tutorialView_achievement = null;
    target.tutorialView_ranking = null;
    target.tv_nickname = null;
    target.iv_nickname = null;
    target.v_nicknameBox = null;
    target.simplePedometerView_1 = null;
    target.simplePedometerView_2 = null;
    target.simplePedometerView_3 = null;
    target.v_activity = null;
    target.iv_activity = null;
    target.tv_activity = null;
    target.v_fragment_root = null;
    target.v_profile = null;
    target.iv_gender = null;
    target.iv_height = null;
    target.iv_weight = null;
    target.v_mypage_title = null;
    // Keep this list in step with the constructor: a field that is bound there but not nulled here
    // keeps its view referenced after unbind.
    target.tv_no_activity = null;
  }
}
