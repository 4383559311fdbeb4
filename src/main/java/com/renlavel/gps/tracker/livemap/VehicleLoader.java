/*
 * Fetches transporter vehicles through a new RemoteApiCaller for each request and passes every
 * reply, unchanged, to the VehicleDataListener given at construction. The loader registers itself
 * as the caller's listener, so results arrive in onResponse and go straight on to the handler.
 */
package com.renlavel.gps.tracker.livemap;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.vehicleList.VehicleDataListener;

public class VehicleLoader implements ApiCallback {

    public final VehicleDataListener listHandler;

    public VehicleLoader(VehicleDataListener listHandler){
        this.listHandler=listHandler;
    }

    @Override
    public void onResponse(ApiResponseModel resp, ApiErrorException error) {
        // No processing happens here; the handler receives the raw response and error and must
        // check which one is set.
        listHandler.onResponse(resp,error);
    }

    /**
     * Passes an empty vehicle id to request all vehicles at once.
     */
    public void requestAllVehicles(){
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);
        apiCaller.getTransporterVehicle("");
    }

    public void requestVehicles(String vehicleId) {
        RemoteApiCaller apiCaller = new RemoteApiCaller();
        apiCaller.setListener(this);
        apiCaller.getTransporterVehicle(vehicleId);
    }
}
