/*
 * Carries a boolean result that has a setter. Success depends only on returnValue being 0, not on
 * whether the result is true.
 */
package gala.mix.place.network.apiResult;

import gala.mix.place.network.apiResult.com.RTemplate;

public class RBoolean extends RSuper implements RTemplate {
    boolean result;

    public boolean getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
