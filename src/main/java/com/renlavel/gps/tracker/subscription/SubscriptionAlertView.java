/*
 * Receives the configuration response model and error from SubscriptionAlertPresenter.
 */
package com.renlavel.gps.tracker.subscription;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface SubscriptionAlertView {

    void onAlertResult(ApiResponseModel model, ApiErrorException error);

}
