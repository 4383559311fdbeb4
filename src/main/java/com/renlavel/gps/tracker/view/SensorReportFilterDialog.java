package com.renlavel.gps.tracker.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import b.l.a.c_2;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.ReportFilterBinding;
import com.renlavel.gps.tracker.enums.SensorType;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.util.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Sensor report filter: picks a date range and a sensor type and sends them to the host's
 * ReportFilterListener.
 */
public class SensorReportFilterDialog extends c_2 implements View.OnClickListener {

    private MapHelper.ReportFilterListener listener;

    ReportFilterBinding binding;
    boolean editingFrom = false;

    Calendar calendar;

    ReportFilterObject filterObject;
    private String vehicleNumber;

    DatePickerDialog.OnDateSetListener dateSetListener;
    TimePickerDialog.OnTimeSetListener timeSetListener;
    private DatePickerDialog datePickerDialog;

    public static SensorReportFilterDialog newInstance(String vehicleNumber){
        SensorReportFilterDialog fragment = new SensorReportFilterDialog();
        Bundle b = new Bundle();
        b.putString("vehicleNumber",vehicleNumber);
        fragment.t1(b);
        return fragment;
    }

    private void showDatePicker(boolean isTo) {
        // Upper bound is one second before now, blocking future dates.
        long maxDateVal = System.currentTimeMillis() - 1000;
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Picker opens on the date of the field being edited.
        TextView target = editingFrom ? binding.fromDate : binding.toDate;
        Date fromDate = DateUtils.parseDate(target.getText().toString());
        calendar.setTime(fromDate);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePicker.setMaxDate(maxDateVal);
        // Zero leaves the start date without a lower bound.
        long minDate = 0L;
        if (isTo) {
            Date minTarget = DateUtils.parseDate(binding.fromDate.getText().toString());
            calendar.setTime(minTarget);
            // End date may not precede the start date.
            minDate = minTarget.getTime();
        }
        datePicker.setMinDate(minDate);
        datePickerDialog.show();
    }

    private void showTimePicker(){
        Date date = DateUtils.parseTime(editingFrom ? binding.fromTime.getText().toString() : binding.toTime.getText().toString());
        calendar.setTime(date);
        TimePickerDialog timePickerDialog = new TimePickerDialog(w(),timeSetListener,calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),true);
        timePickerDialog.show();
    }

    /**
     * With flag true both dates show today; otherwise only the field being edited changes.
     */
    private void updateDateText(boolean flag) {
        String dateString = DateUtils.dateFormat.format(calendar.getTime());
        if(flag){
            binding.toDate.setText(dateString);
            binding.fromDate.setText(dateString);
            return;
        }
        TextView tv;
        if(!editingFrom){
            tv = binding.toDate;
        }else {
            tv = binding.fromDate;
        }
        tv.setText(dateString);
    }

    private void updateTimeText(){
        String timeString = DateUtils.timeFormat.format(calendar.getTime());
        TextView tv;
        if(editingFrom){
            tv = binding.fromTime;
        }else {
            tv = binding.toTime;
        }
        tv.setText(timeString);
    }


    @Override
    public void P0(View view, Bundle savedInstanceState) {
        super.P0(view, savedInstanceState);
        // Spinner lists every SensorType constant in declaration order.
        ArrayAdapter<SensorType> adapter = new ArrayAdapter<SensorType>(E(), android.R.layout.simple_list_item_1, Arrays.asList(SensorType.values()));
        binding.sensorTypeSpinner.setAdapter(adapter);
        binding.toDate.setOnClickListener(this);
        binding.fromDate.setOnClickListener(this);
        binding.fromTime.setOnClickListener(this);
        binding.toTime.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);

        // Calendar must exist before the date texts and picker are initialised.
        calendar = Calendar.getInstance();
        updateDateText(true);
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                calendar.set(Calendar.YEAR,i);
                calendar.set(Calendar.MONTH,i1);
                calendar.set(Calendar.DAY_OF_MONTH,i2);
                updateDateText(false);
            }
        };

        timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                calendar.set(Calendar.HOUR_OF_DAY,i);
                calendar.set(Calendar.MINUTE,i1);
                updateTimeText();
            }
        };
        datePickerDialog = new DatePickerDialog(w(),dateSetListener,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void n0(Context context) {
        super.n0(context);
        try {
            // The host must implement MapHelper.ReportFilterListener.
            listener = (MapHelper.ReportFilterListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // First switch opens the matching picker; the second handles ok and cancel.
        switch (view.getId()){
            case R.id.filter_date_from_time:
                editingFrom = true;
                showTimePicker();
                break;
            case R.id.filter_date_from_date:
                editingFrom = true;
                showDatePicker(false);
                break;
            case R.id.filter_date_to_time:
                editingFrom = false;
                showTimePicker();
                break;
            case R.id.filter_date_to_date:
                editingFrom = false;
                showDatePicker(true);
                break;
        }
        switch (viewId){
            case R.id.filter_report_ok:

                String fromDate = binding.fromDate.getText()+" "+binding.fromTime.getText();
                String toDate = binding.toDate.getText()+" "+binding.toTime.getText();
                filterObject.setDateRange(fromDate + " - " + toDate);
                // Relies on the spinner item's text matching an enum constant name; valueOf throws
                // otherwise.
                SensorType type = SensorType.valueOf(binding.sensorTypeSpinner.getSelectedItem().toString());
                // The report type sent is the sensor type's numeric value as text.
                filterObject.setReportTypes(String.valueOf(type.value));
                listener.onReportFilterApplied(filterObject);
                F1();
                break;
            case R.id.filter_report_cancel:
                F1();
                break;
        }
    }

    @Override
    public void q0(Bundle savedInstanceState) {
        super.q0(savedInstanceState);
        vehicleNumber = C().getString("vehicleNumber");
        // A new filter object each creation; filter values are not kept across recreation.
        filterObject = new ReportFilterObject();
    }

    @Override
    public View u0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ReportFilterBinding.bind(inflater.inflate(R.layout.sensor_report_filter_dialog, container, false));
        binding.titleText.setText(vehicleNumber);
        H1().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return binding.getRoot();
    }
}
