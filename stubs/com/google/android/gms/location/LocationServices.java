// Stand-in for Play services location's entry point (the real library needs Google Play services
// on the device); see FusedLocationProviderClient for what the client does.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
