/*
 * Defines a single-method callback that delivers an address lookup result together with an
 * ApiErrorException parameter.
 */
package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.AddressResponseModel;

public interface AddressCallback {
    void onApiResponse(AddressResponseModel addressModel, ApiErrorException e);
}
