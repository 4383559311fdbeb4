/*
 * Callback with a single method that hands over an API response model and an API error object
 * together.
 */
package com.renlavel.gps.tracker.vehicleList;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface VehicleDataListener {
    void onResponse(ApiResponseModel apiResponse, ApiErrorException error);
}
