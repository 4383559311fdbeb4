/*
 * Starts driver list and driver assignment requests, each on a new RemoteApiCaller that reports
 * back here. The response goes to the matching DriverListCallback method.
 */
package com.renlavel.gps.tracker.driver;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

public class DriverRequestController implements ApiCallback {
  DriverListCallback callback;
  DriverAction action;

  public DriverRequestController(DriverListCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResponse(ApiResponseModel model, ApiErrorException ex) {
    // Routes by the kind of the latest request started on this controller, since each call
    // overwrites action.
    switch (action) {

      case getList:
        callback.onListResult(model, ex);
        break;
      case assingDriver:
        callback.onAssignResult(model, ex);
        break;
    }

  }

  public void assignDriver(DriverAssignData assignData) {
    action = DriverAction.assingDriver;
    // A fresh caller per request, with this controller as its listener.
    RemoteApiCaller caller = new RemoteApiCaller();
    caller.setListener(this);
    caller.assignDriver(assignData);
  }

  public void fetchDriverList() {
    action = DriverAction.getList;
    RemoteApiCaller caller = new RemoteApiCaller();
    caller.setListener(this);
    caller.getDriverList();
  }
}
