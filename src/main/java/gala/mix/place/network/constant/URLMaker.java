package gala.mix.place.network.constant;

import android.content.Context;
import android.text.TextUtils;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.activity.BaseActivity;

public class URLMaker {

    /** The app's server; the system property stepcoin.server points it elsewhere (e.g. the stand-in in stubs/server). */
    public static String getUrl() {
        String url = System.getProperty("stepcoin.server", "https://api.winwalk.app/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** A partner URL as given, or, while stepcoin.server is set, the same host and path under that server's partner/. */
    public static String partnerUrl(String url) {
        if (System.getProperty("stepcoin.server") == null || url == null) return url;
        return getUrl() + "partner/" + url.replaceFirst("^[a-zA-Z]+://", "");
    }

    private static URLMaker mInstance = null;
    public String imagePath;

    public static URLMaker getInstance() {
        if(mInstance == null) {
            mInstance = new URLMaker();

        }
        return mInstance;
    }

    /** Builds an image URL under the photo root, in the folder of the given type. */
    public String getImgUrl(Context context, String address, int type){
        if(address == null) return "";
        // The photo root is read from the stored token once and then cached. Without a stored
        // token, an empty string is returned.
        if(TextUtils.isEmpty(imagePath)){
            RToken rToken = UserSetting.getTokenObject(context);
            if(rToken == null) return "";
            imagePath = rToken.getPhotoPathRoot();
        }
        // Absolute URLs are returned as given. Example: with root "r", type 3 and "a.webp", the
        // result is "r/3/a.jpg". Only type 3 swaps webp for jpg.
        if(!address.startsWith("http://") && !address.startsWith("https://")) {
            if(type == 3){
                address = address.replace(".webp", ".jpg");
            }
            return imagePath + "/"+ type + "/" + address;
        }
        return address;
    }

    /** On large screens, "/x/" is replaced with "/xxx/".*/
    public String getImgUrl(Context context, String address) {
        if(address == null) return "";
        if(TextUtils.isEmpty(imagePath)) {
            RToken rToken = UserSetting.getTokenObject(context);
            if(rToken == null) return "";
            imagePath = rToken.getPhotoPathRoot();
        }
        // The swap happens before the absolute check, so it applies to full URLs too.
        if(BaseActivity.isLargeScreen(context)) {
            address = address.replace("/x/", "/xxx/");
        }
        if(!address.startsWith("http://") && !address.startsWith("https://")) address = imagePath + "/"+address;
        return address;
    }
}
