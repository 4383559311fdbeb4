/*
 * Shows a vehicle's vault documents as a two-column tile grid under a toolbar whose back arrow
 * finishes the screen. Loading, tile building and navigation come from the base screen, and the
 * vault is fetched on create and again on every restart.
 */
package com.renlavel.gps.tracker.vault;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VaultLayoutBinding;

public class VaultActivity extends VaultBaseActivity {
    VaultLayoutBinding binding;
    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle("Vault");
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
    protected void onCreate(final Bundle savedInstanceState) {
        binding=VaultLayoutBinding.inflate(getLayoutInflater());
        View root=binding.getRoot();
        setContentView(root);
        // super.onCreate must run before the adapter lines because it creates gridAdapter and
        // vaultLoader and reads vehicleId; using them earlier would meet nulls.
        super.onCreate(savedInstanceState);
        setupToolbar();
        binding.gridRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.gridRecyclerView.setAdapter(gridAdapter);
        gridAdapter.setListener(this);
        fetchVault();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        fetchVault();
    }
}
