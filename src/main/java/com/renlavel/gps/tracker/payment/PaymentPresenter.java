/*
 * Sends a payment signature to the server and passes the reply back to the view. Each
 * submitPayment call makes a fresh RemoteApiCaller with this presenter as its listener, so every
 * reply arrives through onResponse.
 */
package com.renlavel.gps.tracker.payment;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal;

class PaymentPresenter implements ApiCallback {

    PaymentActivityContract$View view;


    public PaymentPresenter(PaymentActivityContract$View view) {
        this.view = view;
    }


    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException e) {

        // Forwarded unchanged; the view decides what to do with the response and the exception.
        view.onPaymentConfirmationResponse(response, e);
    }

    public void submitPayment(PaymentSignatureRequestModal modal) {

        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(PaymentPresenter.this);
        caller.verifyPayment(modal);

    }
}
