/*
 * Connects a RouteView to the remote route-history API. Each fetchRoute call creates a new
 * RemoteApiCaller with this object as its listener, and onResponse passes the response and error
 * through unchanged.
 */
package com.renlavel.gps.tracker.route;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public class RouteRepository implements ApiCallback {

    public final RouteView listener;

    public RouteRepository(RouteView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException error) {
        listener.onRouteLoaded(response, error);
    }

    /**
     * Returns at once, and the result arrives later through onResponse.
     */
    public void fetchRoute(String dateRange, String vehicleNo) {
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.getRouteHistory(dateRange, vehicleNo);
    }
}
