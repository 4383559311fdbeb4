/*
 * Receives replies for status reports: one method for a fetched report and one for an emailed
 * report, each with data or an error.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface ReportResponseCallback {
    void onStatusReportResponse(ApiResponseModel data, ApiErrorException exception);
    void onEmailResponse(ApiResponseModel data, ApiErrorException exception);
}
