/*
 * Loads one native ad through the ads SDK, binds it into an inflated layout inside the activity's
 * container and drives the BaseAdLoader callbacks from SDK events. load() reuses a single
 * NativeAd: a still-valid loaded ad reports ready at once, otherwise a new request starts and
 * onAdLoaded or onError reports the result. show() calls inflateAd() to build and register the
 * views, then reveals the container. onDestroy() releases the ad and both references so the next
 * load() starts over.
 */
package gala.mix.place.widget.pedometer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CFacebook;
import gala.mix.place.utils.Mylog;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdLoader extends BaseAdLoader implements NativeAdListener {

    private static final String TAG = "FacebookNativeAdLoader";

    NativeAd mNativeAd;
    NativeAdLayout mNativeAdLayout;

    public FacebookNativeAdLoader(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void close() {
        Mylog.i(TAG, "close()");
        // isVisible() is true only for a non-null, shown layout, so the layout is never null when
        // it is hidden here; onClosed() is reported either way.
        if (isVisible()) {
            mNativeAdLayout.setVisibility(View.GONE);
        }
        super.onClosed();
    }

    @Override
    public void load() {
        if (mActivity == null) {
            return;
        }
        Mylog.i(TAG, "load()");
        try {
            // Created once and given this listener; onDestroy() nulls it so a later load builds a
            // fresh one.
            if (mNativeAd == null) {
                mNativeAd = new NativeAd(mActivity, CFacebook.getCoinCollectionNativeAdPlacementId());
                mNativeAd.setAdListener(this);
            }

            // A loaded ad that the SDK has not invalidated is reused without a new request.
            if (mNativeAd.isAdLoaded() == true && mNativeAd.isAdInvalidated() == false) {
                super.onReady();
            } else {
                super.onRequesting();
                mNativeAd.loadAd();
            }
        } catch (BaseAdLoader.AdLoadException e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show() {
        Mylog.i(TAG, "show()");
        // inflateAd() assigns mNativeAdLayout, so the null check must follow it; when inflation
        // fails nothing is shown or reported.
        if (inflateAd(mNativeAd) && mNativeAdLayout != null) {

            Mylog.i(TAG, "show()");

            // Hides the statistics indicator while the ad occupies its place on screen.
            View indicator = mActivity.findViewById(R.id.iv_statistics);
            if (indicator != null) {
                indicator.setVisibility(View.GONE);
            }

            mNativeAdLayout.setVisibility(View.VISIBLE);
            mNativeAdLayout.setEnabled(true);
            super.onShown(true);
        }
    }

    @Override
    public void onDestroy() {
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
            mNativeAdLayout = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean isVisible() {
        if (mNativeAdLayout != null) {
            // isShown() also needs every ancestor visible and the view attached, so a hidden
            // parent makes this false.
            return mNativeAdLayout.isShown();
        }
        return false;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Mylog.i(TAG, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        super.onFailed();
        Mylog.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        Mylog.i(TAG, "Native ad is loaded and ready to be displayed!");
        // Ignores load events from any ad other than the current one, such as one released by
        // onDestroy().
        if (mNativeAd == null || mNativeAd != ad) {
            return;
        }
        super.onReady();
        Mylog.i(TAG, "Native ad is loaded and ready to be displayed! - onReady()");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        Mylog.i(TAG, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Mylog.i(TAG, "Native ad impression logged!");
    }

    public boolean inflateAd(NativeAd nativeAd) {
        Mylog.i(TAG, "inflateAd() - start");

        if (mActivity == null) {
            return false;
        }
        // Fails for a missing, unloaded or invalidated ad, so show() never binds stale content.
        if (nativeAd == null || nativeAd.isAdLoaded() != true || nativeAd.isAdInvalidated() != false) {
            return false;
        }

        // Detaches the ad from views registered by an earlier call before new views are bound.
        nativeAd.unregisterView();

        mNativeAdLayout = (NativeAdLayout) mActivity.findViewById(R.id.facebook_native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflated with attachToRoot false so it takes the container's layout params and is added
        // only once, below.
        LinearLayout adView = (LinearLayout) inflater.inflate(
                R.layout.coin_banner_facebook_native_ad_layout, mNativeAdLayout, false);
        // Each call replaces any earlier ad view in the container.
        mNativeAdLayout.removeAllViews();
        mNativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(mActivity, nativeAd, mNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // The media view goes to the SDK as its own argument rather than through this list of
        // clickable views.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdSocialContext);
        clickableViews.add(nativeAdBody);
        clickableViews.add(sponsoredLabel);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);

        Mylog.i(TAG, "inflateAd() - end");
        return true;
    }

}
