/*
 * Receives a fuel report reply: the response model, or the error raised in its place.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface FuelReportCallback {
    void onFuelResponse(ApiResponseModel data, ApiErrorException exception);
}
