/*
 * Starts vehicle driver list and driver removal requests, each on a fresh RemoteApiCaller, and
 * listens for the answer. The answer goes to the VehicleDriverCallback method for the kind of
 * request last started.
 */
package com.renlavel.gps.tracker.driver;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

public class VehicleDriverRequestController implements ApiCallback {
  VehicleDriverCallback callback;
  VehicleDriverAction operation;

  public VehicleDriverRequestController(VehicleDriverCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResponse(ApiResponseModel model, ApiErrorException ex) {
    // operation holds the latest request's kind, so a response is routed as whichever request was
    // started last.
    switch (operation) {

      case vehicleDriver:
        callback.onVehicleDriversResult(model, ex);
        break;
      case remove:
        callback.onRemoveResult(model, ex);
        break;
    }
  }

  public void fetchVehicleDrivers(String ouid) {
    operation = VehicleDriverAction.vehicleDriver;
    RemoteApiCaller caller = new RemoteApiCaller();
    caller.setListener(this);
    // The ouid is the vehicle's, as passed by BaseDriverFragment.
    caller.getAllDrivers(ouid);
  }

  public void removeDriverFromVehicle(String ouid, String driverId) {
    operation = VehicleDriverAction.remove;
    RemoteApiCaller caller = new RemoteApiCaller();
    caller.setListener(this);
    caller.removeDriver(ouid, driverId);
  }
}
