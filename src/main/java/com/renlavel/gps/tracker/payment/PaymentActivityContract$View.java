/*
 * Callback that lets the payment presenter pass the server's verification reply, or its error,
 * back to the screen.
 */
package com.renlavel.gps.tracker.payment;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

interface PaymentActivityContract$View {
    void onPaymentConfirmationResponse(ApiResponseModel apiResponseModel, ApiErrorException e);

}
