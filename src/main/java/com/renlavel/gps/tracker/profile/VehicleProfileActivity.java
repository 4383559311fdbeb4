/*
 * Lets the user pick one of their vehicles and edit its profile. The list comes from a JSON map in
 * SessionPrefs that links each vehicle number to the id that loadVehicle sends. Choosing a vehicle
 * loads its details through VehicleProfilePresenter into the form. The update button checks the
 * form and sends a VehicleProfileUpdate. On success the cached map is rewritten under the
 * vehicle's new number.
 */
package com.renlavel.gps.tracker.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavel.gps.tracker.binding.VehicleProfileBinding;
import com.renlavel.gps.tracker.enums.LoadingStatus;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.model.VehicleProfileUpdate;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class VehicleProfileActivity extends BaseActivity implements VehicleProfileView,
        View.OnClickListener, AdapterView.OnItemSelectedListener {
    VehicleProfileBinding binding;
    /**
     * Keys are the vehicle numbers shown in the spinner. Values are the ids passed to loadVehicle,
     * and after an update they are replaced by getOuid.
     */
    Map<String, String> vehicleMap;
    ArrayAdapter<String> vehicleAdapter;
    /**
     * Key of the vehicle currently chosen in the spinner; onVehicleUpdated removes this key from
     * the map.
     */
    String selectedVehicle;
    List<String> vehicleTypes;
    List<String> loadingStatuses;
    List<Integer> speedLimits;
    VehicleProfilePresenter presenter;
    /**
     * Taken from the loaded vehicle and sent back unchanged in the update; it stays null until a
     * load completes.
     */
    String vehicleId;

    private void loadVehicleMap() {

        String stringMap = SessionPrefs.getKeyAndOuid();
        vehicleMap = new Gson().fromJson(stringMap, new TypeToken<Map<String, String>>() {
        }.getType());
        List<String> vehicles = new ArrayList<>();
        vehicles.addAll(vehicleMap.keySet());

        vehicleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, vehicles);
        // Setting the adapter makes the spinner report its first item as selected once laid out.
        // This loads the first vehicle without any tap.
        binding.vehiclesSpn.setAdapter(vehicleAdapter);

    }

    private void bindListeners() {

        binding.vehiclesSpn.setOnItemSelectedListener(this);
        binding.btnUpdate.setOnClickListener(this);
    }

    /**
     * The lists are kept in fields because fillForm picks selections with indexOf on them. A
     * server value is matched only if it equals one of these entries exactly.
     */
    private void populateSpinners() {

        vehicleTypes = VehicleType.getUiValues();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, vehicleTypes);
        binding.sprVehicleType.setAdapter(arrayAdapter);

        loadingStatuses = LoadingStatus.getUiValues();
        ArrayAdapter<String> loadingStateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, loadingStatuses);
        binding.sprLoadingState.setAdapter(loadingStateAdapter);

        // The overspeed choices are fixed. onClick turns the chosen item back into a number by
        // parsing its text, so "60" becomes 60.
        speedLimits = Arrays.asList(40, 50, 60, 65, 70, 80, 90, 100, 120, 140);
        ArrayAdapter<Integer> overSpeedAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, speedLimits);
        binding.sprOverSpeed.setAdapter(overSpeedAdapter);
    }

    @Override
    public void onVehicleUpdated(ApiResponseModel<VehicleData> response, ApiErrorException e) {
        progressLoader.hide();
        if (e == null) {
            VehicleData data = response.data;
            // Removing the old key before putting the new one makes a rename replace the entry
            // instead of adding another. For example, renaming "KA01" to "KA02" leaves only "KA02"
            // with the returned id. If the number is unchanged, the same key is simply put back.
            vehicleMap.remove(selectedVehicle);
            vehicleMap.put(data.getVehicleNo(), data.getOuid());
            Gson gson = new Gson();
            SessionPrefs.saveKeyAndOuid(gson.toJson(vehicleMap));
            Toast.makeText(this, "updated successfully", Toast.LENGTH_SHORT).show();
            finish();
        } else handleError(e);


    }

    @Override
    public void onVehicleLoaded(ApiResponseModel response, ApiErrorException e) {

        progressLoader.hide();
        if (e == null) {
            // Only the first vehicle in the returned list is shown.
            VehicleData data = (VehicleData) response.getVehicleDataList().get(0);
            fillForm(data);
        } else handleError(e);

    }

    void fillForm(VehicleData data) {

        binding.etVehicleName.setText(data.getVehicleNo());
        binding.etVehicleAliasName.setText(data.getAlias());
        vehicleId = data.getVehicleId();
        binding.sprVehicleType.setSelection(vehicleTypes.indexOf(data.getVehicleType()));

        // Adding "" turns the numeric odometer and mileage values into text for the edit fields.
        binding.etVehicleOdometer.setText(data.getOdometer() + "");
        binding.etVehicleMileage.setText(data.getMileage() + "");
        binding.etDriverNo.setText(data.getDriverPhoneNo());
        binding.sprOverSpeed.setSelection(speedLimits.indexOf(data.getOverspeed()));
        binding.sprLoadingState.setSelection(loadingStatuses.indexOf(data.getLoadingStatus()));

        binding.etRemark1.setText(data.getRemark());
        binding.etRemark2.setText(data.getExtraRemark());

    }


    @Override
    public void onClick(View v) {

        String vName = binding.etVehicleName.getText().toString();
        String aliasName = binding.etVehicleAliasName.getText().toString();
        String driverNo = binding.etDriverNo.getText().toString();
        int odometer;
        double mileage;
        try {
            // A blank or non-numeric odometer, such as "12.5", makes parseInt fail and stops the
            // submit with a toast. Mileage goes through parseDouble, so "12.5" is accepted there.
            odometer = Integer.parseInt(binding.etVehicleOdometer.getText().toString());

        } catch (NumberFormatException ignored) {
            Toast.makeText(this, "Fill Odometer field", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            mileage = Double.parseDouble(binding.etVehicleMileage.getText().toString());

        } catch (NumberFormatException ignored) {
            Toast.makeText(this, "Fill Mileage field", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the name is required. Alias, driver number and remarks may be empty.
        if (TextUtils.isEmpty(vName)) {
            Toast.makeText(this, "Fill Name", Toast.LENGTH_SHORT).show();
            return;
        }


        VehicleProfileUpdate update = new VehicleProfileUpdate();
        update.setVehicleId(vehicleId);
        update.setNewVehicleNo(vName);
        update.setNewAliasName(aliasName);
        update.setVehicleType(binding.sprVehicleType.getSelectedItem().toString());
        update.setOverspeed(Integer.parseInt(binding.sprOverSpeed.getSelectedItem().toString()));
        update.setLoadingStatus(binding.sprLoadingState.getSelectedItem().toString());
        update.setDriverPhoneNo(binding.etDriverNo.getText().toString());
        update.setMileage(mileage);
        update.setRemark1(binding.etRemark1.getText().toString());
        update.setRemark2(binding.etRemark2.getText().toString());
        update.setOdometer(odometer);

        // Loading stays visible until onVehicleUpdated hides it.
        progressLoader.showInActivity();
        presenter.updateVehicle(update);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VehicleProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupBackToolbar(binding.toolbarLayout.myToolbar, "Vehicle Profile");
        populateSpinners();
        bindListeners();
        presenter = new VehicleProfilePresenter(this);
        // Runs last so that the presenter and listeners already exist when the spinner's first
        // selection callback calls loadVehicle.
        loadVehicleMap();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Every selection, the automatic first one included, starts a server load, and the reply
        // overwrites whatever is in the form.
        selectedVehicle = vehicleAdapter.getItem(position);


        progressLoader.showInActivity();
        presenter.loadVehicle(vehicleMap.get(selectedVehicle));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
