/*
 * Defines a generic callback that receives a typed API response wrapper alongside an
 * ApiErrorException parameter.
 */
package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface ApiCallback<T> {
    void onResponse(ApiResponseModel<T> response, ApiErrorException error);
}
