/*
 * Fuel price screen with two tabs, each showing its own fragment in R.id.frame_layout. onCreate
 * sets up the toolbar, passes the activity to binding.tabLayout.b and places a
 * CityFuelPriceFragment first, which matches tab 0. Each T0 call picks a fragment from the tab
 * index and commits it through fragmentManager3. A new fragment is built every time, so switching
 * back to a tab rebuilds it instead of reusing the earlier instance.
 */
package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;
import android.view.View;

import b.l.a.d_2;
import b.l.a.i_2;
import b.l.a.n;

import com.google.android.material.tabs.TabLayout;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.FuelPriceBinding;

public class FuelPriceActivity extends FuelBaseActivity implements TabLayout.c_2 {
    FuelPriceBinding binding;
    /**
     * Taken from k1() in onCreate and reused by every T0 call.
     */
    i_2 fragmentManager3;
    d_2 currentFragment;

    private void setupToolbar() {
        B1(binding.toolbar);
        v1().w("Fuel Price");
        v1().r(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void T0(TabLayout.f_2 tab) {
        int pos = tab.e();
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
        n transaction = fragmentManager3.a();
        transaction.h(R.id.frame_layout, currentFragment);
        transaction.e();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FuelPriceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        binding.tabLayout.b(this);
        // The first fragment is placed directly, without waiting for a tab callback.
        currentFragment = new CityFuelPriceFragment();
        fragmentManager3 = k1();
        n transaction = fragmentManager3.a();
        transaction.h(R.id.frame_layout, currentFragment);
        transaction.e();

    }

    /**
     * Only T0 changes the shown fragment; this callback and S do nothing.
     */
    @Override
    public void w0(TabLayout.f_2 tab) {

    }

    @Override
    public void S(TabLayout.f_2 tab) {

    }
}
