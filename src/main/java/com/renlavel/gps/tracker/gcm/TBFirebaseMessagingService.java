/*
 * Supplies the screens the alert service opens: the home screen for ordinary notifications, and
 * the battery-disconnection and parking alert screens, each given the vehicle number as an extra.
 */
package com.renlavel.gps.tracker.gcm;

import android.content.Intent;

import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.view.BtryDisconnectedVoilationActivity;
import com.renlavel.gps.tracker.view.ParkingVoilationActivity;

public class TBFirebaseMessagingService extends AlertNotificationService {
    @Override
    public Intent createBatteryIntent(String mesgId) {
        Intent intent = new Intent(this, BtryDisconnectedVoilationActivity.class);
        intent.putExtra(IntentExtras.VEHICLE_NO, mesgId);
        // NEW_TASK is required because these intents may be started from a service rather than an
        // activity; SINGLE_TOP reuses the screen when it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public Intent createHomeIntent() {
        return new Intent(this, HomeActivity.class);
    }

    @Override
    public Intent createParkingIntent(String mesgId) {
        Intent intent = new Intent(this, ParkingVoilationActivity.class);
        intent.putExtra(IntentExtras.VEHICLE_NO, mesgId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
