/*
 * Callbacks that LockController uses to deliver results: onHistoryResult for history requests and
 * onLockResult for lock or unlock commands, each with a response or an error.
 */
package com.renlavel.gps.tracker.lock;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LockHistoryDTO;

import java.util.List;

public interface LockResultListener {
    void onHistoryResult(ApiResponseModel<List<LockHistoryDTO>> apiResponseModel, ApiErrorException apiErrorException);

    void onLockResult(ApiResponseModel apiResponseModel, ApiErrorException apiErrorException);
}
