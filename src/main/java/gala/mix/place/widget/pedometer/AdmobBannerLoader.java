/*
 * Shows a single banner ad view found in the host activity and reports its life cycle to the base
 * loader. On the first call, load looks up the banner and attaches its listener. It then either
 * reports ready at once, when the base already holds a ready state, or requests a new ad. The
 * listener turns load results into onReady, onNoAd or onFailed. onResume, onPause and onDestroy
 * pass the host's life cycle on to the view.
 */
package gala.mix.place.widget.pedometer;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CAdMob;
import gala.mix.place.utils.Mylog;

public class AdmobBannerLoader extends BaseAdLoader
{
    private static final String TAG = "AdmobBannerLoader";

	AdView adView;

	/******************************************************************************************
	 * Constructor
	 ******************************************************************************************/
	public AdmobBannerLoader(BaseActivity a)
	{
		super(a);
	}

	/*******************************************************************************************
	 *        Close
	  *
	 *******************************************************************************************/
	@Override
	public void close()
	{
        Mylog.i(TAG, "close()");
		// The banner is hidden only when it is currently shown; onClosed is reported either way.
		if(isVisible()) adView.setVisibility(View.GONE);
        super.onClosed();
	}

	@Override
	public void onResume()
	{
		if(adView != null) adView.resume();
	}

	@Override
	public void onPause()
	{
		if(adView != null) adView.pause();
	}

	@Override
	public void onDestroy()
	{
		if(adView != null)
		{
			adView.setAdListener(null);
			adView.removeAllViews();
			adView.destroy();
			// Clearing the field makes the next load look the view up again and attach a fresh
			// listener.
			adView = null;
		}
        super.onDestroy();
	}

	@Override
	public boolean isVisible()
	{
		// isShown also needs every ancestor view to be visible, not just the banner itself.
		return (adView != null && adView.isShown()) ? true : false;
	}

	@Override
	public void load()
	{
        if(mActivity == null) return;
        Mylog.i(TAG, "load()");

		try
		{
			// find the banner view and attach the listener only once
			if (adView == null)
			{
				adView = (AdView) mActivity.findViewById(R.id.adView);
				adView.setAdListener(new AdListener()
				{
					@Override
					public void onAdLoaded()
					{
                        // Listener results that arrive after the host has been released are
                        // ignored.
                        if(mActivity == null) return;
						Mylog.e("AdmobView", "onAdLoaded");
						AdmobBannerLoader.super.onReady();
					}

					@Override
                    public void onAdFailedToLoad(int errorCode)
                    {
                        if(mActivity == null) return;

						// No fill maps to onNoAd; network errors and every other code map to
						// onFailed.
						if(errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR)
						{
                            AdmobBannerLoader.super.onFailed();
						}
						else if(errorCode == AdRequest.ERROR_CODE_NO_FILL)
						{
                            AdmobBannerLoader.super.onNoAd();
						}
						else
						{
                            AdmobBannerLoader.super.onFailed();
						}

						Mylog.e("AdmobView", "onAdFailedToLoad:" + errorCode);
					}

					@Override
					public void onAdOpened()
					{
						Mylog.e("AdmobView", "onAdOpened");
					}

					@Override
					public void onAdLeftApplication()
					{
						Mylog.e("AdmobView", "onAdLeftApplication");
					}

					@Override
					public void onAdClosed()
					{
						Mylog.e("AdmobView", "onAdClosed");
					}
				});
			}

			// A banner the base already reports as ready is not requested again.
			if(isReady())
			{
                super.onReady();
			}
			else
			{
                super.onRequesting();
				adView.loadAd(CAdMob.getTargetedBuilder());
			}
		}
		catch (AdLoadException e)
		{
            // Load errors are swallowed; the stack trace is printed only in non-official builds.
            if(!AppBuildType.isOfficial())
            {
                e.printStackTrace();
            }
		}
	}

	@Override
	public void show()
	{
		// when ad is valid, show banner
		if (adView != null)
		{
			adView.setVisibility(View.VISIBLE);
			adView.setEnabled(true);
            super.onShown(true);
		}
	}
}
