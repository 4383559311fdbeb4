/*
 * Fuel price screen with two tabs, each showing its own fragment in R.id.frame_layout. onCreate
 * sets up the toolbar, passes the activity to binding.tabLayout.addOnTabSelectedListener and places a
 * CityFuelPriceFragment first, which matches tab 0. Each onTabSelected call picks a fragment from the tab
 * index and commits it through supportFragmentManager. A new fragment is built every time, so switching
 * back to a tab rebuilds it instead of reusing the earlier instance.
 */
package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.FuelPriceBinding;

public class FuelPriceActivity extends FuelBaseActivity implements TabLayout.OnTabSelectedListener {
    FuelPriceBinding binding;
    /**
     * Taken from getSupportFragmentManager() in onCreate and reused by every onTabSelected call.
     */
    androidx.fragment.app.FragmentManager supportFragmentManager;
    androidx.fragment.app.Fragment currentFragment;

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle("Fuel Price");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        // Index 0 gives CityFuelPriceFragment and 1 gives FuelPriceFragment, the same order as the
        // two tabs.
        switch (pos) {
            case 0:
                currentFragment = new CityFuelPriceFragment();
                break;
            case 1:
                currentFragment = new FuelPriceFragment();
                break;
        }
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.frame_layout, currentFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FuelPriceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        binding.tabLayout.addOnTabSelectedListener(this);
        // The first fragment is placed directly, without waiting for a tab callback.
        currentFragment = new CityFuelPriceFragment();
        supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.frame_layout, currentFragment);
        transaction.commit();

    }

    /**
     * Only onTabSelected changes the shown fragment; this callback and onTabReselected do nothing.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
