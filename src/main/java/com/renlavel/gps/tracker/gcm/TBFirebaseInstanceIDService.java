package com.renlavel.gps.tracker.gcm;

import android.provider.Settings;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.util.SessionPrefs;

public class TBFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        // Called by the instance-ID service when the token changes; the new token is fetched here
        // rather than passed in.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseIIDService", "Refreshed token: " + refreshedToken);
        saveToken(refreshedToken);
    }

    private void saveToken(String refreshedToken) {
        // A signed-in user's new token is registered the way sign-in registers it: the token and
        // this device's ANDROID_ID go to rest/gcm/register. Before sign-in there is nothing to
        // register, and sign-in sends the token itself.
        if (refreshedToken == null || !SessionPrefs.isLoggedIn()) {
            return;
        }
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        RemoteApiCaller caller = new RemoteApiCaller();
        // The reply is not shown anywhere: a service has no screen.
        caller.setListener((response, error) -> { });
        caller.registerGcm(refreshedToken, androidId);
    }
}
