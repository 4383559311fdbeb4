package com.renlavel.gps.tracker.model;

/**
 * One entry of APIErrorModel.errors: the request field at fault and the message to show.
 */
public class ApiFieldError {
    private String field;
    private String message;

    public ApiFieldError() {
    }

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }
}
