/*
 * Sends status report fetch and email requests, each through a new RemoteApiCaller with its own
 * anonymous callback, so the two replies reach different methods of the ReportResponseCallback
 * given at construction.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.IntervalRequest;
import com.renlavel.gps.tracker.model.ReportFilterObject;

public class StatusReportPresenter {
    public final ReportResponseCallback callback;

    public StatusReportPresenter(ReportResponseCallback callback) {
        this.callback = callback;
    }

    /**
     * The anonymous listener routes this reply to onStatusReportResponse; the presenter keeps no
     * state between calls.
     */
    public void fetchStatusReport(IntervalRequest requestData) {
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(new ApiCallback() {
            @Override
            public void onResponse(ApiResponseModel data, ApiErrorException exception) {
                callback.onStatusReportResponse(data, exception);
            }
        });
        caller.requestReportStatus(requestData);
    }

    /**
     * The filter object itself, with its email set, is passed as the request; the reply goes to
     * onEmailResponse.
     */
    public void emailStatusReport(ReportFilterObject requestData) {
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(new ApiCallback() {
            @Override
            public void onResponse(ApiResponseModel data, ApiErrorException exception) {
                callback.onEmailResponse(data, exception);
            }
        });
        caller.emailReportStatus(requestData);
    }
}
