/*
 * Base fragment that builds a progress loader once its view exists, keeps the host activity as a
 * UtilityListener when the host implements one, and saves a vehicle list into SessionPrefs. When
 * location or SMS permission is granted, hooks are called that throw unless a subclass overrides
 * them; when it is denied, a toast is shown.
 */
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

public class BaseFragment extends androidx.fragment.app.Fragment
        implements PermissionUtil.LocationPermissionListener
        , PermissionUtil.StoragePermissionListener {

    public ProgressLoader progressLoader;
    public UtilityListener utilityListener;

    /**
     * Reached from onLocationPermissionResult on a grant, so any subclass that asks for location
     * permission must override it.
     */
    public void onLocationPermissionGranted() {
        throw new RuntimeException("Please provide an implementation!");
    }

    public void onSmsPermissionGranted() {
        throw new RuntimeException("Please provide an implementation!");
    }

    /**
     * Saves the list size and then a JSON map from vehicle number to ouid. With two entries both
     * numbered A, the saved total is 2 but the map holds only A with the later ouid.
     */
    public void saveVehicleList(List<VehicleData> vehicleData) {
        SessionPrefs.saveTotalVehicle(vehicleData.size());
        Map vehicleMap = new HashMap<>();
        for (VehicleData data : vehicleData) {
            vehicleMap.put(data.getVehicleNo(), data.getOuid());
        }
        SessionPrefs.saveKeyAndOuid(new com.google.gson.Gson().toJson(vehicleMap));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressLoader = new ProgressLoader(getActivity(), view);
    }

    @Override
    public void onLocationPermissionResult(boolean granted) {
        if (granted) {
            onLocationPermissionGranted();
        } else {
            Toast.makeText(
                    getActivity(),
                    getResources().getString(R.string.Please_provide_location_permission_for_better_results),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onStoragePermissionResult(boolean granted) {

    }

    /**
     * Not an override of the interfaces listed here. A grant logs the lock event first and then
     * runs onSmsPermissionGranted, which a subclass must override.
     */
    public void onSmsPermissionResult(boolean granted) {
        if (granted) {
            AnalyticsEvents.logLock();
            onSmsPermissionGranted();
        } else {
            Toast.makeText(
                    getActivity(),
                    getResources().getString(R.string.Please_provide_send_sms_permission_to_lock_the_vehicle),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement UtilityListener, the cast fails, only an info line is
        // logged, and utilityListener stays null.
        try {
            utilityListener = (UtilityListener) context;
        } catch (ClassCastException e) {
            DebugLog.logInfo("base activity does not implement utility interface.");
        }
    }
}
