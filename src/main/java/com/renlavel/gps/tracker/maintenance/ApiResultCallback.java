/*
 * Receives the outcome of each maintenance request, one method per ApiAction; callers treat a null
 * exception as success.
 */
package com.renlavel.gps.tracker.maintenance;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

interface ApiResultCallback {
    void onListResult(ApiResponseModel model, ApiErrorException exception);

    void onSaveResult(ApiResponseModel model, ApiErrorException exception);

    void onDeleteResult(ApiResponseModel model, ApiErrorException exception);
}
