/*
 * Holds an error code string and its description.
 */
package gala.mix.app_cache.realm.netModel;

public class DError {
    String error;
    String error_description;

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }
}
