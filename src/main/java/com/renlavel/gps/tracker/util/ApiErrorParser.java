package com.renlavel.gps.tracker.util;

import com.renlavel.gps.tracker.model.APIErrorModel;
import com.renlavel.gps.tracker.api.ApiClient;

import java.lang.annotation.Annotation;

/**
 * Parses error response bodies into APIErrorModel.
 */
public class ApiErrorParser {

    /**
     * Converts the error body of a response into APIErrorModel.
     * Returns empty model on failure.
     */
    public static APIErrorModel parseError(j.l<?> response) {
        // The converter is looked up from the shared client each call, so it decodes error bodies
        // with the same settings as normal responses.
        j.e_2 converter =
                ApiClient.retrofit.k(APIErrorModel.class, new Annotation[0]);
        try {
            return (APIErrorModel) converter.a(response.c());
        } catch (Exception e) {
            // Any failure, including a missing or malformed body, yields an empty model rather
            // than null, so callers need no null check.
            return new APIErrorModel();
        }
    }
}
