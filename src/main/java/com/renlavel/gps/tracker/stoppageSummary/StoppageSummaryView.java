/*
 * Callback through which the presenter delivers a stoppage report or its error.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

interface StoppageSummaryView {

    void onSummaryLoaded(ApiResponseModel model, ApiErrorException error);
}
