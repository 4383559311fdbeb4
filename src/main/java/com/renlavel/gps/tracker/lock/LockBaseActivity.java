/*
 * Runs lock and unlock commands for the vehicle described by the launching intent. A subclass sets
 * action and calls requestLockAction. Users with the lock-password authority first see
 * PasswordVerifyDialog, whose onPasswordEntered checks the password and then runs the pending
 * action. When the LOCK_FROM_API extra is true, the command goes to the server through
 * LockController and the reply arrives in onLockResult. Otherwise an SMS for the device type is
 * prepared for the device's SIM number.
 */
package com.renlavel.gps.tracker.lock;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.DeviceTypes;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LockData;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.ProgressLoader;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.util.UserSession;
import com.renlavel.gps.tracker.view.PasswordVerifyDialog;

import java.util.List;

public abstract class LockBaseActivity extends BaseActivity
        implements LockResultListener, PasswordVerifyDialog.PasswordVerifyListener {

    private LockController lockController;

    public String vehicleNo;

    public String ouid;

    private String smsNumber;

    private String deviceType;

    private Boolean viaServer;

    public Boolean cutOff;

    /**
     * Holds R.id.btn_lock or R.id.btn_unlock; with any other value performPendingAction does
     * nothing.
     */
    int action;

    @Override
    public void onLockResult(ApiResponseModel resp, ApiErrorException error) {
        progressLoader.hide();
        if (error == null) {
            // The server's message is shown as it is; subclasses read the same message to update
            // their state.
            Toast.makeText(LockBaseActivity.this, resp.getMessage(), Toast.LENGTH_LONG).show();
        }else{
            handleError(error);
        }
    }

    private void performPendingAction() {
        if (action == R.id.btn_lock) {
            lockVehicle();
            DebugLog.logError("Lock vehile _______________________");
        } else if (action == R.id.btn_unlock) {
            unlockVehicle();
            DebugLog.logError("Unlock vehicle ---------------");
        }
    }

    @Override
    public void onPasswordEntered(String password) {
        // The entered password's hash is compared with the stored one; with no stored password
        // the user is asked to log in again and nothing runs.
        String pass = SessionPrefs.getUserPassword();
        if (pass != null) {
            if (pass.equals(SessionPrefs.hashPassword(password))) {
                performPendingAction();
                return;
            } else {
                Toast.makeText(this, "password wrong", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(this, "Please login again", Toast.LENGTH_SHORT).show();
    }

    public void lockVehicle() {
        progressLoader.showInActivity();
        // viaServer is never null after onCreate, because getBooleanExtra gives false when the
        // extra is missing, and false selects the SMS path.
        if (viaServer) {
            // The server request carries the ouid, the medium and the request type LOCK; the reply
            // comes back through onLockResult.
            LockData data = new LockData();
            data.setOuid(ouid);
            data.setMedium("Android");
            data.setRequestType("LOCK");
            lockController.requestLock(data);
            return;
        }
        // Without server support the command goes out as an SMS to the device
        SessionPrefs.setLockEnabled(ouid, true);
        String msg = DeviceTypes.getBlockSms(deviceType);
        sendSms(smsNumber, msg);
    }

    public void unlockVehicle() {
        progressLoader.showInActivity();
        if (viaServer) {
            LockData data = new LockData();
            data.setOuid(ouid);
            data.setMedium("Android");
            data.setRequestType("UNLOCK");
            lockController.requestLock(data);
            return;
        }
        // Unlock stores the lock flag as false for this ouid before preparing the unblock SMS, the
        // mirror of lockVehicle.
        SessionPrefs.setLockEnabled(ouid, false);
        String msg = DeviceTypes.getUnBlockSms(deviceType);
        sendSms(smsNumber, msg);
    }

    void sendSms(String number, String msg) {
        // ACTION_SENDTO with an smsto: URI opens the SMS app with the number and body filled in;
        // the user still has to send it. No server reply follows, so the loader is hidden here.
        progressLoader.hide();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/plain");
        intent.setData(Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", msg);
        startActivity(intent);
    }

    public void requestLockAction() {
        List<String> list = new UserSession().getAuthorities();
        // A null authority list skips the dialog and runs the action at once.
        if (list != null && list.contains(Authorities.VEHICLE_LOCK_PASSWORD_AUTHORITY.toString())) {
            PasswordVerifyDialog passwordDialog = PasswordVerifyDialog.newInstance();
            // The dialog answers through onPasswordEntered, which reads the action stored before
            // this call.
            passwordDialog.show(getSupportFragmentManager(), "passwordview");
            return;
        }
        performPendingAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ouid comes from the VEHICLE_ID extra; it is passed on under OUID when history is opened.
        this.ouid = getIntent().getStringExtra(IntentExtras.VEHICLE_ID);
        this.vehicleNo = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        this.smsNumber = getIntent().getStringExtra(IntentExtras.SIM_NO);
        this.deviceType = getIntent().getStringExtra(IntentExtras.TYPE);
        // Both flags default to false when their extra is missing, so a plain launch sends
        // commands by SMS and shows the unlocked state.
        this.viaServer = getIntent().getBooleanExtra(IntentExtras.LOCK_FROM_API, false);
        this.cutOff = getIntent().getBooleanExtra(IntentExtras.IS_LOCK, false);
        this.lockController = new LockController(this);
        this.progressLoader = new ProgressLoader(this);
    }
}
