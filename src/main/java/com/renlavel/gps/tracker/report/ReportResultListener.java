/*
 * Receives the report response together with any error raised while getting it.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

interface ReportResultListener {
    void onResult(ApiResponseModel response, ApiErrorException e);
}
