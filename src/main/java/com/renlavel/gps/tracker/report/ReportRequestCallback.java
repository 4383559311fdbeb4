/*
 * Requests the speed versus distance report for the given request data and forwards the reply to a
 * ReportResultListener. Each requestReport call builds a fresh RemoteApiCaller with this object as
 * listener, and onResponse passes the response and error on unchanged.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;

class ReportRequestCallback implements ApiCallback {

    ReportResultListener presenter;

    public ReportRequestCallback(ReportResultListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException e) {
        presenter.onResult(response, e);
    }

    public void requestReport(ReportRequestData reportRequestData){

        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.getSpeedDistanceReport(reportRequestData);
        
    }
}
