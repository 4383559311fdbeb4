/*
 * Each requestReport builds a new RemoteApiCaller and registers this requester as its listener
 * before making the request. onResponse passes the response and error unchanged to onReportResult.
 * The activity shows its loader before calling and hides it in that callback.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Requests the SIM tracking report through getSimTrackingReport and forwards the result to the callback.
 */
public class SimTrackingReportRequester implements ApiCallback {
    SimTrackingReportCallback callback;

    public SimTrackingReportRequester(SimTrackingReportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException error) {
        callback.onReportResult(response,error);
    }

    public void requestReport() {
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.getSimTrackingReport();
    }
}
