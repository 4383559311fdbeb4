/*
 * Sends a daily travel-summary request through RemoteApiCaller with itself as the listener and
 * forwards the response unchanged to its TripSummaryCallback. Each fetch uses a new
 * RemoteApiCaller.
 */
package com.renlavel.gps.tracker.tripSummary;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

class TripSummaryRequester implements ApiCallback {
    TripSummaryCallback callback;

    public TripSummaryRequester(TripSummaryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponseModel data, ApiErrorException error) {
        // The raw model is passed on as the day-wise list type without any check of its contents.
        callback.onTravelSummaryResponse(data, error);
    }

    public void fetchTravelSummary(ReportRequestData reportRequestData) {
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);
        apiCaller.getTravelSummaryDaily(reportRequestData);
    }
}
