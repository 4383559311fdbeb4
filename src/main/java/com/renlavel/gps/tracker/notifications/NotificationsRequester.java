/*
 * Bridges RemoteApiCaller and NotificationCallback. fetchNotifications registers this object as
 * the caller's listener, and onResponse passes the response and error, unchanged, to the listener
 * given at construction.
 */
package com.renlavel.gps.tracker.notifications;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public class NotificationsRequester implements ApiCallback {

    public final NotificationCallback listener;

    public NotificationsRequester(NotificationCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException error) {
        listener.onNotificationsResult(response, error);
    }

    public void fetchNotifications(String vehicleID) {
        // Each fetch builds its own RemoteApiCaller, so separate requests do not share a caller
        // instance.
        RemoteApiCaller remoteApiCaller = new RemoteApiCaller();
        remoteApiCaller.setListener(this);
        remoteApiCaller.getNotifications(vehicleID);
    }
}
