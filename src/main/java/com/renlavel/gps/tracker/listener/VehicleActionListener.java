/*
 * Defines a single callback that receives the VehicleData of the vehicle the user picked.
 */
package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.model.VehicleData;

public interface VehicleActionListener {
    void setVehicle(VehicleData vehicleData);
}
