/*
 * Fuel report requests go out through a fresh RemoteApiCaller on each call, and its reply is
 * handed straight to the FuelReportCallback given at construction.
 */
package com.renlavel.gps.tracker.report;

import android.util.Log;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.FuelReportRequestData;

class FuelReportPresenter implements ApiCallback {
    FuelReportCallback listener;

    public FuelReportPresenter(FuelReportCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel data, ApiErrorException exception) {
        listener.onFuelResponse(data, exception);
    }

    /**
     * Logs the request, then starts it; the answer arrives later in onResponse on this presenter,
     * not as a return value.
     */
    public void fetchFuelReport(FuelReportRequestData requestData) {
        Log.d("FuelReportRequestData", requestData.toString());
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.requestFuelReport(requestData);
    }
}
