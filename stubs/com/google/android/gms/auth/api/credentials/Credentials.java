// Stand-in for Play services auth's Credentials entry point (the real hint picker needs Google
// Play services on the device); see CredentialsClient.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Activity activity) {
        return new CredentialsClient(activity);
    }
}
