package com.renlavel.gps.tracker.gcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.util.SessionPrefs;

public class TBFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void f() {

        // Called by the instance-ID service when the token changes; the new token is fetched here
        // rather than passed in.
        String refreshedToken = FirebaseInstanceId.b().c();
        Log.d("MyFirebaseIIDService", "Refreshed token: " + refreshedToken);
        saveToken(refreshedToken);
    }

    private void saveToken(String refreshedToken) {
        // The token is neither stored nor sent; only the API holder and session value are read
        Object api = RemoteApiCaller.api;
        SessionPrefs.getUserId();
    }
}
