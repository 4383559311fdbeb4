package com.renlavel.gps.tracker.livemap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.ActivityMapsBinding;
import com.renlavel.gps.tracker.driver.VehicleDriverFragment;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.map.AnimatedRouteActivity;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.permission.AnyAuthority;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.util.BatteryViewHelper;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.vehicleList.VehicleIcons;

/**
 * Single-vehicle or all-vehicles live map; an empty trackingId means all vehicles.
 */
public class LiveMapActivity extends AnimatedRouteActivity implements View.OnClickListener {


    public ActivityMapsBinding binding;

    /**
     * Shown only for the listed authorities; the annotation ties the field to view tv_driver.
     */
    @AnyAuthority(authorities = {Authorities.ROLE_TRANSPORTER, Authorities.ROLE_TEMPUSER}, id = R.id.tv_driver)
    TextView tvDriver;

    @AnyAuthority(authorities = {Authorities.USER_VEHICLE_LOCK_AUTHORITY}, id = R.id.tv_lock)
    TextView tvLock;


    private void setupListeners2() {
        MapOptionsListener listener = new MapOptionsListener();
        binding.stchVehicleNoView.setOnCheckedChangeListener(listener);
        binding.stchClusterView.setOnCheckedChangeListener(listener);
        binding.stchTrafficView.setOnCheckedChangeListener(listener);
        binding.stchSatelliteView.setOnCheckedChangeListener(listener);

        // Switches are restored from saved preferences after the listeners are attached, so those
        // listeners also run on restore.
        binding.stchClusterView.setChecked(SessionPrefs.isClusterEnabled());
        binding.stchVehicleNoView.setChecked(SessionPrefs.isVehicleNumberEnabled());

        binding.liveInfoContainer.liveTodayKmText.setOnClickListener(this);
        binding.liveInfoContainer.historyText.setOnClickListener(this);
        binding.liveInfoContainer.driverText.setOnClickListener(this);
        binding.liveInfoContainer.satelliteText.setOnClickListener(this);
        binding.liveInfoContainer.lockText.setOnClickListener(this);
        binding.ivSettingView.setOnClickListener(this);
        binding.ivShowAll.setOnClickListener(this);
        binding.ivSatellite.setOnClickListener(this);
        binding.ivTraffic.setOnClickListener(this);

    }

    @Override
    public Intent createDetailIntent() {
        return new Intent(this, RouteActivity.class);
    }

    @Override
    public com.google.android.gms.maps.model.a_2 createMarkerOptions(VehicleData vehicle) {
        // Null leaves the vehicle number off the marker bitmap.
        String vehicle_no = SessionPrefs.isVehicleNumberEnabled() ? vehicle.getVehicleNo() : null;
        int res = VehicleIcons.getVehicleIcon(vehicle.getVehicleStatusEnum(), vehicle.getVehicleTypeEnum());
        Bitmap bmp = MapHelper.createMarkerBitmap(vehicle_no, res, vehicle.getDirection());
        return com.google.android.gms.maps.model.b_2.a(bmp);
    }

    @Override
    public VehicleData transformVehicleData(VehicleData vehicle) {
        return vehicle;
    }

    @Override
    public void onLockStatus(Boolean locked) {

        String text = "";

        // Unboxes locked; a null value throws here. Locked shows the unlock action, unlocked the
        // lock action.
        if (locked) {
            binding.liveInfoContainer.liveTodayKmText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.unlock_icon, 0, 0);
            text = getResources().getString(R.string.unlock_device);
        } else {
            binding.liveInfoContainer.liveTodayKmText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lock_icon, 0, 0);
            text = getResources().getString(R.string.lock_device);
        }

        binding.liveInfoContainer.liveTodayKmText.setText(text);
    }

    @Override
    public Intent createLiveMapIntent() {
        return new Intent(this, LiveMapActivity.class);
    }


    public void onShowAllClicked() {
        // Empty trackingId means the all-vehicles view, so Show All fits every vehicle; otherwise
        // it fits the route.
        if (TextUtils.isEmpty(trackingId)) {
            showAllVehicles();
        } else {
            showAllRoute();
        }
    }

    @Override
    public void onRouteStart() {
        binding.lnlClusterVehicleNo.setVisibility(View.GONE);
    }

    @Override
    public void onRouteFallback() {
        binding.liveInfoContainer.liveTodayKmText.setVisibility(View.GONE);
    }

    public void updateSpeedIndicator(int color, boolean tremble, float speed) {
        binding.liveInfoContainer.speedView.setWithTremble(tremble);
        binding.liveInfoContainer.speedView.B(speed, 0);
        setIndicatorColors(color);
    }

    public void setIndicatorColors(int color) {
        binding.liveInfoContainer.speedView.setLowSpeedColor(color);
        binding.liveInfoContainer.speedView.setMediumSpeedColor(color);
        binding.liveInfoContainer.speedView.setHighSpeedColor(color);
        binding.liveInfoContainer.speedView.setIndicatorColor(color);
    }

    @Override
    public void onAnimationEnd() {
        VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(vehicleData.getState());
        // Yellow is also the default for statuses not listed below.
        int color = getResources().getColor(R.color.n_yellow_dot);
        if (vehicleStatus == VehicleStatus.IDLE) {
            color = getResources().getColor(R.color.n_yellow_dot);
        } else if (vehicleStatus == VehicleStatus.STOPPED) {
            color = getResources().getColor(R.color.n_red_dot);
        } else if (vehicleStatus == VehicleStatus.UNREACHABLE) {
            color = getResources().getColor(R.color.n_blue_dot);
        }

        // Only non-moving states reset the gauge to zero and redraw the marker.
        if (vehicleStatus == VehicleStatus.IDLE || vehicleStatus == VehicleStatus.STOPPED || vehicleStatus == VehicleStatus.UNREACHABLE) {

            updateSpeedIndicator(color, false, 0);
            int vehicleDrawable = VehicleIcons.getVehicleIcon(vehicleData.getVehicleStatusEnum(), vehicleData.getVehicleTypeEnum());
            setMarkerIcon(marker, vehicleDrawable);
        }
    }

    @Override
    public void onAnimationStart() {
        hideLoading();
        binding.toolbarLayout.toolbar.setSubtitle(vehicleData.getLastUpdated());
        // The text fields are swapped against their names: the duration view shows today's km, the
        // odometer view today's duration, and the address view the time since the last stop.
        binding.liveInfoContainer.liveTodayDurationText.setText(vehicleData.getTodayKm() + " km");
        binding.liveInfoContainer.liveLastDurationText.setText(vehicleData.getDistanceFromLastStop() + " km");
        binding.liveInfoContainer.liveOdometerText.setText(vehicleData.getTodayDu());
        binding.liveInfoContainer.liveAddressText.setText(vehicleData.getDurationFromLastStop());
        vehicleData.setElapsedTime(DateUtils.timeAgo(vehicleData.getSince(), this));
        binding.liveInfoContainer.speedView.B(vehicleData.getSpeed().intValue(), 0); //update meter speed
        binding.liveInfoContainer.liveLastKmText.setText(vehicleData.getOdometer() + "");

        int acDrawable = vehicleData.getACDrawable();
        if (acDrawable == 0) {
            binding.liveInfoContainer.acIcon.setVisibility(View.INVISIBLE);
        } else {
            binding.liveInfoContainer.acIcon.setVisibility(View.VISIBLE);
            binding.liveInfoContainer.acIcon.setImageResource(acDrawable);
        }

        bindVehicleInfo(vehicleData, binding.liveInfoContainer.lineText);

        boolean withTremble = false;
        VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(vehicleData.getState());
        int color = VehicleIcons.getStatusColor(this, vehicleStatus);

        // In live mode with no route, idle or stopped is shown as running while the animation
        // moves the marker.
        if (isLiveMode && !routeActive) {
            if (vehicleStatus == VehicleStatus.IDLE || vehicleStatus == VehicleStatus.STOPPED) {
                vehicleStatus = VehicleStatus.RUNNING;
                color = getResources().getColor(R.color.n_green_dot);
                int vehicleDrawable = VehicleIcons.getVehicleIcon(vehicleStatus, vehicleData.getVehicleTypeEnum());
                setMarkerIcon(marker, vehicleDrawable);
                binding.liveInfoContainer.speedView.B(vehicleData.getSpeed().intValue(), 0); //update meter speed
            } else {
                int vehicleDrawable = VehicleIcons.getVehicleIcon(vehicleData.getVehicleStatusEnum(), vehicleData.getVehicleTypeEnum());
                setMarkerIcon(marker, vehicleDrawable);
            }
        } else {
            int vehicleDrawable = VehicleIcons.getVehicleIcon(vehicleData.getVehicleStatusEnum(), vehicleData.getVehicleTypeEnum());
            setMarkerIcon(marker, vehicleDrawable);
        }

        //not unreachabe and stop then vehicle can be in tremble mode
        if (vehicleData.getSpeed().intValue() != 0 && !vehicleStatus.equals(VehicleStatus.UNREACHABLE) && !vehicleStatus.equals(VehicleStatus.STOPPED)) {
            withTremble = true;
        }
        binding.liveInfoContainer.speedView.setWithTremble(withTremble);
        setIndicatorColors(color);
        BatteryViewHelper.updateBatteryView(binding.liveInfoContainer.batteryIcon, binding.liveInfoContainer.batteryText, vehicleData);
        binding.liveInfoContainer.gsmSignalIcon.setImageResource(vehicleData.getGSMSignalIcon());
        binding.liveInfoContainer.notificationText.setText(vehicleData.getSateliteText());
    }

    @Override
    public void onQueueEmpty() {
        VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(vehicleData.getState());
        // A moving vehicle with nothing left to animate means fresh data is awaited, so the loader
        // shows.
        if (vehicleStatus == VehicleStatus.RUNNING || vehicleStatus == VehicleStatus.OVERSPEED) {
            binding.liveInfoContainer.speedView.setWithTremble(false);
            showLoading();
        } else {
            vehicleData.setElapsedTime(DateUtils.timeAgo(vehicleData.getSince(), this));
            int vehicleDrawable = VehicleIcons.getVehicleIcon(vehicleData.getVehicleStatusEnum(), vehicleData.getVehicleTypeEnum());
            setMarkerIcon(marker, vehicleDrawable);
            BatteryViewHelper.updateBatteryView(binding.liveInfoContainer.batteryIcon, binding.liveInfoContainer.batteryText, vehicleData);
            binding.liveInfoContainer.gsmSignalIcon.setImageResource(vehicleData.getGSMSignalIcon());
            binding.liveInfoContainer.notificationText.setText(vehicleData.getSateliteText());
            binding.toolbarLayout.toolbar.setSubtitle(vehicleData.getLastUpdated());
            int color = VehicleIcons.getStatusColor(this, vehicleStatus);
            boolean withTremble = false;
            if (vehicleData.getSpeed().intValue() != 0 && !vehicleStatus.equals(VehicleStatus.UNREACHABLE) && !vehicleStatus.equals(VehicleStatus.STOPPED)) {
                withTremble = true;
            }
            binding.liveInfoContainer.speedView.setWithTremble(withTremble);
            updateSpeedIndicator(color, withTremble, vehicleData.getSpeed().intValue());
        }
    }

    public void showDriverDialog() {
        VehicleDriverFragment dialog = VehicleDriverFragment.newInstance(vehicleData.getVehicleId(), vehicleData.getVehicleNo());
        dialog.N1(k1(), "vehicle driver");
    }

    public void toggleSettingsView() {
        if (!settingsVisible) {
            binding.lnlForSwitchViews.setVisibility(View.VISIBLE);
            settingsVisible = true;
        } else {
            binding.lnlForSwitchViews.setVisibility(View.GONE);
            settingsVisible = false;
        }
    }

    public void showLoading() {
        binding.rlWifiLayout.setVisibility(View.VISIBLE);
        // Loader animation for 9 seconds (9 * 1000 ms).
        binding.lvWifi.i(9 * 1000);
    }

    public void hideLoading() {
        binding.rlWifiLayout.setVisibility(View.GONE);
        binding.lvWifi.k();
    }

    @Override
    public void setupListeners() {
        if (TextUtils.isEmpty(vehicleName)) {
            setupBackToolbar(binding.toolbarLayout.toolbar, getString(R.string.vehicle_live_title));
        } else {
            String title = vehicleName + getString(R.string.vehicle_live_title);
            setupBackToolbar(binding.toolbarLayout.toolbar, title);
        }
    }

    @Override
    public void onRouteReady() {
        super.onRouteReady();
    }

    @Override
    public void setupMap() {
        binding.lvWifi.setViewColor(Color.BLACK);
    }

    @Override
    public void initViews() {
        // The binding must be built here, before onCreate below reads binding.liveInfoContainer.
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setupListeners2();
    }

    @Override
    public Intent createOtherIntent() {
        return new Intent(this, NotificationsActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_view:
                toggleSettingsView();
                break;
            case R.id.iv_show_all:
                onShowAllClicked();
                break;
            case R.id.iv_satellite:
                toggleSatellite(binding.ivSatellite);
                break;
            case R.id.iv_traffic:
                toggleTraffic(binding.ivTraffic);
                break;
            case R.id.tv_share:
                showTimeToLiveDialog();
                break;
            case R.id.tv_history:
                openVehicleDetails();
                break;
            case R.id.tv_lock:
                openLockScreen();
                break;
            case R.id.tv_notification:
                openVehicleInfo();
                break;
            case R.id.tv_driver:
                showDriverDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DebugLog.logInfo("on create live map...");
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The marker layout is inflated with no parent, as it is only rendered into bitmaps and
        // never attached.
        ViewGroup markerLayout = (ViewGroup) layoutInflater.inflate(R.layout.custom_marker, null);
        MapHelper.setMarkerLayout(markerLayout);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(binding.liveInfoContainer.containerLayout);
        bottomSheetBehavior.S(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.N(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // keep the tracked vehicle centered when the sheet settles
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // The map or marker may not exist yet when the sheet settles.
                    if (googleMap != null && marker != null) {
                        googleMap.e(com.google.android.gms.maps.b_2.b(marker.a()));
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

    }

    @Override
    public void onMapReady(com.google.android.gms.maps.c_2 map) {
        super.onMapReady(map);
        DebugLog.logInfo("on onMapReady live map...");
        // The first load is started only once the map exists.
        requestFirstLoad();
        if (TextUtils.isEmpty(trackingId)) {
            binding.liveInfoContainer.getRoot().setVisibility(View.GONE);
            binding.ivShowAll.setBackgroundResource(R.drawable.showall_selected);
            googleMap.r(20.0F);
        } else {
            binding.liveInfoContainer.getRoot().setVisibility(View.VISIBLE);
            binding.ivShowAll.setBackgroundResource(R.drawable.direction);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on each resume so the mode matches trackingId before tracking starts.
        displayMode = TextUtils.isEmpty(trackingId) ? IntentExtras.DEFAULT_MODE : IntentExtras.TRIP_MODE;
        startTracking();
    }
}
