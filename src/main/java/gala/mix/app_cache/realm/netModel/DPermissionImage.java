/*
 * Realm-stored pair of a title and an image url, kept in the imgData list of each
 * DDeviceBatterySetting.
 */
package gala.mix.app_cache.realm.netModel;

import io.realm.RealmObject;

public class DPermissionImage extends RealmObject {
    String title;
    String imgUrl;

    public DPermissionImage() {
    }

    public DPermissionImage(String title, String imgUrl) {
        this.title = title;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
