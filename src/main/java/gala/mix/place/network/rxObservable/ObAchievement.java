/*
 * Fetches lists of achievement popup icon URLs from the server and pre-downloads each image into
 * Glide's cache. Both methods issue the request on the io scheduler and turn each icon path into a
 * full URL with URLMaker. Inside the flatMap they block on each Glide download in turn, swallow
 * any failure and emit a Boolean on the main thread. Only an error in the URL-list request itself
 * reaches the subscriber as an error.
 */
package gala.mix.place.network.rxObservable;

import android.content.Context;

import com.bumptech.glide.Glide;

import gala.mix.app_cache.realm.netModel.DPopupIconUrl;
import gala.mix.place.MasterApplication;
import gala.mix.place.network.api.APIAchievement;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.utils.Mylog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ObAchievement {

    /**
     * Passes isTokenUpdated through unchanged, so the token result from startAuth survives even
     * when icon downloads fail.
     */
    public static Single<Boolean> downloadIconsForNewbe(Context context, boolean isTokenUpdated){
        return MasterApplication.getInstance()
                .createService(context, APIAchievement.class)
                .getAchievementPopupIconUrlsForNewUser()
                .subscribeOn(Schedulers.io())
                .flatMap(responseList -> {
                    try {
                        for(DPopupIconUrl dPopupIconUrl : responseList.getResult()) {
                            // submit().get() blocks the io thread until the file is cached, so
                            // icons download one after another. When no token is stored, getImgUrl
                            // yields an empty string for the load.
                            File file = Glide.with(context.getApplicationContext()).downloadOnly().load(URLMaker.getInstance().getImgUrl(context, dPopupIconUrl.getPopupIconUrl())).submit().get();
                            if(file != null) {
                                Mylog.i("glide cache file", "file: " + dPopupIconUrl.getPopupIconUrl() + ",\t" + file.getAbsolutePath());
                            }
                        }
                    } catch ( Exception e) {
                        // Any exception, including a null result list, ends the loop at that icon
                        // and skips the rest, but the Single still emits normally.
                        e.printStackTrace();
                    }
                    return Single.just(isTokenUpdated);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Works like downloadIconsForNewbe but uses the general popup icon list, and emits true
     * whenever the URL list arrives, whether or not any download worked.
     */
    public static Single<Boolean> downloadUpcomingIcons(Context context){
        return MasterApplication.getInstance()
                .createService(context, APIAchievement.class)
                .getAchievementPopupIconUrls()
                .subscribeOn(Schedulers.io())
                .flatMap(responseList -> {
                    try {
                        for(DPopupIconUrl dPopupIconUrl : responseList.getResult()) {
                            File file = Glide.with(context.getApplicationContext()).downloadOnly().load(URLMaker.getInstance().getImgUrl(context, dPopupIconUrl.getPopupIconUrl())).submit().get();
                            if(file != null) {
                                Mylog.i("glide cache file", "file: " + dPopupIconUrl.getPopupIconUrl() + ",\t" + file.getAbsolutePath());
                            }
                        }
                    } catch ( Exception e) {
                        e.printStackTrace();
                    }
                    return Single.just(true);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
