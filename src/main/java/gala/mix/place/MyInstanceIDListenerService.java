/*
 * Stores each new Firebase messaging token in device settings, marks it as changed when a token
 * was already stored, and announces it with a local "registrationComplete" broadcast that carries
 * the token under DATA_TOKEN.
 */
package gala.mix.place;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;

import gala.mix.app_cache.xml.DeviceSetting;

public class MyInstanceIDListenerService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        sendRegistrationToServer(this, token);

    }


    /**
     * Static, so it can be called with any Context, not only from this service.
     */
    public static void sendRegistrationToServer(Context context, String token) {
        if (!TextUtils.isEmpty(DeviceSetting.getGCMToken(context)))//지금 쓰고 있는 키가 있는데 보낸다면 중복 키
            DeviceSetting.setChangedToken(context, true);

        // The new token overwrites the stored one only after the change flag has been set.
        DeviceSetting.setGCMToken(context, token);

        Intent mIntent = new Intent("registrationComplete");
        mIntent.putExtra("DATA_TOKEN", token);
        LocalBroadcastManager.getInstance(context).sendBroadcast(mIntent);
    }

}
