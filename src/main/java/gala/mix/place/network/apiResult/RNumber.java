/*
 * Carries an int result. isSuccessful holds only when both returnValue and result are 0; for
 * example, result 5 gives false.
 */
package gala.mix.place.network.apiResult;

import gala.mix.place.network.apiResult.com.RTemplate;

public class RNumber extends RSuper implements RTemplate {
    int result;

    public int getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result == 0;
    }
}
