/*
 * Shows the vehicle list with a row of status tiles whose counts come from the loaded vehicles,
 * and filters the list when a tile is tapped. The binding is made in onCreateView, and
 * onViewCreated wires the tile listeners and hands the inherited swipe and list views their
 * widgets. Each vehicle load recounts the statuses. Setting a vehicle opens a bottom-sheet menu
 * whose picks go to handleMenuItemClick, and the route, live-map, driver, report and share actions
 * are supplied here to the base class.
 */
package com.renlavel.gps.tracker.vehicleList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VehicleListFragmentBinding;
import com.renlavel.gps.tracker.driver.VehicleDriverFragment;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.map.BottomSheetItem;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DefaultVehicleStatusCount;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.renlavel.gps.tracker.view.ReportMenuFragment;

import java.util.List;

public class VehicleListFragment extends VehicleListBaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; every method that touches views relies on it, so none of them may run
     * before the view exists.
     */
    VehicleListFragmentBinding binding;
    /**
     * Created in onCreate, before any view or load callback can read it, and recounted on every
     * vehicle load.
     */
    DefaultVehicleStatusCount vehicleStatusCount;
    /**
     * All eight tiles share this fragment as their listener; onClick tells them apart by view id.
     */
    private void setClickListeners() {
        binding.flAll.setOnClickListener(this);
        binding.flOverspeed.setOnClickListener(this);
        binding.flRunning.setOnClickListener(this);
        binding.flIdle.setOnClickListener(this);
        binding.flStop.setOnClickListener(this);
        binding.flUnr.setOnClickListener(this);
        binding.flNodata.setOnClickListener(this);
        binding.flInactive.setOnClickListener(this);
    }
    /**
     * Copies each total from vehicleStatusCount into its tile, turning it into text by string
     * concatenation, so the tiles show whatever doStateCount last computed.
     */
    private void updateStatusCounts() {
        binding.tvAll.setText("" + vehicleStatusCount.total);
        binding.tvOverspeed.setText("" + vehicleStatusCount.overspeed);
        binding.tvRunning.setText("" + vehicleStatusCount.running);
        binding.tvIdle.setText("" + vehicleStatusCount.idle);
        binding.tvStop.setText("" + vehicleStatusCount.stop);
        binding.tvUnr.setText("" + vehicleStatusCount.unr);
        binding.tvNodata.setText("" + vehicleStatusCount.noData);
        binding.tvInactive.setText("" + vehicleStatusCount.inactive);
    }
    /**
     * Only the target activity is set on these intents; no extras are added here.
     */
    @Override
    public Intent createLaunchIntent() {
        return new Intent(getActivity(), RouteActivity.class);
    }
    @Override
    public Intent createDetailIntent() {
        return new Intent(getActivity(), LiveMapActivity.class);
    }
    /**
     * Builds a new adapter on each call, passing restricted through, so filterByStatus and
     * statusFilter set on an earlier adapter do not carry over.
     */
    @Override
    public void setRestrictedMode(boolean restricted) {
        adapter = new VehicleListAdapter(getActivity(),restricted);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The inherited swipe layout and list fields are assigned from the binding before
        // super.onViewCreated, so they already hold these widgets when the base class code runs.
        swipeRefreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.vehicleList;
        setClickListeners();
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * The driver and report dialogs read the currently selected vehicle, so vehicle must be
     * non-null before either is called.
     */
    @Override
    public void showDriverDialog() {
        VehicleDriverFragment.newInstance(selectedVehicle.getVehicleId(),selectedVehicle.getVehicleNo())
                .show(getFragmentManager(),"vehicle driver");
    }
    @Override
    public void showReportFilterDialog() {
        ReportMenuFragment.newInstance(selectedVehicle.getVehicleNo(), selectedVehicle.getVehicleType(),
                selectedVehicle.getOuid(), selectedVehicle.isAnalog())
                .show(getFragmentManager(), "report filter Dialog");
    }
    @Override
    public void onVehiclesLoaded(List<VehicleData> vehicleList) {
        super.onVehiclesLoaded(vehicleList);
        // super runs first so the base class sees the new list; a null list leaves the tiles
        // showing the previous counts.
        if(vehicleList != null){
            vehicleStatusCount.doStateCount(vehicleList);
            updateStatusCounts();
        }
    }
    /**
     * Builds a fresh dialog on every call, with the menu items in a four-column grid; a pick runs
     * handleMenuItemClick before the sheet is dismissed.
     */
    public void showStatusBottomSheet() {
        BottomSheetDialog bottomSheetDialog;
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.HomeBottomDialog);
        View sheetView = getActivity().getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);
        RecyclerView recyclerView = sheetView.findViewById(R.id.bottomsheet_recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));

        BottomSheetAdapter adapter = new BottomSheetAdapter(selectedVehicle,buildMenuItems(), context,new BottomSheetAdapter.ItemSelectionListener() {
            @Override
            public void onItemSelected(BottomSheetItem item) {
                if (bottomSheetDialog != null) {
                    handleMenuItemClick(item);
                    bottomSheetDialog.dismiss();
                }

            }
        });
        recyclerView.setAdapter(adapter);

        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();

    }


    @Override
    public void setVehicle(VehicleData vehicle) {
        // super stores the vehicle first, so the sheet built next and its menu handlers see the
        // new one; every call opens the sheet.
        super.setVehicle(vehicle);
        showStatusBottomSheet();
    }


    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException error) {
        super.onResponse(response, error);
    }
    @Override
    public void onShareConfirmed(long shareDuration, List<DriverData> driverDTOS) {
        // Forwards the duration and drivers together with the selected vehicle's number, address,
        // id and coordinates to the host activity, which shares them.
        utilityListener.shareTrip(shareDuration, selectedVehicle.getVehicleNo(), driverDTOS, selectedVehicle.getAddress(),
                selectedVehicle.getVehicleId(), selectedVehicle.getLat(), selectedVehicle.getLng());
    }
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        VehicleStatus status;

        // fl_all turns status filtering off with a null status; every other tile turns it on with
        // its own status, and fl_nodata maps to VehicleStatus.NEW. An unknown id returns before
        // the adapter is touched, so the current filter stays.
        switch (viewId) {
            case R.id.fl_all:
                adapter.filterByStatus = false;
                status = null;
                break;
            case R.id.fl_overspeed:
                adapter.filterByStatus = true;
                status = VehicleStatus.OVERSPEED;
                break;
            case R.id.fl_running:
                adapter.filterByStatus = true;
                status = VehicleStatus.RUNNING;
                break;
            case R.id.fl_idle:
                adapter.filterByStatus = true;
                status = VehicleStatus.IDLE;
                break;
            case R.id.fl_stop:
                adapter.filterByStatus = true;
                status = VehicleStatus.STOPPED;
                break;
            case R.id.fl_unr:
                adapter.filterByStatus = true;
                status = VehicleStatus.UNREACHABLE;
                break;
            case R.id.fl_nodata:
                adapter.filterByStatus = true;
                status = VehicleStatus.NEW;
                break;
            case R.id.fl_inactive:
                adapter.filterByStatus = true;
                status = VehicleStatus.INACTIVE;
                break;
            default:
                return;
        }

        // Both fields are set before applyStatusFilter so it reads the new choice.
        adapter.statusFilter = status;
        adapter.applyStatusFilter();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleStatusCount = new DefaultVehicleStatusCount();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it.
        binding = VehicleListFragmentBinding.bind(inflater.inflate(R.layout.vehicle_list_fragment, container, false));
        return binding.getRoot();
    }

}
