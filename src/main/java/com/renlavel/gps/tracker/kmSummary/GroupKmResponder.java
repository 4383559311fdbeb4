/*
 * Bridges the API layer and a GroupKmCallback. requestGroupKm sends off a fresh RemoteApiCaller
 * with this object as its listener. onResponse then passes whatever response and error come back,
 * unchanged, to the stored callback.
 */
package com.renlavel.gps.tracker.kmSummary;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GroupSummaryKM;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

import java.util.List;

public class GroupKmResponder implements ApiCallback<List<GroupSummaryKM>> {

    public final GroupKmCallback listener;

    public GroupKmResponder(GroupKmCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel<List<GroupSummaryKM>> response, ApiErrorException error) {
        listener.onGroupKmResult(response, error);
    }

    public void requestGroupKm(ReportRequestData filterData) {
        // Each request gets a new caller, so each call registers only this responder.
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);
        // This group request goes through getGroupSummaryKm.
        apiCaller.getGroupSummaryKm(filterData);
    }
}
