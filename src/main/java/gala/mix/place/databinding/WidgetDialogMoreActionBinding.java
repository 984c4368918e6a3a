/*
 * Declares the typed handle for the widget_dialog_more_action layout. It holds final references to
 * the layout's buttons, coin view, texts and containers, plus a bindable AppColor that the
 * subclass uses to color them. Instances come from inflate, which builds a new tree, or from bind,
 * which wraps an existing one; both go through ViewDataBinding helpers keyed to that layout. The
 * constructor only stores references, so coloring waits until setAppColor or invalidateAll has run
 * and a rebind has happened.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.ThemeImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class WidgetDialogMoreActionBinding extends ViewDataBinding {
  /**
   * Holds the most recent setAppColor argument, null until the first call; the subclass reads it
   * at each rebind.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Set once in the constructor from the subclass's binding array. btnAd and tvCoinAdvice are
   * among the views found by id, and neither gets a color in executeBindings.
   */
  @NonNull
  public final ThemeRelativeLayoutButton btnAd;

  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final ThemeRelativeLayoutButton btnInvite;

  @NonNull
  public final ThemeRelativeLayoutButton btnLottery;

  @NonNull
  public final ThemeRelativeLayoutButton btnMission;

  @NonNull
  public final ThemeRelativeLayoutButton btnSurvey;

  @NonNull
  public final CoinView coinViewSurvey;

  @NonNull
  public final TextView tvCoinAdvice;

  @NonNull
  public final AppCompatTextView tvLottery;

  @NonNull
  public final AppCompatTextView tvMain;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final RelativeLayout vDimmed;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * The subclass passes 0 for _localFieldCount, because it observes no fields.
   */
  protected WidgetDialogMoreActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeRelativeLayoutButton btnAd, ThemeImageView btnClose,
      ThemeRelativeLayoutButton btnInvite, ThemeRelativeLayoutButton btnLottery,
      ThemeRelativeLayoutButton btnMission, ThemeRelativeLayoutButton btnSurvey,
      CoinView coinViewSurvey, TextView tvCoinAdvice, AppCompatTextView tvLottery,
      AppCompatTextView tvMain, AppCompatTextView tvTime, TextView tvTitle, TextView tvTitle2,
      ConstraintLayout vContent, RelativeLayout vDimmed, RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAd = btnAd;
    this.btnClose = btnClose;
    this.btnInvite = btnInvite;
    this.btnLottery = btnLottery;
    this.btnMission = btnMission;
    this.btnSurvey = btnSurvey;
    this.coinViewSurvey = coinViewSurvey;
    this.tvCoinAdvice = tvCoinAdvice;
    this.tvLottery = tvLottery;
    this.tvMain = tvMain;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.vContent = vContent;
    this.vDimmed = vDimmed;
    this.vRoot = vRoot;
  }

  /**
   * The subclass stores the value, flags it dirty and schedules a rebind; null makes each bound
   * color 0.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * Inflates a new tree under the default component; pass attachToRoot false to add the root view
   * to a parent later.
   */
  @NonNull
  public static WidgetDialogMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogMoreActionBinding>inflateInternal(inflater, R.layout.widget_dialog_more_action, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static WidgetDialogMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogMoreActionBinding>inflateInternal(inflater, R.layout.widget_dialog_more_action, null, false, component);
  }

  /**
   * Wraps a tree already built from widget_dialog_more_action, using the default component.
   */
  public static WidgetDialogMoreActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogMoreActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetDialogMoreActionBinding)bind(component, view, R.layout.widget_dialog_more_action);
  }
}
