/*
 * Sends a location-history request through RemoteApiCaller and passes the response or error
 * unchanged to the HistoryLocationCallback given at construction.
 */
package com.renlavel.gps.tracker.historyLocation;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;

public class HistoryLocationRequester implements ApiCallback {
    HistoryLocationCallback listener;

    public HistoryLocationRequester(HistoryLocationCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException error) {
        this.listener.onLocationResponse(response, error);
    }

    public void request(HistoryLocationRequestData data) {
        // A new RemoteApiCaller is created for each request, with this requester as its listener,
        // so each call's result arrives in onResponse.
        RemoteApiCaller api = new RemoteApiCaller();
        api.setListener(this);
        api.requestLocationHistory(data);
    }
}
