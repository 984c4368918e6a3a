/*
 * Shows pending achievement popups one at a time over a plain themed background, and closes when
 * none remain. launchIfCan checks storage for pending achievements and starts the activity. On
 * Realm open or migration failures it instead reports the error, closes the app's tasks, deletes
 * the Realm file when required and restarts the main screen. Each dialog dismissal reads the list
 * again and shows the next entry. A broadcast received while registered changes the visible
 * dialog's animation mode.
 */
package gala.mix.place.activity.popup;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gala.mix.app_cache.realm.netModel.DAchievement;
import gala.mix.app_cache.xml.model.UpdateInfo;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.receiver.common.AchievementReceiver;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.RealmTool;
import gala.mix.place.widget.dialog.AchievementPushDialog;

import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.List;

public class AchievementActivity extends BaseActivity
{
    private static final String TAG = "AchievementActivity";

    public static void launchIfCan(final Context context) {

        try {
            boolean hasAchievement = DAchievement.hasAchievement();
            Mylog.i(TAG, "==== launchIfCan ==== hasAchievement:" + hasAchievement);
            if (!hasAchievement) {
                return;
            }

        } catch (IllegalArgumentException | RealmMigrationNeededException | RealmFileException e) {
            Mylog.e(TAG, "RealmFileException");
            FirebaseCrashlytics.getInstance().recordException(e);

            // Recovery order: other components are told to quit, this task is finished, the store
            // is removed only when RealmTool says so, and the main screen is relaunched.
            QuitReceiver quitReceiver = new QuitReceiver(context);
            quitReceiver.sendBroadCast_kill_app();
            if (context instanceof Activity) {
                ((Activity) context).finishAffinity();
            }

            if (RealmTool.requiresDeleteRealm(e)) {
                RealmTool.deleteRealm();
            }

            MainActivity.launch(context);

            return;
        }

        Intent intent = new Intent(context, AchievementActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // NEW_TASK lets a non-activity context start the screen. SINGLE_TOP reuses an instance
        // already on top instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Set in onCreate and cleared in onDestroy. Posted work and dismissal callbacks check it, so
     * nothing runs against a destroyed activity.
     */
    boolean created = false;

    UpdateInfo mUpdateInfo;

    @Override
    public String getActivityName() {
        return AchievementActivity.class.getCanonicalName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        created = true;

        setContentView(R.layout.activity_frame);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        findViewById(R.id.frameLayout).setBackgroundColor(ActivityCompat.getColor(this, R.color.bgDialog));
        makeGradientBg();

        displayAchievement(true);
    }

    AchievementPushDialog mAchievementPushDialog;

    /**
     * Created with the constructing thread's looper, so posted runnables run on that thread after
     * the current callback returns.
     */
    Handler handler = new Handler();

    /**
     * Shows only the first entry of the current list each time. The dismissal listener calls back
     * with fromCreate false to show the next one, and an empty list finishes the activity.
     */
    public void displayAchievement(final boolean fromCreate) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!created) {
                    return;
                }
                List<DAchievement> mList = DAchievement.getList(getRealm());
                // On the first display the show type is 1 when more than one achievement is
                // pending and 0 otherwise; later displays use 2 or 3 in the same way. For example,
                // three pending at start give 1, and a last remaining one later gives 3.
                int ShowType = -1;

                if (fromCreate) {
                    ShowType = mList.size() > 1 ? 1 : 0;
                }else {
                    ShowType = mList.size() > 1 ? 2 : 3;
                }

                //해금할 업적이 존재한다.
                if (mList != null && mList.size() > 0) {
                    for (DAchievement dAchievement : mList) {
                        mAchievementPushDialog = new AchievementPushDialog(AchievementActivity.this, dAchievement.getId(), ShowType, true);
                        mAchievementPushDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!created) {
                                    return;
                                }
                                // Cleared before the next lookup, so the broadcast receiver does
                                // not touch the dismissed dialog.
                                mAchievementPushDialog = null;

                                displayAchievement(false);
                            }
                        });
                        mAchievementPushDialog.show();
                        return;
                    }
                }

                finish();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        created = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    private AchievementReceiver mAchievementReceiver;

    @Override
    public void registerReceiverOnResume() {
        try {
            // While registered, a received broadcast sets the visible dialog to animation mode 2,
            // and it is ignored when no dialog is held.
            mAchievementReceiver = new AchievementReceiver(this, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (mAchievementPushDialog != null) {
                        mAchievementPushDialog.setAnimationMode(2);
                    }
                }
            });
            mAchievementReceiver.registerReceiver();
        }catch (Exception e) {
            // Registration errors are swallowed, and stack traces print only on non-official
            // builds.
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void unregisterReceiverOnPause() {
        // Skips unregistering when registration never created a receiver.
        if (mAchievementReceiver != null) {
            mAchievementReceiver.unregisterReceiver();
        }
    }
}
