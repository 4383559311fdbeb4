package com.renlavel.gps.tracker.view;

import android.content.Intent;

import com.renlavel.gps.tracker.home.HomeActivity;

public class ParkingVoilationActivity extends ParkingViolationActivity {
    @Override
    public Intent createViewIntent() {
        return new Intent(this, HomeActivity.class);
    }
}
