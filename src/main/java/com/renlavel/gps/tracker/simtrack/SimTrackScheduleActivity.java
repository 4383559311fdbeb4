/*
 * Lets the user schedule SIM tracking for a mobile vehicle over a time window at a chosen
 * frequency. onCreate requests all vehicles. When they arrive, the spinner is filled with the
 * numbers of those whose device type is "MOBILE", and each number is mapped to its vehicle id. The
 * date and time pickers share one Calendar and the fromFieldActive flag. onClick sets the flag to
 * choose the "from" or "to" field. The picker is then seeded from that field's text, and its
 * listener writes the result back to the same field. submitSchedule joins each date and time,
 * checks the frequency and sends the request through SimTrackScheduler. The result comes back in
 * onScheduleResult.
 */
package com.renlavel.gps.tracker.simtrack;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.SimTrackBinding;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.livemap.VehicleLoader;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimTrackData;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.vehicleList.VehicleDataListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimTrackScheduleActivity extends BaseActivity implements View.OnClickListener, ScheduleCallback {
    SimTrackBinding binding;
    /**
     * Set from the vehicle response; it stays null until that response arrives.
     */
    List<VehicleData> vehicles;
    private SimTrackScheduler scheduler;
    /**
     * Maps a vehicle number shown in the spinner to the id sent to the server.
     */
    Map<String, String> vehicleIdsByNo;
    /**
     * Shared scratch value for both pickers. Each show method overwrites it from the field's text
     * before a listener changes it.
     */
    Calendar calendar;
    DatePickerDialog.OnDateSetListener dateListener;
    TimePickerDialog.OnTimeSetListener timeListener;
    private DatePickerDialog datePickerDialog;
    /**
     * True while a "from" field is being edited and false for a "to" field; the listeners read it
     * to know which TextView to update.
     */
    boolean fromFieldActive = false;

    private void populateVehicles() {
        for (VehicleData vehicleData : vehicles) {
            // Only MOBILE devices are kept. If two vehicles share a number, the later id replaces
            // the earlier one.
            if (vehicleData.getDeviceType().equals("MOBILE"))
                vehicleIdsByNo.put(vehicleData.getVehicleNo(),
                        vehicleData.getVehicleId());
        }
        // Spinner order follows HashMap key iteration, not the order of the server's list.
        List<String> vehicleNos = new ArrayList<>();
        vehicleNos.addAll(vehicleIdsByNo.keySet());
        ArrayAdapter<String> vehicleAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1,
                vehicleNos);
        binding.sprVehicles.setAdapter(vehicleAdapter);
    }

    /**
     * Needs calendar already created, since the reused date dialog is seeded from it here.
     */
    private void setupPickers() {
        binding.filterDateFromDate.setOnClickListener(this);
        binding.filterDateToDate.setOnClickListener(this);
        binding.filterDateFromTime.setOnClickListener(this);
        binding.filterDateToTime.setOnClickListener(this);
        binding.btnSchedule.setOnClickListener(this);
        dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                updateDateDisplay(false);
            }
        };

        timeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                updateTimeDisplay();
            }
        };

        // Built once and reused; showDatePicker updates its date and minimum date before each
        // show.
        datePickerDialog = new DatePickerDialog(this, dateListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Joins each date and time text with a single space to form the start and end strings.
     */
    private void submitSchedule() {
        String start = binding.filterDateFromDate.getText() + " "
                + binding.filterDateFromTime.getText();
        String end = binding.filterDateToDate.getText() + " "
                + binding.filterDateToTime.getText();
        // Null when the spinner is empty, for example before vehicles arrive or when none is
        // MOBILE. Then the method returns silently.
        Object selectedVehicle = binding.sprVehicles.getSelectedItem();
        if (selectedVehicle == null)
            return;
        // Turns the displayed number back into the vehicle id through the map filled in
        // populateVehicles.
        String vehicleId = vehicleIdsByNo.get(selectedVehicle.toString());
        SimTrackData data = new SimTrackData();
        data.setOuid(vehicleId);
        data.setStart(start);
        data.setEnd(end);
        int frequency;
        try {
            // Non-numeric input shows a toast and nothing is sent.
            frequency = Integer.parseInt(binding.etFrequency.getText().toString());
        } catch (Exception e) {
            Toast.makeText(this, getResources()
                    .getString(R.string.enter_in_number_format), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only multiples of 30 are sent: 90 gives 90 % 30 == 0 and is sent, while 45 leaves 15 and
        // shows a toast. 0 and negative multiples such as -30 also pass this check.
        if (frequency % 30 == 0) {
            data.setFrequency(frequency);
            progressLoader.showInActivity();
            scheduler.sendSchedule(data);
        } else {
            Toast.makeText(this, getResources()
                    .getString(R.string.frequency_in_multiple), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The date shown in the picker comes from the field chosen by fromFieldActive; the argument
     * does not affect which field is used.
     */
    private void showDatePicker(boolean isDateFrom) {
        // Setting the minimum to one second before now blocks past days but keeps today
        // selectable.
        long mindate = System.currentTimeMillis() - 1000;

        DatePicker datePicker = datePickerDialog.getDatePicker();
        TextView dateTV = fromFieldActive ? binding.filterDateFromDate
                : binding.filterDateToDate;
        Date date = DateUtils.parseDate(dateTV.getText().toString());
        // Seeds the shared calendar with the field's current date, so dateListener changes only
        // year, month and day on top of it.
        calendar.setTime(date);

        datePicker.updateDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setMinDate(mindate);
        datePickerDialog.show();
    }

    /**
     * Unlike the date dialog, a new 24-hour TimePickerDialog is built on every call, seeded from
     * the active time field.
     */
    private void showTimePicker() {
        TextView timeTV = fromFieldActive ? binding.filterDateFromTime
                : binding.filterDateToTime;
        Date time = DateUtils.parseTime(timeTV.getText().toString());
        calendar.setTime(time);

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, timeListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true);
        timePickerDialog.show();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.schedule_device));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * With setBothDate true both date fields get the calendar's date; otherwise fromFieldActive
     * picks which one changes.
     */
    private void updateDateDisplay(boolean setBothDate) {
        String dateString = DateUtils.dateFormat.format(calendar.getTime());
        if (setBothDate) {
            binding.filterDateToDate.setText(dateString);
            binding.filterDateFromDate.setText(dateString);
        } else {
            if (!fromFieldActive) {
                binding.filterDateToDate.setText(dateString);
            } else {
                binding.filterDateFromDate.setText(dateString);
            }
        }
    }

    /**
     * Writes only the time part of the calendar to whichever time field fromFieldActive selects.
     */
    private void updateTimeDisplay() {
        String timeString = DateUtils.timeFormat.format(calendar.getTime());
        if (fromFieldActive) {
            binding.filterDateFromTime.setText(timeString);
        } else {
            binding.filterDateToTime.setText(timeString);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_schedule:
                submitSchedule();
                break;
            // Each field sets fromFieldActive before opening its picker, because the picker's
            // listener reads the flag later to know where to write.
            case R.id.filter_date_from_date:
                fromFieldActive = true;
                showDatePicker(false);
                break;
            case R.id.filter_date_to_date:
                fromFieldActive = false;
                showDatePicker(true);
                break;
            case R.id.filter_date_from_time:
                fromFieldActive = true;
                showTimePicker();
                break;
            case R.id.filter_date_to_time:
                fromFieldActive = false;
                showTimePicker();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SimTrackBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setupToolbar();

        scheduler = new SimTrackScheduler(this);
        // Must exist before the vehicle response arrives, because populateVehicles writes into it.
        vehicleIdsByNo = new HashMap<>();
        // Created before setupPickers and updateDateDisplay, which both read it; at this point it
        // holds the current time.
        calendar = Calendar.getInstance();
        // The vehicle list comes from the server; the spinner is filled when it arrives.
        new VehicleLoader(new VehicleDataListener() {
            @Override
            public void onResponse(ApiResponseModel apiResponse, ApiErrorException error) {
                if (error == null) {
                    vehicles = apiResponse.getVehicleDataList();
                    populateVehicles();
                } else {
                    handleError(error);
                }
            }
        }).requestAllVehicles();
        setupPickers();
        // Fills both date fields with today's date, which showDatePicker later parses to seed the
        // picker.
        updateDateDisplay(true);
    }

    /**
     * Hides the loader shown in submitSchedule, then shows the confirmation toast on success or
     * passes the error to handleError.
     */
    @Override
    public void onScheduleResult(ApiResponseModel response, ApiErrorException error) {
        progressLoader.hide();
        if (error == null) {
            Toast.makeText(this, getResources().getString(R.string.schedule), Toast.LENGTH_SHORT).show();

        } else {
            handleError(error);
        }
    }
}
