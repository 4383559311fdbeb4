/*
 * Polls the server for every vehicle on a fixed-rate timer while the fragment is between onResume
 * and onStop, and passes each result to the list adapter and to the subclass. onCreate wires a
 * VehicleLoader and a SensorResponseForwarder back to this fragment, and their results arrive in
 * onResponse and onSensorResponse; a sensor response triggers another full reload. onResponse
 * hides the progress loader shown for the first poll after each resume, marks inactive vehicles
 * and feeds the filtered list to the adapter. Subclasses supply the adapter, the intents, the
 * dialogs and the restricted-mode behaviour chosen in onViewCreated.
 */
package com.renlavel.gps.tracker.vehicleList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.home.BaseFragment;
import com.renlavel.gps.tracker.livemap.VehicleLoader;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.sensor.SensorResponseForwarder;
import com.renlavel.gps.tracker.sensor.SensorResponseListener;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.util.VehicleFilter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractVehicleListFragment extends BaseFragment implements VehicleDataListener, SensorResponseListener {

    public VehicleLoader refresher;
    public VehicleData selectedVehicle;
    /**
     * Not assigned here; onResponse calls setVehicles on it, so a subclass must set it before the
     * first poll returns.
     */
    public VehicleListAdapter adapter;
    public SensorResponseForwarder vehicleApi;
    Timer refreshTimer;

    /**
     * True from onCreate and from each onResume until the first timer run; while it is true,
     * startRefreshTimer shows the progress loader.
     */
    private boolean initialLoad = false;
    /**
     * Delay before the first timer run: 0 after onResume, and the full refresh interval once a run
     * has happened, so a restarted timer waits a whole period.
     */
    private long initialDelay = 0;
    boolean firstLaunch = true;

    // Cancels any running timer and replaces it with a new one.
    private Timer createTimer() {
        // A cancelled java.util.Timer cannot schedule more tasks, so each start needs a fresh
        // instance.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        return refreshTimer;
    }

    private void startRefreshTimer() {
        if (initialLoad) {
            progressLoader.showInView();
        }

        refreshTimer = createTimer();
        // TimerTask.run executes on the Timer's own background thread, not the UI thread; the
        // first run clears initialLoad, and every run asks the loader for all vehicles.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (initialLoad) {
                    initialLoad = false;
                    initialDelay = IntentExtras.REFRESH_INTERVAL;
                }
                refresher.requestAllVehicles();
            }
        }, initialDelay, IntentExtras.REFRESH_INTERVAL.intValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume polls at once with the loader shown; createTimer cancels any timer still
        // left from an earlier resume.
        initialLoad = true;
        initialDelay = 0;
        startRefreshTimer();

    }


    public abstract Intent createLaunchIntent();

    public abstract Intent createDetailIntent();


    @Override
    public void onStop() {
        DebugLog.logInfo("on stop home .... timeer should cancel");
        // Stops polling while the fragment is not visible; the timer was created in onResume.
        refreshTimer.cancel();
        super.onStop();
    }


    public abstract void setRestrictedMode(boolean status);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String renlavelUserDTOJSON = SessionPrefs.getClientDetail();
        Gson gson = new Gson();
        // Restricted mode is on only when the stored user's name equals one of six fixed
        // usernames, ignoring case; with no stored user it is off.
        ApiResponseModel.RenlavelUserDTO user = gson.fromJson(renlavelUserDTOJSON, ApiResponseModel.RenlavelUserDTO.class);
        if (user != null) {
            String username = user.getUsername();
            if (username.equalsIgnoreCase("reseller_alpha") || username.equalsIgnoreCase("reseller_beta") || username.equalsIgnoreCase("reseller_gamma") || username.equalsIgnoreCase("reseller_delta") || username.equalsIgnoreCase("reseller_epsilon") || username.equalsIgnoreCase("reseller_zeta")) {
                setRestrictedMode(true);
            } else {
                setRestrictedMode(false);
            }
        } else {
            setRestrictedMode(false);

        }
    }


    public abstract void showDriverDialog();


    @Override
    public void onSensorResponse(ApiResponseModel data, ApiErrorException error) {
        if (error != null && error.getApiError() != null) {
            Toast.makeText(getActivity(), error.getApiError().getMessage(), Toast.LENGTH_LONG).show();
        }
        if (data != null) {
            Toast.makeText(getActivity(), data.data + "", Toast.LENGTH_SHORT).show();

        }
        // The list is reloaded after every sensor response, whether it succeeded or failed.
        refresher.requestAllVehicles();
    }


    public abstract void showReportFilterDialog();

    public abstract void onVehiclesLoaded(List<VehicleData> vehicles);

    @Override
    public void onResponse(ApiResponseModel data, ApiErrorException error) {
        List<VehicleData> vehicles = null;
        progressLoader.hide();

        AnalyticsEvents.logHomePage();
        if (error == null) {
            // firstLaunch is cleared here, so saveVehicleList runs at most once per fragment
            // instance, and only while SessionPrefs.getKeyAndOuid() returns null.
            if (firstLaunch && SessionPrefs.getKeyAndOuid() == null) {

                firstLaunch = false;
                saveVehicleList(data.getVehicleDataList());
            }

            vehicles = VehicleFilter.filterVehicles(data.getVehicleDataList());
            for (VehicleData vehicle : vehicles) {
                // Vehicles the server reports as not active get the state "inactive" before the
                // adapter sees them.
                if (!vehicle.isActive()) {
                    vehicle.setState("inactive");
                }
            }
            adapter.setVehicles(vehicles);
        } else {


            if (getActivity() != null) {
                ((BaseActivity) getActivity()).handleError(error);
            }

        }
        // Called on both paths; after an error it receives null.
        onVehiclesLoaded(vehicles);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refresher = new VehicleLoader(this);
        vehicleApi = new SensorResponseForwarder(this);
        // The cast that follows requires the host activity to be a BaseActivity, which also takes
        // this fragment as a location listener.
        initialLoad = true;
        ((BaseActivity) getActivity()).registerLocationListener(this);

    }


}
