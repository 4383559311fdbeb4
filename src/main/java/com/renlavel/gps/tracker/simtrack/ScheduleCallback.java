/*
 * Contract through which SimTrackScheduler hands a schedule request's outcome back to the screen.
 */
package com.renlavel.gps.tracker.simtrack;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

interface ScheduleCallback {
    void onScheduleResult(ApiResponseModel response, ApiErrorException error);
}
