/*
 * Sends the vehicle number list through a new RemoteApiCaller that has this presenter as its
 * listener. The typed Map<String, String> response and any error go straight to
 * SubscriptionListView.onSubscriptionsLoaded.
 */
package com.renlavel.gps.tracker.subscription;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

import java.util.List;
import java.util.Map;

class SubscriptionPresenter implements ApiCallback<Map<String, String>> {
    SubscriptionListView view;

    public SubscriptionPresenter(SubscriptionListView view) {
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel<Map<String, String>> response, ApiErrorException error) {
        view.onSubscriptionsLoaded(response, error);
    }

    /**
     * The list is passed on as given, with no check for an empty list.
     */
    public void requestSubscriptions(List<String> vehicleNumberList) {
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);
        apiCaller.requestVehicleList(vehicleNumberList);
    }

}
