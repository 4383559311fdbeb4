/*
 * Bridges a stoppage report request and its view. requestSummary creates a new RemoteApiCaller for
 * each call and registers this presenter as its listener. onResponse passes the model and error
 * unchanged to StoppageSummaryView.onSummaryLoaded.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

public class StoppageSummaryPresenter implements ApiCallback {

    public final StoppageSummaryView view;

    public StoppageSummaryPresenter(final StoppageSummaryView view) {
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel model, ApiErrorException error) {
        view.onSummaryLoaded(model, error);
    }

    public void requestSummary(String vehicleKey, String dateRange) {
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);
        apiCaller.getStoppageReport(vehicleKey, dateRange);
    }

}
