/*
 * Lock and unlock screen for one vehicle. The buttons set the pending action in LockBaseActivity
 * and call requestLockAction, which may ask for a password before the command goes out by server
 * or SMS. Server replies reach onLockResult, where the message text decides the cut-off state
 * shown in the status line and which sound plays. The history button opens LockHistoryActivity
 * with the same ouid and vehicle number.
 */
package com.renlavel.gps.tracker.lock;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.LockActivityBinding;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.ProgressLoader;

public class LockActivity extends LockBaseActivity
        implements View.OnClickListener {

    LockActivityBinding binding;

    /**
     * Created in onCreate and released in onDestroy; either player may be null if
     * MediaPlayer.create fails, hence the null checks wherever they are used.
     */
    MediaPlayer lockSound;

    MediaPlayer unlockSound;

    private void bindClickListeners() {
        binding.historyButton.setOnClickListener(this);
        binding.lockButton.setOnClickListener(this);
        binding.unlockButton.setOnClickListener(this);
    }

    private void updateStatusText() {
        // cutOff starts from the IS_LOCK intent extra and afterwards changes only through server
        // lock replies.
        if (cutOff) {
            binding.statusText.setText(" " + getResources().getString(R.string.vehicle_lock));
        } else {
            binding.statusText.setText(" " + getResources().getString(R.string.vehicle_unlock));
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(vehicleNo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                LockActivity.this.finish();
            }
        });
    }

    @Override
    public void onHistoryResult(ApiResponseModel resp, ApiErrorException error) {

    }

    public void openHistory() {
        Intent i = new Intent(LockActivity.this, LockHistoryActivity.class);
        i.putExtra(IntentExtras.OUID, ouid);
        i.putExtra(IntentExtras.VEHICLE_NO, vehicleNo);
        startActivity(i);
    }


    @Override
    public void onLockResult(ApiResponseModel resp, ApiErrorException error) {
        // The base call hides the loader and shows the message or handles the error before this
        // screen updates its state.
        super.onLockResult(resp, error);
        if (error == null) {
            // A reply that contains neither phrase leaves cutOff as it was, but the status text is
            // still refreshed.
            if (resp.getMessage().contains("Cut off")) {
                cutOff = true;
                if (lockSound != null) lockSound.start();
            } else if (resp.getMessage().contains("Restore")) {
                cutOff = false;
                if (unlockSound != null) unlockSound.start();
            }
            updateStatusText();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_history:
                openHistory();
                return;
            case R.id.btn_lock:
                // The chosen action is stored first because requestLockAction may hold it back
                // until the password dialog returns.
                this.action = R.id.btn_lock;
                break;
            case R.id.btn_unlock:
                this.action = R.id.btn_unlock;
                break;
            default:
                return;
        }
        requestLockAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        bindClickListeners();
        // Reassigns the loader already created in the base onCreate.
        progressLoader = new ProgressLoader(this);
        updateStatusText();
        lockSound = MediaPlayer.create(this, R.raw.vehicle_lock_sound);
        unlockSound =  MediaPlayer.create(this, R.raw.vehicle_unlock_sound);
    }

    @Override
    protected void onDestroy() {
        // Each player is released and set to null to free its resources; the null checks also
        // cover a player that was never created.
        if (lockSound != null) {
            lockSound.release();
            lockSound = null;
        }
        if (unlockSound != null) {
            unlockSound.release();
            unlockSound = null;
        }
        super.onDestroy();
    }
}
