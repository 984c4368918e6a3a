/*
 * Carries one DDeviceBatterySettings result. Success checks returnValue 0 alone, so getResult can
 * still be null when isSuccessful is true.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DDeviceBatterySettings;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RDeviceBatterySetting extends RSuper implements RTemplate {
    DDeviceBatterySettings result;

    public DDeviceBatterySettings getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0;
    }
}
