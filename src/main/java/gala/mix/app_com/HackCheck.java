/*
 * Two stateless static checks built on the platform Build constants and the file system.
 * isEmulator is true as soon as any single build property matches one of its emulator patterns.
 * isRootedDevice first tests the build tags, then probes each path in suPaths and stops at the
 * first file that exists.
 */
package gala.mix.app_com;

import android.os.Build;

import java.io.File;

/**
 * Device checks used against fraud: is this an emulator, is the device rooted.
 */
public class HackCheck {
    /**
     * Checked in this order by isRootedDevice; any one existing path counts as root.
     */
    private static final String[] suPaths = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/su/bin/su"};

    /**
     * True when the build properties are those of an emulator image.
     */
    public static boolean isEmulator() {
        // Brand and device must both start with generic to match together; every other test alone
        // is enough.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.contains("vbox");
    }

    /**
     * True when the system is signed with test keys or an su binary is present.
     */
    public static boolean isRootedDevice() {
        // Build.TAGS may be null, so it is checked before contains.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
        for (String path : suPaths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
