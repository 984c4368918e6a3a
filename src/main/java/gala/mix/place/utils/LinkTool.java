/*
 * Builds links and intents that leave the app. The referral link and the support e-mail both read
 * the stored token from UserSetting, and a missing token gives an empty referral id or user.
 * goToPlayStore tries the store app first and falls back to the web page. startSetting opens the
 * system details page for this package and reports back under requestCode.
 */
package gala.mix.place.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Patterns;

import java.util.regex.Pattern;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.BuildConfig;
import gala.mix.place.R;

/**
 * Outside links: the homepage, the store page, the app's system settings, the support e-mail and
 * the referral link (the invite address the manifest routes to InvitationPostActivity).
 */
public class LinkTool {
    /**
     * Android's pattern for web addresses, kept for callers that look for links in text.
     */
    public static final Pattern urlPattern = Patterns.WEB_URL;

    /**
     * Recipient of the mail that getContactUs opens.
     */
    static final String contactEmail = "support@stepcoin.example";

    public static String getHomepage() {
        return BuildConfig.WEB_HOST;
    }

    public static String getReferralLink(Context context) {
        RToken token = UserSetting.getTokenObject(context);
        String referralId = token == null ? "" : token.getReferralId();
        // Uri.encode escapes the id for use as a query value. A null id and a missing token both
        // give an empty value.
        return BuildConfig.SHARE_HOST + "invite?referral_id=" + Uri.encode(referralId == null ? "" : referralId);
    }

    public static String getShareApp(Context context) {
        // The app name, a line break, then the referral link, as text for sharing.
        return context.getString(R.string.app_name) + "\n" + getReferralLink(context);
    }

    public static void goToPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // Throws ActivityNotFoundException when no app handles the market scheme, which sends
            // control to the web page below.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // The same package id on the store's web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void startSetting(Activity activity, int requestCode) {
        // The package Uri selects this app's details page rather than the general settings list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // The result returns to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void getContactUs(Context context) {
        getContactUs(context, null);
    }

    /**
     * Opens an e-mail to support; the body carries the user id, app version and device so the
     * request can be traced. topic, if given, is added to the subject.
     */
    public static void getContactUs(Context context, String topic) {
        RToken token = UserSetting.getTokenObject(context);
        String subject = context.getString(R.string.app_name) + (topic == null ? "" : " - " + topic);
        // The blank lines at the start leave room for the user's message above the details.
        String body = "\n\n\nUser: " + (token == null ? "" : token.getUserId())
                + "\nVersion: " + BuildConfig.VERSION_NAME
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contactEmail));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // A context that is not an Activity has no task to start in, so the new-task flag is
        // needed.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no e-mail app the failure is only logged, and nothing is shown to the user.
            Mylog.e("LinkTool", "no e-mail app: " + e.getMessage());
        }
    }
}
