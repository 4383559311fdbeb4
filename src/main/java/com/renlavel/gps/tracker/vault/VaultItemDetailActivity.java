/*
 * Reads the document's title and its cache-relative image key from the extras the vault grid sets.
 * It never downloads anything, so the image appears only if the grid has already cached it.
 */
package com.renlavel.gps.tracker.vault;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.util.IntentExtras;

import java.io.File;

import com.renlavel.gps.tracker.binding.VaultItemDetailBinding;
import com.renlavel.gps.tracker.home.BaseActivity;

/**
 * Shows one vault document: its title and its image from the cache directory.
 */
public class VaultItemDetailActivity extends BaseActivity {
    VaultItemDetailBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=VaultItemDetailBinding.inflate(getLayoutInflater());
        View root=binding.getRoot();
        setContentView(root);
        ((TextView) root.findViewById(R.id.tv_detail)).setText(getIntent().getStringExtra(IntentExtras.DISPLAY_NAME));
        // A key such as "u/p.png" resolves to cacheDir/u/p.png, the same file the grid tile loads.
        Picasso.get().load(new File(getCacheDir(), getIntent().getStringExtra(IntentExtras.SOURCE))).into((ImageView) root.findViewById(R.id.iv_large));
    }
}
