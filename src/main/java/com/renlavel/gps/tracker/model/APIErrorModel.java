package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Error body of a non-2xx reply, parsed by util.ApiErrorParser. error is the server's error word
 * ("unauthorized", "invalid_token", ...), errors the per-field messages of a 400 reply. code is the
 * server's code, which RemoteApiCaller.handleError may replace with an ErrorCode value.
 */
public class APIErrorModel {
    private String error;
    private List<ApiFieldError> errors;
    private int code;
    private String message;

    public APIErrorModel() {
    }

    public String getError() {
        return error;
    }

    public List<ApiFieldError> getErrors() {
        return errors;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }
}
