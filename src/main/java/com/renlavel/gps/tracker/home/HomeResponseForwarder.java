package com.renlavel.gps.tracker.home;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.vehicleList.VehicleDataListener;

/**
 * Loads the vehicle list for the home screen and forwards every result unchanged to the list
 * handler.
 */
public class HomeResponseForwarder implements ApiCallback {

    public final VehicleDataListener listHandler;

    public HomeResponseForwarder(VehicleDataListener listHandler) {
        this.listHandler = listHandler;
    }

    @Override
    public void onResponse(ApiResponseModel resp, ApiErrorException error) {
        listHandler.onResponse(resp, error);
    }

    /**
     * An empty vehicle id asks for all vehicles of the signed-in user.
     */
    public void fetchVehicleList() {
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);
        apiCaller.requestDriverInfo("");
    }

    public void refresh() {
        fetchVehicleList();
    }
}
