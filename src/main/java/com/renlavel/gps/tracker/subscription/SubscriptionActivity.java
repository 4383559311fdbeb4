/*
 * Subscription table screen. After the base onCreate has parsed subscriptionMap, it inflates the
 * layout, sets up a back-enabled toolbar and attaches a SubscriptionTableAdapter. It then shows
 * the loader and requests subscriptions for the map's values.
 */
package com.renlavel.gps.tracker.subscription;

import android.os.Bundle;
import android.view.View;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.SubscriptionBinding;

import java.util.ArrayList;

public class SubscriptionActivity extends BaseSubscriptionActivity {

    SubscriptionBinding binding;

    private void setupToolbar(){
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Vehicles Subscriptions");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                SubscriptionActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first because subscriptionMap, used below, is filled there.
        super.onCreate(savedInstanceState);

        binding = SubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        // Created before the request so that onSubscriptionsLoaded has an adapter to fill.
        tableAdapter = new SubscriptionTableAdapter(this);
        binding.tableView.setAdapter(tableAdapter);

        // Only the map's values are sent; its keys are not used here.
        ArrayList<String> vehicleNumberList = new ArrayList<>(subscriptionMap.values());
        progressLoader.showInActivity();

        presenter.requestSubscriptions(vehicleNumberList);

    }
}
