/*
 * Bridges the API layer and a DayWiseKmCallback. requestDayWiseKm sends off a fresh
 * RemoteApiCaller with this object as its listener. onResponse then passes whatever response and
 * error come back, unchanged, to the stored callback.
 */
package com.renlavel.gps.tracker.kmSummary;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DayWiseKm;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

import java.util.List;

public class DayWiseKmResponder implements ApiCallback<List<DayWiseKm>> {

    public final DayWiseKmCallback listener;

    public DayWiseKmResponder(DayWiseKmCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel<List<DayWiseKm>> response, ApiErrorException error) {
        listener.onDayWiseKmResult(response, error);
    }

    public void requestDayWiseKm(ReportRequestData filterData) {
        // Each request gets a new caller, so each call registers only this responder.
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);
        // This per-day request goes through getDayWiseKm.
        apiCaller.getDayWiseKm(filterData);
    }
}
