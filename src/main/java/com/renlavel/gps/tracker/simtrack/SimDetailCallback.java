/*
 * Contract through which SimDetailSender passes a registration result back to the screen.
 */
package com.renlavel.gps.tracker.simtrack;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

interface SimDetailCallback {
    void onSimDetailResult(ApiResponseModel response, ApiErrorException error);
}
