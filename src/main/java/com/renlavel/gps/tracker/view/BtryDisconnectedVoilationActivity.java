/*
 * Alert screen that titles its toolbar with the message from the launching intent and plays a
 * sound from creation until the close text is tapped.
 */
package com.renlavel.gps.tracker.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.BatteryDisconnectBinding;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.util.IntentExtras;

public class BtryDisconnectedVoilationActivity extends BaseActivity {

    String message;
    BatteryDisconnectBinding binding;
    // Media player
    private MediaPlayer mediaPlayer;

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);

        getSupportActionBar().setTitle(message);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BatteryDisconnectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before setupToolbar because the toolbar title uses it; a missing extra leaves it
        // null.
        message = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        setupToolbar();
        // The player is created and the close listener set before start is called as the last step
        // of onCreate.
        mediaPlayer = MediaPlayer.create(this, R.raw.police);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Playback is stopped before finish so the sound ends with the screen.
                mediaPlayer.stop();
                finish();
            }
        });
        mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }
}
