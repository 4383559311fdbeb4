/*
 * Parent of FuelPriceActivity; its onCreate adds nothing to the one in BaseActivity.
 */
package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;

import com.renlavel.gps.tracker.home.BaseActivity;

class FuelBaseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
