/*
 * Defines a callback for a saved driver location, carrying the request code, message, driver list,
 * icon URL, title and coordinates.
 */
package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.model.DriverData;

import java.util.List;

public interface UtilityListener {
    void onDriverLocationSaved(long requestCode, String message, List<DriverData> driverData, String iconUrl, String title, double latitude, double longitude);
}
