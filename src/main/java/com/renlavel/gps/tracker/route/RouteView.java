package com.renlavel.gps.tracker.route;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Callback through which RouteRepository hands the fetched response and any error to the screen.
 */
public interface RouteView {

    void onRouteLoaded(ApiResponseModel response, ApiErrorException error);

}
