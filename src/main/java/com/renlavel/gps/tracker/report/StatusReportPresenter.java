package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.IntervalRequest;
import com.renlavel.gps.tracker.model.ReportFilterObject;

/**
 * Sends report and email requests and routes each reply to the matching callback.
 */
public class StatusReportPresenter implements ApiCallback {
    public final ReportResponseCallback callback;
    // Tells which request the next response belongs to
    private boolean sendingEmail = false;

    public StatusReportPresenter(ReportResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponseModel data, ApiErrorException exception) {
        // Routing relies on the flag set by the most recent request, so overlapping requests can
        // be sent to the wrong callback.
        if (sendingEmail) {
            callback.onEmailResponse(data, exception);
        } else {
            callback.onStatusReportResponse(data, exception);
        }
    }

    public void fetchStatusReport(IntervalRequest requestData) {
        sendingEmail = false;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(new ApiCallback() {
            @Override
            public void onResponse(ApiResponseModel data, ApiErrorException exception) {
                callback.onStatusReportResponse(data, exception);
            }
        });
        caller.requestReportStatus(requestData);
    }

    public void emailStatusReport(ReportFilterObject requestData) {
        sendingEmail = true;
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
