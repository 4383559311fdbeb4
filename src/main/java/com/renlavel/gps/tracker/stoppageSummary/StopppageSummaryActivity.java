/*
 * Stoppage list screen. It inflates its binding and then lets the base class read the Intent and
 * start loading. Afterwards it sets up a toolbar titled with the vehicle number and a RecyclerView
 * whose StoppageSummaryListAdapter reports row taps back to this activity.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.StoppageSummaryBinding;

public class StopppageSummaryActivity extends BaseStoppageSummaryActivity {

    StoppageSummaryBinding binding;

    private void setupToolbar(){
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(vehicleNumber);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                StopppageSummaryActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The content view is set before super.onCreate, while the toolbar setup waits until
        // afterwards because its title uses vehicleNumber, which the base onCreate reads from the
        // Intent.
        binding =StoppageSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        super.onCreate(savedInstanceState);

        setupToolbar();

        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the items do not trigger a full relayout.
        binding.stoppageRecyclerView.setHasFixedSize(true);
       binding.stoppageRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Fills the base class's adapter field, which onSummaryLoaded writes into when the report
        // arrives.
        adapter = new StoppageSummaryListAdapter(this);
        adapter.setListener(this);
        binding.stoppageRecyclerView.setAdapter(adapter);
    }
}
