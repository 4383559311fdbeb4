/*
 * Contract through which SimTrackingReportRequester returns the report response or error to its
 * screen.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

interface SimTrackingReportCallback {
    void onReportResult(ApiResponseModel response, ApiErrorException error);
}
