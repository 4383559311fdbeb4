/*
 * Live map screen that overrides hooks of AnimatedRouteActivity to draw vehicle markers, fill the
 * bottom information panel and build intents for the route, notification and live screens. With a
 * vehicleId it tracks one vehicle and shows a speed gauge, battery, signal and lock state in an
 * expanded bottom sheet. With no vehicleId it hides that panel for the all-vehicles view. Map tool
 * buttons and panel actions are routed through onClick, and the option switches share one
 * MapOptionsListener. onResume picks the display mode and starts the refresh timer.
 */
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
 * Single-vehicle or all-vehicles live map; an empty vehicleId means all vehicles.
 */
public class LiveMapActivity extends AnimatedRouteActivity implements View.OnClickListener {


    /**
     * Created in initViews; every view access in this class goes through it.
     */
    public ActivityMapsBinding binding;

    @AnyAuthority(authorities = {Authorities.ROLE_TRANSPORTER, Authorities.ROLE_TEMPUSER}, id = R.id.tv_driver)
    TextView tvDriver;

    @AnyAuthority(authorities = {Authorities.USER_VEHICLE_LOCK_AUTHORITY}, id = R.id.tv_lock)
    TextView tvLock;

    /**
     * isLiveMode and routeActive decide in onAnimationStart whether an idle or stopped vehicle is
     * drawn as running; settingsVisible records whether the switch panel is open.
     */
    public boolean isLiveMode, routeActive, settingsVisible;
    public String displayMode;


    private void setupListeners() {
        // One listener instance serves all four map option switches.
        MapOptionsListener listener = new MapOptionsListener();
        binding.stchVehicleNoView.setOnCheckedChangeListener(listener);
        binding.stchClusterView.setOnCheckedChangeListener(listener);
        binding.stchTrafficView.setOnCheckedChangeListener(listener);
        binding.stchSatelliteView.setOnCheckedChangeListener(listener);

        // The switches are checked after the listener is attached, so restoring a saved setting
        // that differs from the layout's state also goes through the listener.
        binding.stchClusterView.setChecked(SessionPrefs.isClustering());
        binding.stchVehicleNoView.setChecked(SessionPrefs.isVehicleNoEnabled());

        // Each of these views is dispatched by id in onClick.
        binding.liveInfoContainer.shareText.setOnClickListener(this);
        binding.liveInfoContainer.historyText.setOnClickListener(this);
        binding.liveInfoContainer.driverText.setOnClickListener(this);
        binding.liveInfoContainer.notificationText.setOnClickListener(this);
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
    public com.google.android.gms.maps.model.BitmapDescriptor createVehicleIcon(VehicleData vehicle) {
        // With vehicle numbers turned off, the label passed to the renderer is null.
        String markerLabel = SessionPrefs.isVehicleNoEnabled() ? vehicle.getVehicleNo() : null;
        // The icon resource depends on both status and vehicle type.
        int iconRes = VehicleIcons.getVehicleIcon(vehicle.getVehicleStatusEnum(), vehicle.getVehicleTypeEnum());
        Bitmap markerBitmap = markerRenderer.renderMarker(markerLabel, iconRes, vehicle.getDirection());
        return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(markerBitmap);
    }

    @Override
    public VehicleData prepareVehicle(VehicleData vehicle) {
        // Vehicles are used as received; no adjustment happens here.
        return vehicle;
    }

    @Override
    public void onLockStatus(Boolean locked) {

        String text = "";

        // The button offers the opposite action: a locked device shows the unlock icon and text,
        // an unlocked one the lock icon and text.
        if (locked) {
            binding.liveInfoContainer.lockText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.unlock_icon, 0, 0);
            text = getResources().getString(R.string.unlock_device);
        } else {
            binding.liveInfoContainer.lockText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lock_icon, 0, 0);
            text = getResources().getString(R.string.lock_device);
        }

        binding.liveInfoContainer.lockText.setText(text);
    }

    public Intent createLiveMapIntent() {
        // Intent for reopening this same screen.
        return new Intent(this, LiveMapActivity.class);
    }


    public void onShowAllClicked() {
        // Fits every vehicle of the last plot (the all-vehicles view, empty vehicleId); a single
        // tracked vehicle has no plotted bounds, so nothing moves.
        fitBounds();
    }

    @Override
    public void onRouteStart() {
        // Once a route starts, the cluster and vehicle-number switches are hidden.
        binding.lnlClusterVehicleNo.setVisibility(View.GONE);
    }

    @Override
    public void onRouteFallback() {
        // Falling back hides the lock button.
        binding.liveInfoContainer.lockText.setVisibility(View.GONE);
    }

    public void updateSpeedIndicator(int color, boolean tremble, float speed) {
        // Tremble, needle position and colors are applied together so the gauge reflects a single
        // status.
        binding.liveInfoContainer.speedView.setWithTremble(tremble);
        binding.liveInfoContainer.speedView.speedTo(speed, 0);
        setIndicatorColors(color);
    }

    public void setIndicatorColors(int color) {
        // All three speed bands and the needle get the same color, so the gauge shows the
        // vehicle's status color rather than speed ranges.
        binding.liveInfoContainer.speedView.setLowSpeedColor(color);
        binding.liveInfoContainer.speedView.setMediumSpeedColor(color);
        binding.liveInfoContainer.speedView.setHighSpeedColor(color);
        binding.liveInfoContainer.speedView.setIndicatorColor(color);
    }

    @Override
    public void onAnimationEnd() {
        VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(vehicleData.getState());
        // Yellow is the fallback as well as the idle color; stopped is red and unreachable is
        // blue.
        int color = getResources().getColor(R.color.n_yellow_dot);
        if (vehicleStatus == VehicleStatus.IDLE) {
            color = getResources().getColor(R.color.n_yellow_dot);
        } else if (vehicleStatus == VehicleStatus.STOPPED) {
            color = getResources().getColor(R.color.n_red_dot);
        } else if (vehicleStatus == VehicleStatus.UNREACHABLE) {
            color = getResources().getColor(R.color.n_blue_dot);
        }

        // Only these three states reset the gauge to zero without tremble and restore the status
        // icon; for any other state the gauge and marker are left unchanged.
        if (vehicleStatus == VehicleStatus.IDLE || vehicleStatus == VehicleStatus.STOPPED || vehicleStatus == VehicleStatus.UNREACHABLE) {

            updateSpeedIndicator(color, false, 0);
            int vehicleDrawable = VehicleIcons.getVehicleIcon(vehicleData.getVehicleStatusEnum(), vehicleData.getVehicleTypeEnum());
            setMarkerIcon(marker, vehicleDrawable);
        }
    }

    @Override
    public void onAnimationStart() {
        hideLoading();
        // Hides the loading overlay that onQueueEmpty may have shown, then fills the info panel
        // from vehicleData.
        binding.toolbarLayout.myToolbar.setSubtitle(vehicleData.getLastUpdated());
        binding.liveInfoContainer.liveTodayDurationText.setText(vehicleData.getTodayKm() + " km");
        binding.liveInfoContainer.liveLastDurationText.setText(vehicleData.getDistanceFromLastStop() + " km");
        binding.liveInfoContainer.liveOdometerText.setText(vehicleData.getTodayDu());
        binding.liveInfoContainer.liveAddressText.setText(vehicleData.getDurationFromLastStop());
        // Recomputed from getSince on every animation start so the relative time stays current.
        vehicleData.setElapsedTime(DateUtils.timeAgo(vehicleData.getSince(), this));
        binding.liveInfoContainer.speedView.speedTo(vehicleData.getSpeed().intValue(), 0); //update meter speed
        binding.liveInfoContainer.liveLastKmText.setText(vehicleData.getOdometer() + "");

        int acDrawable = vehicleData.getACDrawable();
        // A zero drawable means no AC icon; INVISIBLE keeps its space so the row layout does not
        // shift.
        if (acDrawable == 0) {
            binding.liveInfoContainer.acIcon.setVisibility(View.INVISIBLE);
        } else {
            binding.liveInfoContainer.acIcon.setVisibility(View.VISIBLE);
            binding.liveInfoContainer.acIcon.setImageResource(acDrawable);
        }

        showAddress(vehicleData, binding.liveInfoContainer.lineText);

        boolean withTremble = false;
        VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(vehicleData.getState());
        // Starts from the status color; the live-mode branch below may override it.
        int color = VehicleIcons.getStatusColor(this, vehicleStatus);

        // In live mode without an active route, an idle or stopped vehicle is treated as running
        // while it animates. It gets a green color and the running icon, and the local status
        // changes too, which feeds the tremble check below. Example: STOPPED at speed 5 becomes
        // RUNNING, so the gauge trembles.
        if (isLiveMode && !routeActive) {
            if (vehicleStatus == VehicleStatus.IDLE || vehicleStatus == VehicleStatus.STOPPED) {
                vehicleStatus = VehicleStatus.RUNNING;
                color = getResources().getColor(R.color.n_green_dot);
                int vehicleDrawable = VehicleIcons.getVehicleIcon(vehicleStatus, vehicleData.getVehicleTypeEnum());
                setMarkerIcon(marker, vehicleDrawable);
                binding.liveInfoContainer.speedView.speedTo(vehicleData.getSpeed().intValue(), 0); //update meter speed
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
        // Battery, signal and satellite readings are refreshed on every animation start.
        BatteryViewHelper.updateBatteryView(binding.liveInfoContainer.batteryIcon, binding.liveInfoContainer.batteryText, vehicleData);
        binding.liveInfoContainer.gsmSignalIcon.setImageResource(vehicleData.getGSMSignalIcon());
        binding.liveInfoContainer.satelliteText.setText(vehicleData.getSateliteText());
    }

    @Override
    public void onQueueEmpty() {
        VehicleStatus vehicleStatus = VehicleStatus.getByUiValue(vehicleData.getState());
        // A running or overspeeding vehicle with nothing left to animate stops trembling and shows
        // the loading overlay until onAnimationStart hides it. Any other status refreshes the
        // icon, readings and gauge in place.
        if (vehicleStatus == VehicleStatus.RUNNING || vehicleStatus == VehicleStatus.OVERSPEED) {
            binding.liveInfoContainer.speedView.setWithTremble(false);
            showLoading();
        } else {
            vehicleData.setElapsedTime(DateUtils.timeAgo(vehicleData.getSince(), this));
            int vehicleDrawable = VehicleIcons.getVehicleIcon(vehicleData.getVehicleStatusEnum(), vehicleData.getVehicleTypeEnum());
            setMarkerIcon(marker, vehicleDrawable);
            BatteryViewHelper.updateBatteryView(binding.liveInfoContainer.batteryIcon, binding.liveInfoContainer.batteryText, vehicleData);
            binding.liveInfoContainer.gsmSignalIcon.setImageResource(vehicleData.getGSMSignalIcon());
            binding.liveInfoContainer.satelliteText.setText(vehicleData.getSateliteText());
            binding.toolbarLayout.myToolbar.setSubtitle(vehicleData.getLastUpdated());
            int color = VehicleIcons.getStatusColor(this, vehicleStatus);
            boolean withTremble = false;
            // Same tremble rule as in onAnimationStart: nonzero speed and neither unreachable nor
            // stopped. Example: idle at speed 3 trembles, stopped at speed 3 does not.
            if (vehicleData.getSpeed().intValue() != 0 && !vehicleStatus.equals(VehicleStatus.UNREACHABLE) && !vehicleStatus.equals(VehicleStatus.STOPPED)) {
                withTremble = true;
            }
            binding.liveInfoContainer.speedView.setWithTremble(withTremble);
            updateSpeedIndicator(color, withTremble, vehicleData.getSpeed().intValue());
        }
    }

    public void showDriverDialog() {
        // Opens the driver dialog for the tracked vehicle, keyed by its id and number.
        VehicleDriverFragment dialog = VehicleDriverFragment.newInstance(vehicleData.getVehicleId(), vehicleData.getVehicleNo());
        dialog.show(getSupportFragmentManager(), "vehicle driver");
    }

    public void toggleSettingsView() {
        // The switch panel and the flag are flipped together so they never disagree.
        if (!settingsVisible) {
            binding.lnlForSwitchViews.setVisibility(View.VISIBLE);
            settingsVisible = true;
        } else {
            binding.lnlForSwitchViews.setVisibility(View.GONE);
            settingsVisible = false;
        }
    }

    public void showLoading() {
        // Overlay shown while waiting for data; hideLoading stops its animation.
        binding.rlWifiLayout.setVisibility(View.VISIBLE);
        binding.lvWifi.fadeIn(9 * 1000);
    }

    public void hideLoading() {
        binding.rlWifiLayout.setVisibility(View.GONE);
        binding.lvWifi.stopAnimation();
    }

    @Override
    public void setupToolbar() {
        // Without a vehicle number the plain live title is used; otherwise the number is prefixed
        // to it.
        if (TextUtils.isEmpty(vehicleNo)) {
            setupBackToolbar(binding.toolbarLayout.myToolbar, getString(R.string.vehicle_live_title));
        } else {
            String title = vehicleNo + getString(R.string.vehicle_live_title);
            setupBackToolbar(binding.toolbarLayout.myToolbar, title);
        }
    }

    @Override
    public void onVehicleListChanged() {
        // Adds no handling beyond the base class.
        super.onVehicleListChanged();
    }

    @Override
    public void setupMap() {
        // Only the loader color is set here.
        binding.lvWifi.setViewColor(Color.BLACK);
    }

    @Override
    public void initViews() {
        // onCreate uses binding right after super.onCreate returns, so this inflation has to have
        // happened by then.
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setupListeners();
    }

    @Override
    public Intent createNotificationsIntent() {
        return new Intent(this, NotificationsActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Handles the ids of the tool buttons and bottom-sheet actions registered in
        // setupListeners; other ids are ignored.
        switch (v.getId()) {
            case R.id.iv_setting_view:
                toggleSettingsView();
                break;
            case R.id.iv_show_all:
                onShowAllClicked();
                break;
            case R.id.iv_satellite:
                toggleMapType(binding.ivSatellite);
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
                openNotifications();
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
        // Inflated without a parent and handed to markerRenderer, which createVehicleIcon uses to
        // draw each marker bitmap.
        ViewGroup markerLayout = (ViewGroup) layoutInflater.inflate(R.layout.custom_marker, null);
        markerRenderer.bindViews(markerLayout);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(binding.liveInfoContainer.containerLayout);
        // The info sheet starts expanded.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // keep the tracked vehicle centered when the sheet settles
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // The map or marker may not exist yet when the sheet settles, so the camera
                    // moves only when both are set.
                    if (googleMap != null && marker != null) {
                        googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(marker.getPosition()));
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap map) {
        super.onMapReady(map);
        DebugLog.logInfo("on onMapReady live map...");
        // An empty vehicleId means the all-vehicles view, where the info panel is hidden, the
        // show-all button shows as selected and zoom is capped at 20. Otherwise the panel is
        // visible.
        requestFirstLoad();
        if (TextUtils.isEmpty(vehicleId)) {
            binding.liveInfoContainer.getRoot().setVisibility(View.GONE);
            binding.ivShowAll.setBackgroundResource(R.drawable.showall_selected);
            googleMap.setMaxZoomPreference(20.0F);
        } else {
            binding.liveInfoContainer.getRoot().setVisibility(View.VISIBLE);
            binding.ivShowAll.setBackgroundResource(R.drawable.direction);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on each resume so the mode matches vehicleId before tracking starts.
        displayMode = TextUtils.isEmpty(vehicleId) ? IntentExtras.DEFAULT_MODE : IntentExtras.TRIP_MODE;
        // Refreshing starts on every resume, after displayMode is set.
        startRefreshTimer();
    }
}
