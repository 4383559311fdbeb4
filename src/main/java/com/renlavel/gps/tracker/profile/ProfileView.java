/*
 * Callbacks that carry a profile load or save result back to the screen, with either the data or
 * the error.
 */
package com.renlavel.gps.tracker.profile;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;

public interface ProfileView {

    void onProfileUpdated(ApiResponseModel<MyProfileData> response, ApiErrorException e);

    void onProfileLoaded(ApiResponseModel<MyProfileData> response, ApiErrorException e);

}
