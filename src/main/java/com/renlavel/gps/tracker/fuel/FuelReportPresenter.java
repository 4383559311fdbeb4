/*
 * Links RemoteApiCaller to a FuelReportCallback. Each request builds a fresh caller with this
 * presenter as its listener, and onResponse passes the reply and the error on unchanged.
 */
package com.renlavel.gps.tracker.fuel;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.FuelReportRequestData;

class FuelReportPresenter implements ApiCallback {
    FuelReportCallback callback;

    public FuelReportPresenter(FuelReportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException exception) {
        callback.onFuelResponse(response, exception);
    }

    public void requestFuelReport(FuelReportRequestData data) {
        RemoteApiCaller caller = new RemoteApiCaller();
        // The listener is attached before the request is sent, so a reply has somewhere to go.
        caller.setListener(this);
        caller.requestFuelLevel(data);
    }
}
