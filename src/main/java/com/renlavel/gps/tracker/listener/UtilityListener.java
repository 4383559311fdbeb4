/*
 * Defines the callback that shares a vehicle's location, carrying the time, vehicle number, driver
 * list, address, device id and coordinates.
 */
package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.model.DriverData;

import java.util.List;

public interface UtilityListener {
    void shareTrip(long time, String vehicleNo, List<DriverData> driverData, String address, String deviceId, double lat, double lng);
}
