/*
 * Builds Retrofit service proxies for the GPS tracking backend. Each createService call creates a
 * lenient Gson converter, an OkHttp client with 60-second read and connect timeouts, and a
 * Retrofit instance. It stores that instance in the public static retrofit field and returns a
 * proxy for the requested interface. Every request first passes through AuthInterceptor, which
 * adds the JSON Accept header and, except on sign-in URLs, the session token. The shared logging
 * interceptor runs after it with logging switched off.
 */
package com.renlavel.gps.tracker.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.renlavel.gps.tracker.util.SessionPrefs;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static Retrofit retrofit;
    private static Retrofit.Builder retrofitBuilder;
    private static OkHttpClient.Builder okHttpBuilder;
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    public static <S> S createService(Class<S> serviceClass) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings, instead of failing the call.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        okHttpBuilder = new OkHttpClient.Builder();

        okHttpBuilder.readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);
        retrofitBuilder = new Retrofit.Builder();
        // The gps.api.url system property points the app at another server, such as a local one.
        retrofitBuilder.baseUrl(System.getProperty("gps.api.url", "https://api.fleet.example/gps/"))
                .addConverterFactory(GsonConverterFactory.create(gson));

        AuthInterceptor apiKeyInterceptor = new AuthInterceptor();
        if (!okHttpBuilder.interceptors().contains(apiKeyInterceptor))
            okHttpBuilder.addInterceptor(apiKeyInterceptor);
        // Auth is added before logging, so the logging interceptor sees the request with Accept
        // and Authorization already attached. Level NONE writes nothing, whatever it sees.
        if (!okHttpBuilder.interceptors().contains(loggingInterceptor)) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            okHttpBuilder.addInterceptor(loggingInterceptor);
        }
        retrofitBuilder.client(okHttpBuilder.build());
        retrofit = retrofitBuilder.build();
        return retrofit.create(serviceClass);
    }

    private static class AuthInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.addHeader("Accept", "application/json");
            // Sign-in requests go out without the session token
            if (!original.url().toString().contains("signin"))
                requestBuilder.addHeader("Authorization", SessionPrefs.getAccessToken());
            return chain.proceed(requestBuilder.build());
        }
    }
}
