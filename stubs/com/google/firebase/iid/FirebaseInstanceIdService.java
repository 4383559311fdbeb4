// Stand-in for Firebase Instance ID's token-refresh service, which isn't served here: a plain,
// unbindable Service. Nothing here ever refreshes the token, so onTokenRefresh() runs only when a
// test calls it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
