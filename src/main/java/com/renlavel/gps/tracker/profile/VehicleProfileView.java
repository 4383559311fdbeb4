/*
 * Callbacks that return a vehicle's loaded details, or the result of an update, each together with
 * the error if the request failed.
 */
package com.renlavel.gps.tracker.profile;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.VehicleData;

interface VehicleProfileView {
    void onVehicleUpdated(ApiResponseModel<VehicleData> response, ApiErrorException e);

    void onVehicleLoaded(ApiResponseModel response, ApiErrorException e);
}
