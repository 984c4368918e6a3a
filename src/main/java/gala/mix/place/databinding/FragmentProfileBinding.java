/*
 * Holds typed references to every view of the fragment_profile layout, together with an AppColor
 * variable for theming them. The views include themed icon buttons, a line chart from the
 * MPAndroidChart library, three SimplePedometerView instances, tutorial overlays and layout
 * containers. A subclass passes all views to the protected constructor in its fixed parameter
 * order and implements setAppColor. The static inflate and bind methods create or attach a
 * binding: the short overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which use the fragment_profile layout id. getAppColor returns whatever the
 * subclass last stored in mAppColor.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.SimplePedometerView;
import gala.mix.place.widget.TutorialView;
import gala.mix.place.widget.theme.IconImageButton;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeImageView;

/**
 * Every field is final and public, so fragment code reads views directly from the binding instead
 * of looking them up by id.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final IconImageButton ivAchievement;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final IconImageButton ivGender;

  @NonNull
  public final IconImageButton ivHeight;

  @NonNull
  public final IconImageButton ivHome;

  @NonNull
  public final ThemeImageView ivNickname;

  @NonNull
  public final IconImageView ivProfile;

  @NonNull
  public final IconImageButton ivRanking;

  @NonNull
  public final IconImageButton ivSetting;

  @NonNull
  public final IconImageButton ivWeight;

  /**
   * A chart view from the MPAndroidChart library. Its data and styling are not set anywhere in
   * this class, so whoever holds the binding must configure it.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * The three pedometer views are separate fields of the same type and are told apart only by the
   * numeric suffix in their names.
   */
  @NonNull
  public final SimplePedometerView simplePedometerView1;

  @NonNull
  public final SimplePedometerView simplePedometerView2;

  @NonNull
  public final SimplePedometerView simplePedometerView3;

  /**
   * The three TutorialView fields are exposed like any other view; this class does not show or
   * hide them.
   */
  @NonNull
  public final TutorialView tutorialViewAchievement;

  @NonNull
  public final TutorialView tutorialViewRanking;

  @NonNull
  public final TutorialView tutorialViewSetting;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoActivity;

  @NonNull
  public final LinearLayout vActivity;

  @NonNull
  public final ConstraintLayout vBody;

  @NonNull
  public final RelativeLayout vBodyLine1;

  @NonNull
  public final RelativeLayout vBodyLine2;

  @NonNull
  public final RelativeLayout vFragmentRoot;

  @NonNull
  public final View vHorizontalSpace;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLineRanking;

  @NonNull
  public final RelativeLayout vMypageTitle;

  @NonNull
  public final ConstraintLayout vNicknameBox;

  @NonNull
  public final RelativeLayout vProfile;

  @NonNull
  public final LinearLayout vProfileOutside;

  @NonNull
  public final ConstraintLayout vSimplePedometerViewBox;

  @Bindable
  protected AppColor mAppColor;

  /**
   * There are thirty-three view parameters, matched by position to the fields in alphabetical
   * order. A subclass that swaps two arguments of the same type, such as two IconImageButtons,
   * would compile but wire the wrong views.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconImageButton ivAchievement, ImageView ivActivity, IconImageButton ivGender,
      IconImageButton ivHeight, IconImageButton ivHome, ThemeImageView ivNickname,
      IconImageView ivProfile, IconImageButton ivRanking, IconImageButton ivSetting,
      IconImageButton ivWeight, LineChart lineChart, SimplePedometerView simplePedometerView1,
      SimplePedometerView simplePedometerView2, SimplePedometerView simplePedometerView3,
      TutorialView tutorialViewAchievement, TutorialView tutorialViewRanking,
      TutorialView tutorialViewSetting, TextView tvActivity, TextView tvNickname,
      TextView tvNoActivity, LinearLayout vActivity, ConstraintLayout vBody,
      RelativeLayout vBodyLine1, RelativeLayout vBodyLine2, RelativeLayout vFragmentRoot,
      View vHorizontalSpace, View vLine1, View vLineRanking, RelativeLayout vMypageTitle,
      ConstraintLayout vNicknameBox, RelativeLayout vProfile, LinearLayout vProfileOutside,
      ConstraintLayout vSimplePedometerViewBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAchievement = ivAchievement;
    this.ivActivity = ivActivity;
    this.ivGender = ivGender;
    this.ivHeight = ivHeight;
    this.ivHome = ivHome;
    this.ivNickname = ivNickname;
    this.ivProfile = ivProfile;
    this.ivRanking = ivRanking;
    this.ivSetting = ivSetting;
    this.ivWeight = ivWeight;
    this.lineChart = lineChart;
    this.simplePedometerView1 = simplePedometerView1;
    this.simplePedometerView2 = simplePedometerView2;
    this.simplePedometerView3 = simplePedometerView3;
    this.tutorialViewAchievement = tutorialViewAchievement;
    this.tutorialViewRanking = tutorialViewRanking;
    this.tutorialViewSetting = tutorialViewSetting;
    this.tvActivity = tvActivity;
    this.tvNickname = tvNickname;
    this.tvNoActivity = tvNoActivity;
    this.vActivity = vActivity;
    this.vBody = vBody;
    this.vBodyLine1 = vBodyLine1;
    this.vBodyLine2 = vBodyLine2;
    this.vFragmentRoot = vFragmentRoot;
    this.vHorizontalSpace = vHorizontalSpace;
    this.vLine1 = vLine1;
    this.vLineRanking = vLineRanking;
    this.vMypageTitle = vMypageTitle;
    this.vNicknameBox = vNicknameBox;
    this.vProfile = vProfile;
    this.vProfileOutside = vProfileOutside;
    this.vSimplePedometerViewBox = vSimplePedometerViewBox;
  }

  /**
   * Implementations are expected to store the value in mAppColor and schedule a rebind, as the
   * sibling Impl classes do.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    // Only returns the stored reference; it does not trigger any binding pass.
    return mAppColor;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component, so both entry points
    // end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment_profile layout and returns its binding. When attachToRoot is true, the
    // inflated root is added to root.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component for a binding that is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must place the returned root view in
    // a hierarchy itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_profile rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this view and the fragment_profile layout id is
    // of this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
