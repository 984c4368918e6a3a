/*
 * Offers TapResearch surveys as a rewarded placement. load sets the user id from the stored token
 * and asks the TapResearch SDK for a placement. It then reports ready or no-ad to the base loader
 * depending on whether a survey wall is available. show puts up a prompt dialog, and the prompt's
 * button calls open to show the survey wall. The placement kept by load feeds isSurveyReady,
 * canShowAd, isStarted and open, so open needs a completed load first.
 */
package gala.mix.place.widget.pedometer;

import com.tapr.sdk.SurveyListener;
import com.tapr.sdk.TRPlacement;
import com.tapr.sdk.TapResearch;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.MainDialog;

public class TapResearchLoader extends BaseAdLoader
{
	private final String TAG = "TapResearchLoader";
	/**
	 * Minimum payout shown in the prompt, passed both as the title's format argument and as the
	 * dialog's coin amount.
	 */
	private final int MIN_PAYOUT_IN_CURRENCY_TO_SHOW = 200;
	private TRPlacement mPlacement;
	private String placementIdentifier;
	MainDialog mDialog;
    boolean onResume, isShown, isSurveyWallDismissed;

	public TapResearchLoader(BaseActivity activity)
	{
		super(activity);
	}

	public void setPlacementIdentifier(String placementIdentifier) {
		this.placementIdentifier = placementIdentifier;
	}

	@Override
	public void load() {
		try {
			super.onRequesting();

			final RToken tUserObject = UserSetting.getTokenObject(mActivity);
			// Without a user token, or without a placement id set through setPlacementIdentifier,
			// load stops here after onRequesting and reports neither ready nor no-ad.
			if ( tUserObject == null || placementIdentifier == null ) return;

			// Set the userId for this user
			TapResearch.getInstance().setUniqueUserIdentifier(tUserObject.getUserId());
			// Define a placement
			TapResearch.getInstance().initPlacement(placementIdentifier, (TRPlacement mPlacement) -> {
				// -1: the SDK is not ready yet
				if (mPlacement.getPlacementCode() != -1) {
					// Stored only when the SDK is ready, so the later availability checks and open
					// see the latest usable placement.
					this.mPlacement = mPlacement;
					boolean isAvailable = mPlacement.isSurveyWallAvailable();
					if (isAvailable) {
						Mylog.d(TAG, "TapResearchLoader.super.onReady();");
						TapResearchLoader.super.onReady();
					} else {
						Mylog.d(TAG, "TapResearchLoader.super.onNoAd();");
						TapResearchLoader.super.onNoAd();
					}
				} else {
					Mylog.d(TAG, "TapResearchLoader.super.onNoAd(); - PLACEMENT_CODE_SDK_NOT_READY");
					TapResearchLoader.super.onNoAd();
				}

			});
		} catch (AdLoadException e) {
			if (!AppBuildType.isOfficial()) e.printStackTrace();
		}
	}
	
	public boolean isSurveyWallDismissed() {
		return isSurveyWallDismissed;
	}

	@Override
	public void show(){
		try {
			if( mActivity == null ) return;
			// Stops a second prompt while the dialog is up or the survey wall is open.
			if( isVisible() ) return;

			(mDialog =  MainDialog.newInstance(mActivity,
					String.format(mActivity.getString(R.string.pollfish_enter_title) + " *", MIN_PAYOUT_IN_CURRENCY_TO_SHOW), //title
					String.format(mActivity.getString(R.string.pollfish_enter_message), "TapResearch"), //message
					view -> open(), //button click listener
					mActivity.getString(R.string.pollfish_enter_btn), //button title
					AppThemeTool.getColors(mActivity).getSurvey(), //button color
					null,
					false
			)).setHasClose( true );
			mDialog.setCanCloseByBack(true);

			MainDialog.CoinData coinData = new MainDialog.CoinData( MIN_PAYOUT_IN_CURRENCY_TO_SHOW );
			mDialog.setCoinData( coinData );

			String txSubMessage = mActivity.getString(R.string.pollfish_sub_message);
			mDialog.setSubMessage("* " + txSubMessage);
			mDialog.setSubMessageSizeInPixel(mActivity.getResources().getDimensionPixelSize(R.dimen.font_04));
			mDialog.show(mActivity.getSupportFragmentManager());
			// Cancelling the prompt reports onClosed to the base loader, while a wall opened from
			// it reports its own close when dismissed.
			mDialog.setCancelListener(super::onClosed);
			super.onShown(false);
			Mylog.d("TapResearchLoader","show()");

		}catch (Exception e){
			if(!AppBuildType.isOfficial()) e.printStackTrace();
		}

	}

	public String getCurrency(int currency){
		// Caps the label, so 1500 becomes "1000+" while 1000 itself stays "1000".
		if (currency>1000){
			return "1000+";
		}
		return String.valueOf( currency );
	}

	@Override
	public void close(){
	}

	@Override
	public void onResume() {
		onResume = true;
	}

	@Override
	public void onPause() {
		onResume = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean isVisible() {
		// isShown covers the time the survey wall is open, even after the prompt dialog has gone.
		return (mDialog != null && mDialog.isShowing()) || isShown;
	}

	public boolean isSurveyReady(){
		return mPlacement != null && mPlacement.isSurveyWallAvailable();
	}

	@Override
	public boolean canShowAd() {
		return super.canShowAd() && isSurveyReady();
	}

	@Override
	public boolean isStarted() {
		// True as soon as the placement has a wall available; otherwise it defers to the base
		// loader's ready state.
		if (isSurveyReady())
			return true;
		return super.isReady();
	}

	public void open()
	{
		// Needs mPlacement from a completed load, because before that it is null.
		mPlacement.showSurveyWall(new SurveyListener() {
			@Override
			public void onSurveyWallOpened() {
				isShown = true;
				isSurveyWallDismissed = false;
				Mylog.d(TAG, "onSurveyWallOpened");
			}

			@Override
			public void onSurveyWallDismissed() {
				// Dismissal flips both flags, reports onClosed to the base loader and clears
				// adLoadType.
				isShown = false;
				isSurveyWallDismissed = true;
				TapResearchLoader.super.onClosed();
				adLoadType = null;
				Mylog.d(TAG, "onSurveyWallDismissed");
			}
		});
	}
}
