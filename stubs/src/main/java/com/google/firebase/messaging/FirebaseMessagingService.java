// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging): no push server reaches this
// device, so a push is delivered by calling onMessageReceived with a RemoteMessage, and a new token by onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
