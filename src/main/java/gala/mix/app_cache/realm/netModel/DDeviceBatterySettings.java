/*
 * Input to DDeviceBatterySetting.save: an optional url stored as its own row, plus the entries
 * that replace the stored rows.
 */
package gala.mix.app_cache.realm.netModel;

import java.util.List;

public class DDeviceBatterySettings {
    String url;
    List<DDeviceBatterySetting> deviceBatterySettings;

    public String getUrl() {
        return url;
    }

    public List<DDeviceBatterySetting> getDeviceBatterySettings() {
        return deviceBatterySettings;
    }

}
