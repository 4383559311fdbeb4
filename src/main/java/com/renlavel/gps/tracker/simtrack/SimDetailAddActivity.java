/*
 * Registers a phone's SIM as a trackable vehicle. A form collects the SIM number, operator and
 * vehicle number. submitSimDetail checks the form and builds a SimDetail with a nested Device. It
 * then shows the progress loader and passes the request to SimDetailSender. The sender's result
 * returns through onSimDetailResult, which hides the loader. Any options-menu selection moves on
 * to the scheduling screen and closes this one.
 */
package com.renlavel.gps.tracker.simtrack;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.SimDetailAddBinding;
import com.renlavel.gps.tracker.enums.SimOperatorTypes;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.util.SessionPrefs;

public class SimDetailAddActivity extends BaseActivity implements SimDetailCallback, View.OnClickListener {

    /**
     * Created in onCreate with this activity as its listener, so it must exist before the save
     * button can be pressed.
     */
    SimDetailSender detailSender;
    SimDetailAddBinding binding;

    private void populateOperators() {
        ArrayAdapter<String> operatorAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1,
                SimOperatorTypes.getAllUiValues());
        binding.simOperatorSpinner.setAdapter(operatorAdapter);
    }

    /**
     * Reads the form, rejects empty input and sends one registration request; it returns early
     * without sending when a required field is empty.
     */
    private void submitSimDetail() {
        SimDetail simDetail = new SimDetail();
        String simNo = binding.simNumberEditText.getText().toString();
        String vehicleNo = binding.vehicleNumberEditText.getText().toString();
        // Fields are checked in order, SIM number first, so only the first empty field is
        // reported. TextUtils.isEmpty tests only for zero length, so a value made only of spaces
        // passes.
        if (TextUtils.isEmpty(simNo)) {
            Toast.makeText(this, getResources().getString(R.string.enter_sim_no), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(vehicleNo)) {
            Toast.makeText(this, getResources().getString(R.string.vehicle_number), Toast.LENGTH_SHORT).show();
            return;
        }

        simDetail.setVehicleNo(vehicleNo);
        // The type, mileage and overspeed values are fixed here; only the vehicle number and the
        // username from SessionPrefs vary per request.
        simDetail.setType("Mobile");
        simDetail.setTransporterUsername(SessionPrefs.getUserName());
        simDetail.setMileage(10.0);
        simDetail.setOverspeed(80);
        SimDetail.Device device = new SimDetail.Device();
        // "MOBILE" matches the device type that SimTrackScheduleActivity filters on, so a vehicle
        // registered here can be offered on the scheduling screen.
        device.setDeviceType("MOBILE");
        device.setSimNo(simNo);
        device.setOperator(binding.simOperatorSpinner.getSelectedItem().toString());
        // The SIM number is also stored as the IMEI.
        device.setImei(simNo);
        simDetail.setDeviceDTO(device);
        // The loader shown here is hidden in onSimDetailResult, whether the request succeeded or
        // failed.
        progressLoader.showInActivity();
        detailSender.sendSimDetail(simDetail);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getResources()
                .getString(R.string.sim_detail));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void openScheduleScreen() {
        Intent scheduler = new Intent(this, SimTrackScheduleActivity.class);
        startActivity(scheduler);
        // Finishing after the start takes this form off the back stack, so going back from the
        // schedule screen does not return here.
        finish();
    }

    @Override
    public void onSimDetailResult(ApiResponseModel response, ApiErrorException error) {
        // On success only the loader is hidden and the form stays open; errors go to handleError.
        progressLoader.hide();
        if (error != null) {
            handleError(error);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            submitSimDetail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SimDetailAddBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // A " *" coloured with the accent colour is appended to the three labels to mark those
        // fields as required.
        SpannableString ss = new SpannableString(" *");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
        ss.setSpan(foregroundColorSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.simNumberLabel.append(ss);
        binding.simOperatorLabel.append(ss);
        binding.vehicleNumberLabel.append(ss);

        binding.btnSave.setOnClickListener(this);
        detailSender = new SimDetailSender(this);
        setupToolbar();
        populateOperators();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sim_detail_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item's id is not checked, so every selected item leads to the schedule screen.
        openScheduleScreen();
        return super.onOptionsItemSelected(item);
    }
}
