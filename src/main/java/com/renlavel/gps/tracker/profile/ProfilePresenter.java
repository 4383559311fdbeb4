/*
 * Starts profile load and save requests and sends each reply to the matching view callback. Both
 * methods set requestType before starting their request, and onResponse switches on that field.
 */
package com.renlavel.gps.tracker.profile;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;

public class ProfilePresenter implements ApiCallback<MyProfileData> {

    ProfileView view;
    ProfileRequestType requestType;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel<MyProfileData> response, ApiErrorException e) {


        // Only the most recent request type is remembered. If a load and a save overlap, both
        // replies go to the later one's callback. A null value here would throw, so a request must
        // have been started first.
        switch (requestType) {

            case profileDataGet:
                view.onProfileLoaded(response, e);
                break;

            case profiledataSubmit:
                view.onProfileUpdated(response, e);
                break;
            default:
                break;
        }
    }

    public void loadProfile() {

        requestType = ProfileRequestType.profileDataGet;

        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.getMyProfile();

    }

    public void saveProfile(MyProfileData data) {

        requestType = ProfileRequestType.profiledataSubmit;

        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(this);
        caller.updateProfile(data);

    }


}
