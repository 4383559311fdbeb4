/*
 * Receives a sensor report reply whose data is typed as a list of sensor report entries, or the
 * error raised instead.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

interface SensorReportCallback {
    void onSensorReportResponse(ApiResponseModel<List<SensorReportData>> data, ApiErrorException exception);
}
