/*
 * Issues list, save and delete calls through a fresh RemoteApiCaller each time, and routes the
 * single onResponse back to the matching ApiResultCallback method. pendingAction is set before
 * each call and read when a response arrives, so the response goes to the method for the most
 * recently requested action.
 */
package com.renlavel.gps.tracker.maintenance;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;

public class MaintenancePresenter implements ApiCallback {

    ApiAction pendingAction;
    public final ApiResultCallback callback;

    public MaintenancePresenter(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponseModel createResponseModel, ApiErrorException exception) {
        // Dispatch depends only on pendingAction, not on the response contents. After requestSave,
        // even an error result goes to onSaveResult.
        switch (pendingAction) {
            case save:
                callback.onSaveResult(createResponseModel, exception);
                break;
            case delete:
                callback.onDeleteResult(createResponseModel, exception);
                break;
            case list:
                callback.onListResult(createResponseModel, exception);
                break;
        }
    }

    public void requestDelete(String alertId) {
        pendingAction = ApiAction.delete;
        // Each request gets its own caller, with this presenter as its listener.
        RemoteApiCaller api = new RemoteApiCaller();
        api.setListener(this);
        api.deleteVehicleService(alertId);
    }

    public void requestList(String vehicleOuid) {
        pendingAction = ApiAction.list;
        RemoteApiCaller api = new RemoteApiCaller();
        api.setListener(this);
        api.getVehicleService(vehicleOuid);
    }

    public void requestSave(MaintenanceAlertData alertData) {
        pendingAction = ApiAction.save;
        RemoteApiCaller api = new RemoteApiCaller();
        api.setListener(this);
        api.submitMaintenanceAlert(alertData);
    }
}
