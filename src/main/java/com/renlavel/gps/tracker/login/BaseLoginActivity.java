/*
 * Runs the shared login flow for a login screen, leaving the screen itself to subclasses.
 * performLogin sends the credentials through the presenter, and each result comes back to one of
 * the LoginView callbacks, which starts the next step. When the server asks for phone auth, the
 * steps are an OTP dialog, a GPS check, the device model, a phone number from the hint picker and
 * a first location fix; together these form the login history sent to the server. Both paths then
 * register the push token, read the role and profile, open the screen from createHomeIntent and
 * finish. Saved usernames and passwords live in Realm and feed the username auto-complete.
 */
package com.renlavel.gps.tracker.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.firebase.iid.FirebaseInstanceId;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.BaseApplication;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.UserLoginDao;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.PermissionUtil;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.view.OtpDialogFragment;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLoginActivity extends BaseActivity implements LoginView, OtpDialogFragment.OtpListener,PermissionUtil.LocationPermissionListener, PermissionUtil.PermissionResultListener {
    /**
     * Built by startLoginHistory and filled in during the hint picker and location steps before it
     * is sent. It is null until then, so the request-100 and location paths rely on
     * startLoginHistory having run first.
     */
    LoginHistoryData loginHistory;
    private LoginPresenter presenter;
    boolean locationPending;
    /**
     * Set from the login response when phone auth is required. Its username goes into the login
     * history, and the same object, with the OTP added, is reused for the verify and resend calls.
     * It stays null on the plain login path.
     */
    public OtpRequestData otpRequest;
    public RealmResults<UserLoginDao> userLogins;
    public List<String> usernames;
    /**
     * Maps each remembered username to its stored password. If Realm holds a name twice, the last
     * row read wins here, while usernames keeps every entry.
     */
    public Map<String,String> savedPasswords;
    public ArrayAdapter adapter;
    /**
     * Opened by setupUsernameAutoComplete; saveUser and updateUser need it to be set first.
     */
    public Realm realm;

    private void proceedIfLoggedIn() {
        if (SessionPrefs.isLoggedIn()) {
            startActivity(createHomeIntent());
            finish();
        }
    }

    private void collectDeviceInfo() {
        loginHistory.setDeviceModelNumber(Build.MODEL);
        requestPhoneHint();
    }

    /**
     * Opens the system location settings with request code 200 while GPS is off. onActivityResult
     * calls back here until GPS is on, so the login history is only started with GPS enabled.
     */
    private void checkGpsEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

            startActivityForResult(intent, 200);
        } else {
            startLoginHistory();
        }

    }

    /**
     * getToken can return null when no push token has been issued yet; in both branches the answer
     * comes back through onGcmResponse.
     */
    private void fetchGcmToken() {
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        String token = instanceId.getToken();
        DebugLog.logInfo("token -" + token);
        if (token != null) {
            presenter.registerGcmToken(token, getAndroidId());
        } else {
            DebugLog.logError("gcm token is null....on login");
            // The user's role and details come back only from the register call, so it is still
            // made, without the token.
            presenter.registerGcmToken(null, getAndroidId());
        }
    }

    /**
     * Starts a fresh history record for the username taken from otpRequest, so it is only reached
     * on the phone-auth path after the OTP has been verified.
     */
    private void startLoginHistory() {
        loginHistory = new LoginHistoryData();
        loginHistory.setUsername(otpRequest.getUsername());
        loginHistory.setCookies(true);
        collectDeviceInfo();
    }

    /**
     * Reads every saved login from Realm. If getting the default instance throws, Realm is
     * initialised with the application context and the call is retried. The adapter is only
     * attached when at least one login is stored, and threshold 1 shows suggestions from the first
     * typed character.
     */
    public void setupUsernameAutoComplete(AutoCompleteTextView usernameEdit) {
        try {
           realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            Realm.init(BaseApplication.context);
            realm = Realm.getDefaultInstance();
        }
        savedPasswords = new HashMap<>();
        usernames = new ArrayList<>();

        userLogins = realm.where(UserLoginDao.class).findAll();
        if (userLogins.size() > 0) {
            for (UserLoginDao user: userLogins) {
                savedPasswords.put(user.getUserName(), user.getPassword());
                usernames.add(user.getUserName());
            }
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, usernames);
            usernameEdit.setAdapter(adapter);
            usernameEdit.setThreshold(1);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onLocationPermissionResult(boolean result) {
        // Granted location permission moves on to the phone listener; a refusal shows a toast and
        // registers the location listener again.
        if (result) {
            registerPhoneListener(this);
        } else {
            Toast.makeText(this,getResources().getString(R.string.Please_provide_location_permission_for_better_results),Toast.LENGTH_LONG).show();
            registerLocationListener(this);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onPhoneStatePermissionResult(boolean result) {
        // Only a refusal is handled here, with a toast and then registerPhoneListener again.
        if (!result) {
            Toast.makeText(this,getResources().getString(R.string.Please_provide_location_permission_for_better_results),Toast.LENGTH_LONG).show();
            registerPhoneListener(this);
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Asks the fused provider for high-accuracy fixes every 20 seconds (20000 ms, the same as the
     * fastest interval). Without fine location permission no updates are requested, so the
     * callback never runs and the login history is not sent.
     */
    private final void requestLocationUpdate() {
        DebugLog.logError("comming _----------------------------");
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(20000);
        locationRequest.setFastestInterval(20000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        final FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(BaseLoginActivity.this);
        // Takes the first fix, sends the login history with it and stops listening
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // The loader is hidden on every result, including one with no location, and shown
                // again only while the history is being saved.
                progressLoader.hide();

                Location location = locationResult.getLastLocation();
                if (location != null) {
                    DebugLog.logError("LocationData----------" + location);
                    double[] coordinates = new double[]{location.getLatitude(), location.getLongitude()};
                    locationPending = false;
                    loginHistory.setLoc(coordinates);
                    progressLoader.showInActivity();
                    presenter.saveLoginHistory(loginHistory);
                    // Removing itself here makes the first non-null fix the only one sent; a null
                    // last location keeps the request running until the next update.
                    fusedLocationClient.removeLocationUpdates(this);
                }
            }
        };
        if (ContextCompat.checkSelfPermission(BaseLoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    /**
     * Not cancelable, so back presses and outside touches do not dismiss the dialog.
     */
    private void showOtpDialog() {
        DialogFragment otpDialog = OtpDialogFragment.newInstance();
        otpDialog.setCancelable(false);
        otpDialog.show(getSupportFragmentManager(), "otpDialog");

    }


    @Override
    public void onOtpVerifyResponse(ApiResponseModel response, ApiErrorException exception) {
        progressLoader.hide();

        // A verified OTP yields the access token, and the GPS check then leads into the login
        // history step.
        if (exception == null) {
            LoginData responseData = (LoginData) response.getData();
            SessionPrefs.saveAccessToken(responseData.getToken());
            checkGpsEnabled();
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onOtpSubmitted(String otp) {
        // The OTP is added to the request object the server returned at login, so the verify call
        // carries that same data.
        otpRequest.setOtp(otp);
        progressLoader.showInActivity();
        presenter.verifyOtp(otpRequest);
    }

    @Override
    public void onOtpResendResponse(ApiResponseModel response, ApiErrorException exception) {
        progressLoader.hide();

        if (exception == null) {
            Toast.makeText(this, "OTP Resent", Toast.LENGTH_SHORT).show();
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onResendRequested() {
        progressLoader.showInActivity();
        presenter.resendOtp(otpRequest);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // A stored session goes straight to the home screen. finish does not end onCreate, so the
        // rest of it, and the subclass's onCreate, still run.
        proceedIfLoggedIn();
        // The presenter holds this activity as its view, so every API result below arrives through
        // the LoginView callbacks.
        presenter = new LoginPresenterImpl(this);
        super.onCreate(savedInstanceState);
        registerLocationListener(this);

    }

    public abstract Intent createHomeIntent();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100: phone number hint picker, 200: location settings screen
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
            // For a phone number hint, the credential id is the phone number.
            loginHistory.setDeviceMobileNumber(credential.getId());
            requestLocationUpdate();
        } else if (requestCode == 100) {
            Toast.makeText(this, "Please use mobile with sim card", Toast.LENGTH_SHORT).show();
        }
        // The result code is not used here; the GPS provider state is read again instead.
        if (requestCode == 200) {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                checkGpsEnabled();
            } else {
                startLoginHistory();
            }
        }
    }

    /**
     * Shows the Google phone number picker with request code 100. If it cannot be started, the
     * exception is only printed and the flow stops here.
     */
    private void requestPhoneHint() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Credentials.getClient(this).getHintPickerIntent(hintRequest);
        try {
            startIntentSenderForResult(intent.getIntentSender(), 100, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onProfileResponse(ApiResponseModel response, ApiErrorException exception) {
        if (exception == null) {
            // The profile is cached as JSON before the home screen opens. fetchClientTransporters
            // starts just before finish; the presenter handles its result by writing SessionPrefs
            // and calls no view method.
            MyProfileData data = (MyProfileData) response.data;
            SessionPrefs.saveUserProfileData(new Gson().toJson(data));
            startActivity(createHomeIntent());
            presenter.fetchClientTransporters();
            finish();
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onLoginResponse(ApiResponseModel response, ApiErrorException exception) {
        progressLoader.hide();

        if (exception == null) {
            LoginData loginData = (LoginData) response.data;
            Log.d("PhAuth", loginData.isPhAuth() + "");
            // Phone auth goes through OTP, GPS and the login history before the push token step.
            // Without phone auth, the token is saved and the push token step follows at once, with
            // no login history sent.
            if(loginData.isPhAuth()){
                otpRequest = loginData.getOtpRequestData();
                showOtpDialog();
            }else {

                SessionPrefs.saveAccessToken(loginData.getToken());
                SessionPrefs.setLoggedIn(true);
                fetchGcmToken();
            }
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onLoginHistoryResponse(ApiResponseModel response, ApiErrorException exception) {
        progressLoader.hide();

        if (exception == null) {
            // On the phone-auth path, the session counts as logged in only once the history is
            // saved.
            SessionPrefs.setLoggedIn(true);
            fetchGcmToken();
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onGcmResponse(ApiResponseModel response, ApiErrorException exception) {
        if (exception == null) {
            // Only code 0 moves on; any other code with no exception ends the chain here without a
            // message.
            if (response.getCode() == 0) {
                SessionPrefs.saveClientDetail(new Gson().toJson(response.getRenlavelUserDTO(), ApiResponseModel.RenlavelUserDTO.class));
                if (response.getRenlavelUserDTO() != null) {
                    SessionPrefs.saveRole(response.getRenlavelUserDTO().getRoleName());
                    // CLIENT and SUPER_CLIENT accounts are unregistered from push by device id and
                    // flagged as not registered. unregister gives no response here, and
                    // fetchUserProfile then takes over the presenter's request type.
                    if (response.getRenlavelUserDTO().getRoleName().equals("CLIENT") || response.getRenlavelUserDTO().getRoleName().equals("SUPER_CLIENT")){
                        presenter.unregister(getAndroidId());
                        SessionPrefs.setGcmRegistered(false);
                    }
                }
                presenter.fetchUserProfile();
            }
        } else {
            handleError(exception);
        }
    }

    /**
     * Stores the credentials in SessionPrefs and logs an analytics login before the request is
     * sent; the loader stays up until onLoginResponse hides it.
     */
    public void performLogin(String username, String password) {
        SessionPrefs.saveUserName(username);
        SessionPrefs.saveUserPassword(password);
        AnalyticsEvents.logLogin();
        progressLoader.showInActivity();
        LoginRequestData currentRequestData = new LoginRequestData();
        currentRequestData.setUsername(username);
        currentRequestData.setPassword(password);
        presenter.login(currentRequestData);
    }

    /**
     * Adds a new remembered login inside a Realm transaction; the caller first checks that the
     * name is not stored yet.
     */
    public void saveUser(AutoCompleteTextView username, EditText password) {
        realm.beginTransaction();
        UserLoginDao user = new UserLoginDao();
        user.setUserName(username.getText().toString());
        user.setPassword(password.getText().toString());
        realm.insert(user);
        realm.commitTransaction();
    }

    /**
     * Changes the stored password of the first row whose userName matches. findFirst returns null
     * when there is no match, so callers must only use this for a remembered name.
     */
    public void updateUser(AutoCompleteTextView username, EditText password) {
        realm.beginTransaction();
        RealmQuery<UserLoginDao> query = realm.where(UserLoginDao.class);
        query.equalTo("userName",username.getText().toString());
        UserLoginDao savedUser = query.findFirst();
        savedUser.setPassword(password.getText().toString());
        realm.commitTransaction();
    }
}
