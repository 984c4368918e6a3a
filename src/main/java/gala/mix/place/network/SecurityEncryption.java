/*
 * Stateless: each call encodes its argument on its own, so equal input always gives equal output.
 */
package gala.mix.place.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the device identifiers sent at sign-up and log-in: Base64 of the UTF-8 text, no line
 * breaks. null stays null.
 */
public class SecurityEncryption {
    public static String encrypt(String value) {
        if (value == null) return null;
        // NO_WRAP keeps the result on one line however long the input is.
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
