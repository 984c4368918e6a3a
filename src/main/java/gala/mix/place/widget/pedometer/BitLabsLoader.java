package gala.mix.place.widget.pedometer;

import ai.bitlabs.sdk.BitLabs;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.MainDialog;

/**
 * Checks BitLabs for surveys, offers them through a coin dialog and opens the BitLabs offer wall
 * when the button is tapped.
 */
public class BitLabsLoader extends BaseAdLoader {
    private final String TAG = "BitLabsLoader";
    private final int MIN_PAYOUT_IN_CURRENCY_TO_SHOW = 200;
    boolean mHasSurveys = false;
    boolean onResume;
    MainDialog mDialog;
    boolean isShown, isSurveyWallDismissed;

    public BitLabsLoader(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void load() {
        try {
            super.onRequesting();

            RToken token = UserSetting.getTokenObject(mActivity);
            // Without a token the check counts as a fail, so a later load() can request again.
            if (token == null) {
                onNoAd();
                return;
            }
            BitLabs.INSTANCE.checkSurveys(hasSurveys -> {
                        // A null result is logged as an HTTP error and treated like "no surveys".
                        // That counts as a fail and allows a new request.
                        if (hasSurveys == null) {
                            Mylog.e(TAG, "Error in HTTP, Check BitLabs Logs");
                            onNoAd();
                            return;
                        }
                        if (hasSurveys) {
                            Mylog.d(TAG, "BitLabsLoader.super.onReady();");
                            mHasSurveys = true;
                            super.onReady();
                        } else {
                            onNoAd();
                        }
                    },
                    this::onCheckSurveysFailure);

        } catch (AdLoadException e) {
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }
    }

    /**
     * Logs the error and counts it as a fail, which allows a new request.
     */
    private void onCheckSurveysFailure(Exception e) {
        Mylog.e(TAG, "CheckSurveysErr: " + e.getMessage());
        onNoAd();
    }

    public boolean isSurveyWallDismissed() {
        return isSurveyWallDismissed;
    }

    @Override
    public void show() {
        try {
            if (mActivity == null) {
                return;
            }

            if (isVisible()) {
                return;
            }

            String message = mActivity.getString(R.string.pollfish_sub_message);

            // The title placeholder is filled with MIN_PAYOUT_IN_CURRENCY_TO_SHOW, e.g. 200 coins.
            mDialog = MainDialog.newInstance(mActivity,
                    String.format(mActivity.getString(R.string.pollfish_enter_title) + " *", MIN_PAYOUT_IN_CURRENCY_TO_SHOW),
                    String.format(mActivity.getString(R.string.pollfish_enter_message), "BitLabs"),
                    view -> open(), mActivity.getString(R.string.pollfish_enter_btn),
                    AppThemeTool.getColors(mActivity).getSurvey(), null, false);
            mDialog.setHasClose(true);
            mDialog.setCanCloseByBack(true);
            mDialog.setCoinData(new MainDialog.CoinData(MIN_PAYOUT_IN_CURRENCY_TO_SHOW));
            mDialog.setSubMessage("* " + message);
            mDialog.setSubMessageSizeInPixel(mActivity.getResources().getDimensionPixelSize(R.dimen.font_04));
            mDialog.show(mActivity.getSupportFragmentManager());
            // Cancelling the dialog reports onClosed, which blocks canShowAd until the next state
            // event.
            mDialog.setCancelListener(super::onClosed);

            super.onShown(false);
            Mylog.d(TAG, "show()");
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }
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
        super.onDestroy();
    }

    @Override
    public boolean isVisible() {
        // && binds tighter than ||, so isShown alone makes this true.
        return mDialog != null && mDialog.isShowing() || isShown;
    }

    public boolean isSurveyReady() {
        return mHasSurveys;
    }

    @Override
    public boolean canShowAd() {
        return super.canShowAd() && isSurveyReady();
    }

    @Override
    public boolean isStarted() {
        // mHasSurveys is only ever set to true, so once a check found surveys this stays true,
        // even after onDestroy.
        if (isSurveyReady()) return true;
        return super.isReady();
    }

    public void open() {
        if (mActivity == null) {
            return;
        }
        BitLabs.INSTANCE.launchOfferWall(mActivity);
    }
}
