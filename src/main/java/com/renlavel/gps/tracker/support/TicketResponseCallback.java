package com.renlavel.gps.tracker.support;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;

/**
 * Receives TicketActionDispatcher results, one method per TicketAction, each getting the response
 * model and a possibly null error.
 */
interface TicketResponseCallback {
    void onRaisedTicketsResponse(ApiResponseModel apiResponse, ApiErrorException error);

    void onRaiseTicketResponse(ApiResponseModel apiResponse, ApiErrorException error);

    void onAnsweredTicketsResponse(ApiResponseModel apiResponse, ApiErrorException error);

    void onDeleteResponse(ApiResponseModel apiResponse, ApiErrorException error);

    void onCompleteResponse(ApiResponseModel apiResponse, ApiErrorException error);

    /**
     * Only the reopen method types its model as TicketDetailData; the others take a raw
     * ApiResponseModel.
     */
    void onReopenResponse(ApiResponseModel<TicketDetailData> apiResponse, ApiErrorException error);
}
