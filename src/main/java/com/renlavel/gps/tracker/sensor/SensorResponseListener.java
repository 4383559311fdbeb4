package com.renlavel.gps.tracker.sensor;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Receives the result of a sensor mode update: either the response or the error is set.
 */
public interface SensorResponseListener {
    void onSensorResponse(ApiResponseModel data, ApiErrorException error);
}
