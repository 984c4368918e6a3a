/*
 * Builds and shows the app's dialogs through static helpers. Most helpers cast the given Context
 * to BaseActivity, build a MainDialog and show it with that activity's support fragment manager,
 * and they swallow any exception, printing it only in non-official builds. Several popups appear
 * once, gated by flags in the "PopupSetting" preferences file, in DeviceSetting, or in the
 * "ProtectedApps" file used by the permission flow. getPermissionDialog sorts battery-setting rows
 * into installed activities or a web guide URL, picks a PermissionDialog or a WebViewDialog, and
 * marks the flow confirmed, which isPermissionCompleted and getNoSensorPopup read later. The
 * update and violation popups send clicks to LinkTool.goToPlayStore, and the update popups can
 * also send a broadcast that closes all activities.
 */
package gala.mix.place.widget.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.safedk.android.utils.Logger;

import gala.mix.app_cache.realm.netModel.DDeviceBatterySetting;
import gala.mix.app_cache.realm.netModel.DError;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.AppSetting;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.UpdateInfo;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CFirebaseAnalyticsLog;
import gala.mix.place.network.apiResult.RSuper;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.utils.DeviceTool;
import gala.mix.place.utils.ErrorTool;
import gala.mix.place.utils.HyperLink;
import gala.mix.place.utils.LinkTool;
import gala.mix.place.utils.LocaleHelper;

import io.realm.RealmResults;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every member is static, and the only state shared between calls lives
 * in SharedPreferences files and the app's settings helpers.
 */
public class DialogFactory {

    /**
     * Shows a one-message dialog at once. A context that is not a BaseActivity throws
     * ClassCastException inside the try, so nothing is shown and the caller sees no error.
     */
    public static void show(Context context, String message) {
        try {
            MainDialog.newInstance(((BaseActivity) context), message, true).show(((BaseActivity) context).getSupportFragmentManager());
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * Delegates with a null title and true for isDismissListenerForX; the overload it calls
     * catches its own exceptions, so this try only guards the call itself.
     */
    public static void show(Context context, String message, View.OnClickListener screader_button) {
        try {
            show(context, null, message, screader_button, true);
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * Puts the one listener in the slot after the message and null in the slot after it, then
     * shows the dialog at once.
     */
    public static void show(Context context, String title, String message, View.OnClickListener screader_button, boolean isDismissListenerForX) {
        try {
            MainDialog.newInstance(((BaseActivity) context), title, message, screader_button, null, isDismissListenerForX).show(((BaseActivity) context).getSupportFragmentManager());
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * Delegates to the seven-argument overload with no second button text and false for
     * isDismissListenerForX, so clickX goes in as a separate listener.
     */
    public static void show(Context context, String title, String message, View.OnClickListener screader_button, View.OnClickListener clickX) {
        try {
            show(context, title, message, screader_button, null, clickX, false);
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    public static void show(Context context, String title, String message, View.OnClickListener screader_button, String secondButtonText, View.OnClickListener clickX, boolean isDismissListenerForX) {
        try {
            MainDialog.newInstance(((BaseActivity) context), title, message, screader_button, secondButtonText, clickX, isDismissListenerForX).show(((BaseActivity) context).getSupportFragmentManager());
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * Passes the message with its HyperLink entries, plus separate texts and listeners for a left
     * and a right button.
     */
    public static void show(Context context, String title, String message, List<HyperLink> listLinks, String secondButtonText, View.OnClickListener clickLeftButton, String rightButtonText, View.OnClickListener clickRightButton, boolean isDismissListenerForX) {
        try {
            MainDialog.newInstance(((BaseActivity) context), title, message, listLinks, secondButtonText, clickLeftButton, rightButtonText, clickRightButton, isDismissListenerForX).show(((BaseActivity) context).getSupportFragmentManager());
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * Shows the server message only when the error code is not an auth error, the response is
     * non-null, its return value is non-zero and it asks to be shown. Example: a response with
     * returnValue 0 shows nothing even when it carries a message, and an auth error code returns
     * before the response is read.
     */
    public static void error(Context context, int errorCode, RSuper response) {
        try {

            if (ErrorTool.isAuthError(errorCode)) {
                return;
            } else if (response != null) {
                if (response.getReturnValue() != 0 && response.isShowsMessage()) {
                    MainDialog.newInstance(((BaseActivity) context),null, response.getMessage(), null, null, true).show(((BaseActivity) context).getSupportFragmentManager());
                }
            }
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * Same as passing mustFinish false: no listener is given, so the dialog does not close the
     * activity.
     */
    public static void error(Context context, DError error) {
        error(context, error, false);
    }

    /**
     * With mustFinish true, the button listener calls onBackPressed on the activity and the last
     * flag is false; with mustFinish false, the listener is null and the flag is true. A null
     * error or an empty description returns first, so a blank dialog never opens.
     */
    public static void error(Context context, DError error, boolean mustFinish) {
        try {
            if(error==null || TextUtils.isEmpty(error.getError_description()))
                return;

            MainDialog.newInstance(((BaseActivity) context),
                    null,
                    error.getError_description(),
                    mustFinish ? v -> ((BaseActivity) context).onBackPressed() : null,
                    null,
                    !mustFinish).show(((BaseActivity) context).getSupportFragmentManager());
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * Builds the nickname dialog without showing it, and without a try, so a bad context throws to
     * the caller. Both listeners given here do nothing on click.
     */
    public static MainDialog getNickName(Context context){
        return MainDialog.newInstance(((BaseActivity) context),
                3,
                context.getString(R.string.cannot_change_nickname_later),
                null,
                context.getString(R.string.dialog_t_set_nickname),
                v -> {
                },
                context.getString(R.string.btn_done),
                v -> {

                },
                true);
    }

    /**
     * Returns an unshown LoadingDialog whose key listener consumes Back, so Back cannot dismiss
     * it. Every other key returns false and keeps its default handling.
     */
    public static LoadingDialog getLoading(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context, false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return loadingDialog;
    }

    /**
     * Builds but does not show the popup, and returns null if building throws, so callers must
     * check for null. The update button opens the store and then broadcasts closing of all
     * activities. The other button only raises the stored read count, and setHasClose(true) gives
     * the dialog a close control.
     */
    public static MainDialog getOptionalUpdatePopup(Context context, String newVersion) {
        MainDialog dialog = null;

        try {
            dialog = MainDialog.newInstance(((BaseActivity) context), newVersion, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkTool.goToPlayStore((Activity) context);
                    QuitReceiver quitReceiver = new QuitReceiver(context);
                    quitReceiver.sendBroadCast_close_AllActivities();
                }
            }, context.getString(R.string.setting_update).toUpperCase(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The changed UpdateInfo is saved again with setUpdateInfo, so the raised
                    // count persists; when no info is stored, the click does nothing.
                    UpdateInfo info = AppSetting.getUpdateInfo(context);
                    if(info!=null) {
                        info.increaseReadCountIfNeeded();
                        AppSetting.setUpdateInfo(context, info);
                    }
                }
            }, false);
            dialog.setHasClose(true);
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }

        return dialog;
    }

    /**
     * Same shape as the optional popup, but both buttons end by broadcasting closing of all
     * activities and no close control is set. Returns null if building throws.
     */
    public static MainDialog getForceUpdatePopup(Context context, String newVersion) {
        MainDialog dialog = null;

        try {
            dialog = MainDialog.newInstance(((BaseActivity) context), newVersion, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkTool.goToPlayStore((Activity) context);
                    QuitReceiver quitReceiver = new QuitReceiver(context);
                    quitReceiver.sendBroadCast_close_AllActivities();
                }
            }, context.getString(R.string.setting_update).toUpperCase(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuitReceiver quitReceiver = new QuitReceiver(context);
                    quitReceiver.sendBroadCast_close_AllActivities();
                }
            }, false);

        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }

        return dialog;
    }

    /**
     * Shows at once. The main button opens the store and closes all activities, and the second
     * button, labelled close, gets a null listener.
     */
    public static void getViolationMessage(Context context, String violationMessage) {
        try {
            MainDialog dialog = MainDialog.newInstance(((BaseActivity) context), violationMessage, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkTool.goToPlayStore((Activity) context);
                    QuitReceiver quitReceiver = new QuitReceiver(context);
                    quitReceiver.sendBroadCast_close_AllActivities();
                }
            }, context.getString(R.string.btn_close).toUpperCase(), null, false);

            dialog.show(((BaseActivity) context).getSupportFragmentManager());
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * Formats the app name into the storage-permission text and passes the grant and deny
     * listeners through unchanged. The dialog is not shown, and null is returned if building
     * throws.
     */
    public static MainDialog getStoragePermission(Context context, View.OnClickListener grant, View.OnClickListener deny) {
        MainDialog dialog = null;

        try {
            dialog = MainDialog.newInstance(((BaseActivity) context),
                    String.format(context.getString(R.string.lable_permission_storage_1), context.getString(R.string.app_name)),
                    grant,
                    context.getString(R.string.btn_ok),
                    deny,
                    true);
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }

        return dialog;
    }

    /**
     * Same as the storage helper but with the camera-permission text.
     */
    public static MainDialog getCameraPermission(Context context, View.OnClickListener grant, View.OnClickListener deny) {
        MainDialog dialog = null;

        try {
            dialog = MainDialog.newInstance(((BaseActivity) context),
                    String.format(context.getString(R.string.lable_permission_camera_1), context.getString(R.string.app_name)),
                    grant,
                    context.getString(R.string.btn_ok),
                    deny,
                    true);
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }

        return dialog;
    }

    /**
     * Shows the no-sensor notice only once, and only after three checks pass: a stored token
     * exists, the notice flag is still unset, and the permission flow is confirmed through
     * isPermissionCompleted.
     */
    public static void getNoSensorPopup(Context context) {
        RToken tokenData = UserSetting.getTokenObject(context);
        if (tokenData == null)
            return;

        if (!DeviceSetting.getNoStepSensorMessage(context) && isPermissionCompleted(context)) {
            // The flag is set before the dialog is built, so a show that throws is not retried on
            // a later call.
            DeviceSetting.setNoStepSensorMessage(context, true);

            try {
                MainDialog dialog = MainDialog.newInstance(((BaseActivity) context), context.getString(R.string.no_step_counter_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, context.getString(R.string.btn_ok), null, true);

                dialog.show(((BaseActivity) context).getSupportFragmentManager());
            } catch (Exception e) {
                if (!AppBuildType.isOfficial())
                    e.printStackTrace();
            }
        }
    }

    /**
     * Returns false when the lottery notice was already marked, and true otherwise. The flag is
     * written before building, so true is returned even if showing then throws.
     */
    public static boolean getFirstLotteryMessage(Context context, View.OnClickListener click){
        if(DeviceSetting.getFirstLotteryMessage(context))
            return false;

        DeviceSetting.setFirstLotteryMessage(context, true);

        try {
            MainDialog.newInstance(((BaseActivity) context),
                    context.getString(R.string.lottery_first_message),
                    click,
                    context.getString(R.string.lottery_first_button),
                    null,
                    false).show(((BaseActivity) context).getSupportFragmentManager(), true);

        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }

        return true;
    }

    /**
     * The stored message is cleared before the dialog is built, so each message is offered at most
     * once. An empty or missing message returns with no dialog.
     */
    public static void getTransferMessage(Context context){
        String message = DeviceSetting.getTransferMessage(context);
        if(TextUtils.isEmpty(message))
            return;

        DeviceSetting.setTransferMessage(context, "");

        try {
            MainDialog dialog = MainDialog.newInstance(((BaseActivity) context),
                    message,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    },
                    context.getString(R.string.btn_ok),
                    null,
                    true);

            dialog.show(((BaseActivity) context).getSupportFragmentManager());
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * The button opens the settings screen through ContainerActivity.launchSetting, and
     * setHasClose(true) adds a close control.
     */
    public static void getGoogleFitConnection(Context context) {
        try {
            MainDialog dialog = MainDialog.newInstance(((BaseActivity) context),
                    context.getString(R.string.google_fit_connect_message),
                    v -> ContainerActivity.launchSetting((BaseActivity) context),
                    context.getString(R.string.google_fit_connect),
                    null,
                    false);
            dialog.setHasClose(true);

            dialog.show(((BaseActivity) context).getSupportFragmentManager());

        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * Does nothing without a stored token. When the token's steps data source equals 1, the button
     * opens contact-us with the guide_error_step_button label; for any other value, it launches
     * settings with the google_fit_try label.
     */
    public static void getReportingForLowSteps(Context context) {
        try {
            RToken tokenData = UserSetting.getTokenObject(context);
            if(tokenData ==null)
                return;

            // Computed once here; the anonymous listener below can read it because this local is
            // never reassigned.
            boolean isGoogleFit = tokenData.getStepsDataSource() ==1;
            MainDialog dialog = MainDialog.newInstance(((BaseActivity) context),
                    context.getString(R.string.guide_error_lowStep_title),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isGoogleFit)
                                LinkTool.getContactUs(context);
                            else
                                ContainerActivity.launchSetting((BaseActivity) context);
                            }
                        },
                    isGoogleFit ? context.getString(R.string.guide_error_step_button) : context.getString(R.string.google_fit_try),
                    null,
                    false);
            dialog.setHasClose(true);

            dialog.show(((BaseActivity) context).getSupportFragmentManager());

        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * Same flow as the low-steps report, with only the title string changed to the high-step one.
     */
    public static void getReportingForHighSteps(Context context) {
        try {
            RToken tokenData = UserSetting.getTokenObject(context);
            if(tokenData ==null)
                return;

            boolean isGoogleFit = tokenData.getStepsDataSource() ==1;
            MainDialog dialog = MainDialog.newInstance(((BaseActivity) context),
                    context.getString(R.string.guide_error_highStep_title),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isGoogleFit)
                                LinkTool.getContactUs(context);
                            else
                                ContainerActivity.launchSetting((BaseActivity) context);
                            }
                        },
                    isGoogleFit ? context.getString(R.string.guide_error_step_button) : context.getString(R.string.google_fit_try),
                    null,
                    false);
            dialog.setHasClose(true);
            dialog.show(((BaseActivity) context).getSupportFragmentManager());

        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
            e.printStackTrace();
        }
    }

    /**
     * Returns false without asking the activity when DeviceSetting says no rating prompt is due.
     * When the activity's getRatingDialog(false) returns true, DeviceSetting moves the next due
     * date forward before the result is returned.
     */
    public static boolean getRatingRecommendation_xDaysLoginUsers(Context context) {
        if(!DeviceSetting.shouldShowRating(context))
            return false;

        boolean isRatingDialog = ((BaseActivity)context).getRatingDialog(false);
        if(isRatingDialog) {
            DeviceSetting.setNextDate_DueTo_IgnoringRating_increment(context);
        }

        return isRatingDialog;
    }

    /**
     * Preferences file for the once-only step popup below, kept apart from the permission flags in
     * RestrictionFileName.
     */
    static final private String FileName = "PopupSetting";

    /**
     * only 1 time
     */
    public static void getFirst1000Step(Context context){
        // Opening the file with mode 0 keeps it private to the app. The flag is written only by
        // the OK listener, so if the dialog closes any other way, a later call shows it again.
        SharedPreferences shared = context.getSharedPreferences(FileName, 0);
        if(shared.getBoolean("getFirst1000Step", false))
            return;

        final SharedPreferences.Editor editor = shared.edit();
        // The popup appears only where isHuaweiDevice matches both the manufacturer and an
        // installed settings activity; on every other device the call does nothing and the flag
        // stays false.
        if(isHuaweiDevice(context)){
            try {
                MainDialog dialog = MainDialog.newInstance(((BaseActivity) context),
                        context.getString(R.string.achievement_push_title),
                        context.getString(R.string.popup_msg_first_10000_steps),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editor.putBoolean("getFirst1000Step", true);
                                editor.apply();
                            }
                        },
                        context.getString(R.string.btn_ok).toUpperCase(),
                        null,
                        false);
                dialog.show(((BaseActivity) context).getSupportFragmentManager());

            } catch (Exception e) {
                if (!AppBuildType.isOfficial())
                    e.printStackTrace();
            }
        }
    }

    // permission관련 dialog
    static final String RestrictionFileName = "ProtectedApps";

    /**
     * Keys in the RestrictionFileName file: the confirm flag means the permission flow finished,
     * viewDate holds an int day from JodaTimeMaker.getToday, and displayed records that the flow
     * was opened.
     */
    private static final String key_AppPermissionView_confirm = "AppPermissionView";

    private static final String key_AppPermissionView_viewDate = "key_AppPermissionView_viewDate";
    private static final String key_AppPermissionView_displayed = "key_AppPermissionView_displayed";

    /**
     * Marks the flow as displayed but leaves the confirm flag alone, and passes isSetting true so
     * a web guide is built in its setting form.
     */
    public static PermissionParentDialog getPermissionDialogForSetting(Context context, RealmResults<DDeviceBatterySetting> settings) {
        SharedPreferences shared = context.getSharedPreferences(RestrictionFileName, 0);
        shared.edit().putBoolean(key_AppPermissionView_displayed, true).apply();

        return DialogFactory.getPermissionDialog(context, PermissionDialog.Type_Setting, true, settings);
    }

    /**
     * Writes no flags; only the dialog type differs from the main variant.
     */
    public static PermissionParentDialog getPermissionDialogForBatteryOPtimization(Context context, RealmResults<DDeviceBatterySetting> settings) {
        return DialogFactory.getPermissionDialog (context, PermissionDialog.Type_BatteryOptimizationOnly, false, settings);
    }

    /**
     * Resets the confirm flag to false before building, so isPermissionCompleted stays false until
     * the dialog completes, a web guide is used, or nothing is found to show.
     */
    public static PermissionParentDialog getPermissionDialogForMain(Context context, RealmResults<DDeviceBatterySetting> settings) {
        SharedPreferences shared = context.getSharedPreferences(RestrictionFileName, 0);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean(key_AppPermissionView_displayed, true);   // 이 세팅에 대해 보여줬다.
        editor.putBoolean(key_AppPermissionView_confirm, false);
        editor.apply();

        return getPermissionDialog(context, PermissionDialog.Type_Main, false, settings);
    }

    /**
     * 현재 보여줘야 하는 권한 팝업을 완료했나 여부
     */
    public static boolean isPermissionCompleted(Context context){
        SharedPreferences shared = context.getSharedPreferences(RestrictionFileName, 0);
        return shared.getBoolean(key_AppPermissionView_confirm, false);
    }

    /**
     * 하루 한번만 뜨게...
     */
    public static boolean isBattOptiDisplayedToday(Context context) {
        SharedPreferences shared = context.getSharedPreferences(RestrictionFileName, 0);
        long markedDay = shared.getInt(key_AppPermissionView_viewDate,0);
        return markedDay == JodaTimeMaker.getToday();
    }

    public static void markBattOptiDisplayedToday(Context context) {
        SharedPreferences shared = context.getSharedPreferences(RestrictionFileName, 0);
        SharedPreferences.Editor editor = shared.edit();
        editor.putInt(key_AppPermissionView_viewDate, JodaTimeMaker.getToday());
        editor.apply();
    }

    /**
     * Only the setting and main variants set this flag; the battery-optimization variant does not.
     */
    public static boolean isPermissionDisplayed(Context context){
        SharedPreferences shared = context.getSharedPreferences(RestrictionFileName, 0);
        return shared.getBoolean(key_AppPermissionView_displayed, false);
    }

    /**
     * Returns null for a null context, or when there is neither a local screen nor a web guide
     * URL. settings must be non-null because it is iterated
     * directly. The context must also be an Activity, since it is cast before showing.
     */
    public static PermissionParentDialog getPermissionDialog(final Context context, int type, final boolean isSetting, RealmResults<DDeviceBatterySetting> settings){
        if(context ==null)
            return null;

        String webUrl = null;

        List<DDeviceBatterySetting> listDevice = new ArrayList<>();
        for(DDeviceBatterySetting setting: settings){
            if(TextUtils.isEmpty(setting.getActivityName()))
                continue;

            if(setting.getActivityName().toLowerCase().startsWith("http:") || setting.getActivityName().toLowerCase().startsWith("https:")){
                webUrl = setting.getActivityName();
            } else {
                // Uses the two-argument check, so the row's package and activity are tested
                // without any manufacturer match.
                if (hasThisApp(context, setting.getPackageName(), setting.getActivityName()))
                    listDevice.add(setting);
            }
        }

        // When the app is already exempt from battery optimization, the matched rows for that
        // setting are marked selected before the dialog is built.
        if(listDevice.size() >0 && DeviceTool.isIgnoringBatteryOptimizations(context)){
            for(DDeviceBatterySetting setting: listDevice){
                if(setting.isThisBatteryOptimization()) {
                    setting.setSelected(true);
                }
            }
        }

        if(listDevice.size() ==0 && TextUtils.isEmpty(webUrl)) {
            // With nothing to show, the flow counts as completed, as with the web guide, so the
            // home and setting screens don't open it again.
            context.getSharedPreferences(RestrictionFileName, 0).edit().putBoolean(key_AppPermissionView_confirm, true).apply();
            return null;
        }

        PermissionParentDialog dialog;
        // The web guide is used only when no local activity matched; if any activity matched, the
        // web URL is ignored.
        if(listDevice.size() ==0){
            // 처리할 설정 화면이 없으면 웹 안내 페이지를 보여준다.
            BaseActivity activity = (BaseActivity) context;
            // Appends brand and language as query values without encoding. Example: brand "acme"
            // and language "en" give webUrl + "?brand=acme&languageCode=en".
            dialog  = new WebViewDialog(activity, webUrl + "?brand=" + Build.BRAND + "&languageCode=" + LocaleHelper.getLanguage(context), isSetting);

            // The web path sets the confirm flag as soon as the dialog is built, before it is
            // shown or completed.
            SharedPreferences shared = context.getSharedPreferences(RestrictionFileName, 0);
            SharedPreferences.Editor editor = shared.edit();
            editor.putBoolean(key_AppPermissionView_confirm, true);
            editor.apply();

            // Checking and then setting the UserSetting flag means the ready_to_walk analytics
            // event is logged at most once per install state.
            if(!UserSetting.isReadyToWalk(context)){
                activity.setAnalyticsLog(CFirebaseAnalyticsLog.getSimpleEvent("ready_to_walk"));
                UserSetting.setReadyToWalk(context);
            }

        } else {
            dialog  = new PermissionDialog((BaseActivity) context, type, listDevice);
        }

        // The completion listener sets the same confirm flag and logs the same one-time event for
        // both dialog kinds, so the home and setting screens treat the flow as done afterward.
        dialog.setOnCompleteListener(()-> {
            SharedPreferences shared = context.getSharedPreferences(RestrictionFileName, 0);
            SharedPreferences.Editor editor = shared.edit();
            editor.putBoolean(key_AppPermissionView_confirm, true);
            editor.apply();

            if(!UserSetting.isReadyToWalk(context)){
                ((BaseActivity)context).setAnalyticsLog(CFirebaseAnalyticsLog.getSimpleEvent("ready_to_walk"));
                UserSetting.setReadyToWalk(context);
            }
        });

        // The cast needs an Activity context. A finishing activity skips show(), but the built
        // dialog is still returned.
        if(((Activity) context).isFinishing() == false)
            dialog.show();

        return dialog;
    }

    // 제조사가 일치하고 해당 activity가 설치되어 있는지 여부
    public static boolean hasThisApp(Context context, String manifacturer, String packageName, String className){

        if(TextUtils.isEmpty(Build.MANUFACTURER) == false) {
            if(manifacturer.equalsIgnoreCase(Build.MANUFACTURER.toLowerCase())){
                // 그래야 해당되는 것만 리턴한다.
                Intent intent = new Intent();
                // Naming the class directly makes the query resolve only that one component, so a
                // non-empty result means it is installed.
                intent.setClassName(packageName, className);
                return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
            }
        }

        return false;
    }

    /**
     * Same resolution check as above, without the manufacturer test; any package and class pair
     * works.
     */
    public static boolean hasThisApp(Context context, String packageName, String className){
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Each of these three checks pairs a fixed manufacturer string with a fixed settings activity,
     * and is true only when both match on this device.
     */
    public static boolean isHuaweiDevice(Context context){
        return hasThisApp(context, "huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
    }

    public static boolean isXiaomiAutostart(Context context){
        return hasThisApp(context, "xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }

    public static boolean isXiaomiBatterySaver(Context context){
        return hasThisApp(context, "xiaomi", "com.miui.powerkeeper",  "com.miui.powerkeeper.ui.PowerKeeperEntryActivity");
    }

    /**
     * Opens a fixed settings component through the startActivity wrapper. Any exception, such as
     * the component being absent, is printed in every build and then swallowed.
     */
    private static void launchXiaomiAutoStart(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void launchXiaomiBatterySaver(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.PowerKeeperEntryActivity"));
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a fixed component through an "am start -n" shell command for the current user's
     * serial; the process output is not read, and an IOException is ignored. An empty serial
     * leaves the command ending in "--user ".
     */
    private static void huaweiProtectedApps(Context context) {
        try {
            String cmd = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity --user " + getUserSerial(context);
            Runtime.getRuntime().exec(cmd);
        } catch (IOException ignored) {
        }
    }

    /**
     * Reaches Process.myUserHandle() and then UserManager.getSerialNumberForUser through
     * reflection, and returns the serial as a decimal string. Example: serial 10 gives "10". A
     * null service, a null serial or any reflection failure gives "".
     */
    private static String getUserSerial(Context context) {
        // Get the serial number of the current user
        Object userManager = context.getSystemService(Context.USER_SERVICE);
        if (userManager == null) return "";

        try {
            Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle");
            // myUserHandle is static, so the receiver passed to invoke is ignored.
            Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class);

            // The lookup uses the runtime class of the handle, so it finds the method only if its
            // parameter type is that exact class.
            Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", myUserHandle.getClass());
            Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);

            if (userSerial != null) {
                return String.valueOf(userSerial);
            } else {
                return "";
            }
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException ignored) {
        }
        return "";
    }

    /**
     * Shows a titled dialog with one button whose text and listener come from the caller, and
     * setHasClose(true) adds a close control.
     */
    public static void getSubscription(Context context, String title, String message, String button, View.OnClickListener click){

        try {
            MainDialog dialog = MainDialog.newInstance(((BaseActivity) context),
                title,
                message,
                click,
                button,
                null,
                false);
            dialog.setHasClose(true);
            dialog.show(((BaseActivity) context).getSupportFragmentManager());
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    /**
     * Logs a fixed line through Logger.d, returns on a null intent, then calls
     * context.startActivity. Starting from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
     * throws, and the launchers above catch that.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;

        context.startActivity(intent);
    }

}
