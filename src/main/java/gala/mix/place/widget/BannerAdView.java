/*
 * Builds an AppLovin MAX banner sized to the banner_height dimension and pins it to the bottom of
 * the activity's content view. create() builds, attaches and loads the banner. destroy() releases
 * the banner and does nothing if create() never ran. Each create() call adds another banner view.
 */
package gala.mix.place.widget;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.CAppLovin;

public class BannerAdView {
  private final BaseActivity activity;
  private MaxAdView adView;

  public BannerAdView(BaseActivity activity) {
    this.activity = activity;
  }

  public void create() {
    if (activity == null) {
      return;
    }
    adView = new MaxAdView(CAppLovin.getBannerUnitId(), this.activity);

    int height = this.activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
    adView.setLayoutParams(params);
    adView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

    // The banner is added as an overlay in the activity's content frame, so it sits on top of the
    // existing layout rather than being part of it.
    ViewGroup rootView = activity.findViewById(android.R.id.content);
    rootView.addView(adView, params);
    // Load the ad
    adView.loadAd();
  }

  public void destroy() {
    if (adView != null) {
      adView.destroy();
    }
  }
}
