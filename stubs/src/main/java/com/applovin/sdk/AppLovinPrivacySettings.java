// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk), whose servers can't be reached here: the user's privacy
// choices, kept on the device as the SDK keeps them.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static void put(Context context, String key, boolean value) {
        context.getSharedPreferences("com.applovin.sdk.privacy", Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).apply();
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        put(context, "has_user_consent", hasUserConsent);
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        put(context, "do_not_sell", doNotSell);
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        put(context, "is_age_restricted_user", isAgeRestrictedUser);
    }
}
