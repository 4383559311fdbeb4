/*
 * Dialog that lets the user pick a from date and a to date for one vehicle and hands the range
 * back to the host activity. Both fields start at today. Tapping either field opens one shared
 * DatePickerDialog whose bounds are recomputed from the current field texts. The picked day is
 * written back only into the field that was tapped, which fromDateSelected tracks. OK builds a
 * whole-day range string into a fresh RouteFilterObject, passes it to the OnFilterListener
 * captured in onAttach and then closes the dialog.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.DateRangeFilterBinding;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.renlavel.gps.tracker.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class KmFilterDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    DateRangeFilterBinding binding;
    RouteFilterObject filterObject;
    DatePickerDialog.OnDateSetListener dateSetListener;

    Calendar calendar;
    /**
     * True while the from field is being edited; it steers both showDatePicker and the date-set
     * listener to that field.
     */
    boolean fromDateSelected=false;
    private OnFilterListener listener;
    private String vehicleNumber;
    private DatePickerDialog datePickerDialog;


    public static KmFilterDialog newInstance(String vehicleNumber) {
        KmFilterDialog fragment = new KmFilterDialog();
        Bundle args = new Bundle();
        args.putString("vehicleNumber", vehicleNumber);
        // The vehicle number is passed as an argument bundle so it survives recreation; onCreate reads
        // it back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation makes a new filter object, so nothing carries over from an earlier
        // dialog.
        initFilterObject();
        binding.filterDateToDate.setOnClickListener(this);
        binding.filterDateFromDate.setOnClickListener(this);
        binding.filterReportCancel.setOnClickListener(this);
        binding.filterReportOk.setOnClickListener(this);
        calendar = Calendar.getInstance();
        // The calendar holds the current time here, so both fields start as today's date.
        updateDateText(true);
        // Only year, month and day are copied from the picker, so the calendar keeps its time of
        // day.
        dateSetListener = (picker, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateText(false);
        };
        datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    void initFilterObject() {
        filterObject = new RouteFilterObject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnFilterListener; otherwise the cast fails and a
            // new ClassCastException naming the activity is thrown.
            listener = (OnFilterListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (v.getId()) {
            case R.id.filter_date_from_date:
                fromDateSelected = true;
                showDatePicker(false);
                break;
            case R.id.filter_date_to_date:
                fromDateSelected = false;
                showDatePicker(true);
                break;
            default:
                break;
        }
        // The first switch handles the date fields and this one the buttons, both keyed on the
        // same view id.
        switch (id) {
            case R.id.filter_report_ok:
                // With fields showing F and T, the range becomes "F 00:00 - T 23:59", covering
                // both whole days.
                filterObject.setDateRange(binding.filterDateFromDate.getText() + " 00:00 - " + binding.filterDateToDate.getText() + " 23:59");
                listener.onFilterApplied(filterObject);
            // OK has no break, so after notifying the listener it also reaches this dismiss.
            case R.id.filter_report_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void showDatePicker(boolean limitToFromDate) {
        // The default upper bound is one second before now, so no future day can be chosen.
        long maxDate = System.currentTimeMillis() - 1000;
        DatePicker picker = datePickerDialog.getDatePicker();
        // The picker opens on the date currently shown in the field being edited.
        Date date = DateUtils.parseDate(fromDateSelected ? binding.filterDateFromDate.getText().toString() : binding.filterDateToDate.getText().toString());
        calendar.setTime(date);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // on the route screen the end date may be at most two days after the start date
        if (getActivity() instanceof RouteActivity && !fromDateSelected) {
            Date fromDate = DateUtils.parseDate(binding.filterDateFromDate.getText().toString());
            calendar.setTime(fromDate);
            // Example: a from date on the 10th gives the to picker a maximum on the 12th.
            calendar.add(Calendar.DAY_OF_MONTH, 2);
            maxDate = calendar.getTimeInMillis();
        }
        // The from date can never be later than the to date.
        if (!limitToFromDate) {
            // Example: if the to field shows yesterday, the from picker cannot go past yesterday,
            // even though now is later.
            maxDate = Math.min(maxDate, DateUtils.parseDate(binding.filterDateToDate.getText().toString()).getTime());
        }
        picker.setMaxDate(maxDate);
        // Zero milliseconds, the epoch, leaves the from date with no practical lower bound.
        long minDate = 0;
        // limitToFromDate is true only for the to date, so it can never be earlier than the from date.
        if (limitToFromDate) {
            // This also moves the calendar to the from date, whose day the date-set listener then
            // overwrites.
            date = DateUtils.parseDate(binding.filterDateFromDate.getText().toString());
            calendar.setTime(date);
            minDate = date.getTime();
        }
        picker.setMinDate(minDate);
        datePickerDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Requires the bundle from newInstance; without arguments getArguments returns null and
        // this line throws.
        vehicleNumber = args.getString("vehicleNumber");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.km_summary_filter_dialog, container, false);
        binding = DateRangeFilterBinding.bind(view);
        binding.filterTitle.setText(vehicleNumber);
        // A transparent window background means only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    private void updateDateText(boolean setBoth) {
        String format = DateUtils.dateFormat.format(calendar.getTime());
        // setBoth=true fills both fields; otherwise only the field named by fromDateSelected changes.
        if (setBoth) {
            binding.filterDateToDate.setText(format);
            binding.filterDateFromDate.setText(format);
        } else {
            if (fromDateSelected) {
                binding.filterDateFromDate.setText(format);
            } else {
                binding.filterDateToDate.setText(format);
            }
        }
    }

    /**
     * Implemented by the host activity; it receives the filter object when OK is pressed.
     */
    public interface OnFilterListener {
        public void onFilterApplied(RouteFilterObject filterObject);
    }
}
