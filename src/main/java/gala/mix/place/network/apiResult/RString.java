/*
 * Carries a String result. Success needs returnValue 0 and a non-null string; an empty string
 * still passes.
 */
package gala.mix.place.network.apiResult;

import gala.mix.place.network.apiResult.com.RTemplate;

public class RString extends RSuper implements RTemplate {
    String result;

    public String getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
