/*
 * Callback through which SubscriptionPresenter delivers the subscription map response, or an
 * error, to the activity.
 */
package com.renlavel.gps.tracker.subscription;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.util.Map;

interface SubscriptionListView {

    void onSubscriptionsLoaded(ApiResponseModel<Map<String, String>> subscriptions, ApiErrorException error);


}
