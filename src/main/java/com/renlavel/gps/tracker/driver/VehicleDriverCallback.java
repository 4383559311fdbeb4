/*
 * Receives the results of VehicleDriverRequestController's remove and driver list requests, each
 * with a response model and an error.
 */
package com.renlavel.gps.tracker.driver;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface VehicleDriverCallback {
  void onRemoveResult(ApiResponseModel data, ApiErrorException ex);

  void onVehicleDriversResult(ApiResponseModel data, ApiErrorException ex);
}
