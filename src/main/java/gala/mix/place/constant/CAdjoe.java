/*
 * Supplies the Adjoe API token as a fixed string.
 */
package gala.mix.place.constant;

public class CAdjoe {
    public static String getApiToken() {
        return "YOUR_ADJOE_API_TOKEN";
    }
}
