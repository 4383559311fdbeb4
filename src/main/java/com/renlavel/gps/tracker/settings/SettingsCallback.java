/*
 * Declares the three results SettingsPresenter reports to its view; each carries the response and
 * an exception that the activity treats as success when null.
 */
package com.renlavel.gps.tracker.settings;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

interface SettingsCallback {


    void onPasswordChanged(ApiResponseModel apiResponseModel, ApiErrorException error);

    void onTrackingDisabled(ApiResponseModel element, ApiErrorException e);

    void onTrackingEnabled(ApiResponseModel element, ApiErrorException exception);

}
