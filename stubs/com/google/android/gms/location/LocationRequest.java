// Stand-in for Play services location's LocationRequest (the real library needs Google Play
// services on the device, so it is not on the class path): holds the interval and priority. Only
// the interval is used by the stand-in FusedLocationProviderClient (how often it re-reads the last
// known location); the fastest interval and priority are kept but change nothing.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 60L * 60L * 1000L;
    private long fastestInterval = interval / 6;
    private int priority;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("interval must not be negative: " + millis);
        }
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("fastest interval must not be negative: " + millis);
        }
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    long interval() {
        return interval;
    }
}
