/*
 * Logs the SHA-1 fingerprint of each signing certificate of the running app between two marker
 * lines, and provides the hashing and hex helpers it uses. Any failure is swallowed and its stack
 * trace is printed only on non-official builds.
 */
package gala.mix.place.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import gala.mix.place.constant.AppBuildType;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class AppSiginCheck {
    public static void princAppSHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            Mylog.i("AppSiginCheck", " ####################### ");

            for (Signature signature : info.signatures) {
                String sha1 = getSHA1(signature.toByteArray());
                Mylog.i("AppSiginCheck", "  sha1: " + sha1);
            }
            Mylog.i("AppSiginCheck", " ####################### ");

        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    public static String getSHA1(byte[] cert) throws NoSuchProviderException, NoSuchAlgorithmException {
        // The digest is requested from the provider named "BC"; if that provider or algorithm is
        // absent, the checked exceptions propagate, and in princAppSHA1 they end in its catch.
        MessageDigest digest = MessageDigest.getInstance("SHA1", "BC");
        digest.update(cert);
        return bytesToHex(digest.digest());
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns the signed byte into 0..255, so a byte of -1 becomes 255 and
            // maps to "FF" instead of a negative value indexing out of the array.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
