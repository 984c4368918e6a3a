package gala.mix.place.widget.pedometer;

import com.makeopinion.cpxresearchlib.CPXResearch;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.MainDialog;

/**
 * Offers CPX Research surveys through a coin dialog. It is ready only once the application holds a
 * CPXResearch instance.
 */
public class CpxResearchLoader extends BaseAdLoader {
    private final String TAG = "CpxResearchLoader";
    private final int MIN_PAYOUT_IN_CURRENCY_TO_SHOW = 200;
    boolean mHasSurveys = false;
    boolean onResume;
    MainDialog mDialog;
    boolean isShown;

    public CpxResearchLoader(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void load() {
        try {
            super.onRequesting();

            RToken token = UserSetting.getTokenObject(mActivity);
            if (token == null) {
                return;
            }
            // If the token disables CPX, the state stays requesting and further load() calls are
            // rejected.
            if(!token.isEnablesCPX()) return;
            CPXResearch cpx = MasterApplication.getInstance().getCpxResearch();
            // cpx is not re-read after initPartners, so this load reports no ad. Because noAd
            // allows a new request, a later load() can reach onReady.
            if (cpx == null) {
                MasterApplication.getInstance().initPartners(token);
            }
            if(cpx != null) {
                mHasSurveys = true;
                super.onReady();
            } else {
                super.onNoAd();
            }


        } catch (AdLoadException e) {
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }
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

            mDialog = MainDialog.newInstance(mActivity,
                    String.format(mActivity.getString(R.string.pollfish_enter_title) + " *", MIN_PAYOUT_IN_CURRENCY_TO_SHOW),
                    String.format(mActivity.getString(R.string.pollfish_enter_message), "CPX Research"),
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
        if (isSurveyReady()) return true;
        return super.isReady();
    }

    public void open() {
        if (mActivity == null) {
            return;
        }
        // As in load(), cpx is not re-read after initPartners, so a tap that triggers
        // initialisation opens no survey list.
        CPXResearch cpx = MasterApplication.getInstance().getCpxResearch();
        if(cpx == null) {
            RToken token = UserSetting.getTokenObject(mActivity);
            if (token == null) {
                return;
            }
            if(!token.isEnablesCPX()) return;
            MasterApplication.getInstance().initPartners(token);
        }

        if (cpx != null) {
            cpx.openSurveyList(mActivity);
        }
    }
}
