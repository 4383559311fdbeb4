/*
 * Sends password and notification-registration requests, each through a new RemoteApiCaller that
 * has this presenter as listener. One shared onResponse sends every answer to the matching
 * SettingsCallback method, using two flags set when a request starts. A second request sent before
 * the first answers changes those flags, and so changes which callback the first answer reaches.
 */
package com.renlavel.gps.tracker.settings;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.PasswordData;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

public class SettingsPresenter implements ApiCallback {


    public boolean passwordUpdate;
    public boolean notificationUpdate;
    public final SettingsCallback view;

    public SettingsPresenter(SettingsCallback view) {
        this.view = view;

    }

    @Override
    public void onResponse(ApiResponseModel responseModel, ApiErrorException e) {
        if (passwordUpdate) {
            passwordUpdate = false;
            view.onPasswordChanged(responseModel, e);
        } else if (notificationUpdate)
            view.onTrackingEnabled(responseModel, e);
        else
            view.onTrackingDisabled(responseModel, e);
    }

    public void updatePassword(PasswordData passwordData) {
        RemoteApiCaller remoteApiCaller = new RemoteApiCaller();
        remoteApiCaller.setListener(this);
        // Set before the call so that onResponse sends the answer to onPasswordChanged.
        passwordUpdate = true;
        remoteApiCaller.changePassword(passwordData);
    }

    public void enableNotifications(String token, String androidId) {
        RemoteApiCaller remoteApiCaller = new RemoteApiCaller();
        remoteApiCaller.setListener(this);
        notificationUpdate = true;
        remoteApiCaller.registerGcm(token, androidId);
    }

    public void disableNotifications(String androidId) {
        RemoteApiCaller remoteApiCaller = new RemoteApiCaller();
        remoteApiCaller.setListener(this);
        // False sends the answer to onTrackingDisabled.
        notificationUpdate = false;
        remoteApiCaller.unregisterGcm(androidId);
    }
}
