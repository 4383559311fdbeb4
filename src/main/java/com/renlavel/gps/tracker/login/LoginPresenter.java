/*
 * Lists the server calls of the login flow; each one except unregister, in the shown
 * implementation, reports back through a LoginView callback.
 */
package com.renlavel.gps.tracker.login;

import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.OtpRequestData;

public interface LoginPresenter {
    void login(LoginRequestData currentRequestData);
    void saveLoginHistory(LoginHistoryData history);
    void registerGcmToken(String token, String androidId);
    void fetchUserProfile();
    void unregister(String id);
    void fetchClientTransporters();

    void verifyOtp(OtpRequestData otpRequest);

    void resendOtp(OtpRequestData otpRequest);
}
