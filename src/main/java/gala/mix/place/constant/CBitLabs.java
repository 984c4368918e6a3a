/*
 * Supplies the BitLabs API token as a fixed string.
 */
package gala.mix.place.constant;

public class CBitLabs {
    public static String getApiToken() {
        return "YOUR_BITLABS_API_TOKEN";
    }
}
