/*
 * Shared behaviour for vehicle list screens: it wires the recycler view, swipe-to-refresh and
 * scroll listener, builds a bottom-sheet menu that depends on the user's role and authorities, and
 * turns menu clicks into activity launches or dialogs for the selected vehicle. recyclerView,
 * swipeRefreshLayout and the inherited adapter are dereferenced directly in onViewCreated, so they
 * must be assigned before it runs. setVehicle stores the vehicle that every menu action reads, so
 * it has to be called before handleMenuItemClick. The parking dialog reports back through
 * onParkingChanged, which posts a sensor update, and pull-to-refresh asks the refresher for all
 * vehicles.
 */
package com.renlavel.gps.tracker.vehicleList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.listener.VehicleActionListener;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity;
import com.renlavel.gps.tracker.map.BottomSheetItem;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.UserSession;
import com.renlavel.gps.tracker.vault.VaultActivity;
import com.renlavel.gps.tracker.view.AnimationAdapterBase;
import com.renlavel.gps.tracker.view.EmptyRecyclerView;
import com.renlavel.gps.tracker.view.AlphaInAnimationAdapter;
import com.renlavel.gps.tracker.view.NearbyPlacesFragment;
import com.renlavel.gps.tracker.view.ParkingDialog;
import com.renlavel.gps.tracker.view.ShareTimeToLiveDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class VehicleListBaseFragment extends AbstractVehicleListFragment implements VehicleActionListener, SwipeRefreshLayout.OnRefreshListener, ParkingDialog.ParkingListener, ShareTimeToLiveDialog.OnShareConfirmedListener {

    /**
     * Wraps the inherited adapter and is the adapter actually attached to the recycler view; it is
     * created in onViewCreated.
     */
    public AnimationAdapterBase animationAdapter;
    public EmptyRecyclerView recyclerView;
    /**
     * Captured in onAttach and used for toasts; it is null until the fragment is attached.
     */
    public Context context;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Casts the host to BaseActivity, so hosting this fragment in any other activity fails here
     * with a ClassCastException.
     */
    @Override
    public void onLocationPermissionGranted() {
        ((BaseActivity) getActivity()).registerStorageListener( VehicleListBaseFragment.this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setFirstOnly(false);

        // The action listener is set before the adapter is attached, so item callbacks such as
        // setVehicle reach this fragment from the first bind.
        adapter.setActionListener( VehicleListBaseFragment.this);
        recyclerView.setAdapter(animationAdapter);
        swipeRefreshLayout.setOnRefreshListener( VehicleListBaseFragment.this);
        setupScrollListener();

    }

    @Override
    public void onVehiclesLoaded(List<VehicleData> vehicles) {
        // Stops the refresh spinner whatever the result, including an empty list.
        swipeRefreshLayout.setRefreshing(false);
    }

    // =========================
    // Bottom Sheet Menu Setup
    // =========================

    public List<BottomSheetItem> buildMenuItems() {
        // Each item's numeric id is what handleMenuItemClick switches on. Ids 4, 11 and 13 are
        // never added, and the conditional items 14 and 8 are appended after the fixed ones.
        UserSession session = new UserSession();
        List<String> authorities = session.getAuthorities();
        List<BottomSheetItem> menu = new ArrayList<>();

        menu.add(new BottomSheetItem(1, R.drawable.location_btm, getResources().getString(R.string.drawer_Live_Map)));
        menu.add(new BottomSheetItem(2, R.drawable.vehiclehistory_btm, getResources().getString(R.string.vehicle_history_title)));
        menu.add(new BottomSheetItem(3, R.drawable.report_btm, getResources().getString(R.string.vehicle_report_title)));

        menu.add(new BottomSheetItem(5, R.drawable.share_btm, getResources().getString(R.string.bottomSheet_share)));
        menu.add(new BottomSheetItem(6, R.drawable.notification_sidebar, getResources().getString(R.string.notifications_title)));
        menu.add(new BottomSheetItem(7, R.drawable.service_alert_btm, getResources().getString(R.string.bottomSheet_servieAlerts)));

        menu.add(new BottomSheetItem(9, R.drawable.parked_btm, getResources().getString(R.string.vehicle_parking)));
        menu.add(new BottomSheetItem(10, R.drawable.nearby_btm, getResources().getString(R.string.near_by)));
        menu.add(new BottomSheetItem(12, R.drawable.vault_btm, getResources().getString(R.string.vault)));

        // Conditional driver menu
        if (session.getRoleName().equals("TRANSPORTER") || session.getRoleName().equals("TEMPUSER")) {
            menu.add(new BottomSheetItem(14, R.drawable.btm_driver_icon, getResources().getString(R.string.drivers)));
        }

        // Lock feature
        if (authorities != null && authorities.contains("USER_VEHICLE_LOCK_AUTHORITY")) {
            menu.add(new BottomSheetItem(8, R.drawable.lock_btm, getResources().getString(R.string.lock_device)));
        }

        return menu;
    }

    public void handleMenuItemClick(BottomSheetItem item) {
        Intent intent;
        // Cases that break share the single startActivity call at the end. Cases that return
        // either show a dialog or, as id 12 does, start their own activity.
        switch (item.getId()) {
            case 1:
                // For an unreachable vehicle, a toast is shown and nothing is launched, because
                // there is no location to display.
                if (VehicleStatus.getByUiValue(selectedVehicle.getState()) == VehicleStatus.UNREACHABLE) {
                    Toast.makeText(context, context.getResources().getString(R.string.Location_is_not_available), Toast.LENGTH_LONG).show();
                    return;
                }
                intent = createDetailIntent();
                intent.putExtra(IntentExtras.VEHICLE_NO, selectedVehicle.getVehicleNo());
                intent.putExtra(IntentExtras.VEHICLE_ID, selectedVehicle.getVehicleId());
                break;

            case 2:
                intent = createLaunchIntent();
                intent.putExtra(IntentExtras.VEHICLE_NO, selectedVehicle.getVehicleNo());
                intent.putExtra(IntentExtras.VEHICLE_ID, selectedVehicle.getVehicleId());
                // History is the only intent that also carries the vehicle type.
                intent.putExtra(IntentExtras.VEHICLE_TYPE, selectedVehicle.getVehicleType());
                break;

            case 3:
                showReportFilterDialog();
                return;

            case 5:
                // The dialog uses the activity's fragment manager, and the confirmed share comes
                // back through the OnShareConfirmedListener this fragment implements.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                ShareTimeToLiveDialog shareDialog = ShareTimeToLiveDialog.newInstance(
                        selectedVehicle.getVehicleNo(), selectedVehicle.getVehicleId());
                shareDialog.setListener( VehicleListBaseFragment.this);
                shareDialog.show(fragmentManager, "fragment_time_to_live");
                return;

            case 6:
                intent = new Intent(getActivity(), NotificationsActivity.class);
                intent.putExtra(IntentExtras.VEHICLE_ID, selectedVehicle.getVehicleId());
                intent.putExtra(IntentExtras.VEHICLE_NO, selectedVehicle.getVehicleNo());
                break;

            case 7:
                intent = new Intent(getActivity(), MaintenanceAlertActivity.class);
                intent.putExtra(IntentExtras.VEHICLE_ID, selectedVehicle.getVehicleId());
                intent.putExtra(IntentExtras.VEHICLE_NO, selectedVehicle.getVehicleNo());
                break;

            case 8:
                intent = new Intent(getActivity(), LockActivity.class);
                intent.putExtra(IntentExtras.VEHICLE_ID, selectedVehicle.getVehicleId());
                intent.putExtra(IntentExtras.VEHICLE_NO, selectedVehicle.getVehicleNo());
                // The lock screen receives the device type, both lock flags and the SIM number in
                // addition to the vehicle id and number.
                intent.putExtra(IntentExtras.TYPE, selectedVehicle.getDeviceType());
                intent.putExtra(IntentExtras.LOCK_FROM_API, selectedVehicle.isLockFromApi());
                intent.putExtra(IntentExtras.IS_LOCK, selectedVehicle.isLock());
                intent.putExtra(IntentExtras.SIM_NO, selectedVehicle.getSimNo());
                break;

            case 9:
                showParkingFragment();
                return;

            case 10:
                showNearBy();
                return;

            case 12:
                Intent vIntent = new Intent(getActivity(), VaultActivity.class);
                vIntent.putExtra(IntentExtras.VEHICLE_ID, selectedVehicle.getVehicleId());
                vIntent.putExtra(IntentExtras.VEHICLE_NO, selectedVehicle.getVehicleNo());
                startActivity(vIntent);
                return;

            case 14:
                showDriverDialog();
                return;

            default:
                // Unknown ids are ignored, so an item id added to the menu without a matching case
                // does nothing.
                return;
        }

        getActivity().startActivity(intent);
    }

    // =========================
    // Refresh & Scroll
    // =========================

    public void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is only enabled while the list is at its top
                View firstItem = recyclerView != null && recyclerView.getChildCount() != 0
                        ? recyclerView.getChildAt(0) : null;
                int topPosition = firstItem != null ? firstItem.getTop() : 0;
                VehicleListBaseFragment.this.swipeRefreshLayout.setEnabled(topPosition >= 0);
            }
        });
    }

    public void showNearBy() {
        // Opens nearby places around the selected vehicle's last latitude and longitude.
        NearbyPlacesFragment.newInstance(selectedVehicle.getLat(), selectedVehicle.getLng()).show(getFragmentManager(), "nearByFragment");
    }

    public void showParkingFragment() {
        // A null terminal packet meta means the device has sent nothing, so there is no parked
        // state to show; a toast is shown and no dialog opens.
        if (selectedVehicle.getTerminalPacketMeta() == null) {
            Toast.makeText(context, "vehicle is not connected", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is preset with the vehicle's current parked flag and reports changes to
        // onParkingChanged.
        ParkingDialog dialog = ParkingDialog.newInstance(selectedVehicle.getTerminalPacketMeta().isParked());
        dialog.setListener( VehicleListBaseFragment.this);
        dialog.show(getFragmentManager(), "parkingFragment");
    }

    @Override
    public void onParkingChanged(boolean isParked) {
        // Builds a parking sensor update for the selected vehicle, tagged with the Android medium
        // and the PARKED notification type; the outcome of updateSensor is not handled here.
        SensorDTO sensor = new SensorDTO();
        sensor.setVehicleNo(selectedVehicle.getVehicleNo());
        sensor.setParked(isParked);
        sensor.setMedium("Android");
        sensor.setNotificationType("PARKED");
        vehicleApi.updateSensor(sensor);
    }

    @Override
    public void onRefresh() {
        // Reloads the whole list rather than only the selected vehicle.
        refresher.requestAllVehicles();
    }

    @Override
    public void setVehicle(VehicleData vehicleData) {
        // Only stores the reference. Every menu action dereferences selectedVehicle, so a click
        // before any vehicle is set fails.
        selectedVehicle = vehicleData;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so toasts can be shown from listener callbacks that are not handed a context.
        this.context = context;
    }
}
