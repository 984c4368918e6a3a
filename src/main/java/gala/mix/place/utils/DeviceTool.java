/*
 * Answers device and install-time queries. Two variants search every non-system installed package
 * for the earliest install time. The first returns a Date and falls back from the first-install
 * time to the APK file time. The second returns milliseconds and ignores times before a fixed
 * cut-off chosen by SDK level. The class also checks battery-optimization exemption and prints
 * several telephony values.
 */
package gala.mix.place.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeviceTool {

    /**
     * Prefers the package manager's first-install time and uses the APK file's modification time
     * only when that lookup fails; returns null if both fail.
     */
    private static Date getInstallTime(PackageManager packageManager, String packageName) {
        Date date = installTimeFromPackageManager(packageManager, packageName);
        if (date == null) {
            date = apkUpdateTime(packageManager, packageName);
        }

        return date;
    }

    private static Date installTimeFromPackageManager(PackageManager pm, String packageName) {
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            long installDate = packageInfo.firstInstallTime;
            Mylog.d("getOldestAppDate", installDate + " " + packageName);
            return new Date(installDate);
        } catch (Exception e) {
            // Any lookup failure, such as a package that is no longer installed, yields null so
            // the caller can try the file-time fallback.
            return null;
        }
    }

    private static Date apkUpdateTime(final PackageManager pm, final String packageName) {
        Date d = null;

        try {
            ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            File apkFile = new File(app.sourceDir);
            if (apkFile.exists()) {
                long timestamp = apkFile.lastModified();
                d = new Date(timestamp);
            }
        } catch (Exception e) {

        }

        // A missing file and any exception both leave d null.
        return d;
    }

    public static Date getOldestAppDate(Context context) {
        Date date;
        try {
            // Starts from now, so if there are no non-system packages the result is the current
            // time.
            date = new Date();
            final PackageManager pm = context.getPackageManager();
            List<ApplicationInfo> packages = pm.getInstalledApplications(0);
            for (ApplicationInfo packageInfo : packages) {
                String packageName = packageInfo.packageName;
                if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }

                Date d = getInstallTime(pm, packageName);
                // A null d from two failed lookups makes this call throw, and the catch below then
                // returns the epoch for the whole search.
                if (d.before(date)) {
                    date = d;
                }
            }
        } catch (Exception e) {
            // On any failure the result is the epoch, not the minimum found so far.
            date = new Date(0);
            e.printStackTrace();
        }

        return date;
    }

    public static long getOldestAppDate2(Context context) {
        long minTs = 0;
        try {
            // Starts from now; unlike the Date variant, an exception mid-loop returns the smallest
            // time found so far.
            minTs = System.currentTimeMillis();
            PackageManager pm = context.getPackageManager();
            List<ApplicationInfo> pkgAppsList = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo appInfo : pkgAppsList) {
                // system apps are skipped
                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                PackageInfo packageInfo = pm.getPackageInfo(appInfo.packageName, 0);
                long ts = packageInfo.firstInstallTime;

                if (ts < minTs) {
                    // Install times earlier than the cut-off for this SDK level are skipped, so
                    // they never become the minimum; the cut-off is parsed again for each
                    // candidate.
                    if (ts < getApiLevelReleaseDate().getTime()) {
                        continue;
                    }

                    minTs = ts;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return minTs;
    }

    private static Date getApiLevelReleaseDate() throws ParseException {
        // SDK levels 23 to 28 each get their own date string; every other level, lower or higher,
        // uses this default.
        String dateStr = "2019-09-03";
        switch (Build.VERSION.SDK_INT) {
            case 28:
                dateStr = "2018-08-06";
                break;
            case 27:
                dateStr = "2017-12-05";
                break;
            case 26:
                dateStr = "2017-08-21";
                break;
            case 25:
                dateStr = "2016-10-04";
                break;
            case 24:
                dateStr = "2016-08-22";
                break;
            case 23:
                dateStr = "2015-10-05";
                break;
            default:
                break;
        }

        // The fixed pattern and the English locale keep parsing independent of the device
        // language; the device's default time zone still applies.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = format.parse(dateStr);

        return date;
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (context == null) {
            return false;
        }

        // For these two manufacturer names on API R or later, the method reports true without
        // asking the power manager.
        if ((Build.MANUFACTURER.equalsIgnoreCase("xiaomi") || Build.MANUFACTURER.equalsIgnoreCase("redmi"))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // In all other cases the answer comes from PowerManager for this app's own package.
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static void listTelephonyManagerValues(Context context) {
        // Prints each value to standard output rather than to the app log, each with the same
        // prefix.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String v1 = "SIM_COUNTRY_ISO isNetworkRoaming: " + telephonyManager.isNetworkRoaming();
        System.out.println(v1);

        String v2 = "SIM_COUNTRY_ISO getPhoneType: " + telephonyManager.getPhoneType();
        System.out.println(v2);

        String v3 = "SIM_COUNTRY_ISO getNetworkOperatorName: " + telephonyManager.getNetworkOperatorName();
        System.out.println(v3);

        String v4 = "SIM_COUNTRY_ISO getSimCountryIso: " + telephonyManager.getSimCountryIso();
        System.out.println(v4);

        String v5 = "SIM_COUNTRY_ISO getSimState: " + telephonyManager.getSimState();
        System.out.println(v5);
    }
}
