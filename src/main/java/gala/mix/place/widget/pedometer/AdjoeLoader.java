/*
 * Gates an offer-wall ad on the stored user token. load() initialises the Adjoe SDK with the
 * token's user id and reports ready or no-ad to the base loader through the init callbacks. show()
 * opens a dialog whose callback starts the offer wall activity. Both methods read the token from
 * user settings on every call, so a missing token stops them. Visibility combines the dialog's
 * showing state with an isShown flag that is set once the offer wall activity has been started.
 */
package gala.mix.place.widget.pedometer;

import android.content.Intent;
import android.text.TextUtils;

import com.safedk.android.utils.Logger;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CAdjoe;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.MainDialog;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeException;
import io.adjoe.sdk.AdjoeInitialisationListener;
import io.adjoe.sdk.AdjoeNotInitializedException;

public class AdjoeLoader extends BaseAdLoader {
    private final String TAG = "AdjoeLoader";
    MainDialog mDialog;
    /**
     * onResume is only written by the lifecycle hooks. isShown becomes true once the offer wall
     * activity is started and false only when opening it throws.
     */
    boolean onResume, isShown;

    public AdjoeLoader(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void load() {
        try {
            // The base class is told a request started before the token checks run, so the returns
            // below end the call without onReady() or onNoAd().
            super.onRequesting();
            Adjoe.Options adjoeOptions = new Adjoe.Options();
            RToken tokenObject = UserSetting.getTokenObject(mActivity);
            if (tokenObject == null) {
                return;
            }
            if (!tokenObject.isEnablesAdjoe()) {
                return;
            }
            adjoeOptions.setUserId(tokenObject.getUserId());

            // Initialisation is asynchronous. The listener turns success into onReady() and an
            // init error into onNoAd(), reaching the base class from the anonymous listener
            // through AdjoeLoader.super.
            Adjoe.init(mActivity, CAdjoe.getApiToken(), adjoeOptions,
                    new AdjoeInitialisationListener() {
                        @Override
                        public void onInitialisationFinished() {
                            // Called when Adjoe finished initialisation. You'll be able to call all functions in the Adjoe SDK,
                            // after this callback was triggered.
                            AdjoeLoader.super.onReady();
                            Mylog.d(TAG, "Adjoe - onInitialisationFinished");
                        }

                        @Override
                        public void onInitialisationError(final Exception e) {
                            // Called when there was an error during initialisation of Adjoe.
                            AdjoeLoader.super.onNoAd();
                            Mylog.d(TAG, "Adjoe - onInitialisationError: " + e.getMessage());
                        }
                    });
            Mylog.d(TAG, "Adjoe.init()");
        } catch (BaseAdLoader.AdLoadException e) {
            // An AdLoadException from the try block ends the load silently, and its stack trace is
            // printed only on builds that are not official.
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            if (mActivity == null) {
                return;
            }
            // No second dialog is opened while one is on screen or after the offer wall was
            // launched.
            if (isVisible()) {
                return;
            }
            RToken tokenObject = UserSetting.getTokenObject(mActivity);
            if (tokenObject == null) {
                return;
            }
            String mPlatformUrl = tokenObject.getAdjoeImageUrl();

            // The dialog needs the image URL from the token. Without one, nothing is shown and the
            // base loader is not notified.
            if (TextUtils.isEmpty(mPlatformUrl)) {
                return;
            }
            // The second message is formatted with a fixed label as its argument. The callback
            // asks the SDK for the offer wall intent, which throws AdjoeNotInitializedException if
            // initialisation has not finished, and both exceptions are only logged.
            mDialog = MainDialog.newInstance(mActivity, String.format(mActivity.getString(R.string.adjoe_enter_message)), String.format(mActivity.getString(R.string.pollfish_enter_message), "Playtime"), view -> {
                try {
                    Intent intent = Adjoe.getOfferwallIntent(mActivity);
                    safedk_BaseActivity_startActivity_c2d2ff66a21f641aca13d8b3ea5d0c87(mActivity, intent);
                    isShown = true;
                } catch (final AdjoeNotInitializedException notInitializedException) {
                    // this exception is thrown, if the Adjoe SDK was not initialized properly.
                    isShown = false;
                    Mylog.d(TAG, "Adjoe - notInitializedException: " + notInitializedException.getMessage());
                } catch (final AdjoeException exception) {
                    // this exception is thrown, if something went wrong while trying to open the offer wall.
                    isShown = false;
                    Mylog.d(TAG, "Adjoe - exception: " + exception.getMessage());
                }

            }, mActivity.getString(R.string.adjoe_enter_btn), AppThemeTool.getColors(mActivity).getAdjoe(), null, false);
            mDialog.setHasClose(true);
            mDialog.setCanCloseByBack(true);
            mDialog.setImageUrl(mPlatformUrl);
            mDialog.setSubMessage(mActivity.getString(R.string.adjoe_sub_message));
            mDialog.setSubMessageSizeInPixel(mActivity.getResources().getDimensionPixelSize(R.dimen.font_04));
            mDialog.show(mActivity.getSupportFragmentManager());
            // The cancel listener is attached after show(), and cancelling reports onClosed() to
            // the base loader.
            mDialog.setCancelListener(() -> {
                super.onClosed();
            });
            // onShown is reported as soon as the dialog appears, before the user opens the offer
            // wall.
            super.onShown(false);

            Mylog.d(TAG, "show()");
        } catch (Exception e) {
            if (!AppBuildType.isOfficial())
                e.printStackTrace();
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isVisible() {
        // && binds tighter than ||, so this is (dialog exists and is showing) or isShown. For
        // example, a dismissed dialog with isShown true still counts as visible.
        return mDialog != null && mDialog.isShowing() || isShown;
    }

    @Override
    public void close() {
    }


    /**
     * Logs the call, then starts the given intent on the activity; a null intent is ignored
     * instead of being passed to startActivity.
     */
    public static void safedk_BaseActivity_startActivity_c2d2ff66a21f641aca13d8b3ea5d0c87(BaseActivity baseActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lgala/mix/place/activity/BaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;

        baseActivity.startActivity(intent);

    }
}
