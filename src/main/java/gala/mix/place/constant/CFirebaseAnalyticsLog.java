/*
 * Each factory returns a FireBaseEventParam that pairs a Firebase event name with a Bundle of its
 * parameters, for the caller to log. The standard events use FirebaseAnalytics names and parameter
 * keys, while the funnel uses its own "screen_funnel" name. setScreenFunnel checks
 * DBFirebaseFunnel and may return null, so callers must handle null.
 */
package gala.mix.place.constant;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gala.mix.app_cache.realm.DBFirebaseFunnel;

/**
 * Builds the Firebase Analytics events the app logs: an event name with its parameters.
 */
public class CFirebaseAnalyticsLog {

    /**
     * A plain holder; the fields are package-private and set only by the constructor.
     */
    public static class FireBaseEventParam {
        String event;
        Bundle bundle;

        FireBaseEventParam(String event, Bundle bundle) {
            this.event = event;
            this.bundle = bundle;
        }

        public String getEvent() {
            return event;
        }

        public Bundle getBundle() {
            return bundle;
        }
    }

    public static FireBaseEventParam getSimpleEvent(String event) {
        // The bundle is empty but never null.
        return new FireBaseEventParam(event, new Bundle());
    }

    public static FireBaseEventParam setLevel(int level) {
        Bundle bundle = new Bundle();
        // The int level is stored as a long parameter.
        bundle.putLong(FirebaseAnalytics.Param.LEVEL, level);
        return new FireBaseEventParam(FirebaseAnalytics.Event.LEVEL_UP, bundle);
    }

    /**
     * Each screen enters the funnel once per install: a screen already recorded gives null, which
     * setAnalyticsLog skips.
     */
    public static FireBaseEventParam setScreenFunnel(String screen) {
        // A null screen also gives null. This method only checks; nothing in it records the
        // screen.
        if (screen == null || DBFirebaseFunnel.hasFunnel(screen)) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("screen", screen);
        return new FireBaseEventParam("screen_funnel", bundle);
    }

    public static FireBaseEventParam spendVirtualCurrency(String itemName, int coins) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        // The currency name is always "coin", whatever the item.
        bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "coin");
        // The coin count is stored as a long value.
        bundle.putLong(FirebaseAnalytics.Param.VALUE, coins);
        return new FireBaseEventParam(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, bundle);
    }

    public static FireBaseEventParam viewItemList(String listName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName);
        return new FireBaseEventParam(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }
}
