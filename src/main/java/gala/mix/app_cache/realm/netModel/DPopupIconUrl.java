/*
 * Wraps a single popup icon url string.
 */
package gala.mix.app_cache.realm.netModel;

public class DPopupIconUrl {
    String popupIconUrl;

    public String getPopupIconUrl() {
        return popupIconUrl;
    }
}
