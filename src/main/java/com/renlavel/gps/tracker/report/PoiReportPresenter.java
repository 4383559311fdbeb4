/*
 * Requests a POI (geofence) report through a new RemoteApiCaller per call and relays the reply
 * unchanged to the PoiResponseCallback given at construction.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;

public class PoiReportPresenter implements ApiCallback {
    PoiResponseCallback listener;

    public PoiReportPresenter(PoiResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel data, ApiErrorException exception) {
        listener.onPoiResponse(data, exception);
    }

    /**
     * Returns at once; the result reaches the listener through onResponse.
     */
    public void fetchPoiReport(PoiRequestModel requestModel) {
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.requestPoi(requestModel);
    }
}
