/*
 * Turns each LoginPresenter call into a RemoteApiCaller request and routes its answer back to the
 * view. Every call records its RequestType in one shared field and uses a new caller with this
 * object as listener. onResponse switches on that field, so it reflects only the latest call;
 * requests must run one at a time, each started after the previous answer. Client-transporter
 * results are stored in SessionPrefs here rather than passed to the view.
 */
package com.renlavel.gps.tracker.login;

import android.util.Log;

import com.google.gson.Gson;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ClientTransporterData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.OtpRequestData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LoginPresenterImpl implements LoginPresenter, ApiCallback {

    /**
     * Overwritten by every call and read only in onResponse.
     */
    RequestType requestType;
    public final LoginView view;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }


    @Override
    public void login(LoginRequestData currentRequestData) {
        requestType = RequestType.login;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.login(currentRequestData);
    }

    @Override
    public void saveLoginHistory(LoginHistoryData history) {
        requestType = RequestType.saveLoginHistoryData;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        Log.d("LoginHistoryData", history.toString());
        caller.saveLoginHistory(history);
    }

    @Override
    public void registerGcmToken(String token, String androidId) {
        requestType = RequestType.gcm;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.registerGcm(token, androidId);
    }

    @Override
    public void fetchUserProfile() {
        requestType = RequestType.userProfile;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.getMyProfile();
    }

    @Override
    public void unregister(String id) {
        // Sets no listener on the caller, so no onResponse comes from this request, and the next
        // call replaces the type set here.
        requestType = RequestType.unRegister;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.unregisterGcm(id);
    }

    @Override
    public void verifyOtp(OtpRequestData otpRequest) {
        requestType = RequestType.otpSend;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.verifyOtp(otpRequest);
    }
    @Override
    public void resendOtp(OtpRequestData otpRequest) {
        requestType = RequestType.otpResend;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.requestOtp(otpRequest);
    }

    @Override
    public void fetchClientTransporters() {
        requestType = RequestType.clientTransporter;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.getClientTransporters();
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException exception) {
        // Routes by the last type set, not by which request answered.
        switch (requestType) {
            case login:
                view.onLoginResponse(response, exception);
                break;
            case otpSend:
                view.onOtpVerifyResponse(response, exception);
                break;
            case otpResend:
                view.onOtpResendResponse(response, exception);
                break;
            case saveLoginHistoryData:
                view.onLoginHistoryResponse(response, exception);
                break;
            case gcm:
                view.onGcmResponse(response, exception);
                break;
            case userProfile:
                view.onProfileResponse(response, exception);
                break;
            case clientTransporter:
                // Errors are dropped for this type. The raw data is saved as JSON first, so a null
                // list still stores Gson's "null" before the method returns.
                if (exception == null) {
                    Gson gson = new Gson();
                    Set<String> clients = new HashSet<>();
                    Set<String> transporters = new HashSet<>();
                    SessionPrefs.saveClientTransporter(gson.toJson(response.data));
                    ArrayList<ClientTransporterData> data = (ArrayList<ClientTransporterData>) response.data;
                    if (data == null) {
                        return;
                    }
                    // Sets remove duplicates: entries {client a, [t1, t2]} and {client a, [t2]}
                    // give clients {a} and transporters {t1, t2}.
                    for (ClientTransporterData obj : data) {
                        clients.add(obj.getClientUsername());
                        transporters.addAll(obj.getTransporterUsernames());
                    }
                    SessionPrefs.setClientUsernames(clients);
                    SessionPrefs.setTransporterUsernames(transporters);
                }
                break;
            // unRegister lands here.
            default:
                break;
        }
    }
}
