/*
 * Receives the results of the driver list and driver assignment requests made through
 * DriverRequestController.
 */
package com.renlavel.gps.tracker.driver;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface DriverListCallback {
  void onListResult(ApiResponseModel data, ApiErrorException ex);

  void onAssignResult(ApiResponseModel data, ApiErrorException ex);
}
