/*
 * Receives a ticket-detail response or its error from TicketDetailApi, after either fetching or
 * replying.
 */
package com.renlavel.gps.tracker.support;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;

interface TicketDetailCallback {
    void onTicketDetailResponse(ApiResponseModel<TicketDetailData> apiResponse, ApiErrorException error);
}
