/*
 * Base for the app's activities: it shows API and network errors as toasts, logs out and
 * relaunches the app when a session ends, places phone calls behind a runtime permission, and
 * builds share text for a vehicle trip. Permission requests go through the static PermissionUtil:
 * each register method stores a listener there and then asks for the permission, and
 * onRequestPermissionsResult hands the outcome back to PermissionUtil. Calling works as a chain:
 * setPhoneNumber stores the number and registers this activity as the call listener, and
 * onCallPermissionResult then dials it. Subclasses get fragmentManager and progressLoader once
 * onCreate has run.
 */
package com.renlavel.gps.tracker.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.listener.UtilityListener;
import com.renlavel.gps.tracker.model.APIErrorModel;
import com.renlavel.gps.tracker.model.ApiFieldError;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.PermissionUtil;
import com.renlavel.gps.tracker.util.ProgressLoader;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity
        implements UtilityListener, PermissionUtil.CallPermissionListener {

    /**
     * Both are assigned in onCreate, so they stay null until a subclass has called super.onCreate.
     */
    public FragmentManager fragmentManager;
    public ProgressLoader progressLoader;
    /**
     * Number held between setPhoneNumber and the permission callback that dials it;
     * callPhoneNumber reads it.
     */
    private CharSequence phoneNumber;


    /**
     * Takes a View parameter so it can be passed as a method reference to
     * setNavigationOnClickListener; the view itself is ignored.
     */
    private void finishActivity(View view) {
        finish();
    }

    /**
     * The lint check is silenced because the call permission is requested through setPhoneNumber
     * before this runs; if startActivity still throws, the catch shows the settings hint. A null
     * or empty number gets a different toast and no intent is sent.
     */
    @SuppressLint("MissingPermission")
    public void callPhoneNumber() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                Toast.makeText(this, "calling......", Toast.LENGTH_SHORT).show();
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(callIntent);
            } catch (Exception e) {
                Toast.makeText(
                                this,
                                getResources()
                                        .getString(R.string.Please_provide_Phone_call_permission_from_Settings),
                                Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.No_phone_number_added), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The listener is stored before the request so that it is in place when
     * onRequestPermissionsResult forwards the outcome.
     */
    public void registerCallListener(PermissionUtil.CallPermissionListener listener) {
        PermissionUtil.setCallListener(listener);
        PermissionUtil.requestCallPermission(this);
    }

    public void registerLocationListener(PermissionUtil.LocationPermissionListener listener) {
        PermissionUtil.setLocationListener(listener);
        PermissionUtil.requestLocationPermission(this);
    }

    public void registerPhoneListener(PermissionUtil.PermissionResultListener listener) {
        PermissionUtil.setPhoneStateListener(listener);
        PermissionUtil.requestPhoneStatePermission(this);
    }

    public void registerStorageListener(PermissionUtil.StoragePermissionListener listener) {
        PermissionUtil.setStorageListener(listener);
        PermissionUtil.requestStoragePermission(this);
    }

    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void handleError(ApiErrorException error) {
        String message;
        // A null cause means the server answered with an error model, so the branch follows its
        // code; otherwise the cause is a transport exception, and its type picks the message.
        if (error.getCause() == null) {
            APIErrorModel model = error.getApiError();
            switch (model.getCode()) {
                case 100:
                case 110:
                    message = getResources().getString(R.string.No_data_found);
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    break;
                case 401:
                    Toast.makeText(this
                            , getResources().getString(R.string.Please_login_again)
                            , Toast.LENGTH_LONG).show();
                    logoutAndRestart();
                    break;
                case 400:
                    // Field messages are joined with no separator, so errors a and b show as "ab"
                    // in a short toast, and a second toast then shows the generic message; with no
                    // field errors only the generic message appears.
                    if (model.getErrors() != null && model.getErrors().size() > 0) {
                        String errorString = "";
                        for (ApiFieldError e : model.getErrors()) {
                            errorString += e.getMessage();
                        }
                        Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show();
                    }
                    message = getResources().getString(R.string.Some_error_occurred);
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    break;
                case 208:
                    Toast.makeText(this, getResources().getString(R.string.Please_login_again),
                                    Toast.LENGTH_LONG) .show();
                    logoutAndRestart();
                    break;
                case 209:
                    Toast.makeText(this, getResources().getString(R.string.Incorrect_Username_or_Password),
                                    Toast.LENGTH_LONG).show();
                    // Unlike 208 and 401, this code logs out only when a session exists, so a
                    // failed login while logged out only shows the toast.
                    if (SessionPrefs.isLoggedIn()) {
                        logoutAndRestart();
                    }
                    break;
                case 403:
                case 406:
                    // The server's own message is shown unchanged for these two codes.
                    Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    message = getResources().getString(R.string.Some_error_occurred);
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    break;
            }

        } else {
            // A cause that is none of the four listed exception types is sent to analytics and
            // shown with the exception's own message.
            if (error.getCause() instanceof SocketTimeoutException) {
                message = getResources().getString(R.string.Unable_to_connect_Please_try_again_after_some_time);
            } else if ((error.getCause() instanceof ConnectException) || (error.getCause() instanceof UnknownHostException)) {
                message = getResources().getString(R.string.Please_check_your_internet_connection);
            } else if ((error.getCause() instanceof NoRouteToHostException)) {
                message = getResources().getString(R.string.Unable_to_connect_Please_try_again);
            } else {
                AnalyticsEvents.logNetworkError(error.getMessage());
                message = "error: " + error.getMessage();
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onCallPermissionResult(boolean granted) {
        if (granted) {
            callPhoneNumber();
        } else {
            Toast.makeText(
                            this,
                            getResources()
                                    .getString(R.string.Please_provide_Phone_call_permission_to_make_call),
                            Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Clears the stored session values and then restarts from the app's launch activity.
     * CLEAR_TASK together with NEW_TASK removes the current task's activities so earlier screens
     * are not left on the back stack, and finish ends this activity.
     */
    public void logoutAndRestart() {
        SessionPrefs.clearAll();
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
        launchIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(launchIntent);
        finish();
    }

    /**
     * The number must be set here, before the permission result arrives, because
     * onCallPermissionResult dials whatever phoneNumber holds at that moment.
     */
    public void setPhoneNumber(CharSequence phoneNumber) {
        this.phoneNumber = phoneNumber;
        registerCallListener(this);
    }

    /**
     * titleResourceId is used directly as the title text; the back arrow closes this activity
     * through finishActivity.
     */
    public void setupBackToolbar(Toolbar toolbar, String titleResourceId) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(titleResourceId);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back_action);
        toolbar.setNavigationOnClickListener(this::finishActivity);
    }


    /**
     * The locale is applied first and ViewPump then wraps that localized context, so inflated
     * views get both.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleHelper.applyLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        progressLoader = new ProgressLoader(this);
    }

    /**
     * Passes only the request code and grant results on to PermissionUtil, where the register
     * methods stored their listeners; the permission names are dropped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions
            , int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Builds plain share text in this order: an app link, the vehicle number, one line per driver,
     * the address, then either a map link or a live-track link. A time of 0 gives the map link
     * from lat and lng. Any other value is treated as seconds added to the current epoch time. Any
     * exception, including the checked one that getBytes declares, ends the method without showing
     * the chooser.
     */
    @Override
    public void shareTrip(
            long time, String vehicleNo, List<com.renlavel.gps.tracker.model.DriverData> driverData
            , String address, String deviceId, double lat, double lng) {
        try {
            AnalyticsEvents.logShare(time, vehicleNo);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.example.fleetapp"
                    + "\n" + "Vehicle No" + ": " + vehicleNo;
            for (DriverData data : driverData) {
                // A null or empty phone becomes NA, and the first and last names are joined with
                // no space between them.
                String driverPhn = data.getPhoneNo();
                if (TextUtils.isEmpty(driverPhn)) {
                    driverPhn = "NA";
                }
                shareBody =
                        shareBody
                                + "\n"
                                + data.getFirstName()
                                + data.getLastName()
                                + ": "
                                + driverPhn;
            }

            shareBody = shareBody + "\n" + "Location" + ": " + address;

            if (time == 0) {
                shareBody = shareBody
                        + "\n"
                        + "map"
                        + ": "
                        + "http://maps.google.com/maps?q=loc:"
                        + lat
                        + ","
                        + lng;
            } else {
                // Example: a time of 3600 at a current time of 1,000,000 seconds gives an expiry
                // of 1,003,600, so for device D the text "D,1003600" is Base64-encoded and used as
                // the link key.
                long expiry = time + (System.currentTimeMillis() / 1000);
                shareBody =
                        shareBody + "\n" + "Live Track" + ": " ;
                String encryptedLocationString =
                        Base64.encodeToString(
                                (deviceId + "," + expiry).getBytes("UTF-8"), Base64.DEFAULT);
                shareBody =
                        shareBody
                                + "http://share.fleetapp.example/gps/share?key="
                                + encryptedLocationString;
            }
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share With"));
        } catch (Exception e) {
        }
    }
}
