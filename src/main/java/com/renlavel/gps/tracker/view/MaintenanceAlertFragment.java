/*
 * Edit dialog for a maintenance alert that supplies views and data to its parent
 * MaintenanceAlertDialog and uses the fields it inherits, such as alertData, calendar, isEdit and
 * typeAdapter. onCreate reads the alert JSON, vehicle number and edit flag from the arguments.
 * onCreateView binds the layout and sets the title, and onViewCreated hands views to the parent
 * and then chooses which section shows. The service type shows the odometer and last-service
 * fields, and every other type shows the start and due dates.
 */
package com.renlavel.gps.tracker.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.MaintenanceAlertEditDialogBinding;
import com.renlavel.gps.tracker.enums.MaintenanceType;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.util.DateUtils;

public class MaintenanceAlertFragment extends MaintenanceAlertDialog {
    MaintenanceAlertEditDialogBinding binding;

    /**
     * data must be JSON that Gson can map to MaintenanceAlertData; it is parsed in onCreate.
     */
    public static MaintenanceAlertFragment newInstance(String data, String vehicleNumber, boolean isEdit) {
        MaintenanceAlertFragment fragment = new MaintenanceAlertFragment();
        Bundle arg = new Bundle();
        arg.putString("maintenanceJson",data);
        arg.putString("vehicleNumber",vehicleNumber);
        arg.putBoolean("isEdit",isEdit);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // These views must be handed to the parent before super.onViewCreated, which uses them.
        startDateText = binding.dateFromValue;
        dueDateText = binding.dateToValue;
        // The parent's startDateIcon and dueDateIcon are given this layout's cancel and OK button
        // views.
        startDateIcon = binding.cancelButton;
        dueDateIcon = binding.okButton;
        lastServiceDateText = binding.lastDateText;
        odometerText = binding.odometerInput;
        super.onViewCreated(view, savedInstanceState);
        binding.typeSpinner.setAdapter(typeAdapter);

        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen type's code is written into alertData at once, so the current spinner
                // choice is what the alert carries.
                String type = parent.getItemAtPosition(position).toString();
                maintenanceType = MaintenanceType.getByText(type);
                alertData.setCode(maintenanceType.getCode());
                if(maintenanceType == MaintenanceType.SERVICE) {
                    binding.dateLayout.setVisibility(View.INVISIBLE);
                    binding.serviceLayout.setVisibility(View.VISIBLE);
                    // Picking the service type for a new alert fills the last date with the
                    // calendar's current date; an edited alert keeps its stored date.
                    if (!isEdit) {
                        String date = DateUtils.dateFormat.format(calendar.getTime());
                        binding.lastDateText.setText(date);
                    }
                } else {
                    binding.serviceLayout.setVisibility(View.INVISIBLE);
                    binding.dateLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // In edit mode the type row is hidden and the fields are filled from alertData. The
        // spinner is still moved to the stored type, so its listener sees the same type.
        if(isEdit) {
            binding.typeLayout.setVisibility(View.GONE);
            maintenanceType = MaintenanceType.getByCode(alertData.getCode());
            if(maintenanceType == MaintenanceType.SERVICE) {
                binding.dateLayout.setVisibility(View.INVISIBLE);
                binding.serviceLayout.setVisibility(View.VISIBLE);
                binding.odometerInput.setText(alertData.getLastOdometerReading() + "");
                binding.lastDateText.setText(alertData.getLastServiceDate());
            } else {
                binding.serviceLayout.setVisibility(View.INVISIBLE);
                binding.dateLayout.setVisibility(View.VISIBLE);
                binding.dateFromValue.setText(alertData.getStartDate());
                binding.dateToValue.setText(alertData.getDueDate());
            }
            // The spinner position is the code minus one, so code 1 selects the first entry and
            // codes must follow the adapter order starting at 1.
            binding.typeSpinner.setSelection(maintenanceType.getCode() - 1);
        } else {
            binding.serviceLayout.setVisibility(View.INVISIBLE);
            binding.dateLayout.setVisibility(View.VISIBLE);
            binding.typeLayout.setVisibility(View.VISIBLE);
            updateDateText(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getArguments().getString("maintenanceJson");
        vehicleNumber = getArguments().getString("vehicleNumber");
        isEdit = getArguments().getBoolean("isEdit");
        Gson gson = new Gson();
        alertData = gson.fromJson(json,MaintenanceAlertData.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.maintenance_alert_edit_dialog, container, false);
        binding = MaintenanceAlertEditDialogBinding.bind(view);
        binding.title.setText(vehicleNumber);
        // getDialog is non-null only when this fragment is shown as a dialog. The transparent
        // window background lets the layout's own background show instead of the default dialog
        // one.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return binding.getRoot();
    }
}
