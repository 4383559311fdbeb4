// Stand-in for Play services auth's CredentialsClient (the real hint picker is a Google Play
// services screen). getHintPickerIntent() returns a plain immutable PendingIntent for an activity
// intent that nothing in the app answers, so starting it shows no picker; a test plays the picker
// by sending the requester a result holding a Credential under Credential.EXTRA_KEY.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class CredentialsClient {
    static final String ACTION_HINT_PICKER = "com.google.android.gms.auth.api.credentials.standin.HINT_PICKER";

    private final Context context;

    CredentialsClient(Context context) {
        this.context = context;
    }

    public PendingIntent getHintPickerIntent(HintRequest request) {
        if (request == null) {
            throw new NullPointerException("request must not be null");
        }
        Intent intent = new Intent(ACTION_HINT_PICKER)
                .setPackage(context.getPackageName())
                .putExtra("phoneNumberIdentifierSupported", request.isPhoneNumberIdentifierSupported());
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
