/*
 * Wraps a single photo url string.
 */
package gala.mix.app_cache.realm.netModel;

public class DPhotoUrl {
    String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }
}
