/*
 * Lets the user pick a date-time range and a sensor type for a vehicle's report, then sends them
 * to the host as a ReportFilterObject through ReportFilterDialog's listener interface. A spinner
 * lists every SensorType value. The date and time fields share one Calendar, and editingFrom
 * decides which field a picker reads from and writes back to. Date pickers keep the start no later
 * than the end, and the end no later than one second before now. On OK the range string and the
 * chosen type's value are set on the filter object before the listener is called.
 */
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

import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.ReportFilterBinding;
import com.renlavel.gps.tracker.enums.SensorType;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.util.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class SensorReportFilterDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Taken from the host in onAttach; the OK path calls it without a null check.
     */
    private ReportFilterDialog.ReportFilterListener listener;

    ReportFilterBinding binding;
    /**
     * Set by onClick before a picker opens and read by the update methods when the picker reports
     * back.
     */
    boolean editingFrom = false;

    Calendar calendar;

    /**
     * Created once in onCreate and filled in only when OK is clicked.
     */
    ReportFilterObject filterObject;
    private String vehicleNumber;

    DatePickerDialog.OnDateSetListener dateSetListener;
    TimePickerDialog.OnTimeSetListener timeSetListener;
    private DatePickerDialog datePickerDialog;

    public static SensorReportFilterDialog newInstance(String vehicleNumber){
        SensorReportFilterDialog fragment = new SensorReportFilterDialog();
        Bundle args = new Bundle();
        args.putString("vehicleNumber",vehicleNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses the single DatePickerDialog, seeding it from the edited field and resetting both
     * bounds each time. A start-date pick caps the maximum at the current end date. An end-date
     * pick sets the minimum to the start date.
     */
    private void showDatePicker(boolean isTo) {
        long maxDateVal = System.currentTimeMillis() - 1000;
        DatePicker datePicker = datePickerDialog.getDatePicker();
        TextView target = editingFrom ? binding.filterDateFromDate : binding.filterDateToDate;
        Date targetDate = DateUtils.parseDate(target.getText().toString());
        calendar.setTime(targetDate);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The start date can never be later than the end date.
        if (!isTo) {
            maxDateVal = Math.min(maxDateVal, DateUtils.parseDate(binding.filterDateToDate.getText().toString()).getTime());
        }
        datePicker.setMaxDate(maxDateVal);
        // A start-date pick keeps this minimum of 0, the epoch, so it has no real lower bound.
        long minDate = 0L;
        if (isTo) {
            Date minTarget = DateUtils.parseDate(binding.filterDateFromDate.getText().toString());
            calendar.setTime(minTarget);
            minDate = minTarget.getTime();
        }
        datePicker.setMinDate(minDate);
        datePickerDialog.show();
    }

    /**
     * Builds a new 24-hour picker on each call, seeded from the edited time field.
     */
    private void showTimePicker(){
        Date date = DateUtils.parseTime(editingFrom ? binding.filterDateFromTime.getText().toString() : binding.filterDateToTime.getText().toString());
        calendar.setTime(date);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),timeSetListener,calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),true);
        timePickerDialog.show();
    }

    /**
     * With setBoth true both dates show today; otherwise only the field being edited changes.
     */
    private void updateDateText(boolean setBoth) {
        String dateString = DateUtils.dateFormat.format(calendar.getTime());
        if(setBoth){
            binding.filterDateToDate.setText(dateString);
            binding.filterDateFromDate.setText(dateString);
            return;
        }
        TextView tv;
        if(!editingFrom){
            tv = binding.filterDateToDate;
        }else {
            tv = binding.filterDateFromDate;
        }
        tv.setText(dateString);
    }

    /**
     * Writes the hour and minute back into the time field chosen by editingFrom.
     */
    private void updateTimeText(){
        String timeString = DateUtils.timeFormat.format(calendar.getTime());
        TextView tv;
        if(editingFrom){
            tv = binding.filterDateFromTime;
        }else {
            tv = binding.filterDateToTime;
        }
        tv.setText(timeString);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter displays each SensorType's toString(). onClick converts the selected text
        // back with valueOf, so that text must match the constant names.
        ArrayAdapter<SensorType> adapter = new ArrayAdapter<SensorType>(getContext(), android.R.layout.simple_list_item_1, Arrays.asList(SensorType.values()));
        binding.sensorSpinnerType.setAdapter(adapter);
        binding.filterDateToDate.setOnClickListener(this);
        binding.filterDateFromDate.setOnClickListener(this);
        binding.filterDateFromTime.setOnClickListener(this);
        binding.filterDateToTime.setOnClickListener(this);
        binding.filterReportCancel.setOnClickListener(this);
        binding.filterReportOk.setOnClickListener(this);

        // The Calendar must be created before updateDateText and the DatePickerDialog below use
        // it.
        calendar = Calendar.getInstance();
        updateDateText(true);
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR,year);
                calendar.set(Calendar.MONTH,month);
                calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                updateDateText(false);
            }
        };

        timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
                calendar.set(Calendar.MINUTE,minute);
                updateTimeText();
            }
        };
        // Seeded with today; showDatePicker resets its date and bounds before each showing.
        datePickerDialog = new DatePickerDialog(getActivity(),dateSetListener,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement ReportFilterDialog.ReportFilterListener.
            listener = (ReportFilterDialog.ReportFilterListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The first switch handles the four picker fields and the second handles the OK and cancel
        // buttons.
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

                String fromDate = binding.filterDateFromDate.getText()+" "+binding.filterDateFromTime.getText();
                String toDate = binding.filterDateToDate.getText()+" "+binding.filterDateToTime.getText();
                filterObject.setDateRange(fromDate + " - " + toDate);
                // Maps the spinner text back to a constant; valueOf throws
                // IllegalArgumentException if the text is not a constant name.
                SensorType type = SensorType.valueOf(binding.sensorSpinnerType.getSelectedItem().toString());
                // The report types field carries the type's numeric value as a string, not its
                // name.
                filterObject.setReportTypes(String.valueOf(type.value));
                listener.onReportFilterApplied(filterObject);
                dismiss();
                break;
            case R.id.filter_report_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView sets the title from it.
        vehicleNumber = getArguments().getString("vehicleNumber");
        filterObject = new ReportFilterObject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ReportFilterBinding.bind(inflater.inflate(R.layout.sensor_report_filter_dialog, container, false));
        binding.filterTitle.setText(vehicleNumber);
        // Uses a transparent window so only the layout's own background shows; this needs the
        // fragment to be shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return binding.getRoot();
    }
}
