package com.renlavel.gps.tracker.model;

/**
 * Payload of v3/signin and of the two public/otp calls. When phAuth is true the token is not yet
 * usable: the app must verify the OTP described by otpRequestData, whose reply carries the token.
 */
public class LoginData {
    private String token;
    private boolean phAuth;
    private OtpRequestData otpRequestData;

    public LoginData() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isPhAuth() {
        return phAuth;
    }

    public void setPhAuth(boolean phAuth) {
        this.phAuth = phAuth;
    }

    public OtpRequestData getOtpRequestData() {
        return otpRequestData;
    }

    public void setOtpRequestData(OtpRequestData otpRequestData) {
        this.otpRequestData = otpRequestData;
    }
}
