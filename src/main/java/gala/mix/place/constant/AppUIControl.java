/*
 * Holds the names of the loading indicator styles, the loading delay and the cache lifetime.
 * needToRefresh compares a cache timestamp with that lifetime through TimeTool.
 */
package gala.mix.place.constant;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.place.utils.TimeTool;

/**
 * Loading indicator styles (AVLoadingIndicatorView names), the delay before a spinner shows and
 * the lifetime of locally cached lists.
 */
public class AppUIControl {
    public static final String AVLoadingStyle_common = "BallSpinFadeLoaderIndicator";
    public static final String AVLoadingStyle_gallery = "BallPulseIndicator";
    public static final String AVLoadingStyle_mypage = "LineSpinFadeLoaderIndicator";
    public static final String AVLoadingStyle_share = "BallScaleMultipleIndicator";

    public static final long time_loading_internal = 500;
    /**
     * One hour, which is 3,600,000 milliseconds.
     */
    public static final long time_ownership_for_localCache = TimeUnit.HOURS.toMillis(1);

    /**
     * True once cachedAt is older than the cache lifetime. Builds that are not official use the
     * lifetime set on the test cache screen, if one was saved.
     */
    public static boolean needToRefresh(Context context, long cachedAt) {
        // Official builds never read the stored test value. Otherwise the one-hour value is the
        // fallback handed to getTestCacheTime.
        long lifetime = AppBuildType.isOfficial() ? time_ownership_for_localCache
                : DeviceSetting.getTestCacheTime(context, time_ownership_for_localCache);
        return TimeTool.isCacheTimeExpired(cachedAt, lifetime);
    }
}
