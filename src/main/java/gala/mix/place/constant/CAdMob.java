/*
 * Returns a plain AdRequest; nothing is added to the builder before build.
 */
package gala.mix.place.constant;

import com.google.android.gms.ads.AdRequest;

public class CAdMob {
    public static AdRequest getTargetedBuilder() {
        return new AdRequest.Builder().build();
    }
}
