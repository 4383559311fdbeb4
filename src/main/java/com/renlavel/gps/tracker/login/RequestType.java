/*
 * Tags the last request sent so its single shared callback can be routed.
 */
package com.renlavel.gps.tracker.login;

public enum RequestType {
    login, gcm, unRegister,clientTransporter,otpSend,otpResend,saveLoginHistoryData,userProfile;
}
