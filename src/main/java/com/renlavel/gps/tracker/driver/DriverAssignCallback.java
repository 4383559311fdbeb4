/*
 * Receives the results of driver add and edit requests, as passed on by DriverSaver.
 */
package com.renlavel.gps.tracker.driver;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface DriverAssignCallback {
  void onAddResult(ApiResponseModel data, ApiErrorException ex);

  void onEditResult(ApiResponseModel data, ApiErrorException ex);
}
