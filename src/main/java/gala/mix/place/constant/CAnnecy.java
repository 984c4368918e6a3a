/*
 * Supplies the Annecy API version and token as fixed strings.
 */
package gala.mix.place.constant;

public class CAnnecy {
    public static String getAPIVersion() {
        return "1";
    }

    public static String getToken() {
        return "YOUR_ANNECY_TOKEN";
    }
}
