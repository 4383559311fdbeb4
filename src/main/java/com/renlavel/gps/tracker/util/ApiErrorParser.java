package com.renlavel.gps.tracker.util;

import com.renlavel.gps.tracker.model.APIErrorModel;
import com.renlavel.gps.tracker.api.ApiClient;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Parses error response bodies into APIErrorModel.
 */
public class ApiErrorParser {

    /**
     * Converts the error body of a response into APIErrorModel.
     * Returns empty model on failure.
     */
    public static APIErrorModel parseError(Response<?> response) {
        // The converter is looked up from the shared client each call, so it decodes error bodies
        // with the same settings as normal responses.
        Converter<ResponseBody, APIErrorModel> converter =
                ApiClient.retrofit.responseBodyConverter(APIErrorModel.class, new Annotation[0]);
        try {
            return converter.convert(response.errorBody());
        } catch (Exception e) {
            // Any failure, including a missing or malformed body, yields an empty model rather
            // than null, so callers need no null check.
            return new APIErrorModel();
        }
    }
}
