/*
 * Checked exception that carries an APIErrorModel alongside the underlying cause, so a catcher can
 * read both through getCause and getApiError.
 */
package com.renlavel.gps.tracker.error;

import com.renlavel.gps.tracker.model.APIErrorModel;

public class ApiErrorException extends Exception {
    private APIErrorModel apiError;

    public ApiErrorException(Throwable cause, APIErrorModel apiError) {
        super(cause);
        this.apiError = apiError;
    }

    public APIErrorModel getApiError(){
        return apiError;
    }
}
