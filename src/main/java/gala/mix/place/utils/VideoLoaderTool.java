package gala.mix.place.utils;

import android.content.Context;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.xml.DeviceSetting;

public class VideoLoaderTool {
    /**
     * A rewarded coin-collection video was watched: automatic coin collection is on for today.
     */
    public static void setAutoCoinCollection(Context context) {
        DeviceSetting.AutoCoinCollection autoCoinCollection = DeviceSetting.getAutoCoinCollection(context);
        autoCoinCollection.activateAutoCoinCollection();
        DeviceSetting.setAutoCoinCollection(context, autoCoinCollection);
        DBWalkDay.setAutoCoinEnabledLocallyAt();
    }
}
