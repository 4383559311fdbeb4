/*
 * Bundles a username, mobile number, SMS API value and one-time code into one request object, set
 * and read through plain accessors.
 */
package com.renlavel.gps.tracker.model;

public class OtpRequestData {
    private String mobileNumber;
    private String otp;
    private String smsApi;
    private String username;

    public OtpRequestData() {
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public String getSmsApi() {
        return smsApi;
    }

    public String getUsername() {
        return username;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSmsApi(String smsApi) {
        this.smsApi = smsApi;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // The output is labelled GenerateOTPData and lists username, mobileNumber, smsApi and otp
        // in that order.
        return "GenerateOTPData [username=" + username + ", mobileNumber=" + mobileNumber + ", smsApi=" + smsApi
                + ", otp=" + otp + "]";
    }
}
