/*
 * Dialog base that lists the drivers of one vehicle and lets the user call or unassign them. The
 * arguments name the vehicle, and onStart asks the request controller for that vehicle's drivers.
 * The controller answers through onVehicleDriversResult, which fills the adapter. A removal goes
 * through a confirmation dialog, then a remove request, then a fresh fetch on success.
 * removeRequested blocks a second dialog until the list comes back or the removal fails.
 * Subclasses must create loader before onStart, because the driver result calls loader.hide().
 */
package com.renlavel.gps.tracker.driver;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.util.ProgressLoader;

import java.util.List;

public abstract class BaseDriverFragment extends DialogFragment implements VehicleDriverCallback, VehicleDriverAdapter.VehicleDriverAdapterListener {
  public String vehicleOuid,vehicleNo;
  VehicleDriverRequestController vehicleDriverRequest;
  public ProgressLoader loader;
  public VehicleDriverAdapter driverAdapter;
  // set once a removal is confirmed, cleared when the driver list is reloaded
  boolean removeRequested;
  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so the list is fetched again each time the dialog becomes visible.
    vehicleDriverRequest.fetchVehicleDrivers(vehicleOuid);
  }

  void showRemoveDialog(DriverData selectedDriver){
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Confirmation");
    builder.setMessage("Do you want to remove " + selectedDriver.getFirstName() + " " + selectedDriver.getLastName() + " from " + selectedDriver.getVehicleNo());
    // Not cancelable, so only the two buttons close the dialog.
    builder.setCancelable(false);
    builder.setNegativeButton(getResources().getString(R.string.block_device_cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

      }
    });
    builder.setPositiveButton("YES,REMOVE", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        vehicleDriverRequest.removeDriverFromVehicle(vehicleOuid,selectedDriver.getId());

        // The flag is cleared only by onVehicleDriversResult or by a failed removal, so until then
        // taps on remove show no dialog.
        removeRequested=true;

      }
    });
    builder.create().show();
  }

  @Override
  public void onCallDriver(String selectedDriver) {
    ((BaseActivity)getActivity()).setPhoneNumber(selectedDriver);
    // Hands the number to the hosting activity, which must be a BaseActivity, and then closes this
    // dialog.
    dismiss();
  }

  @Override
  public void onRemoveResult(ApiResponseModel data, ApiErrorException ex) {
    if (ex == null) {
      vehicleDriverRequest.fetchVehicleDrivers(vehicleOuid);
    } else {
      removeRequested=false;
      if (getActivity() != null) ((BaseActivity)getActivity()).handleError(ex);
    }
  }
  @Override
  public void onVehicleDriversResult(ApiResponseModel data, ApiErrorException ex) {
    loader.hide();
    removeRequested=false;
    if (ex == null) {
      driverAdapter.setDrivers((List<DriverData>) data.data);
    } else if (getActivity() != null) {
      ((BaseActivity)getActivity()).handleError(ex);
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    vehicleDriverRequest = new VehicleDriverRequestController(this);
    vehicleNo=getArguments().getString("vehicleNo");
    vehicleOuid=getArguments().getString("vehicleOuid");
    driverAdapter = new VehicleDriverAdapter(getContext());
    driverAdapter.setListener(this);
  }


  @Override
  public void onRemoveDriver(DriverData selectedDriver) {
  if(!removeRequested)
      showRemoveDialog(selectedDriver);
  }
}
