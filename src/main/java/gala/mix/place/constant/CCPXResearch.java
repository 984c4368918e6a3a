/*
 * Supplies the CPX Research app id and secure hash as fixed strings.
 */
package gala.mix.place.constant;

public class CCPXResearch {
    public static String getAppId() {
        return "YOUR_CPX_APP_ID";
    }

    public static String getSecureHash() {
        return "YOUR_CPX_SECURE_HASH";
    }
}
