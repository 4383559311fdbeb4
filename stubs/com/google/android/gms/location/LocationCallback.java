// Stand-in for Play services location's callback class (the real library needs Google Play
// services on the device); see FusedLocationProviderClient.
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
