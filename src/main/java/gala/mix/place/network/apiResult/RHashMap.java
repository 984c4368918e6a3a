/*
 * Carries a String-to-String map. Success needs returnValue 0 and a non-null map, and getResult
 * returns null when the map is absent.
 */
package gala.mix.place.network.apiResult;

import gala.mix.place.network.apiResult.com.RTemplate;

import java.util.HashMap;

public class RHashMap extends RSuper implements RTemplate {
    HashMap<String, String> result;

    public HashMap<String, String> getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
