/*
 * Callback contract that delivers a day-wise distance result, passing the response and any API
 * error together.
 */
package com.renlavel.gps.tracker.kmSummary;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DayWiseKm;

import java.util.List;

interface DayWiseKmCallback {
    void onDayWiseKmResult(ApiResponseModel<List<DayWiseKm>> response, ApiErrorException error);
}
