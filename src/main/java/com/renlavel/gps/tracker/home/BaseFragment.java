package com.renlavel.gps.tracker.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.listener.UtilityListener;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.PermissionUtil;
import com.renlavel.gps.tracker.util.ProgressLoader;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseFragment extends b.l.a.d_2
        implements PermissionUtil.PermissionGrantedListener
        , PermissionUtil.LocationPermissionListener
        , PermissionUtil.GpsPermissionListener {

    public ProgressLoader viewHelper;
    public UtilityListener utilityListener;

    public void onLocationPermissionGranted() {
        throw new RuntimeException("Please provide an implementation!");
    }

    public void onSmsPermissionGranted() {
        throw new RuntimeException("Please provide an implementation!");
    }

    public void saveVehicleList(List<VehicleData> vehicleData) {
        SessionPrefs.setVehicleCount(vehicleData.size());
        Map vehicleMap = new HashMap<>();
        for (VehicleData data : vehicleData) {
            vehicleMap.put(data.getVehicleNo(), data.getVehicleId());
        }
        SessionPrefs.setVehicleMap(new c.d.d.f_2().r(vehicleMap));
    }

    @Override
    public void P0(View view, Bundle savedInstanceState) {
        super.P0(view, savedInstanceState);
        viewHelper = new ProgressLoader(w(), view);
    }

    @Override
    public void onLocationPermissionResult(boolean granted) {
        if (granted) {
            onLocationPermissionGranted();
        } else {
            Toast.makeText(
                    w(),
                    P().getString(R.string.Please_provide_location_permission_for_better_results),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onWritePermissionResult(boolean granted) {

    }

    @Override
    public void onSmsPermissionResult(boolean granted) {
        if (granted) {
            AnalyticsEvents.logLock();
            onSmsPermissionGranted();
        } else {
            Toast.makeText(
                    w(),
                    P().getString(R.string.Please_provide_send_sms_permission_to_lock_the_vehicle),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void n0(Context context) {
        super.n0(context);
        try {
            utilityListener = (UtilityListener) context;
        } catch (ClassCastException e) {
            DebugLog.log("base activity does not implement utility interface.");
        }
    }
}
