/*
 * Concrete filter screen. It inflates the layout, reads the "activity" extra that selects
 * dashboard or vehicle mode, and either creates the picker and list fragments or finds them again
 * after recreation. The floating button runs applyFilter. All selection queries and type changes
 * are delegated to the list fragment.
 */
package com.renlavel.gps.tracker.filter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.FilterActivityBinding;

import java.util.Set;

public class FilterActivity extends BaseFilterActivity implements View.OnClickListener {


    FilterActivityBinding activityBinding;
    androidx.fragment.app.FragmentManager supportFragmentManager;

    @Override
    public void onClick(View v) {
        // The floating menu button is the only view handled here.
        switch (v.getId()) {

            case R.id.group_report_fab_menu:
                applyFilter();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityBinding = FilterActivityBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());

        // Read before setupToolbar, because the title depends on it.
        activityName = getIntent().getStringExtra("activity");
        setupToolbar();

        supportFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored both fragments, so they are
        // found by their containers rather than added twice.
        if (savedInstanceState != null) {
            transporterFragment = (TypeFilterFragment) supportFragmentManager.findFragmentById(R.id.user_fragment_frame);
            clientFragment = (UserFilterFragment) supportFragmentManager.findFragmentById(R.id.user_info_fragment_frame);
        } else {
        androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        // Both fragments receive the same caller name, which decides whether the picker shows
        // transporter and client or vehicles.
        transporterFragment = TypeFilterFragment.newInstance(activityName);
        clientFragment = UserFilterFragment.newInstance(activityName);

        fragmentTransaction.add(R.id.user_fragment_frame, transporterFragment);
        fragmentTransaction.add(R.id.user_info_fragment_frame, clientFragment);
        fragmentTransaction.commit();
        }
        activityBinding.groupReportFabMenu.setOnClickListener(this);

    }


    private void setupToolbar() {
        String title = activityName.equals("dashboard") ? getResources().getString(R.string.filter_title_for_dashboard) : getResources().getString(R.string.filter_title_vehicle_selection);
        setSupportActionBar(activityBinding.myToolbar);
        getSupportActionBar().setTitle(title);
        activityBinding.myToolbar.setNavigationIcon(R.drawable.back_action);
        activityBinding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Answers from the list fragment's adapter, whichever type it is showing.
     */
    @Override
    boolean isTransporterAllSelected() {
        return clientFragment.isAllSelected();
    }

    @Override
    Set<String> getSelectedUsernames() {
        return clientFragment.getSelectedUsernames();
    }

    @Override
    void onFilterSelected(String filterType) {
        // The list fragment rebuilds its rows for the new type.
        clientFragment.onFilterSelected(filterType);
    }


}
