/*
 * Sends driver add and edit requests through RemoteApiCaller, dropping null fields first. Each
 * response goes to the DriverAssignCallback method for the kind of request last sent.
 */
package com.renlavel.gps.tracker.driver;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

import java.util.HashMap;
import java.util.Map;

class DriverSaver implements ApiCallback {
  DriverAssignCallback callback;
  DriverSaveMode saveMode;

  public DriverSaver(DriverAssignCallback callback) {
    this.callback = callback;
  }


  @Override
  public void onResponse(ApiResponseModel model, ApiErrorException ex) {
    // saveMode is set by addDriver or editDriver, so exactly one of the two branches runs for a
    // response that follows either call.
    if (saveMode == DriverSaveMode.edit) {
      callback.onEditResult(model, ex);
    }
    if (saveMode == DriverSaveMode.add) {
      callback.onAddResult(model, ex);
    }


  }

  public void addDriver(Map<String, Object> driverFields) {
    saveMode = DriverSaveMode.add;
    RemoteApiCaller caller = new RemoteApiCaller();
    Map<String, Object> data = new HashMap<>();
    caller.setListener(this);

    // only non-null values are sent
    for (String key : driverFields.keySet()) {
      if (driverFields.get(key) != null)
        data.put(key, driverFields.get(key));
    }
    caller.saveDriver(data);
  }
  public void editDriver(Map<String, Object> driverFields) {
    saveMode = DriverSaveMode.edit;
    RemoteApiCaller caller = new RemoteApiCaller();
    Map<String, Object> data = new HashMap<>();
    caller.setListener(this);
    // Same copy as in addDriver: with firstName set and phoneNo null, only firstName goes to
    // editDriver.
    for (String key : driverFields.keySet()) {
      if (driverFields.get(key) != null)
        data.put(key, driverFields.get(key));
    }
    caller.editDriver(data);
  }
}
