/*
 * Callback contract that delivers a group distance summary list, passing the response and any API
 * error together.
 */
package com.renlavel.gps.tracker.kmSummary;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GroupSummaryKM;

import java.util.List;

interface GroupKmCallback {
    void onGroupKmResult(ApiResponseModel<List<GroupSummaryKM>> response, ApiErrorException error);
}
