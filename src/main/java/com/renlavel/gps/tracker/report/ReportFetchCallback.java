/*
 * Fetches the sensor report for one vehicle, date range and sensor type, and passes the reply and
 * any error to the SensorReportCallback it was built with. fetchReports makes a new
 * RemoteApiCaller per request and registers this object as its listener, so the answer comes back
 * through onResponse.
 */
package com.renlavel.gps.tracker.report;

import android.util.Log;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

public class ReportFetchCallback implements ApiCallback<List<SensorReportData>> {

    SensorReportCallback presenter;

    public ReportFetchCallback(SensorReportCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(ApiResponseModel<List<SensorReportData>> response, ApiErrorException e) {
        Log.d("response", response + "");
        presenter.onSensorReportResponse(response, e);
    }

    public void fetchReports(String vehicleOuid, String dateRange, String sensorType) {
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.getSensorReport(vehicleOuid, dateRange, sensorType);
    }
}
