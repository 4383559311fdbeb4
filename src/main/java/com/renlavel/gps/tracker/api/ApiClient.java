package com.renlavel.gps.tracker.api;

import c.d.d.f_2;
import c.d.d.g_2;

import com.renlavel.gps.tracker.util.SessionPrefs;

import g.a0;
import g.c0;
import g.u;
import g.x;

import j.m;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Builds the HTTP stack used by every endpoint in ApiService.
 */
public class ApiClient {

    /**
     * This field is replaced on every createService call, so it always refers to the most recently
     * built client.
     */
    public static m retrofit;
    private static m.b_2 retrofitBuilder;
    private static x.b_2 okHttpBuilder;
    private static g.h0.a_2 loggingInterceptor = new g.h0.a_2();

    /**
     * Each call builds a new HTTP client and converter. Callers should keep the returned service
     * rather than calling this per request.
     */
    public static <S> S createService(Class<S> serviceClass) {
        g_2 gsonBuilder = new g_2();
        gsonBuilder.c();
        f_2 gson = gsonBuilder.b();
        okHttpBuilder = new x.b_2();

        // Allows 60 seconds for slow report downloads.
        okHttpBuilder.f(60, TimeUnit.SECONDS)
                .d(60, TimeUnit.SECONDS);
        retrofitBuilder = new m.b_2();
        retrofitBuilder.b("https://api.fleet.example/gps/")
                .a(j.p.a.a_2.e(gson));

        AuthInterceptor apiKeyInterceptor = new AuthInterceptor();
        if (!okHttpBuilder.e().contains(apiKeyInterceptor))
            okHttpBuilder.a(apiKeyInterceptor);
        // The logging interceptor is shared across calls. Its level is NONE, so request and
        // response data are not logged.
        if (!okHttpBuilder.e().contains(loggingInterceptor)) {
            loggingInterceptor.d(g.h0.a_2.a_3.NONE);
            okHttpBuilder.a(loggingInterceptor);
        }
        retrofitBuilder.f(okHttpBuilder.b());
        retrofit = retrofitBuilder.d();
        return retrofit.d(serviceClass);
    }

    /**
     * Adds the JSON Accept header to every request and attaches the session token to every request
     * except sign-in.
     */
    private static class AuthInterceptor implements u {

        @Override
        public c0 a(u.a_2 chain) throws IOException {
            a0 original = chain.a();
            a0.a_2 requestBuilder = original.h();
            // Headers are added rather than replaced, so an Accept header set by the caller is
            // kept alongside this one.
            requestBuilder.a("Accept", "application/json");
            // Sign-in requests go out without the session token
            if (!original.i().toString().contains("signin"))
                requestBuilder.a("Authorization", SessionPrefs.getAuthToken());
            return chain.e(requestBuilder.b());
        }
    }
}
