/*
 * Decides from stored and fetched update info whether to show an update prompt, and hosts that
 * prompt over a gradient background. launch compares the fetched info with the installed version
 * code, merges the optional prompt's display state from the cached copy, saves it and starts the
 * activity with the info as an extra. onCreate reads the info back and picks a forced or an
 * optional dialog. An optional prompt closes the activity when dismissed.
 */
package gala.mix.place.activity.popup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import gala.mix.app_cache.xml.AppSetting;
import gala.mix.app_cache.xml.model.UpdateInfo;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.dialog.FragmentDialogBase;
import gala.mix.place.widget.dialog.MainDialog;

public class UpdateActivity extends BaseActivity
{
    UpdateInfo mUpdateInfo;

    /**
     * Reads only the saved info, and returns true when that info is forced, names a version code
     * above the installed one and carries a message.
     */
    public static boolean isRequiredUpdate(final Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
        UpdateInfo updateInfo = AppSetting.getUpdateInfo(context);
        return updateInfo != null && updateInfo.isForceUpdate() && updateInfo.getVersionCode() > packageInfo.versionCode && !TextUtils.isEmpty(updateInfo.getUpdateMessage());
    }

    public static void launch(final BaseActivity baseActivity, UpdateInfo updateInfo) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = baseActivity.getPackageManager().getPackageInfo(baseActivity.getPackageName(), 0);
        }catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }

        try {
            // The optional path needs the popup flag, a newer version and a message. For example,
            // fetched version 12 against installed 10, with a cached copy also at 12 whose
            // canDisplayOptional is false, returns without showing anything.
            if (updateInfo != null && !updateInfo.isForceUpdate() && updateInfo.isNeedPopup() && updateInfo.getVersionCode() > packageInfo.versionCode && !TextUtils.isEmpty(updateInfo.getUpdateMessage())) {
                UpdateInfo updateInfoCache = AppSetting.getUpdateInfo(baseActivity);
                if (updateInfoCache != null && updateInfo.getVersionCode() == updateInfoCache.getVersionCode()
                        && !updateInfoCache.canDisplayOptional()) {
                    return;
                }

                // For the same version, the saved next-show date and read count carry over, so
                // saving the fetched info does not reset the optional prompt's schedule.
                if (updateInfoCache != null && updateInfo.getVersionCode() == updateInfoCache.getVersionCode()) {
                    updateInfo.setNextShowDate_optional(updateInfoCache.getNextShowDate_optional());
                    updateInfo.setReadCount_optional(updateInfoCache.getReadCount_optional());
                }

                AppSetting.setUpdateInfo(baseActivity, updateInfo);

                UpdateActivity.start(baseActivity, updateInfo);

            }else if (updateInfo != null && updateInfo.isForceUpdate() && updateInfo.isNeedPopup() && updateInfo.getVersionCode() > packageInfo.versionCode && !TextUtils.isEmpty(updateInfo.getUpdateMessage())) {

                // Forced updates skip the cache check and show whenever the branch conditions
                // hold.
                AppSetting.setUpdateInfo(baseActivity, updateInfo);

                UpdateActivity.start(baseActivity, updateInfo);
            }
        } catch (final Exception e) {
            // Any failure in the checks is swallowed and no screen starts, and traces print only
            // on non-official builds.
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    public static void start(final BaseActivity baseActivity, UpdateInfo updateInfo) {
        Intent intent = new Intent(baseActivity, UpdateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Without info the extra is left out, and onCreate then finishes at once.
        if (updateInfo != null) {
            intent.putExtra(UpdateInfo.getObjectName(), updateInfo);
        }

        baseActivity.startActivity(intent);
    }

    @Override
    public String getActivityName() {
        return UpdateActivity.class.getCanonicalName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        mUpdateInfo = intent.getParcelableExtra(UpdateInfo.getObjectName());
        if (mUpdateInfo == null) {
            finish();
            return;
        }

        makeGradientBg();
        getDialog();
    }

    MainDialog mUpdateDialog;

    private void getDialog()
    {
        // A forced dialog gets no dismissal listener, so the activity stays open behind it. A
        // second call while it is showing does nothing.
        if (mUpdateInfo.isForceUpdate()) {
            if (mUpdateDialog != null && mUpdateDialog.isShowing()) return;

            mUpdateDialog = DialogFactory.getForceUpdatePopup(this, mUpdateInfo.getUpdateMessage());
            mUpdateDialog.show(getSupportFragmentManager());

        }else {
            mUpdateDialog = DialogFactory.getOptionalUpdatePopup(this, mUpdateInfo.getUpdateMessage());
            // Dismissing the optional dialog finishes the activity.
            mUpdateDialog.setOnDismissedListener(new FragmentDialogBase.OnDismissedListener()
            {
                @Override
                public void onDismissed() {
                    finish();
                }
            });
            if (mUpdateDialog != null) mUpdateDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed()
    {
        // Finishes explicitly after the default back handling.
        super.onBackPressed();
        finish();
    }
}
