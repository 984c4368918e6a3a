// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): its token comes from Google's
// servers, which can't be reached here, so the token is made on this device, in FCM's "<installation id>:<registration
// id>" form, and kept, so every call answers the same token.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final SharedPreferences store;

    private FirebaseMessaging(FirebaseApp app) {
        store = app.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0);
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance());
        }
        return instance;
    }

    public Task<String> getToken() {
        String token = store.getString("token", null);
        if (token == null) {
            token = id() + ":" + id() + id();
            store.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
