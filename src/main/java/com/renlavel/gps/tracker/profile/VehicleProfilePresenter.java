/*
 * Starts vehicle detail loads and profile updates and sends each reply to the matching view
 * callback. Each method stores its kind in requestType before creating a fresh RemoteApiCaller,
 * and onResponse switches on that field.
 */
package com.renlavel.gps.tracker.profile;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.VehicleProfileUpdate;

class VehicleProfilePresenter implements ApiCallback {

    VehicleRequestType requestType;
    VehicleProfileView view;

    public VehicleProfilePresenter(VehicleProfileView view) {
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException e) {

        // The field holds only the latest kind, so a reply to an earlier request that arrives
        // after a newer request has started goes to the newer one's callback.
        switch (requestType) {

            case update:
                view.onVehicleUpdated(response, e);
                break;

            case vehicleProfile:

                view.onVehicleLoaded(response, e);
                break;

            default:
                break;
        }

    }

    public void loadVehicle(String vehicleId) {

        requestType = VehicleRequestType.vehicleProfile;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        // The argument is the map value for the selected vehicle, not its display number.
        caller.getTransporterVehicle(vehicleId);

    }

    public void updateVehicle(VehicleProfileUpdate update) {

        requestType = VehicleRequestType.update;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.updateVehicleProfile(update);
    }
}
