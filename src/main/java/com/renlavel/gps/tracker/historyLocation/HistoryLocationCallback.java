/*
 * Interface through which HistoryLocationRequester hands a location response or error back to its
 * caller.
 */
package com.renlavel.gps.tracker.historyLocation;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface HistoryLocationCallback {
    void onLocationResponse(ApiResponseModel response, ApiErrorException error);
}
