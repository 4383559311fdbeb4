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
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import c.d.d.f_2;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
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

import io.realm.j_2;
import io.realm.t;
import io.realm.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLoginActivity extends BaseActivity implements LoginView, OtpDialogFragment.OtpListener,PermissionUtil.LocationPermissionListener, PermissionUtil.PermissionResultListener {
    LoginHistoryData loginHistory;
    private LoginPresenter presenter;
    boolean locationPending;
    public OtpRequestData otpRequest;
    public u<UserLoginDao> userLogins;
    public List<String> usernames;
    public Map<String,String> savedPasswords;
    public ArrayAdapter adapter;
    public j_2 realm;

    private void proceedIfLoggedIn() {
        if (SessionPrefs.isLoggedIn()) {
            startActivity(createHomeIntent());
            finish();
        }
    }

    private void collectDeviceInfo() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            loginHistory.setDeviceModelNumber(Build.MODEL);
            requestPhoneHint();
        }
    }

    private void checkGpsEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

            startActivityForResult(intent, 200);
        } else {
            startLoginHistory();
        }

    }

    private void fetchGcmToken() {
        FirebaseInstanceId instanceId = FirebaseInstanceId.b();
        String token = instanceId.c();
        DebugLog.logInfo("token -" + token);
        if (token != null) {
            presenter.registerGcmToken(token, getAndroidId());
        } else {
            DebugLog.logError("gcm token is null....on login");
        }
    }

    private void startLoginHistory() {
        loginHistory = new LoginHistoryData();
        loginHistory.setUsername(otpRequest.getUsername());
        loginHistory.setCookies(true);
        collectDeviceInfo();
    }

    public void setupUsernameAutoComplete(AutoCompleteTextView usernameEdit) {
        try {
           realm = j_2.Z();
        } catch (Exception e) {
            j_2.j(BaseApplication.context);
            realm = j_2.Z();
        }
        savedPasswords = new HashMap<>();
        usernames = new ArrayList<>();

        userLogins = realm.q0(UserLoginDao.class).f();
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
        if (result) {
            registerPhoneListener(this);
        } else {
            Toast.makeText(this,getResources().getString(R.string.Please_provide_location_permission_for_better_results),Toast.LENGTH_LONG).show();
            registerNetworkListener(this);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onLocationPermissionDenied(boolean result) {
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


    private final void requestLocationUpdate() {
        DebugLog.logError("comming _----------------------------");
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.o0(20000);
        locationRequest.n0(20000);
        locationRequest.p0(LocationRequest.PRIORITY_HIGH_ACCURACY);

        final com.google.android.gms.location.a_2 fusedLocationClient = com.google.android.gms.location.d_2.a(BaseLoginActivity.this);
        // Takes the first fix, sends the login history with it and stops listening
        com.google.android.gms.location.b_2 locationCallback = new com.google.android.gms.location.b_2() {
            @Override
            public void b(LocationResult locationResult) {
                permissionHelper.c();

                Location locObj = locationResult.m0();
                if (locObj != null) {
                    DebugLog.logError("LocationData----------" + locObj);
                    double[] tmpLoc = new double[]{locObj.getLatitude(), locObj.getLongitude()};
                    locationPending = false;
                    loginHistory.setLoc(tmpLoc);
                    permissionHelper.e();
                    presenter.saveLoginHistory(loginHistory);
                    fusedLocationClient.r(this);
                }
            }
        };
        if (androidx.core.content.a_2.a(BaseLoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.s(locationRequest, locationCallback, null);
        }
    }

    private void showOtpDialog() {
        b.l.a.c_2 otpDialog = OtpDialogFragment.newInstance();
        otpDialog.K1(false);
        otpDialog.N1(k1(), "otpDialog");

    }


    @Override
    public void onOtpSendResponse(ApiResponseModel response, ApiErrorException exception) {
        permissionHelper.c();

        if (exception == null) {
            LoginData responseData = (LoginData) response.getData();
            SessionPrefs.setToken(responseData.getToken());
            checkGpsEnabled();
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onOtpSubmitted(String string) {
        otpRequest.setOtp(string);
        permissionHelper.e();
        presenter.sendOtp(otpRequest);
    }

    @Override
    public void onOtpResendResponse(ApiResponseModel response, ApiErrorException exception) {
        permissionHelper.c();

        if (exception == null) {
            Toast.makeText(this, "OTP Resent", Toast.LENGTH_SHORT).show();
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onResendRequested() {
        permissionHelper.e();
        presenter.resendOtp(otpRequest);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        proceedIfLoggedIn();
        presenter = new LoginPresenterImpl(this);
        super.onCreate(savedInstanceState);
        registerNetworkListener(this);

    }

    public abstract Intent createHomeIntent();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100: phone number hint picker, 200: location settings screen
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
            loginHistory.setDeviceMobileNumber(cred.p0());
            requestLocationUpdate();
        } else if (requestCode == 100) {
            Toast.makeText(this, "Please use mobile with sim card", Toast.LENGTH_SHORT).show();
        }
        if (requestCode == 200) {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                checkGpsEnabled();
            } else {
                registerPhoneListener(this);
            }
        }
    }

    private void requestPhoneHint() {
        HintRequest hintRequest = new HintRequest.a_2()
                .b(true)
                .a();

        PendingIntent intent = com.google.android.gms.auth.api.credentials.a_2.a(this).r(hintRequest);
        try {
            startIntentSenderForResult(intent.getIntentSender(), 100, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onProfileResponse(ApiResponseModel response, ApiErrorException exception) {
        if (exception == null) {
            MyProfileData data = (MyProfileData) response.data;
            SessionPrefs.setProfileData(new f_2().r(data));
            startActivity(createHomeIntent());
            presenter.fetchClientTransporters();
            finish();
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onLoginResponse(ApiResponseModel response, ApiErrorException exception) {
        permissionHelper.c();

        if (exception == null) {
            LoginData loginData = (LoginData) response.data;
            Log.d("PhAuth", loginData.isPhAuth() + "");
            if(loginData.isPhAuth()){
                otpRequest = loginData.getOtpRequestData();
                showOtpDialog();
            }else {

                SessionPrefs.setToken(loginData.getToken());
                SessionPrefs.setLoggedIn(true);
                fetchGcmToken();
            }
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onLoginHistoryResponse(ApiResponseModel response, ApiErrorException exception) {
        permissionHelper.c();

        if (exception == null) {
            SessionPrefs.setLoggedIn(true);
            fetchGcmToken();
        } else {
            handleError(exception);
        }
    }

    @Override
    public void onGcmResponse(ApiResponseModel response, ApiErrorException exception) {
        if (exception == null) {
            if (response.getCode() == 0) {
                SessionPrefs.setRenlavelUser(new f_2().s(response.getRenlavelUserDTO(), ApiResponseModel.RenlavelUserDTO.class));
                if (response.getRenlavelUserDTO() != null) {
                    SessionPrefs.setRoleName(response.getRenlavelUserDTO().getRoleName());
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

    public void performLogin(String username, String password) {
        SessionPrefs.setUsername(username);
        SessionPrefs.setPassword(password);
        AnalyticsEvents.logLogin();
        permissionHelper.e();
        LoginRequestData currentRequestData = new LoginRequestData();
        currentRequestData.setUsername(username);
        currentRequestData.setPassword(password);
        presenter.login(currentRequestData);
    }

    public void saveUser(AutoCompleteTextView username, EditText password) {
        realm.b();
        UserLoginDao user = new UserLoginDao();
        user.setUserName(username.getText().toString());
        user.setPassword(password.getText().toString());
        realm.m0(user);
        realm.i();
    }

    public void updateUser(AutoCompleteTextView username, EditText password) {
        realm.b();
        t<UserLoginDao> userLogins = realm.q0(UserLoginDao.class);
        userLogins.c("userName",username.getText().toString());
        UserLoginDao newUser = userLogins.g();
        newUser.setPassword(password.getText().toString());
        realm.i();
    }
}
