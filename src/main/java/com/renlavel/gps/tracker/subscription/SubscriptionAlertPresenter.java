/*
 * Requests configuration through a new RemoteApiCaller that has this presenter as its listener.
 * The response model and any error go unchanged to SubscriptionAlertView.onAlertResult.
 */
package com.renlavel.gps.tracker.subscription;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

public class SubscriptionAlertPresenter implements ApiCallback {

    public final SubscriptionAlertView view;

    public SubscriptionAlertPresenter(final SubscriptionAlertView view) {
        this.view = view;
    }


    @Override
    public void onResponse(ApiResponseModel model, ApiErrorException error) {
        view.onAlertResult(model, error);
    }

    /**
     * Each call builds its own caller, and nothing is kept between requests.
     */
    public void requestAlert() {
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);
        apiCaller.requestConfig();
    }

}
