/*
 * Wires PedometerView's view fields to children of a source view by resource id and later releases
 * them. The two-argument constructor performs every lookup in sequence. Unbind then nulls the same
 * fields in the same order and detaches the binder from its target, so a binder can be unbound
 * only once. Lookups made with findRequiredViewAsType also check the child's class, so a change to
 * a view's type in the layout must be matched by the field type here and in PedometerView.
 */
package gala.mix.place.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hookedonplay.decoviewlib.DecoView;

import gala.mix.place.R;
import gala.mix.place.widget.theme.IconImageView;

public class PedometerView_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binder as spent.
   */
  private PedometerView target;

  /**
   * Uses the PedometerView itself as the search root, so every id below must lie inside its own
   * hierarchy.
   */
  public PedometerView_ViewBinding(PedometerView target) {
    this(target, target);
  }

  /**
   * Ids are searched under source, and only target receives the results, so the two may differ
   * when the view tree comes from elsewhere.
   */
  public PedometerView_ViewBinding(PedometerView target, View source) {
    this.target = target;

    // If a required id is missing, the lookup throws and construction stops. Fields assigned by
    // earlier lines then stay set on target, and no binder is returned to unbind them.
    target.v_automode = Utils.findRequiredView(source, R.id.v_automode, "field 'v_automode'");
    target.v_root = Utils.findRequiredView(source, R.id.v_root, "field 'v_root'");
    target.tv_secondTemp = Utils.findRequiredViewAsType(source, R.id.tv_secondTemp, "field 'tv_secondTemp'", TextView.class);
    target.v_decoViewMain = Utils.findRequiredView(source, R.id.v_decoViewMain, "field 'v_decoViewMain'");
    target.v_time = Utils.findRequiredView(source, R.id.v_time, "field 'v_time'");
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.decoView = Utils.findRequiredViewAsType(source, R.id.decoView, "field 'decoView'", DecoView.class);
    target.textPercentage = Utils.findRequiredViewAsType(source, R.id.textPercentage, "field 'textPercentage'", TextView.class);
    target.text_goal = Utils.findRequiredViewAsType(source, R.id.text_goal, "field 'text_goal'", TextView.class);
    target.iv_statistics = Utils.findRequiredView(source, R.id.iv_statistics, "field 'iv_statistics'");
    // The five coin slots and their five backgrounds each use a separate numbered id. A sixth slot
    // would need a new id, field, lookup and matching null in unbind.
    target.v_coin1 = Utils.findRequiredView(source, R.id.v_coin1, "field 'v_coin1'");
    target.v_coin2 = Utils.findRequiredView(source, R.id.v_coin2, "field 'v_coin2'");
    target.v_coin3 = Utils.findRequiredView(source, R.id.v_coin3, "field 'v_coin3'");
    target.v_coin4 = Utils.findRequiredView(source, R.id.v_coin4, "field 'v_coin4'");
    target.v_coin5 = Utils.findRequiredView(source, R.id.v_coin5, "field 'v_coin5'");
    target.tv_coinbg1 = Utils.findRequiredView(source, R.id.tv_coinbg1, "field 'tv_coinbg1'");
    target.tv_coinbg2 = Utils.findRequiredView(source, R.id.tv_coinbg2, "field 'tv_coinbg2'");
    target.tv_coinbg3 = Utils.findRequiredView(source, R.id.tv_coinbg3, "field 'tv_coinbg3'");
    target.tv_coinbg4 = Utils.findRequiredView(source, R.id.tv_coinbg4, "field 'tv_coinbg4'");
    target.tv_coinbg5 = Utils.findRequiredView(source, R.id.tv_coinbg5, "field 'tv_coinbg5'");
    target.coinView = Utils.findRequiredViewAsType(source, R.id.coinView, "field 'coinView'", CoinView.class);
    target.v_coinView_loading = Utils.findRequiredView(source, R.id.v_coinView_loading, "field 'v_coinView_loading'");
    // btn_collect is bound as a CoinView rather than a button class, so its layout element must be
    // a CoinView for the type check to pass.
    target.btn_collect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btn_collect'", CoinView.class);
    target.tv_click_count = Utils.findRequiredViewAsType(source, R.id.tv_click_count, "field 'tv_click_count'", TextView.class);
    target.tv_no_coins = Utils.findRequiredViewAsType(source, R.id.tv_no_coins, "field 'tv_no_coins'", TextView.class);
    target.v_click_count = Utils.findRequiredView(source, R.id.v_click_count, "field 'v_click_count'");
    // WalkInfoView and TutorialView are resolved from this package without imports. The class
    // argument makes a mismatch fail at bind time rather than on first use.
    target.walkInfoView = Utils.findRequiredViewAsType(source, R.id.walkInfoView, "field 'walkInfoView'", WalkInfoView.class);
    target.tv_step_debug = Utils.findRequiredViewAsType(source, R.id.tv_step_debug, "field 'tv_step_debug'", TextView.class);
    target.v_titleBar = Utils.findRequiredViewAsType(source, R.id.v_titleBar, "field 'v_titleBar'", RelativeLayout.class);
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", IconImageView.class);
    target.v_settingMain = Utils.findRequiredView(source, R.id.v_settingMain, "field 'v_settingMain'");
    target.v_settingSub = Utils.findRequiredView(source, R.id.v_settingSub, "field 'v_settingSub'");
    target.v_coinBox = Utils.findRequiredView(source, R.id.v_coinBox, "field 'v_coinBox'");
    target.iv_collectShadow = Utils.findRequiredView(source, R.id.iv_collectShadow, "field 'iv_collectShadow'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    target.tutorialView_coin = Utils.findRequiredViewAsType(source, R.id.tutorialView_coin, "field 'tutorialView_coin'", TutorialView.class);
    target.tutorialView_leftTitleButton = Utils.findRequiredViewAsType(source, R.id.tutorialView_leftTitleButton, "field 'tutorialView_leftTitleButton'", TutorialView.class);
    target.tutorialView_rightTitleButton = Utils.findRequiredViewAsType(source, R.id.tutorialView_rightTitleButton, "field 'tutorialView_rightTitleButton'", TutorialView.class);
    target.v_go_to_mission = Utils.findRequiredViewAsType(source, R.id.v_go_to_mission, "field 'v_go_to_mission'", RelativeLayout.class);
    target.tv_go_to_mission = Utils.findRequiredViewAsType(source, R.id.tv_go_to_mission, "field 'tv_go_to_mission'", TextView.class);
    target.iv_go_to_mission_arrow = Utils.findRequiredViewAsType(source, R.id.iv_go_to_mission_arrow, "field 'iv_go_to_mission_arrow'", IconImageView.class);
    target.iv_bonus = Utils.findRequiredViewAsType(source, R.id.iv_bonus, "field 'iv_bonus'", ImageView.class);
    target.tutorialView_statistics = Utils.findRequiredViewAsType(source, R.id.tutorialView_statistics, "field 'tutorialView_statistics'", TutorialView.class);
    // This is the last lookup; a field added after it needs its own null in unbind, or its view
    // stays referenced after unbinding.
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
  }

  @Override
  public void unbind() {
    PedometerView target = this.target;
    // A second unbind call throws instead of repeating the clearing. Reading target into a local
    // first lets the field be nulled before the view fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the references into the view tree while the PedometerView object itself lives
    // on. Code in PedometerView that reads these fields after unbind sees null.
    target.v_automode = null;
    target.v_root = null;
    target.tv_secondTemp = null;
    target.v_decoViewMain = null;
    target.v_time = null;
    target.tv_second = null;
    target.tv_time = null;
    target.tv_date = null;
    target.decoView = null;
    target.textPercentage = null;
    target.text_goal = null;
    target.iv_statistics = null;
    target.v_coin1 = null;
    target.v_coin2 = null;
    target.v_coin3 = null;
    target.v_coin4 = null;
    target.v_coin5 = null;
    target.tv_coinbg1 = null;
    target.tv_coinbg2 = null;
    target.tv_coinbg3 = null;
    target.tv_coinbg4 = null;
    target.tv_coinbg5 = null;
    target.coinView = null;
    target.v_coinView_loading = null;
    target.btn_collect = null;
    target.tv_click_count = null;
    target.tv_no_coins = null;
    target.v_click_count = null;
    target.walkInfoView = null;
    target.tv_step_debug = null;
    target.v_titleBar = null;
    target.iv_profile = null;
    target.v_settingMain = null;
    target.v_settingSub = null;
    target.v_coinBox = null;
    target.iv_collectShadow = null;
    target.v_empty = null;
    target.tutorialView_coin = null;
    target.tutorialView_leftTitleButton = null;
    target.tutorialView_rightTitleButton = null;
    target.v_go_to_mission = null;
    target.tv_go_to_mission = null;
    target.iv_go_to_mission_arrow = null;
    target.iv_bonus = null;
    target.tutorialView_statistics = null;
    target.iv_banner = null;
  }
}
