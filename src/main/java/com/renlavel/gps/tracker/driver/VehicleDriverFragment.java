/*
 * Concrete dialog for a vehicle's drivers: it inflates the layout and titles it with the vehicle
 * number. It shows a loader until the driver list arrives and opens DriverListActivity in select
 * mode to assign another driver.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renlavel.gps.tracker.binding.VehicleDriverBinding;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.ProgressLoader;

public class VehicleDriverFragment extends BaseDriverFragment {
    VehicleDriverBinding binding;

    public static VehicleDriverFragment newInstance(String vehicleOuid,String vehicleNo) {
      VehicleDriverFragment vehicleDriverFragment = new VehicleDriverFragment();
      Bundle b = new Bundle();
      // These keys must match the ones read in BaseDriverFragment.onCreate.
      b.putString("vehicleOuid", vehicleOuid);
      b.putString("vehicleNo", vehicleNo);
      vehicleDriverFragment.setArguments(b);
      return vehicleDriverFragment;
    }

    private void openDriverList(View v) {
      Intent intent = new Intent(getActivity(), DriverListActivity.class);
      intent.putExtra(IntentExtras.SELECT_MODE, true);

      intent.putExtra(IntentExtras.VEHICLE_OUID, vehicleOuid);
      intent.putExtra(IntentExtras.VEHICLE_NO, vehicleNo);
      startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      binding=VehicleDriverBinding.inflate(inflater);
      return binding.getRoot();
    }
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.vehicleDriverRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Uses the adapter built in BaseDriverFragment.onCreate, which the driver result fills.
    binding.vehicleDriverRecyclerView.setAdapter(driverAdapter);
    updateTitle();
    // The window background is made transparent so only the inflated layout's own background
    // shows.
    getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    // The loader is made here, before onStart starts the fetch whose result calls loader.hide().
    // It stays visible until that result arrives.
    loader = new ProgressLoader(getActivity(), view);
    loader.showInView();
    binding.btnAssignDriver.setOnClickListener(v -> openDriverList(v));
  }

  protected void updateTitle() {
    binding.reportFilterTitle.setText("Drivers for " + vehicleNo);
  }


}
