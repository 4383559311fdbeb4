/*
 * Receives the result of each presenter request. Every callback gets the response, with exception
 * null on success or set on failure, and the shown implementation reads the response only on
 * success.
 */
package com.renlavel.gps.tracker.login;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface LoginView {
    void onLoginResponse(ApiResponseModel response, ApiErrorException exception);
    void onLoginHistoryResponse(ApiResponseModel response, ApiErrorException exception);
    void onGcmResponse(ApiResponseModel response, ApiErrorException exception);

    void onProfileResponse(ApiResponseModel response, ApiErrorException exception);
    void onOtpVerifyResponse(ApiResponseModel response, ApiErrorException exception);
    void onOtpResendResponse(ApiResponseModel response, ApiErrorException exception);
}
