/*
 * Receives the result of a travel-summary request from TravelSummaryPresenter as a response model
 * together with an error.
 */
package com.renlavel.gps.tracker.TravelSummary;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

interface ResponseCallback {
    void onResponse(ApiResponseModel response, ApiErrorException error);
}
