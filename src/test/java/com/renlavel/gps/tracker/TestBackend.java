package com.renlavel.gps.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.function.BooleanSupplier;

import backend.FleetServer;

/**
 * Test helper: starts the backend stand-in once, points the app's API client at it, resets its data
 * for each test, and waits for server replies while running the main looper.
 */
public final class TestBackend {

    private static FleetServer server;

    private TestBackend() {
    }

    /** Starts the stand-in (first call) and reloads its data file. Call before the app's classes. */
    public static FleetServer start() {
        if (server == null) {
            server = FleetServer.start(0);
        }
        // Each Robolectric sandbox has its own server: the property names this one's.
        System.setProperty("gps.api.url", server.getBaseUrl());
        server.reset();
        return server;
    }

    /** Runs the main looper until the condition holds, failing after thirty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's reply");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs a user in the way the sign-in screen does (with the user's one-time password from the
     * data file where asked): token, user, role and profile stored.
     */
    public static void signIn(String username, String password) {
        LoginRequestData request = new LoginRequestData();
        request.setUsername(username);
        request.setPassword(password);
        LoginData login = (LoginData) call(caller -> caller.login(request)).getData();
        if (login.isPhAuth()) {
            OtpRequestData otp = login.getOtpRequestData();
            for (JsonElement user : server.data().getAsJsonArray("users")) {
                if (username.equals(user.getAsJsonObject().get("username").getAsString())) {
                    otp.setOtp(user.getAsJsonObject().get("otp").getAsString());
                }
            }
            login = (LoginData) call(caller -> caller.verifyOtp(otp)).getData();
        }
        SessionPrefs.saveAccessToken(login.getToken());
        SessionPrefs.saveUserName(username);
        SessionPrefs.saveUserPassword(password);
        SessionPrefs.setLoggedIn(true);
        ApiResponseModel gcm = call(caller -> caller.registerGcm("test-token", "test-device"));
        SessionPrefs.saveClientDetail(new Gson().toJson(gcm.getRenlavelUserDTO()));
        SessionPrefs.saveRole(gcm.getRenlavelUserDTO().getRoleName());
        SessionPrefs.saveUserProfileData(new Gson().toJson(call(RemoteApiCaller::getMyProfile).getData()));
    }

    private static ApiResponseModel call(java.util.function.Consumer<RemoteApiCaller> request) {
        ApiResponseModel[] reply = new ApiResponseModel[1];
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener((response, error) -> {
            if (error != null) {
                throw new AssertionError("the server refused the call", error);
            }
            reply[0] = response;
        });
        request.accept(caller);
        waitFor(() -> reply[0] != null);
        return reply[0];
    }
}
