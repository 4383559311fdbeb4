package com.renlavel.gps.tracker.vault;

import android.os.Bundle;
import android.view.View;

import com.renlavel.gps.tracker.binding.VaultItemDetailBinding;
import com.renlavel.gps.tracker.home.BaseActivity;

/**
 * Shows the detail layout only; no vault data is read here.
 */
public class VaultItemDetailActivity extends BaseActivity {
    VaultItemDetailBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=VaultItemDetailBinding.inflate(getLayoutInflater());
        View root=binding.getRoot();
        setContentView(root);
    }
}
