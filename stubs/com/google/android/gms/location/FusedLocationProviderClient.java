// Stand-in for Play services' fused location client (the real one needs Google Play services on
// the device). Its fix: android.location.LocationManager's last known location for the GPS and
// NETWORK providers (the newer of the two; Robolectric's ShadowLocationManager lets tests set it).
// requestLocationUpdates() reads it at once and then every LocationRequest interval, on the given
// Looper (null = the calling thread's Looper, as in the real API), and delivers it when there is
// one; when there is none nothing is delivered and it looks again at the next interval. This goes
// on until removeLocationUpdates() for that callback. Needs ACCESS_FINE_LOCATION or
// ACCESS_COARSE_LOCATION (SecurityException otherwise, as in the real API).
package com.google.android.gms.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, Runnable> running = new HashMap<>();
    private final Map<LocationCallback, Handler> handlers = new HashMap<>();

    FusedLocationProviderClient(Activity activity) {
        this.context = activity;
    }

    public Task<Void> requestLocationUpdates(final LocationRequest request, final LocationCallback callback,
                                             Looper looper) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION is required");
        }
        Looper target = looper != null ? looper : Looper.myLooper();
        if (target == null) {
            throw new IllegalStateException("no Looper given and the calling thread has none");
        }
        removeLocationUpdates(callback);
        final Handler handler = new Handler(target);
        final long period = Math.max(request.interval(), 1L);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!isCurrent(callback, this)) {
                    return;
                }
                Location location = lastKnownLocation();
                if (location != null) {
                    callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
                }
                if (isCurrent(callback, this)) {
                    handler.postDelayed(this, period);
                }
            }
        };
        synchronized (running) {
            running.put(callback, tick);
            handlers.put(callback, handler);
        }
        handler.post(tick);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Runnable tick;
        Handler handler;
        synchronized (running) {
            tick = running.remove(callback);
            handler = handlers.remove(callback);
        }
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
        return Tasks.forResult(null);
    }

    private boolean isCurrent(LocationCallback callback, Runnable tick) {
        synchronized (running) {
            return running.get(callback) == tick;
        }
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location gps = lastKnown(manager, LocationManager.GPS_PROVIDER);
        Location network = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
        if (gps == null) {
            return network;
        }
        if (network == null) {
            return gps;
        }
        if (network.getElapsedRealtimeNanos() != gps.getElapsedRealtimeNanos()) {
            return network.getElapsedRealtimeNanos() > gps.getElapsedRealtimeNanos() ? network : gps;
        }
        return network.getTime() > gps.getTime() ? network : gps;
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
