/*
 * Rebuilds the logged-in user from the JSON stored in SessionPrefs each time it is constructed.
 */
package com.renlavel.gps.tracker.util;

import android.util.Log;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.util.List;

/**
 * Provides access to the current user's session data including authorities and role.
 */
public class UserSession {

    ApiResponseModel.RenlavelUserDTO user;

    public UserSession() {
        String userJson = SessionPrefs.getClientDetail();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Gson gives null for null or empty JSON, which the getters below treat as no user.
        user = gson.fromJson(userJson, ApiResponseModel.RenlavelUserDTO.class);
    }

    /**
     * Returns null without a user, while getRoleName returns an empty string; callers must handle
     * both.
     */
    public List<String> getAuthorities() {
        if (user == null) {
            return null;
        }
        List<String> authorityData = user.getAuthorities();
        Log.d("authorityData", (authorityData) + "");
        return authorityData;
    }

    public String getRoleName() {
        if (user == null) {
            return "";
        }
        String roleName = user.getRoleName();
        return roleName;
    }

    public ApiResponseModel.RenlavelUserDTO getUser() {
        return user;
    }
}
