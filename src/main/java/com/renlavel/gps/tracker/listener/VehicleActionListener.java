/*
 * Defines a single callback that receives the VehicleData once a vehicle has been loaded.
 */
package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.model.VehicleData;

public interface VehicleActionListener {
    void onVehicleLoaded(VehicleData vehicleData);
}
