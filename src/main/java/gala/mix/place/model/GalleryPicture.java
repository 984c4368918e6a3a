/*
 * Gallery image record holding a path, an optional thumbnail, a bucket, a date and coordinates,
 * plus a position index kept separate from the image data. The copy constructor copies everything,
 * including pIndex, while copyPic replaces only the image fields. That lets an entry be
 * overwritten in place without losing its position.
 */
package gala.mix.place.model;

import android.text.TextUtils;

public class GalleryPicture {
    String bucket;
    String date;
    String filePath;
    String filePathThumb;
    double latitute;
    double longitute;
    boolean noGeoTag;
    int pIndex;

    public GalleryPicture() {
    }

    /**
     * pIndex must be copied here because copyPic leaves it untouched.
     */
    public GalleryPicture(GalleryPicture galleryPicture) {
        this.pIndex = galleryPicture.pIndex;
        copyPic(galleryPicture);
    }

    public GalleryPicture(String filePath, String thumbnailPath) {
        this.filePath = filePath;
        this.filePathThumb = thumbnailPath;
    }


    public GalleryPicture(String bucket, String date, String filePath) {
        this.bucket = bucket;
        this.date = date;
        this.filePath = filePath;
        // Only this constructor marks the picture as lacking a geotag. The others leave noGeoTag
        // false, and the two-path constructor also leaves the coordinates at 0.0.
        noGeoTag = true;
    }

    public GalleryPicture(String bucket, String date, String filePath, double latitute, double longitute) {
        this.bucket = bucket;
        this.date = date;
        this.filePath = filePath;
        this.latitute = latitute;
        this.longitute = longitute;
    }

    public void copyPic(GalleryPicture galleryPicture) {
        this.bucket = galleryPicture.bucket;
        this.date = galleryPicture.date;
        this.filePath = galleryPicture.filePath;
        this.filePathThumb = galleryPicture.filePathThumb;
        this.noGeoTag = galleryPicture.noGeoTag;
        this.latitute = galleryPicture.latitute;
        this.longitute = galleryPicture.longitute;
    }

    /**
     * Falls back to the full image path when the thumbnail is null or empty, so the result is null
     * only when both are unset.
     */
    public String getThumbnail() {
        if (!TextUtils.isEmpty(filePathThumb))
            return filePathThumb;
        else
            return getFilePath();
    }

    public int getpIndex() {
        return pIndex;
    }

    public void setpIndex(int pIndex) {
        this.pIndex = pIndex;
    }

    public boolean isNoGeoTag() {
        return noGeoTag;
    }

    public String getBucket() {
        return bucket;
    }

    public String getDate() {
        return date;
    }

    public String getFilePath() {
        return filePath;
    }

    public double getLatitute() {
        return latitute;
    }

    public double getLongitute() {
        return longitute;
    }
}
