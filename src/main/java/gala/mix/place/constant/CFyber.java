/*
 * Supplies the Fyber app id, API key and client security token as fixed strings.
 */
package gala.mix.place.constant;

public class CFyber {
    public static String getAppId() {
        return "YOUR_FYBER_APPID";
    }

    /**
     * The key appended to the request parameters before they are hashed.
     */
    public static String getAPIKey() {
        return "YOUR_FYBER_API_KEY";
    }

    /**
     * A separate value from the API key.
     */
    public static String getClientSecurityToken() {
        return "YOUR_FYBER_SECURITY_TOKEN";
    }
}
