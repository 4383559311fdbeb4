/*
 * Abstract full-screen alarm for a parking alert: it loops an alarm sound with a ripple animation
 * and shows the vehicle number read from the launching intent. onCreate builds the player and
 * wires three buttons, and onResume restarts the alarm on every resume. Exit and View both silence
 * the alarm, send a sensor update for the vehicle and close the screen; View first opens the
 * intent the subclass builds in createViewIntent. The speaker button toggles the sound without
 * closing the screen.
 */
package com.renlavel.gps.tracker.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.sensor.SensorResponseForwarder;
import com.renlavel.gps.tracker.sensor.SensorResponseListener;
import com.renlavel.gps.tracker.util.IntentExtras;

public abstract class ParkingViolationActivity extends BaseActivity implements SensorResponseListener, View.OnClickListener {
    private MediaPlayer alarmPlayer;
    public RippleBackground speakerRipple;
    public TextView vehicleNoText;
    private String vehicleNo;
    public SensorResponseForwarder parkingPresenter;
    /**
     * Tracks whether the speaker button has silenced the alarm; onResume clears it, so the alarm
     * sounds again after the user returns.
     */
    private boolean muted = false;
    public ImageButton speakerButton;
    public ImageButton exitButton;
    public ImageButton viewButton;
    public abstract Intent createViewIntent();

    public void onSensorResponse(ApiResponseModel apiResponseModel, ApiErrorException apiErrorException) {

    }

    /**
     * Uses the vehicle number read in onCreate, which is null if the intent carried no such extra.
     */
    public void sendParkedSensorData() {
        SensorDTO sensorDTO = new SensorDTO();
        sensorDTO.setVehicleNo(vehicleNo);
        sensorDTO.setParked(false);
        sensorDTO.setMedium("Android");
        sensorDTO.setNotificationType("PARKED");
        parkingPresenter.updateSensor(sensorDTO);
    }

    public void onClick(View view) {
        // Only the speaker case reads this; it becomes the new muted state.
        boolean nowMuted = false;
        switch (view.getId()) {
            case R.id.btn_exit:
                alarmPlayer.stop();
                speakerRipple.stopRippleAnimation();
                sendParkedSensorData();
                break;
            case R.id.btn_speaker:
                if (muted) {
                    // A stopped MediaPlayer cannot start again without being prepared, so the old
                    // player is released and a fresh one is created and looped.
                    alarmPlayer.release();
                    alarmPlayer = MediaPlayer.create(this, R.raw.police);
                    alarmPlayer.setLooping(true);
                    alarmPlayer.start();
                    speakerRipple.startRippleAnimation();
                    speakerButton.setBackground(getResources().getDrawable(R.drawable.speaker_icon));
                } else {
                    nowMuted = true;
                    alarmPlayer.stop();
                    speakerRipple.stopRippleAnimation();
                    speakerButton.setBackground(getResources().getDrawable(R.drawable.speaker_disable_icon));
                }
                muted = nowMuted;
                // Returns instead of breaking so the activity stays open; unknown ids also return
                // without finishing.
                return;

            case R.id.btn_view:
                alarmPlayer.stop();
                speakerRipple.stopRippleAnimation();
                sendParkedSensorData();
                startActivity(createViewIntent());
                break;

            default:
                return;
        }
        // Reached only from Exit and View.
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.parking_violatiion_layout);
        vehicleNo = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        alarmPlayer = MediaPlayer.create(this, R.raw.police);
        parkingPresenter = new SensorResponseForwarder(this);
        speakerRipple = findViewById(R.id.speaker_bg);
        vehicleNoText = findViewById(R.id.tv_parking_vehicle_no);
        speakerButton = findViewById(R.id.btn_speaker);
        exitButton = findViewById(R.id.btn_exit);
        viewButton= findViewById(R.id.btn_view);
        speakerButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        viewButton.setOnClickListener(this);
    }

    protected void onResume() {
        super.onResume();
        // Resuming always unmutes: a silenced player was stopped, so it is replaced and the
        // speaker icon is restored before the sound starts.
        if (muted) {
            alarmPlayer.release();
            alarmPlayer = MediaPlayer.create(this, R.raw.police);
            muted = false;
            speakerButton.setBackground(getResources().getDrawable(R.drawable.speaker_icon));
        }
        alarmPlayer.start();
        speakerRipple.startRippleAnimation();
        alarmPlayer.setLooping(true);
        vehicleNoText.setText(vehicleNo);
    }

    protected void onDestroy() {
        // Frees the current player, whichever one the speaker toggle created last.
        alarmPlayer.release();
        super.onDestroy();
    }

}
