// Stand-in for Firebase Cloud Messaging's message (com.google.firebase:firebase-messaging): a push built from its data,
// as FCM hands it over; the "gcm.notification.title"/"gcm.notification.body" keys make its notification part.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    private RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    /**
     * The notification keys stay in this map here, unlike FCM, whose data map leaves out its
     * reserved "gcm." and "google." keys.
     */
    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        String title = data.get("gcm.notification.title");
        String body = data.get("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        private final String from;
        private final Map<String, String> data = new HashMap<>();

        public Builder(String from) {
            this.from = from;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(from, new HashMap<>(data));
        }
    }
}
