/*
 * Keeps a pool of native ads with an expiry time and hands them out in round-robin order. loadAds
 * destroys and clears the pool and fires five load requests when the pool is empty or expired.
 * hasValidAd and nextNativeAd treat an expired or empty pool as having nothing to give. The expiry
 * starts ten years in the past, so a fresh instance counts as expired until expirationDate is
 * moved forward.
 */
package gala.mix.place.widget;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.constant.CAdMob;
import gala.mix.place.utils.Mylog;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class AdmobNativeBanner
{
    public AdLoader adLoader;
    public final List<UnifiedNativeAd> unifiedNativeAds = new ArrayList<>();
    public int unifiedNativeAdIndex = 0;
    public DateTime expirationDate;
    public boolean isLoading;

    public AdmobNativeBanner()
    {
        adLoader = null;
        expirationDate = JodaTimeMaker.getDateTimeUTC().minusYears(10);
        isLoading = false;
    }

    public void loadAds(Context c)
    {
        Mylog.i("AdmobNativeBanner", "Admob - loadAds - 1");
        if (c == null) { return; }
        Mylog.i("AdmobNativeBanner", "Admob - loadAds - 2");
        // A load already in progress blocks a second round of requests.
        if (this.isLoading) { return; }
        Mylog.i("AdmobNativeBanner", "Admob - loadAds - 3");

        // reload when the ads have expired or none are cached
        if (JodaTimeMaker.getDateTimeUTC().isAfter(expirationDate) || unifiedNativeAds.size() == 0)
        {
            Mylog.i("AdmobNativeBanner", "Admob - loadAds - 4");
            this.isLoading = true;

            this.unifiedNativeAdIndex = 0;
            // Old ads are destroyed before the list is cleared so their resources are released,
            // and the index restarts at 0.
            for (UnifiedNativeAd u : this.unifiedNativeAds)
            {
                u.destroy();
            }
            this.unifiedNativeAds.clear();

            // Five requests go out per refresh.
            for (int i = 0; i < 5; ++i)
            {
                this.adLoader.loadAd(CAdMob.getTargetedBuilder());
            }
        }
    }

    public boolean hasValidAd()
    {
        if (!JodaTimeMaker.getDateTimeUTC().isAfter(this.expirationDate)
                && this.unifiedNativeAds.size() != 0)
        {
            Mylog.i("AdmobNativeBanner", "Admob - hasValidAd - true");
            return true;
        }
        else
        {
            Mylog.i("AdmobNativeBanner", "Admob - hasValidAd - false");
            return false;
        }
    }

    public UnifiedNativeAd nextNativeAd()
    {
        Mylog.i("AdmobNativeBanner", "Admob - nextNativeAd - 1");
        if (JodaTimeMaker.getDateTimeUTC().isAfter(this.expirationDate))
        {
            Mylog.i("AdmobNativeBanner", "Admob - nextNativeAd - 2");
            return null;
        }

        int totalNativeAd = this.unifiedNativeAds.size();
        if (totalNativeAd == 0)
        {
            Mylog.i("AdmobNativeBanner", "Admob - nextNativeAd - 3");
            return null;
        }
        else
        {
            Mylog.i("AdmobNativeBanner", "Admob - nextNativeAd - 4");
            // Wraps the index: with 3 ads, successive calls return indices 0, 1, 2, then 0 again.
            // This also covers an index left past the end after the list shrank.
            if (this.unifiedNativeAdIndex > totalNativeAd - 1)
            {
                this.unifiedNativeAdIndex = 0;
            }
            return this.unifiedNativeAds.get(this.unifiedNativeAdIndex++);
        }
    }
}
