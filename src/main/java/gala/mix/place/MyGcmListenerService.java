/*
 * Receives Firebase Cloud Messaging data messages, copies their string keys into a FirePush, and
 * acts on its click action by refreshing coins, storing settings, starting uploads, saving
 * achievements, and in several cases posting a system notification. Each key is parsed in its own
 * try block, so a missing or malformed value leaves only that field unset. All sendNotification
 * overloads end in the one that takes a start value, which checks the user's notification
 * preferences, creates the channel on newer Android versions, optionally downloads a large icon
 * and posts under one fixed id, so each notification replaces the one before it.
 */
package gala.mix.place;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import gala.mix.app_cache.realm.netModel.DAchievement;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.TutorialSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CAppCommon;
import gala.mix.place.model.FirePush;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.network.rxObservable.ObAchievement;
import gala.mix.place.receiver.push.ClickAction;
import gala.mix.place.service.StepService;
import gala.mix.place.service.notification.NotificationPlan;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.AppTool;
import gala.mix.place.utils.Mylog;

import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;

import java.io.FileInputStream;
import java.util.Map;

/**
 * Extends the token listener, so this one service handles both new tokens and incoming messages.
 */
public class MyGcmListenerService extends MyInstanceIDListenerService {

    private static final String TAG = "MyGcmListenerService";

    /**
     * Fixed id under which every notification from sendNotification is posted;
     * NOTIFICATION_ID_POST serves in this class only as a digit prefix in getNotificationId(int).
     */
    public static final int NOTIFICATION_ID = 9008;
    public static final int NOTIFICATION_ID_POST = 48;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message == null || message.getData() == null) {
            return;
        }

        Mylog.d(TAG, "From: " + message.getFrom());


        if (message.getNotification() != null) {
            Mylog.json(message.getNotification().getBody());
        }

        // Check if message contains a data payload.
        Mylog.d(TAG, "FMC getData: " + message.getData());

        Map<String, String> data = message.getData();

        FirePush firePush = new FirePush();
        try{
            // Integer.valueOf throws on a missing or non-numeric id; the exception is caught and
            // the id keeps FirePush's default.
            firePush.setId(Integer.valueOf(data.get("id")));
        }catch (Exception e){
            if(!AppBuildType.isOfficial())
                e.printStackTrace();
        }
        try{
            firePush.setBody(data.get("body"));
        }catch (Exception e){
            if(!AppBuildType.isOfficial())
                e.printStackTrace();
        }
        try{
            firePush.setTitle(data.get("title"));
        }catch (Exception e){
            if(!AppBuildType.isOfficial())
                e.printStackTrace();
        }
        try{
            firePush.setPopup_message(data.get("popup_message"));
        }catch (Exception e){
            if(!AppBuildType.isOfficial())
                e.printStackTrace();
        }
        try{
            firePush.setIcon(data.get("icon"));
        }catch (Exception e){
            if(!AppBuildType.isOfficial())
                e.printStackTrace();
        }
        try{
            firePush.setClickAction(data.get("click_action"));
        }catch (Exception e){
            if(!AppBuildType.isOfficial())
                e.printStackTrace();
        }
        try{ firePush.setLast_post_add_date(data.get("last_post_add_date")); }catch (Exception e){if(!AppBuildType.isOfficial()) e.printStackTrace(); }
        try{ firePush.setNext_post_add_date(data.get("next_post_add_date")); }catch (Exception e){if(!AppBuildType.isOfficial()) e.printStackTrace(); }
        try{
            // popup_message is expected as three parts joined by "###". Fewer parts throw
            // ArrayIndexOutOfBoundsException and a null click action throws NullPointerException;
            // both are caught and leave the achievement null, which sendAction then treats as
            // nothing to do.
            if(firePush.getClickAction().equals(ClickAction.achievement_complete)
                    && !TextUtils.isEmpty(firePush.getPopup_message())){
                String[] mes =firePush.getPopup_message().split("###");
                firePush.setAchievement(new DAchievement(mes[0],mes[1],mes[2]));
            }

        }catch (Exception e){
            if(!AppBuildType.isOfficial())
                e.printStackTrace();
        }

        // A click action goes through analytics and the action handler; without one, the
        // notification payload's title and body are shown as they are, and a message with neither
        // is dropped.
        if (!TextUtils.isEmpty(firePush.getClickAction())) {
            sendAnalytics(firePush);
            sendAction(firePush);

        } else if (message.getNotification() != null) {
            sendNotification(this, message.getNotification().getTitle(), message.getNotification().getBody());
        }
    }



    private void sendAnalytics(FirePush firePush) {
        if (TextUtils.isEmpty(firePush.getClickAction())) return;
        // Only offerwall_complete is recorded; other click actions send no analytics.
        if (firePush.getClickAction().equals(ClickAction.offerwall_complete)) {
            FirebaseAnalytics.getInstance(this).setUserProperty("complete_missions", String.valueOf(true));
        }
    }

    /**
     * Branches that return handle the push fully; offerwall_complete when it is not toasted,
     * fraud_user and any unlisted click action fall through to the system notification at the end.
     */
    private void sendAction(FirePush firePush) {

        if (firePush == null || firePush.getClickAction() == null) return;

        Mylog.i("FireBaseMessage", "push.clickAction:" + firePush.getClickAction());
        if (firePush.getClickAction().equals(ClickAction.offerwall_complete)) {
            // Coins are refreshed before choosing between a toast and a system notification.
            MasterApplication.getInstance().getUserCoins();
            if (AppTool.foregrounded() && !TextUtils.isEmpty(firePush.getBody())) {
                // Toasts need the main looper and this callback runs off the main thread;
                // returning skips the system notification while the app is visible.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(), firePush.getBody(), Toast.LENGTH_LONG).show());
                return;
            }
        } else if (firePush.getClickAction().equals(ClickAction.referral_coin_collected)) {
            MasterApplication.getInstance().getUserCoins();
            // try-with-resources closes the Realm instance once the referral notification is
            // built.
            try (Realm realmRecord = Realm.getDefaultInstance()) {
                NotificationPlan notificationPlan = new NotificationPlan(realmRecord);
                notificationPlan.makeNotification(this, "referral");
            }
            return;
        } else if (firePush.getClickAction().equals(ClickAction.user_transfer)) {
            DeviceSetting.setTransferMessage(getApplicationContext(), firePush.getPopup_message());
            MasterApplication.getInstance().forceToken();
            return;
        } else if (firePush.getClickAction().equals(ClickAction.upload_db)) {
            StepService.launch_uploadDb(this);
            return;
        } else if (firePush.getClickAction().equals(ClickAction.fraud_user)) {
            RToken token = UserSetting.getTokenObject(getApplicationContext());
            if (token == null)
                return;

            token.setEnablesAdjoe(false);
        } else if (firePush.getClickAction().equals(ClickAction.achievement_complete)) {
            // A null achievement means the ### parsing in onMessageReceived failed.
            if (firePush == null || firePush.getAchievement() == null) return;

            // 뱃지 갱신했음을 저장한다.
            TutorialSetting.increaseAchievement(this);

            // Realm Save
            DAchievement.insert(firePush.getAchievement());

            // 아이콘을 아직 다운 받지 않았다면 다우로드한다.
            ObAchievement.downloadUpcomingIcons(this)
                    .subscribeWith(new DisposableSingleObserver<Boolean>(){
                        // The notification waits for the icon list; the achievement icon is then
                        // preloaded into Glide's disk cache of source data. Both load callbacks
                        // post the same notification, so a failed download still notifies while
                        // the app is in the background, and returning false lets Glide carry on
                        // with its default handling.
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // Load Glide Image
                            GlideApp.with(MyGcmListenerService.this)
                                    .load(firePush.getAchievement().getIconUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            if (!MasterApplication.getInstance().isForeground()) {
                                                sendNotification(getApplicationContext(), firePush.getTitle(), firePush.getBody());
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            if (!MasterApplication.getInstance().isForeground()) {
                                                sendNotification(getApplicationContext(), firePush.getTitle(), firePush.getBody());
                                            }
                                            return false;
                                        }
                                    })
                                    .preload();
                        }

                        // A failure of the icon list ends here with no notification.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });

            return;
        }
        sendNotification(this, firePush);
    }



    /**
     * Falls back to the fixed id when there is no push or no click action; otherwise it derives
     * one from the push id.
     */
    public static int getNotificationId(FirePush push){
        if (push == null || TextUtils.isEmpty(push.getClickAction()))
            return getNotificationId();

        return getNotificationId(push.getId());
    }

    public static int getNotificationId(int clickAction) {
        // Joins the digits: id 5 gives "485", which parses to 485. An id with eight or more
        // digits, or a negative id, makes text that is not a valid int, and valueOf throws
        // NumberFormatException.
        return Integer.valueOf(String.valueOf(NOTIFICATION_ID_POST) + String.valueOf(clickAction));
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    /**
     * Builds a local push tagged as a notice; start also goes into the launch intent, and a start
     * of 3 is gated by the video-lottery preference.
     */
    public static void sendNotification(Context context, int id, String title, String msg, Integer start) {
        FirePush firePush = new FirePush(title, msg);
        firePush.setId(id);
        firePush.setClickAction(ClickAction.notice);
        sendNotification(context,firePush, start); // local notification means "notice" action

    }

    public static void sendNotification(Context context,int id, String title, String msg){
        sendNotification(context,id,title,msg,null);
    }
    public static void sendNotification(Context context, String title, String msg) {
        sendNotification(context, new FirePush(title, msg));
    }

    public static void sendNotification(Context context, FirePush firePush){
        sendNotification(context,firePush,null);
    }

    /**
     * Preferences are checked only when a token object is stored; with none, every notification is
     * posted.
     */
    public static void sendNotification(Context context, FirePush firePush, Integer start) {
        RToken tokenObject = UserSetting.getTokenObject(context.getApplicationContext());
        if (tokenObject != null) {
            if ((start != null && start == 3) && !tokenObject.isNotifiedByVideoLottery())
                return;

            if (!tokenObject.isNotifiedByAppNotice())
                return;
        }


        NotificationManager mgr = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // Clears the earlier notification under the shared id before a new one is posted.
        mgr.cancel(getNotificationId());

        Intent intent = new Intent(context, MainActivity.class);
        if (start != null)
            intent.putExtra("start", start);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(FirePush.getObjectName(), firePush);
        // Request code 3409 is fixed, so FLAG_CANCEL_CURRENT replaces any earlier pending intent
        // and only the latest push's extras reach MainActivity; FLAG_ONE_SHOT lets it fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 3409, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        try {
            Bitmap largeIcon = null;
            try {
                // submit().get() blocks until Glide has the file on disk, so this path must run
                // off the main thread; any failure leaves largeIcon null and the notification goes
                // out without it.
                if (!TextUtils.isEmpty(firePush.getIcon()))
                    largeIcon = BitmapFactory.decodeStream(new FileInputStream(Glide.with(context).downloadOnly().load(URLMaker.getInstance().getImgUrl(context, firePush.getIcon(), 2)).submit().get()), null, null);
            } catch (Exception e) {
                if (!AppBuildType.isOfficial()) {
                    e.printStackTrace();
                }
            }

            String channelId = CAppCommon.getNotificationChannelId();
            // Channels exist only from API 26; the channel is created with low importance before
            // the builder refers to its id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.notification_channel_for_general), NotificationManager.IMPORTANCE_LOW);
                boolean coinVibration = DeviceSetting.getCoinVibration(context);
                if (!coinVibration) channel.setSound(null, null);
                boolean coinSound = DeviceSetting.getCoinSound(context);
                channel.enableVibration(coinSound);
                // Lights turn on if either coin setting is on.
                boolean lightsOn = DeviceSetting.getCoinVibration(context) || DeviceSetting.getCoinSound(context);
                channel.enableLights(lightsOn);

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
            }

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat
                    .Builder(context, channelId)
                    .setContentTitle(firePush.getTitle())
                    .setContentText(firePush.getBody())
                    .setSmallIcon(R.mipmap.app_icon_notification)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(AppBuildType.isOfficial() ? firePush.getTitle() : firePush.getTitle() + "Dev"))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(firePush.getBody()))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            if (largeIcon != null)
                notificationBuilder.setLargeIcon(largeIcon);

            notificationBuilder.setColor(AppThemeTool.getColors(context).getCircleB());

            Mylog.i(TAG, "sendNotification .id: " + getNotificationId());
            mgr.notify(getNotificationId(), notificationBuilder.build());
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }
}
