/*
 * Receives a POI report reply: the response data, or the error raised in its place.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface PoiResponseCallback {
    void onPoiResponse(ApiResponseModel data, ApiErrorException exception);
}
