/*
 * Maps Android layout resource ids to their binding classes for the data binding library.
 * getDataBinder turns a layout id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag, and constructs the matching BindingImpl. getLayoutId runs the other
 * way, from a root tag string to a layout id, through InnerLayoutIdLookup, while
 * convertBrIdToString names the two bindable-property ids kept in InnerBrLookup. All tables are
 * static, filled once in static initializers and only read afterwards, and collectDependencies
 * adds the base adapters mapper so its layouts resolve as well. Adding a layout means touching
 * four places in step: a LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and
 * an InnerLayoutIdLookup entry.
 */
package gala.mix.place;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.databinding.ActivityContainerBindingImpl;
import gala.mix.place.databinding.ActivityImagePickerBindingImpl;
import gala.mix.place.databinding.ActivityImagePickerGalleryBindingImpl;
import gala.mix.place.databinding.ActivityLockscreenBindingImpl;
import gala.mix.place.databinding.ActivityMainBindingImpl;
import gala.mix.place.databinding.ActivityQrScannerBindingImpl;
import gala.mix.place.databinding.ActivitySignupBindingImpl;
import gala.mix.place.databinding.ActivityStatisticsBindingImpl;
import gala.mix.place.databinding.AdapterAchievementDetailBindingImpl;
import gala.mix.place.databinding.AdapterAchievementListBindingImpl;
import gala.mix.place.databinding.AdapterAdNativeExpressBindingImpl;
import gala.mix.place.databinding.AdapterAdjoeBindingImpl;
import gala.mix.place.databinding.AdapterAdpopcornBindingImpl;
import gala.mix.place.databinding.AdapterCountryBindingImpl;
import gala.mix.place.databinding.AdapterDetailMyrewardsBindingImpl;
import gala.mix.place.databinding.AdapterDisclaimerBindingImpl;
import gala.mix.place.databinding.AdapterFacebookNativeAdBindingImpl;
import gala.mix.place.databinding.AdapterFyberOfferewallBindingImpl;
import gala.mix.place.databinding.AdapterImagePickerBindingImpl;
import gala.mix.place.databinding.AdapterImagePickerToggleBindingImpl;
import gala.mix.place.databinding.AdapterListAdsecondHistoryBindingImpl;
import gala.mix.place.databinding.AdapterListCoinHistoryBindingImpl;
import gala.mix.place.databinding.AdapterListMenuBindingImpl;
import gala.mix.place.databinding.AdapterListMissionBindingImpl;
import gala.mix.place.databinding.AdapterListMyrewardsBindingImpl;
import gala.mix.place.databinding.AdapterListPermissionBindingImpl;
import gala.mix.place.databinding.AdapterListProductBindingImpl;
import gala.mix.place.databinding.AdapterListSingleChoiceBindingImpl;
import gala.mix.place.databinding.AdapterListStepsDataSourceBindingImpl;
import gala.mix.place.databinding.AdapterMafBindingImpl;
import gala.mix.place.databinding.AdapterMmWallBindingImpl;
import gala.mix.place.databinding.AdapterRankingBindingImpl;
import gala.mix.place.databinding.AdapterRetailerBindingImpl;
import gala.mix.place.databinding.AdapterSettingChildBindingImpl;
import gala.mix.place.databinding.AdapterSettingGroupBindingImpl;
import gala.mix.place.databinding.AdapterSurveyBindingImpl;
import gala.mix.place.databinding.AdapterVideoAdBindingImpl;
import gala.mix.place.databinding.FragmentAdsecondHistoryListBindingImpl;
import gala.mix.place.databinding.FragmentAdsecondReportBindingImpl;
import gala.mix.place.databinding.FragmentAztecoLightningBindingImpl;
import gala.mix.place.databinding.FragmentCountryListBindingImpl;
import gala.mix.place.databinding.FragmentCreateQrBindingImpl;
import gala.mix.place.databinding.FragmentHomeBindingImpl;
import gala.mix.place.databinding.FragmentImagePickerBindingImpl;
import gala.mix.place.databinding.FragmentLotteryListBindingImpl;
import gala.mix.place.databinding.FragmentMissionMainBindingImpl;
import gala.mix.place.databinding.FragmentMyrewardsDetailBindingImpl;
import gala.mix.place.databinding.FragmentProfileBindingImpl;
import gala.mix.place.databinding.FragmentRankingListBindingImpl;
import gala.mix.place.databinding.FragmentReferralBindingImpl;
import gala.mix.place.databinding.FragmentRightMenuBindingImpl;
import gala.mix.place.databinding.FragmentSignupIntroBindingImpl;
import gala.mix.place.databinding.FragmentStatisticsBindingImpl;
import gala.mix.place.databinding.FragmentStoreDetailBindingImpl;
import gala.mix.place.databinding.FragmentStoreListBindingImpl;
import gala.mix.place.databinding.FragmentTestCacheBindingImpl;
import gala.mix.place.databinding.FragmentTestNetworkBindingImpl;
import gala.mix.place.databinding.FragmentTestSensorBindingImpl;
import gala.mix.place.databinding.FragmentWebBindingImpl;
import gala.mix.place.databinding.WidgetCoinBindingImpl;
import gala.mix.place.databinding.WidgetDialogAccountDeletionBindingImpl;
import gala.mix.place.databinding.WidgetDialogAchievementBindingImpl;
import gala.mix.place.databinding.WidgetDialogAchievementPushBindingImpl;
import gala.mix.place.databinding.WidgetDialogCoinHistoryBindingImpl;
import gala.mix.place.databinding.WidgetDialogGdprBindingImpl;
import gala.mix.place.databinding.WidgetDialogLotteryVideoBindingImpl;
import gala.mix.place.databinding.WidgetDialogMainBindingImpl;
import gala.mix.place.databinding.WidgetDialogMoreActionBindingImpl;
import gala.mix.place.databinding.WidgetDialogPermissionImageBindingImpl;
import gala.mix.place.databinding.WidgetDialogPermissionListBindingImpl;
import gala.mix.place.databinding.WidgetDialogRatingBindingImpl;
import gala.mix.place.databinding.WidgetDialogRatingQuestionListBindingImpl;
import gala.mix.place.databinding.WidgetDialogScratchGameBindingImpl;
import gala.mix.place.databinding.WidgetDialogScratchStepBonusBindingImpl;
import gala.mix.place.databinding.WidgetDialogSingleChoiceBindingImpl;
import gala.mix.place.databinding.WidgetDialogStepsDataSourceBindingImpl;
import gala.mix.place.databinding.WidgetDialogSurveyBindingImpl;
import gala.mix.place.databinding.WidgetDialogWebviewBindingImpl;
import gala.mix.place.databinding.WidgetDialogWheelBindingImpl;
import gala.mix.place.databinding.WidgetPedometerBindingImpl;
import gala.mix.place.databinding.WidgetSegmentBindingImpl;
import gala.mix.place.databinding.WidgetSegmentTwoBindingImpl;
import gala.mix.place.databinding.WidgetSimplePedometerBindingImpl;
import gala.mix.place.databinding.WidgetTitlebarBindingImpl;
import gala.mix.place.databinding.WidgetWalkInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data binding library's DataBinderMapper contract for this module's layouts, so
 * library entry points such as DataBindingUtil can ask it for a binding object, a layout id or a
 * property name. It keeps no instance state: every override reads only the static tables, so one
 * instance or many behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each LAYOUT_ constant is the private key a layout gets inside this class, used only as a
   * switch label in getDataBinder and as the value stored in INTERNAL_LAYOUT_ID_LOOKUP. They run
   * from 1 to 85 without gaps or repeats. Zero must stay unused: SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder treats any result not above zero as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCONTAINER = 1;
  private static final int LAYOUT_ACTIVITYIMAGEPICKER = 2;
  private static final int LAYOUT_ACTIVITYIMAGEPICKERGALLERY = 3;
  private static final int LAYOUT_ACTIVITYMAIN = 4;
  private static final int LAYOUT_ACTIVITYQRSCANNER = 5;
  private static final int LAYOUT_ACTIVITYSIGNUP = 6;
  private static final int LAYOUT_ACTIVITYSTATISTICS = 7;
  private static final int LAYOUT_ADAPTERACHIEVEMENTDETAIL = 8;
  private static final int LAYOUT_ADAPTERACHIEVEMENTLIST = 9;
  private static final int LAYOUT_ADAPTERADNATIVEEXPRESS = 10;
  private static final int LAYOUT_ADAPTERADJOE = 11;
  private static final int LAYOUT_ADAPTERADPOPCORN = 12;
  private static final int LAYOUT_ADAPTERCOUNTRY = 13;
  private static final int LAYOUT_ADAPTERDETAILMYREWARDS = 14;
  private static final int LAYOUT_ADAPTERDISCLAIMER = 15;
  private static final int LAYOUT_ADAPTERFACEBOOKNATIVEAD = 16;
  private static final int LAYOUT_ADAPTERFYBEROFFEREWALL = 17;
  private static final int LAYOUT_ADAPTERIMAGEPICKER = 18;
  private static final int LAYOUT_ADAPTERIMAGEPICKERTOGGLE = 19;
  private static final int LAYOUT_ADAPTERLISTCOINHISTORY = 20;
  private static final int LAYOUT_ADAPTERLISTMENU = 21;
  private static final int LAYOUT_ADAPTERLISTMISSION = 22;
  private static final int LAYOUT_ADAPTERLISTMYREWARDS = 23;
  private static final int LAYOUT_ADAPTERLISTPERMISSION = 24;
  private static final int LAYOUT_ADAPTERLISTPRODUCT = 25;
  private static final int LAYOUT_ADAPTERLISTSINGLECHOICE = 26;
  private static final int LAYOUT_ADAPTERLISTSTEPSDATASOURCE = 27;
  private static final int LAYOUT_ADAPTERMAF = 28;
  private static final int LAYOUT_ADAPTERMMWALL = 29;
  private static final int LAYOUT_ADAPTERRANKING = 30;
  private static final int LAYOUT_ADAPTERRETAILER = 31;
  private static final int LAYOUT_ADAPTERSETTINGCHILD = 32;
  private static final int LAYOUT_ADAPTERSETTINGGROUP = 33;
  private static final int LAYOUT_ADAPTERSURVEY = 34;
  private static final int LAYOUT_ADAPTERVIDEOAD = 35;
  private static final int LAYOUT_FRAGMENTAZTECOLIGHTNING = 36;
  private static final int LAYOUT_FRAGMENTCOUNTRYLIST = 37;
  private static final int LAYOUT_FRAGMENTCREATEQR = 38;
  private static final int LAYOUT_FRAGMENTHOME = 39;
  private static final int LAYOUT_FRAGMENTIMAGEPICKER = 40;
  private static final int LAYOUT_FRAGMENTLOTTERYLIST = 41;
  private static final int LAYOUT_FRAGMENTMISSIONMAIN = 42;
  private static final int LAYOUT_FRAGMENTMYREWARDSDETAIL = 43;
  private static final int LAYOUT_FRAGMENTPROFILE = 44;
  private static final int LAYOUT_FRAGMENTRANKINGLIST = 45;
  private static final int LAYOUT_FRAGMENTREFERRAL = 46;
  private static final int LAYOUT_FRAGMENTRIGHTMENU = 47;
  private static final int LAYOUT_FRAGMENTSIGNUPINTRO = 48;
  private static final int LAYOUT_FRAGMENTSTATISTICS = 49;
  private static final int LAYOUT_FRAGMENTSTOREDETAIL = 50;
  private static final int LAYOUT_FRAGMENTSTORELIST = 51;
  private static final int LAYOUT_FRAGMENTTESTCACHE = 52;
  private static final int LAYOUT_FRAGMENTTESTNETWORK = 53;
  private static final int LAYOUT_FRAGMENTTESTSENSOR = 54;
  private static final int LAYOUT_FRAGMENTWEB = 55;
  private static final int LAYOUT_WIDGETCOIN = 56;
  private static final int LAYOUT_WIDGETDIALOGACCOUNTDELETION = 57;
  private static final int LAYOUT_WIDGETDIALOGACHIEVEMENT = 58;
  private static final int LAYOUT_WIDGETDIALOGACHIEVEMENTPUSH = 59;
  private static final int LAYOUT_WIDGETDIALOGCOINHISTORY = 60;
  private static final int LAYOUT_WIDGETDIALOGGDPR = 61;
  private static final int LAYOUT_WIDGETDIALOGLOTTERYVIDEO = 62;
  private static final int LAYOUT_WIDGETDIALOGMAIN = 63;
  private static final int LAYOUT_WIDGETDIALOGMOREACTION = 64;
  private static final int LAYOUT_WIDGETDIALOGPERMISSIONIMAGE = 65;
  private static final int LAYOUT_WIDGETDIALOGPERMISSIONLIST = 66;
  private static final int LAYOUT_WIDGETDIALOGRATING = 67;
  private static final int LAYOUT_WIDGETDIALOGRATINGQUESTIONLIST = 68;
  private static final int LAYOUT_WIDGETDIALOGSCRATCHGAME = 69;
  private static final int LAYOUT_WIDGETDIALOGSCRATCHSTEPBONUS = 70;
  private static final int LAYOUT_WIDGETDIALOGSINGLECHOICE = 71;
  private static final int LAYOUT_WIDGETDIALOGSTEPSDATASOURCE = 72;
  private static final int LAYOUT_WIDGETDIALOGSURVEY = 73;
  private static final int LAYOUT_WIDGETDIALOGWEBVIEW = 74;
  private static final int LAYOUT_WIDGETDIALOGWHEEL = 75;
  private static final int LAYOUT_WIDGETPEDOMETER = 76;
  private static final int LAYOUT_WIDGETSEGMENT = 77;
  private static final int LAYOUT_WIDGETSEGMENTTWO = 78;
  private static final int LAYOUT_WIDGETSIMPLEPEDOMETER = 79;
  private static final int LAYOUT_WIDGETTITLEBAR = 80;
  private static final int LAYOUT_WIDGETWALKINFO = 81;
  /**
   * These last four come after the widget constants instead of beside their activity, adapter and
   * fragment neighbours. Their position changes nothing, because the switch and both lookup tables
   * address them by constant and by layout id, never by position; a new layout could likewise take
   * 86 at the end, as long as its table entries and case are added with it.
   */
  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 82;
  private static final int LAYOUT_ADAPTERLISTADSECONDHISTORY = 83;
  private static final int LAYOUT_FRAGMENTADSECONDHISTORYLIST = 84;
  private static final int LAYOUT_FRAGMENTADSECONDREPORT = 85;

  /**
   * Translates an R.layout resource id, as passed in by the caller, into one of the LAYOUT_
   * constants above. The constructor argument 85 is only an initial capacity matching the number
   * of puts below; a further put would grow the array rather than fail. Lookups search the sorted
   * keys, so their cost grows with the logarithm of the entry count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // Fills the table once, when the class is initialized, so it is complete before any
    // getDataBinder call can read it. Each layout must appear here exactly once: a missing put
    // makes getDataBinder return null for that layout even though its case exists, and a second
    // put with the same layout id silently replaces the first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_picker, LAYOUT_ACTIVITYIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_picker_gallery, LAYOUT_ACTIVITYIMAGEPICKERGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_scanner, LAYOUT_ACTIVITYQRSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistics, LAYOUT_ACTIVITYSTATISTICS);
    // Example of the round trip: R.layout.adapter_achievement_detail is stored with 8, so
    // getDataBinder with that id selects the LAYOUT_ADAPTERACHIEVEMENTDETAIL case and, given the
    // tag "layout/adapter_achievement_detail_0", returns an AdapterAchievementDetailBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_achievement_detail, LAYOUT_ADAPTERACHIEVEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_achievement_list, LAYOUT_ADAPTERACHIEVEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ad_native_express, LAYOUT_ADAPTERADNATIVEEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_adjoe, LAYOUT_ADAPTERADJOE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_adpopcorn, LAYOUT_ADAPTERADPOPCORN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_country, LAYOUT_ADAPTERCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_detail_myrewards, LAYOUT_ADAPTERDETAILMYREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_disclaimer, LAYOUT_ADAPTERDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_facebook_native_ad, LAYOUT_ADAPTERFACEBOOKNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_fyber_offerewall, LAYOUT_ADAPTERFYBEROFFEREWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_picker, LAYOUT_ADAPTERIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_picker_toggle, LAYOUT_ADAPTERIMAGEPICKERTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_coin_history, LAYOUT_ADAPTERLISTCOINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_menu, LAYOUT_ADAPTERLISTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_mission, LAYOUT_ADAPTERLISTMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_myrewards, LAYOUT_ADAPTERLISTMYREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_permission, LAYOUT_ADAPTERLISTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_product, LAYOUT_ADAPTERLISTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_single_choice, LAYOUT_ADAPTERLISTSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_steps_data_source, LAYOUT_ADAPTERLISTSTEPSDATASOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_maf, LAYOUT_ADAPTERMAF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mm_wall, LAYOUT_ADAPTERMMWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ranking, LAYOUT_ADAPTERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_retailer, LAYOUT_ADAPTERRETAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_setting_child, LAYOUT_ADAPTERSETTINGCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_setting_group, LAYOUT_ADAPTERSETTINGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_survey, LAYOUT_ADAPTERSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_ad, LAYOUT_ADAPTERVIDEOAD);
    // Keys here are resource ids, not strings, so layouts with similar names such as
    // fragment_store_detail and fragment_store_list cannot collide; only two puts with the
    // identical R.layout field could.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_azteco_lightning, LAYOUT_FRAGMENTAZTECOLIGHTNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_list, LAYOUT_FRAGMENTCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_qr, LAYOUT_FRAGMENTCREATEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_picker, LAYOUT_FRAGMENTIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lottery_list, LAYOUT_FRAGMENTLOTTERYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mission_main, LAYOUT_FRAGMENTMISSIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myrewards_detail, LAYOUT_FRAGMENTMYREWARDSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_list, LAYOUT_FRAGMENTRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral, LAYOUT_FRAGMENTREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_right_menu, LAYOUT_FRAGMENTRIGHTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_intro, LAYOUT_FRAGMENTSIGNUPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_detail, LAYOUT_FRAGMENTSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_list, LAYOUT_FRAGMENTSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_cache, LAYOUT_FRAGMENTTESTCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_network, LAYOUT_FRAGMENTTESTNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_sensor, LAYOUT_FRAGMENTTESTSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    // The stored value must be the very constant used as that layout's case label. Otherwise the
    // selected case compares the tag against another layout's string and throws
    // IllegalArgumentException: widget_coin stored with 63, for instance, would have its tag
    // "layout/widget_coin_0" checked against "layout/widget_dialog_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_coin, LAYOUT_WIDGETCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_account_deletion, LAYOUT_WIDGETDIALOGACCOUNTDELETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_achievement, LAYOUT_WIDGETDIALOGACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_achievement_push, LAYOUT_WIDGETDIALOGACHIEVEMENTPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_coin_history, LAYOUT_WIDGETDIALOGCOINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_gdpr, LAYOUT_WIDGETDIALOGGDPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_lottery_video, LAYOUT_WIDGETDIALOGLOTTERYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_main, LAYOUT_WIDGETDIALOGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_more_action, LAYOUT_WIDGETDIALOGMOREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_permission_image, LAYOUT_WIDGETDIALOGPERMISSIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_permission_list, LAYOUT_WIDGETDIALOGPERMISSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_rating, LAYOUT_WIDGETDIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_rating_question_list, LAYOUT_WIDGETDIALOGRATINGQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_scratch_game, LAYOUT_WIDGETDIALOGSCRATCHGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_scratch_step_bonus, LAYOUT_WIDGETDIALOGSCRATCHSTEPBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_single_choice, LAYOUT_WIDGETDIALOGSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_steps_data_source, LAYOUT_WIDGETDIALOGSTEPSDATASOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_survey, LAYOUT_WIDGETDIALOGSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_webview, LAYOUT_WIDGETDIALOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_wheel, LAYOUT_WIDGETDIALOGWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_pedometer, LAYOUT_WIDGETPEDOMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_segment, LAYOUT_WIDGETSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_segment_two, LAYOUT_WIDGETSEGMENTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_simple_pedometer, LAYOUT_WIDGETSIMPLEPEDOMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_titlebar, LAYOUT_WIDGETTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_walk_info, LAYOUT_WIDGETWALKINFO);
    // The four late entries are registered like all others; leaving one out here while keeping its
    // case would turn every request for that layout into a null result instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lockscreen, LAYOUT_ACTIVITYLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_adsecond_history, LAYOUT_ADAPTERLISTADSECONDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adsecond_history_list, LAYOUT_FRAGMENTADSECONDHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adsecond_report, LAYOUT_FRAGMENTADSECONDREPORT);
  }

  /**
   * Returns the binding for a single root view. The layout id picks a case through
   * INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag then confirms that the view really came from
   * that layout before the matching BindingImpl is constructed. Outcomes: a new binding for a
   * known layout with the expected tag, null for a layout id not in the table, RuntimeException
   * for a known layout whose root has no tag, and IllegalArgumentException for a known layout with
   * any other tag. Each call constructs a new binding object; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the key is absent, which the check below treats as not
    // handled here. Example: any resource id that was never put into the table gives 0, skips the
    // whole block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts this class does not handle
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag ends the call here, before any case is chosen, so the same message appears
      // whichever of the 85 layouts was requested.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string by calling equals on the literal, so a
      // tag that is not a String, or a string with another suffix, never matches. Example: layout
      // id R.layout.fragment_home with tag "layout/fragment_web_0" reaches the LAYOUT_FRAGMENTHOME
      // case, fails the comparison and throws "The tag for fragment_home is invalid. Received:
      // layout/fragment_web_0". Every case ends in return or throw, so control never falls through
      // to the next label.
      switch(localizedLayoutId) {
        // Every case below follows the same rule: build the binding when the tag equals
        // "layout/<name>_0", otherwise throw with the received tag in the message so the wrong
        // value shows in the exception text.
        case  LAYOUT_ACTIVITYCONTAINER: {
          if ("layout/activity_container_0".equals(tag)) {
            return new ActivityContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        // The expected string differs from the gallery variant in the next case only by its
        // ending; since equals compares whole strings, "layout/activity_image_picker_gallery_0"
        // never satisfies this case, and the reverse holds too.
        case  LAYOUT_ACTIVITYIMAGEPICKER: {
          if ("layout/activity_image_picker_0".equals(tag)) {
            return new ActivityImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPICKERGALLERY: {
          if ("layout/activity_image_picker_gallery_0".equals(tag)) {
            return new ActivityImagePickerGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_picker_gallery is invalid. Received: " + tag);
        }
        // A tag alone cannot switch one layout for another: even a tag that is valid for a
        // different layout is rejected here, because the layout id has already fixed which single
        // string this case accepts.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCANNER: {
          if ("layout/activity_qr_scanner_0".equals(tag)) {
            return new ActivityQrScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATISTICS: {
          if ("layout/activity_statistics_0".equals(tag)) {
            return new ActivityStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistics is invalid. Received: " + tag);
        }
        // The two achievement cases share a prefix but compare full strings, so a view tagged for
        // the list layout is rejected when the detail layout id is passed, and vice versa.
        case  LAYOUT_ADAPTERACHIEVEMENTDETAIL: {
          if ("layout/adapter_achievement_detail_0".equals(tag)) {
            return new AdapterAchievementDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_achievement_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERACHIEVEMENTLIST: {
          if ("layout/adapter_achievement_list_0".equals(tag)) {
            return new AdapterAchievementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_achievement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERADNATIVEEXPRESS: {
          if ("layout/adapter_ad_native_express_0".equals(tag)) {
            return new AdapterAdNativeExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ad_native_express is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERADJOE: {
          if ("layout/adapter_adjoe_0".equals(tag)) {
            return new AdapterAdjoeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_adjoe is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERADPOPCORN: {
          if ("layout/adapter_adpopcorn_0".equals(tag)) {
            return new AdapterAdpopcornBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_adpopcorn is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOUNTRY: {
          if ("layout/adapter_country_0".equals(tag)) {
            return new AdapterCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDETAILMYREWARDS: {
          if ("layout/adapter_detail_myrewards_0".equals(tag)) {
            return new AdapterDetailMyrewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_detail_myrewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDISCLAIMER: {
          if ("layout/adapter_disclaimer_0".equals(tag)) {
            return new AdapterDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFACEBOOKNATIVEAD: {
          if ("layout/adapter_facebook_native_ad_0".equals(tag)) {
            return new AdapterFacebookNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_facebook_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFYBEROFFEREWALL: {
          if ("layout/adapter_fyber_offerewall_0".equals(tag)) {
            return new AdapterFyberOfferewallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_fyber_offerewall is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERIMAGEPICKER: {
          if ("layout/adapter_image_picker_0".equals(tag)) {
            return new AdapterImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERIMAGEPICKERTOGGLE: {
          if ("layout/adapter_image_picker_toggle_0".equals(tag)) {
            return new AdapterImagePickerToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_image_picker_toggle is invalid. Received: " + tag);
        }
        // Every case passes the same two arguments to its constructor: the component exactly as
        // the caller gave it, which this method never checks for null, and the root view. Only the
        // class chosen depends on the layout.
        case  LAYOUT_ADAPTERLISTCOINHISTORY: {
          if ("layout/adapter_list_coin_history_0".equals(tag)) {
            return new AdapterListCoinHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_coin_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTMENU: {
          if ("layout/adapter_list_menu_0".equals(tag)) {
            return new AdapterListMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTMISSION: {
          if ("layout/adapter_list_mission_0".equals(tag)) {
            return new AdapterListMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTMYREWARDS: {
          if ("layout/adapter_list_myrewards_0".equals(tag)) {
            return new AdapterListMyrewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_myrewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTPERMISSION: {
          if ("layout/adapter_list_permission_0".equals(tag)) {
            return new AdapterListPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTPRODUCT: {
          if ("layout/adapter_list_product_0".equals(tag)) {
            return new AdapterListProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTSINGLECHOICE: {
          if ("layout/adapter_list_single_choice_0".equals(tag)) {
            return new AdapterListSingleChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTSTEPSDATASOURCE: {
          if ("layout/adapter_list_steps_data_source_0".equals(tag)) {
            return new AdapterListStepsDataSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_steps_data_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMAF: {
          if ("layout/adapter_maf_0".equals(tag)) {
            return new AdapterMafBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_maf is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMMWALL: {
          if ("layout/adapter_mm_wall_0".equals(tag)) {
            return new AdapterMmWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_mm_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRANKING: {
          if ("layout/adapter_ranking_0".equals(tag)) {
            return new AdapterRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRETAILER: {
          if ("layout/adapter_retailer_0".equals(tag)) {
            return new AdapterRetailerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_retailer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSETTINGCHILD: {
          if ("layout/adapter_setting_child_0".equals(tag)) {
            return new AdapterSettingChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_setting_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSETTINGGROUP: {
          if ("layout/adapter_setting_group_0".equals(tag)) {
            return new AdapterSettingGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_setting_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSURVEY: {
          if ("layout/adapter_survey_0".equals(tag)) {
            return new AdapterSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOAD: {
          if ("layout/adapter_video_ad_0".equals(tag)) {
            return new AdapterVideoAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAZTECOLIGHTNING: {
          if ("layout/fragment_azteco_lightning_0".equals(tag)) {
            return new FragmentAztecoLightningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_azteco_lightning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYLIST: {
          if ("layout/fragment_country_list_0".equals(tag)) {
            return new FragmentCountryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEQR: {
          if ("layout/fragment_create_qr_0".equals(tag)) {
            return new FragmentCreateQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_qr is invalid. Received: " + tag);
        }
        // A tag whose characters are right but whose type is not String, for instance a
        // StringBuilder holding "layout/fragment_home_0", still fails here, because String.equals
        // returns false for any argument that is not a String.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEPICKER: {
          if ("layout/fragment_image_picker_0".equals(tag)) {
            return new FragmentImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOTTERYLIST: {
          if ("layout/fragment_lottery_list_0".equals(tag)) {
            return new FragmentLotteryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lottery_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSIONMAIN: {
          if ("layout/fragment_mission_main_0".equals(tag)) {
            return new FragmentMissionMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mission_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREWARDSDETAIL: {
          if ("layout/fragment_myrewards_detail_0".equals(tag)) {
            return new FragmentMyrewardsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myrewards_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINGLIST: {
          if ("layout/fragment_ranking_list_0".equals(tag)) {
            return new FragmentRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRAL: {
          if ("layout/fragment_referral_0".equals(tag)) {
            return new FragmentReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIGHTMENU: {
          if ("layout/fragment_right_menu_0".equals(tag)) {
            return new FragmentRightMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_right_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPINTRO: {
          if ("layout/fragment_signup_intro_0".equals(tag)) {
            return new FragmentSignupIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREDETAIL: {
          if ("layout/fragment_store_detail_0".equals(tag)) {
            return new FragmentStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORELIST: {
          if ("layout/fragment_store_list_0".equals(tag)) {
            return new FragmentStoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_list is invalid. Received: " + tag);
        }
        // The three fragment_test_ layouts are handled exactly like the others; nothing in this
        // class treats them differently or limits when they can be bound.
        case  LAYOUT_FRAGMENTTESTCACHE: {
          if ("layout/fragment_test_cache_0".equals(tag)) {
            return new FragmentTestCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTNETWORK: {
          if ("layout/fragment_test_network_0".equals(tag)) {
            return new FragmentTestNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_network is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSENSOR: {
          if ("layout/fragment_test_sensor_0".equals(tag)) {
            return new FragmentTestSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // Since each case builds a fresh object, binding the same widget layout twice gives two
        // independent binding objects rather than a shared one.
        case  LAYOUT_WIDGETCOIN: {
          if ("layout/widget_coin_0".equals(tag)) {
            return new WidgetCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGACCOUNTDELETION: {
          if ("layout/widget_dialog_account_deletion_0".equals(tag)) {
            return new WidgetDialogAccountDeletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_account_deletion is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGACHIEVEMENT: {
          if ("layout/widget_dialog_achievement_0".equals(tag)) {
            return new WidgetDialogAchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_achievement is invalid. Received: " + tag);
        }
        // The achievement_push string extends the achievement one; exact comparison keeps them
        // apart, so each layout id accepts only its own tag.
        case  LAYOUT_WIDGETDIALOGACHIEVEMENTPUSH: {
          if ("layout/widget_dialog_achievement_push_0".equals(tag)) {
            return new WidgetDialogAchievementPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_achievement_push is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGCOINHISTORY: {
          if ("layout/widget_dialog_coin_history_0".equals(tag)) {
            return new WidgetDialogCoinHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_coin_history is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGGDPR: {
          if ("layout/widget_dialog_gdpr_0".equals(tag)) {
            return new WidgetDialogGdprBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_gdpr is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGLOTTERYVIDEO: {
          if ("layout/widget_dialog_lottery_video_0".equals(tag)) {
            return new WidgetDialogLotteryVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_lottery_video is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGMAIN: {
          if ("layout/widget_dialog_main_0".equals(tag)) {
            return new WidgetDialogMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGMOREACTION: {
          if ("layout/widget_dialog_more_action_0".equals(tag)) {
            return new WidgetDialogMoreActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_more_action is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGPERMISSIONIMAGE: {
          if ("layout/widget_dialog_permission_image_0".equals(tag)) {
            return new WidgetDialogPermissionImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_permission_image is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGPERMISSIONLIST: {
          if ("layout/widget_dialog_permission_list_0".equals(tag)) {
            return new WidgetDialogPermissionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_permission_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGRATING: {
          if ("layout/widget_dialog_rating_0".equals(tag)) {
            return new WidgetDialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_rating is invalid. Received: " + tag);
        }
        // As with the achievement pair, "layout/widget_dialog_rating_0" and this longer string are
        // distinct under equals, so neither rating layout accepts the other's tag.
        case  LAYOUT_WIDGETDIALOGRATINGQUESTIONLIST: {
          if ("layout/widget_dialog_rating_question_list_0".equals(tag)) {
            return new WidgetDialogRatingQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_rating_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGSCRATCHGAME: {
          if ("layout/widget_dialog_scratch_game_0".equals(tag)) {
            return new WidgetDialogScratchGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_scratch_game is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGSCRATCHSTEPBONUS: {
          if ("layout/widget_dialog_scratch_step_bonus_0".equals(tag)) {
            return new WidgetDialogScratchStepBonusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_scratch_step_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGSINGLECHOICE: {
          if ("layout/widget_dialog_single_choice_0".equals(tag)) {
            return new WidgetDialogSingleChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGSTEPSDATASOURCE: {
          if ("layout/widget_dialog_steps_data_source_0".equals(tag)) {
            return new WidgetDialogStepsDataSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_steps_data_source is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGSURVEY: {
          if ("layout/widget_dialog_survey_0".equals(tag)) {
            return new WidgetDialogSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGWEBVIEW: {
          if ("layout/widget_dialog_webview_0".equals(tag)) {
            return new WidgetDialogWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGWHEEL: {
          if ("layout/widget_dialog_wheel_0".equals(tag)) {
            return new WidgetDialogWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPEDOMETER: {
          if ("layout/widget_pedometer_0".equals(tag)) {
            return new WidgetPedometerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_pedometer is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSEGMENT: {
          if ("layout/widget_segment_0".equals(tag)) {
            return new WidgetSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_segment is invalid. Received: " + tag);
        }
        // The segment_two tag begins with the same text as the segment tag of the case above, yet
        // equals rejects it there, so each segment layout gets only its own binding class.
        case  LAYOUT_WIDGETSEGMENTTWO: {
          if ("layout/widget_segment_two_0".equals(tag)) {
            return new WidgetSegmentTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_segment_two is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSIMPLEPEDOMETER: {
          if ("layout/widget_simple_pedometer_0".equals(tag)) {
            return new WidgetSimplePedometerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_simple_pedometer is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTITLEBAR: {
          if ("layout/widget_titlebar_0".equals(tag)) {
            return new WidgetTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETWALKINFO: {
          if ("layout/widget_walk_info_0".equals(tag)) {
            return new WidgetWalkInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_walk_info is invalid. Received: " + tag);
        }
        // These cases handle the constants numbered 82 to 85; their place at the end of the switch
        // has no effect on which one runs, because the switch goes straight to the matching label.
        case  LAYOUT_ACTIVITYLOCKSCREEN: {
          if ("layout/activity_lockscreen_0".equals(tag)) {
            return new ActivityLockscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lockscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTADSECONDHISTORY: {
          if ("layout/adapter_list_adsecond_history_0".equals(tag)) {
            return new AdapterListAdsecondHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_adsecond_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADSECONDHISTORYLIST: {
          if ("layout/fragment_adsecond_history_list_0".equals(tag)) {
            return new FragmentAdsecondHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adsecond_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADSECONDREPORT: {
          if ("layout/fragment_adsecond_report_0".equals(tag)) {
            return new FragmentAdsecondReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adsecond_report is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, or when a stored constant
    // had no matching case; null tells the caller that this mapper produced no binding.
    return null;
  }

  /**
   * Overload the library uses when a layout's root produces several views, passed as an array. Its
   * guards run in order: a null or empty array returns null before the table is touched, then for
   * a known layout the first view must carry a tag or a RuntimeException is thrown. No switch
   * follows the tag check, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes first so length is never read from a null reference, and testing length
    // before indexing keeps views[0] from throwing ArrayIndexOutOfBoundsException on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other array elements are not read.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout id with an untagged first view fails with
      // the same message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: given a root tag string, returns the R.layout id it
   * names, or 0 when the tag is null or not listed. Example: "layout/widget_coin_0" returns
   * R.layout.widget_coin, while "layout/widget_coin_1" or plain "widget_coin" returns 0. Zero can
   * mean none because Android never assigns 0 as a resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also avoids touching InnerLayoutIdLookup, so a null tag never
    // triggers that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the 85-entry map is built on the first tag lookup rather than when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown key; testing before unboxing avoids the
    // NullPointerException that returning tmpVal directly as an int would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a bindable-property id, or null when the id is not in
   * InnerBrLookup. Example: 1 gives "appColor", 0 gives "_all", and 2 gives null because
   * SparseArray.get returns null for an absent key; no exception is thrown for any other id,
   * negative ones included.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one, here only the data binding library's
   * base adapters mapper, so layouts and properties it covers are resolved through it. A new list
   * and a new mapper object are built on each call; the capacity 1 matches the single element
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the bindable-property ids this module knows, keyed by id. As a nested class
   * it is initialized only on the first convertBrIdToString call. Ids are unique keys: a second
   * put under the same id would replace the earlier name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is stored with the name "_all" and id 1 with "appColor"; convertBrIdToString hands
      // these strings back unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "appColor");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. The keys must be the very
   * strings getDataBinder compares against, and the values the same layout ids stored in
   * INTERNAL_LAYOUT_ID_LOOKUP, so that a tag found here leads back to a case that accepts it. With
   * capacity 85 and the default load factor 0.75, HashMap sizes its table to 128 buckets with a
   * resize threshold of 96, so the 85 puts fit without a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(85);

    static {
      // Entries run in the same order as the other table, though HashMap ignores order; what must
      // hold is that each of the 85 layouts appears once with its exact "_0" tag. A put with a
      // repeated key would overwrite the earlier value, and a missing entry makes getLayoutId
      // return 0 for that tag.
      sKeys.put("layout/activity_container_0", R.layout.activity_container);
      sKeys.put("layout/activity_image_picker_0", R.layout.activity_image_picker);
      sKeys.put("layout/activity_image_picker_gallery_0", R.layout.activity_image_picker_gallery);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_qr_scanner_0", R.layout.activity_qr_scanner);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_statistics_0", R.layout.activity_statistics);
      sKeys.put("layout/adapter_achievement_detail_0", R.layout.adapter_achievement_detail);
      sKeys.put("layout/adapter_achievement_list_0", R.layout.adapter_achievement_list);
      sKeys.put("layout/adapter_ad_native_express_0", R.layout.adapter_ad_native_express);
      sKeys.put("layout/adapter_adjoe_0", R.layout.adapter_adjoe);
      sKeys.put("layout/adapter_adpopcorn_0", R.layout.adapter_adpopcorn);
      sKeys.put("layout/adapter_country_0", R.layout.adapter_country);
      sKeys.put("layout/adapter_detail_myrewards_0", R.layout.adapter_detail_myrewards);
      sKeys.put("layout/adapter_disclaimer_0", R.layout.adapter_disclaimer);
      sKeys.put("layout/adapter_facebook_native_ad_0", R.layout.adapter_facebook_native_ad);
      sKeys.put("layout/adapter_fyber_offerewall_0", R.layout.adapter_fyber_offerewall);
      sKeys.put("layout/adapter_image_picker_0", R.layout.adapter_image_picker);
      sKeys.put("layout/adapter_image_picker_toggle_0", R.layout.adapter_image_picker_toggle);
      sKeys.put("layout/adapter_list_coin_history_0", R.layout.adapter_list_coin_history);
      sKeys.put("layout/adapter_list_menu_0", R.layout.adapter_list_menu);
      sKeys.put("layout/adapter_list_mission_0", R.layout.adapter_list_mission);
      sKeys.put("layout/adapter_list_myrewards_0", R.layout.adapter_list_myrewards);
      sKeys.put("layout/adapter_list_permission_0", R.layout.adapter_list_permission);
      sKeys.put("layout/adapter_list_product_0", R.layout.adapter_list_product);
      sKeys.put("layout/adapter_list_single_choice_0", R.layout.adapter_list_single_choice);
      sKeys.put("layout/adapter_list_steps_data_source_0", R.layout.adapter_list_steps_data_source);
      sKeys.put("layout/adapter_maf_0", R.layout.adapter_maf);
      sKeys.put("layout/adapter_mm_wall_0", R.layout.adapter_mm_wall);
      sKeys.put("layout/adapter_ranking_0", R.layout.adapter_ranking);
      sKeys.put("layout/adapter_retailer_0", R.layout.adapter_retailer);
      sKeys.put("layout/adapter_setting_child_0", R.layout.adapter_setting_child);
      sKeys.put("layout/adapter_setting_group_0", R.layout.adapter_setting_group);
      sKeys.put("layout/adapter_survey_0", R.layout.adapter_survey);
      sKeys.put("layout/adapter_video_ad_0", R.layout.adapter_video_ad);
      sKeys.put("layout/fragment_azteco_lightning_0", R.layout.fragment_azteco_lightning);
      sKeys.put("layout/fragment_country_list_0", R.layout.fragment_country_list);
      sKeys.put("layout/fragment_create_qr_0", R.layout.fragment_create_qr);
      // Example for one entry: getLayoutId("layout/fragment_home_0") finds R.layout.fragment_home
      // here, and passing that id to getDataBinder selects LAYOUT_FRAGMENTHOME, whose case accepts
      // the same string as the view's tag.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_image_picker_0", R.layout.fragment_image_picker);
      sKeys.put("layout/fragment_lottery_list_0", R.layout.fragment_lottery_list);
      sKeys.put("layout/fragment_mission_main_0", R.layout.fragment_mission_main);
      sKeys.put("layout/fragment_myrewards_detail_0", R.layout.fragment_myrewards_detail);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_ranking_list_0", R.layout.fragment_ranking_list);
      sKeys.put("layout/fragment_referral_0", R.layout.fragment_referral);
      sKeys.put("layout/fragment_right_menu_0", R.layout.fragment_right_menu);
      sKeys.put("layout/fragment_signup_intro_0", R.layout.fragment_signup_intro);
      sKeys.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      sKeys.put("layout/fragment_store_detail_0", R.layout.fragment_store_detail);
      sKeys.put("layout/fragment_store_list_0", R.layout.fragment_store_list);
      sKeys.put("layout/fragment_test_cache_0", R.layout.fragment_test_cache);
      sKeys.put("layout/fragment_test_network_0", R.layout.fragment_test_network);
      sKeys.put("layout/fragment_test_sensor_0", R.layout.fragment_test_sensor);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      // Keys are matched through String hashCode and equals, which are case-sensitive, so
      // "layout/Widget_Coin_0" would not find this entry and getLayoutId would return 0.
      sKeys.put("layout/widget_coin_0", R.layout.widget_coin);
      sKeys.put("layout/widget_dialog_account_deletion_0", R.layout.widget_dialog_account_deletion);
      sKeys.put("layout/widget_dialog_achievement_0", R.layout.widget_dialog_achievement);
      sKeys.put("layout/widget_dialog_achievement_push_0", R.layout.widget_dialog_achievement_push);
      sKeys.put("layout/widget_dialog_coin_history_0", R.layout.widget_dialog_coin_history);
      sKeys.put("layout/widget_dialog_gdpr_0", R.layout.widget_dialog_gdpr);
      sKeys.put("layout/widget_dialog_lottery_video_0", R.layout.widget_dialog_lottery_video);
      sKeys.put("layout/widget_dialog_main_0", R.layout.widget_dialog_main);
      sKeys.put("layout/widget_dialog_more_action_0", R.layout.widget_dialog_more_action);
      sKeys.put("layout/widget_dialog_permission_image_0", R.layout.widget_dialog_permission_image);
      sKeys.put("layout/widget_dialog_permission_list_0", R.layout.widget_dialog_permission_list);
      sKeys.put("layout/widget_dialog_rating_0", R.layout.widget_dialog_rating);
      sKeys.put("layout/widget_dialog_rating_question_list_0", R.layout.widget_dialog_rating_question_list);
      sKeys.put("layout/widget_dialog_scratch_game_0", R.layout.widget_dialog_scratch_game);
      sKeys.put("layout/widget_dialog_scratch_step_bonus_0", R.layout.widget_dialog_scratch_step_bonus);
      sKeys.put("layout/widget_dialog_single_choice_0", R.layout.widget_dialog_single_choice);
      sKeys.put("layout/widget_dialog_steps_data_source_0", R.layout.widget_dialog_steps_data_source);
      sKeys.put("layout/widget_dialog_survey_0", R.layout.widget_dialog_survey);
      sKeys.put("layout/widget_dialog_webview_0", R.layout.widget_dialog_webview);
      sKeys.put("layout/widget_dialog_wheel_0", R.layout.widget_dialog_wheel);
      sKeys.put("layout/widget_pedometer_0", R.layout.widget_pedometer);
      sKeys.put("layout/widget_segment_0", R.layout.widget_segment);
      sKeys.put("layout/widget_segment_two_0", R.layout.widget_segment_two);
      sKeys.put("layout/widget_simple_pedometer_0", R.layout.widget_simple_pedometer);
      sKeys.put("layout/widget_titlebar_0", R.layout.widget_titlebar);
      sKeys.put("layout/widget_walk_info_0", R.layout.widget_walk_info);
      // The four entries registered last in the other table are registered last here too; keeping
      // both tables and the switch aligned is what lets getLayoutId and getDataBinder agree on
      // them.
      sKeys.put("layout/activity_lockscreen_0", R.layout.activity_lockscreen);
      sKeys.put("layout/adapter_list_adsecond_history_0", R.layout.adapter_list_adsecond_history);
      sKeys.put("layout/fragment_adsecond_history_list_0", R.layout.fragment_adsecond_history_list);
      sKeys.put("layout/fragment_adsecond_report_0", R.layout.fragment_adsecond_report);
    }
  }
}
