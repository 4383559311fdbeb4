package com.renlavel.gps.tracker.error;

/**
 * App error codes for server auth errors; BaseActivity.handleError shows 209 as a wrong username
 * or password and 208 as a request to log in again.
 */
public enum ErrorCode {
    LOGIN_FAILED(209),
    INVALID_REFRESH_TOKEN(208);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
