package gala.mix.place.widget.pedometer;

import com.pollfish.Pollfish;
import com.pollfish.builder.Params;
import com.pollfish.builder.UserProperties;
import com.pollfish.callback.PollfishClosedListener;
import com.pollfish.callback.PollfishOpenedListener;
import com.pollfish.callback.PollfishSurveyCompletedListener;
import com.pollfish.callback.PollfishSurveyNotAvailableListener;
import com.pollfish.callback.PollfishSurveyReceivedListener;
import com.pollfish.callback.PollfishUserNotEligibleListener;
import com.pollfish.callback.SurveyInfo;

import gala.mix.app_cache.realm.netModel.DProfile;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.MainDialog;

/**
 * Drives the loader state from Pollfish SDK callbacks. The ask dialog and openIfPossible open the
 * survey through Pollfish.show().
 */
public class PollfishLoader extends BaseAdLoader implements PollfishSurveyCompletedListener, PollfishSurveyReceivedListener,
		PollfishOpenedListener, PollfishClosedListener, PollfishSurveyNotAvailableListener, PollfishUserNotEligibleListener{
	private final String TAG = "PollfishLoader";

	public static final String API_KEY_DEV = "YOUR_POLLFISH_DEV_API_KEY";
	public static final String API_KEY_LIVE = "YOUR_POLLFISH_LIVE_API_KEY";
	private final int MIN_PAYOUT_IN_CURRENCY_TO_SHOW = 200;

	boolean ready;
	boolean playfulSurvey;
	int surveyCoins;
	boolean onResume;

	MainDialog mDialog;

	public PollfishLoader(BaseActivity activity) {
		super(activity);
	}

	public int getSurveyCoins() {
		return surveyCoins;
	}

	/**
	 * This is true once any dialog was created, even after it was dismissed. Use isVisible for
	 * on-screen state.
	 */
	public boolean isShowing() {
		return mDialog != null;
	}

	private void showDialog(){
		try {
			if(mActivity == null){
				return;
			}

			if(isVisible()){
				return;
			}

			String message = mActivity.getString(R.string.pollfish_sub_message);

			// The title shows surveyCoins, which is 200 after a survey was received.
			mDialog = MainDialog.newInstance(mActivity,
					String.format(mActivity.getString(R.string.pollfish_enter_title) + " *", String.valueOf(surveyCoins)),
					String.format(mActivity.getString(R.string.pollfish_enter_message), "Pollfish"),
					view -> Pollfish.show(), mActivity.getString(R.string.pollfish_enter_btn),
					AppThemeTool.getColors(mActivity).getSurvey(), null, false);
			mDialog.setHasClose(true);
			mDialog.setCanCloseByBack(true);
			mDialog.setCoinData(new MainDialog.CoinData(surveyCoins));
			mDialog.setSubMessage("* " + message);
			mDialog.setSubMessageSizeInPixel(mActivity.getResources().getDimensionPixelSize(R.dimen.font_04));
			mDialog.show(mActivity.getSupportFragmentManager());
			mDialog.setCancelListener(super::onClosed);

			super.onShown(false);
			Mylog.d(TAG, "showDialog()");
		} catch(Exception e){
			if(!AppBuildType.isOfficial()) e.printStackTrace();
		}
	}

	public void openAskPopup(){
		if(isSurveyReady()){
			showDialog();
		}
	}

	public void openIfPossible(){
		if(isSurveyReady()){
			Pollfish.show();
		}
	}

	@Override
	public void load() {
		load(false);
	}

	public void load(boolean btnShower){
		try {
			// With btnShower true (from onStart), the duplicate-request guard is skipped and the
			// state is left as it was.
			if(!btnShower)
			super.onRequesting();
			DProfile profile = UserSetting.getProfile(mActivity);
			UserProperties userProperties;
			// Gender 0 maps to MALE, any other non-negative value to FEMALE, and a negative value
			// sends no gender.
			if (profile != null && profile.getGender() > -1) {
				userProperties = new UserProperties
						.Builder()
						.gender(profile.getGender() == 0 ? UserProperties.Gender.MALE : UserProperties.Gender.FEMALE)
						.build();
			} else {
				userProperties = new UserProperties.Builder().build();
			}

			// Official builds use the live key and release mode. All other builds use the dev key.
			Params params = new Params.Builder(AppBuildType.isOfficial() ? API_KEY_LIVE : API_KEY_DEV)
					.indicatorPadding(50)
					.requestUUID(UserSetting.getTokenObject(mActivity).getUserId())
					.rewardMode(true)
					.offerwallMode(true)
					.releaseMode(AppBuildType.isOfficial())
					.userProperties(userProperties)
					.pollfishSurveyCompletedListener(this)
					.pollfishOpenedListener(this)
					.pollfishClosedListener(this)
					.pollfishSurveyReceivedListener(this)
					.pollfishSurveyNotAvailableListener(this)
					.pollfishUserNotEligibleListener(this)
					.build();
			Pollfish.initWith(mActivity, params);
			// The SDK is hidden right after init. Surveys are opened only by an explicit
			// Pollfish.show().
			Pollfish.hide();
		} catch (AdLoadException e){
			if(!AppBuildType.isOfficial()) e.printStackTrace();
		}
	}

	@Override
	public void show() {
		openAskPopup();

	}

	public void onStart() {
		load(true);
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
	public void close() {
	}

	@Override
	public void onDestroy() {
		disableSurvey();
		super.onDestroy();
	}

	@Override
	public boolean isVisible() {
		return mDialog != null && mDialog.isShowing() || isShown;
	}

	/**
	 * surveyCoins is always set to MIN_PAYOUT_IN_CURRENCY_TO_SHOW, 200.
	 */
	private void enableSurvey(boolean playful, int userCoins){
		ready = true;
		playfulSurvey = playful;
		surveyCoins = MIN_PAYOUT_IN_CURRENCY_TO_SHOW;
	}

	public void disableSurvey() {
		ready = false;
		playfulSurvey = false;
		surveyCoins = 0;
	}

	public boolean isSurveyReady() {
		// This is true only between enableSurvey and disableSurvey, and only while the SDK reports
		// itself present.
		return ready && Pollfish.isPollfishPresent() && surveyCoins > 0;
	}

	@Override
	public boolean canShowAd(){
		return super.canShowAd() && isSurveyReady();
	}

	@Override
	public boolean isStarted() {
		if(isSurveyReady()) return true;
		return super.isReady();
	}

	boolean isShown;
	@Override
	public void onPollfishClosed() {
		super.onClosed();
		isShown = false;

		Mylog.d(TAG, "onPollfishClosed");
		super.onClosed();
	}

	@Override
	public void onPollfishOpened() {
		isShown = true;

		Mylog.d(TAG, "onPollfishOpened");
	}

	@Override
	public void onPollfishSurveyCompleted(SurveyInfo info) {
		// The state is set directly without onNoAd, so the listener is not told and fails is
		// unchanged. noAd allows the next load().
		isShown = false;
		adLoadType = AdLoadType.noAd;
		disableSurvey();
	}

	@Override
	public void onPollfishSurveyNotAvailable() {
		isShown = false;
		Mylog.d(TAG, "onPollfishSurveyNotAvailable");
		// onFailed sets failed again, increments fails and notifies the listener.
		adLoadType = AdLoadType.failed;
		disableSurvey();
		super.onFailed();
	}

	@Override
	public void onPollfishSurveyReceived(SurveyInfo info) {
		isShown = false;

		adLoadType = AdLoadType.succeeded;
		// The current playfulSurvey value is passed through, so that flag keeps its prior value.
		enableSurvey(playfulSurvey, 30);
		super.onReady();
	}

	@Override
	public void onUserNotEligible() {
		Mylog.d(TAG, "onUserNotEligible");
		// Unlike onPollfishSurveyNotAvailable, this skips onFailed: no listener call, no fails
		// increment, and the survey flags are untouched.
		adLoadType = AdLoadType.failed;
	}
}
