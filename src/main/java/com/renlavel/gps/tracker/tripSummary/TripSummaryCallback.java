/*
 * Receives the day-wise travel summary list, or an error, from TripSummaryRequester;
 * TripSummaryBaseActivity implements it.
 */
package com.renlavel.gps.tracker.tripSummary;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TravelSummaryDayWiseResponseModel;

import java.util.List;

interface TripSummaryCallback {
    void onTravelSummaryResponse(ApiResponseModel<List<TravelSummaryDayWiseResponseModel>> data, ApiErrorException error);

}
