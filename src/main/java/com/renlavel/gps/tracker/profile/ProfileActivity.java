/*
 * Loads the user's profile from the server into an editable form and sends edits back. onCreate
 * shows loading and asks ProfilePresenter to load the profile. onProfileLoaded caches the returned
 * data in SessionPrefs as JSON and fills the fields. Submitting builds a profile from the form and
 * saves it. onProfileUpdated then caches the server's returned copy and closes the screen. Every
 * request's showLoading is matched by hideLoading in its callback.
 */
package com.renlavel.gps.tracker.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.ProfileBinding;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.util.SessionPrefs;

public class ProfileActivity extends BaseActivity implements ProfileView, View.OnClickListener {

    ProfileBinding binding;
    ProfilePresenter presenter;
    MyProfileData profile;


    /**
     * Stores the profile as Gson JSON. It is called after both a load and a save, so the cache
     * holds whatever the server returned last.
     */
    private void saveProfileLocally(MyProfileData data) {

        Gson gson = new Gson();
        String value = gson.toJson(data);
        SessionPrefs.saveUserProfileData(value);
    }

    private void setupToolbar() {

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.profile_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showProfile(MyProfileData profile) {

        // When the data is null, a no-data toast is shown and the fields keep their current text.
        if (profile != null) {
            binding.etName.setText(profile.getMyProfileName());
            binding.etMobileNo.setText(profile.getMyProfileMobileNumber());
            binding.etEmail.setText(profile.getMyProfileEmailId());
            binding.etAddress.setText(profile.getMyProfileAddress());
        } else Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onProfileUpdated(ApiResponseModel<MyProfileData> response, ApiErrorException e) {
        progressLoader.hide();
        if (e == null) {
            MyProfileData profileData = response.data;
            // Caches the server's copy rather than the form values, so later readers see what the
            // server accepted.
            saveProfileLocally(profileData);
            Toast.makeText(this, "user profile updated", Toast.LENGTH_SHORT).show();
            finish();
        } else handleError(e);
    }

    public void submitProfile() {

        // A new object is built on each submit, so it holds only the four form fields. Anything
        // else that came with the loaded profile stays at its default.
        profile = new MyProfileData();

        profile.setMyProfileName(binding.etName.getText().toString());
        profile.setMyProfileMobileNumber(binding.etMobileNo.getText().toString());
        profile.setMyProfileEmailId(binding.etEmail.getText().toString());
        profile.setMyProfileAddress(binding.etAddress.getText().toString());

        progressLoader.showInActivity();
        presenter.saveProfile(profile);


    }

    @Override
    public void onProfileLoaded(ApiResponseModel<MyProfileData> response, ApiErrorException e) {
        progressLoader.hide();
        if (e == null) {

            MyProfileData profileData = response.data;

            saveProfileLocally(profileData);
            profile = profileData;

            showProfile(profile);
        } else handleError(e);


    }

    @Override
    public void onClick(View v) {

        // Only the view with the submit id starts a save; any other click does nothing.
        if (v.getId() == R.id.btn_profile_sbmt) {

            submitProfile();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        binding.btnSubmit.setOnClickListener(this);
        presenter = new ProfilePresenter(ProfileActivity.this);
        // Loading stays visible until onProfileLoaded hides it, whether the load succeeds or
        // fails.
        progressLoader.showInActivity();
        presenter.loadProfile();
    }

}
