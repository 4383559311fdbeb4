/*
 * Starts a group-vehicles request through RemoteApiCaller and passes whatever the caller reports
 * back, unchanged, to the ResponseCallback given at construction. Each fetch builds a new caller
 * with this presenter as its listener, so no request state is kept between calls.
 */
package com.renlavel.gps.tracker.TravelSummary;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.util.List;

public class TravelSummaryPresenter implements ApiCallback {

    public final ResponseCallback resCallback;

    public TravelSummaryPresenter(ResponseCallback resCallback) {
        this.resCallback = resCallback;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException error) {
        resCallback.onResponse(response, error);
    }



    public void fetchSummary(String dateRange, List<String> ouids) {
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.getGroupReportStatus(dateRange, ouids);
    }
}
