/*
 * Supplies the MAF offer wall address, which ends with the uid parameter.
 */
package gala.mix.place.constant;

public class CMaf {
    /**
     * The offer wall address; the caller appends the user id.
     */
    public static String getUrl() {
        return "https://offerwall.maf.example/?app=YOUR_MAF_APP_ID&uid=";
    }
}
