/*
 * Shows the current notification and permission states as switches, and sends the user to the
 * system app-details settings page to change them. The switches grant nothing themselves. Any tap
 * opens settings, and the states are read again from the system when the screen is created and
 * when settings returns.
 */
package com.renlavel.gps.tracker.permission2;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.PermissionsBinding;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.util.PermissionUtil;

public class PermissionsActivity extends BaseActivity implements View.OnClickListener {

    PermissionsBinding binding;

    /**
     * All five switches share one handler, and onClick does the same thing no matter which switch
     * was tapped.
     */
    private void bindListeners() {

        binding.notificationSwitch.setOnClickListener(this);
        binding.storageSwitch.setOnClickListener(this);
        binding.locationSwitch.setOnClickListener(this);
        binding.callSwitch.setOnClickListener(this);
        binding.phoneSwitch.setOnClickListener(this);


    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.permissions));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets each switch from the system's real state. Notifications come from
     * NotificationManagerCompat, and the four permissions come from PermissionUtil.
     */
    private void refreshPermissionStates() {

        //check notification permission

        NotificationManagerCompat notiManager = NotificationManagerCompat.from(this);
        boolean isEnabled = notiManager.areNotificationsEnabled();

        binding.notificationSwitch.setChecked(isEnabled);


        // call permission
        boolean callAllowed = PermissionUtil.hasPermission(this, Manifest.permission.CALL_PHONE);
        binding.callSwitch.setChecked(callAllowed);

        //storage permission
        boolean storageAllowed = PermissionUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        binding.storageSwitch.setChecked(storageAllowed);


        //location permission

        boolean locationAllowed = PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        binding.locationSwitch.setChecked(locationAllowed);

        boolean phoneAllowed = PermissionUtil.hasPermission(this, Manifest.permission.READ_PHONE_STATE);
        binding.phoneSwitch.setChecked(phoneAllowed);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the loading shown in onClick. The request and result codes are ignored, so any
        // return from settings triggers a refresh.
        progressLoader.hide();
        refreshPermissionStates();
    }

    @Override
    public void onClick(View v) {

        progressLoader.showInActivity();

        // A switch flips its own checked state before the click listener runs, so this refresh
        // puts it back to the real state until the user changes it in settings.
        refreshPermissionStates();

        // Request code 100 is not checked when the result comes back.
        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)), 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PermissionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        bindListeners();
        // Sets the starting state of the switches before any tap.
        refreshPermissionStates();
    }
}
