// Stand-in for Firebase Cloud Messaging's message class, which isn't served here. The public
// constructors are stand-in only (the real message is built by the SDK), so tests can hand a
// message to FirebaseMessagingService.onMessageReceived().
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** Stand-in only: a data message with no sender and no notification part. */
    public RemoteMessage(Map<String, String> data) {
        this(null, data, null);
    }

    /** Stand-in only: notificationBody null means the message has no notification part. */
    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = Collections.unmodifiableMap(data == null ? new HashMap<>() : new HashMap<>(data));
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
