/*
 * Turns on automatic coin collection in two places. The DeviceSetting record is read, activated
 * and written back, then today's DBWalkDay row in the default Realm gets a local-enable timestamp
 * inside one write transaction.
 */
package gala.mix.place.utils;

import android.content.Context;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_com.JodaTimeMaker;
import io.realm.Realm;

public class VideoLoaderTool {
    /**
     * A rewarded coin-collection video was watched: automatic coin collection is on for today. Today's record is
     * marked at once, because the caller collects the coins right after in auto mode.
     */
    public static void setAutoCoinCollection(Context context) {
        DeviceSetting.AutoCoinCollection autoCoinCollection = DeviceSetting.getAutoCoinCollection(context);
        autoCoinCollection.activateAutoCoinCollection();
        DeviceSetting.setAutoCoinCollection(context, autoCoinCollection);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                DBWalkDay day = DBWalkDay.getDBWalkDay(r, JodaTimeMaker.getToday());
                // A missing row for today is skipped, and a day that isAutoCoinLocallyEnabled
                // already reports keeps its first timestamp, so repeated calls never move it.
                if (day != null && !day.isAutoCoinLocallyEnabled()) day.setAutoCoinEnabledLocallyAt(System.currentTimeMillis());
            });
        }
    }
}
