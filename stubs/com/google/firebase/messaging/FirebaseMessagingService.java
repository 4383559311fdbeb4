// Stand-in for Firebase Cloud Messaging's receiving service, which isn't served here: a plain,
// unbindable Service (onCreate() is Service's own). No messages arrive from anywhere; tests deliver
// one by calling onMessageReceived(new RemoteMessage(...)) on a created service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
