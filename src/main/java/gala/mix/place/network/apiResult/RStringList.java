/*
 * Carries a String list that is not filled lazily, so getResult returns null when it is absent.
 * Success needs returnValue 0 and a non-null list.
 */
package gala.mix.place.network.apiResult;

import gala.mix.place.network.apiResult.com.RTemplate;

import java.util.ArrayList;

public class RStringList extends RSuper implements RTemplate {
    ArrayList<String> result;


    public ArrayList<String> getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
