/*
 * Shows the lock history of one vehicle in a RecyclerView. onCreate builds the toolbar and the
 * list, installs an empty LockHistoryAdapter, and asks the controller from HistoryBaseActivity for
 * the history of the ouid read there. The reply reaches onHistoryResult, which hides the loader
 * and fills the adapter.
 */
package com.renlavel.gps.tracker.lock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.LockHistoryBinding;

import java.util.ArrayList;

public class LockHistoryActivity extends HistoryBaseActivity {

    LockHistoryBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(getString(R.string.vehicle_history_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                LockHistoryActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first, because it reads ouid and creates the controller and
        // progressLoader used below.
        super.onCreate(savedInstanceState);
        binding = LockHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        binding.lockHistoryRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.lockHistoryRecyclerView.setLayoutManager(layoutManager);
        // The adapter is assigned before the request is sent so that onHistoryResult has a list to
        // replace.
        adapter = new LockHistoryAdapter(new ArrayList<>());
        binding.lockHistoryRecyclerView.setAdapter(adapter);
        controller.requestHistory(ouid);
        progressLoader.showInActivity();
    }
}
