/*
 * Lets the user pick a start and end date and time for a vehicle's route, then hands the range to
 * the host activity as a RouteFilterObject. Every picker result passes through one shared
 * Calendar. Each field click sets editingFrom, the picker is seeded from that field's text, and
 * the date or time listener writes the chosen value back to the same field. Date pickers are
 * bounded so the start never passes the end; on RouteActivity the end may also lie at most
 * daysRange days after the start. On OK the four texts are joined into one range string and sent
 * to the listener.
 */
package com.renlavel.gps.tracker.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.RouteFilterDialogBinding;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.fragment.app.DialogFragment;

public class RouteFilterDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set from the host activity in onAttach; the OK path in onClick uses it without a null check.
     */
    private RouteFilterListener listener;

    RouteFilterDialogBinding binding;
    /**
     * Marks which side is being edited. onClick sets it before a picker opens and the picker
     * callbacks read it afterwards, so it must not change in between.
     */
    boolean editingFrom = false;

    /**
     * Shared by both pickers and both update methods; created in onViewCreated.
     */
    Calendar calendar;
    private String vehicleNumber;

    RouteFilterObject filterObject;

    DatePickerDialog.OnDateSetListener dateSetListener;
    TimePickerDialog.OnTimeSetListener timeSetListener;
    private DatePickerDialog datePickerDialog;
    /**
     * Maximum number of days between start and end on the route screen. applyHistoryLimit may
     * raise it to 19.
     */
    private int daysRange = 7;

    public static RouteFilterDialog newInstance(String vehicleNumber){
        RouteFilterDialog fragment = new RouteFilterDialog();
        Bundle args = new Bundle();
        args.putString("vehicleNumber",vehicleNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Seeds the picker with the date in the field being edited, then sets its bounds. The upper
     * bound starts at one second before now. The lower bound is 0, the epoch, unless the end date
     * is being picked.
     */
    private void showDatePicker(boolean isTo) {
        long maxDateVal = System.currentTimeMillis() - 1000;
        // The same DatePickerDialog serves both fields, so its bounds are reset on every call.
        DatePicker datePicker = datePickerDialog.getDatePicker();
        TextView target = editingFrom ? binding.filterDateFromDate : binding.filterDateToDate;
        Date targetDate = DateUtils.parseDate(target.getText().toString());
        calendar.setTime(targetDate);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // On the route screen the end date may lie at most daysRange days after the start date
        if (getActivity() instanceof RouteActivity && !editingFrom) {
            Date fromDate = DateUtils.parseDate(binding.filterDateFromDate.getText().toString());
            calendar.setTime(fromDate);
            calendar.add(Calendar.DATE, daysRange);
            // Example: a start of the 3rd with daysRange 7 gives a maximum of the 10th, unless one
            // second before now is earlier.
            maxDateVal = Math.min(calendar.getTimeInMillis(), maxDateVal);
        }
        // The start date can never be later than the end date.
        if (!isTo) {
            maxDateVal = Math.min(maxDateVal, DateUtils.parseDate(binding.filterDateToDate.getText().toString()).getTime());
        }
        datePicker.setMaxDate(maxDateVal);
        long minDate = 0L;
        if (isTo) {
            Date minTarget = DateUtils.parseDate(binding.filterDateFromDate.getText().toString());
            // This leaves the Calendar holding the start date. onDateSet then overwrites only its
            // year, month and day, and only the date part is displayed.
            calendar.setTime(minTarget);
            minDate = minTarget.getTime();
        }
        datePicker.setMinDate(minDate);
        datePickerDialog.show();
    }

    /**
     * Parses the cached client details as JSON and widens daysRange when the user holds the listed
     * authority. Missing details or a missing authority list leave the default of 7.
     */
    private void applyHistoryLimit() {
        String response = SessionPrefs.getClientDetail();
        // Gson returns null for null input, and the next check handles that case.
        ApiResponseModel.RenlavelUserDTO userDTO = new com.google.gson.Gson().fromJson(response, ApiResponseModel.RenlavelUserDTO.class);
        if (userDTO == null) {
            return;
        }
        List<String> authorities = userDTO.getAuthorities();
        if (authorities == null) {
            return;
        }
        // Users with this authority get a wider selectable range
        if (authorities.contains("TWENTY_DAY_HISTORY_AUTHORITY")) {
            daysRange = 19;
        }
    }

    /**
     * Builds a new 24-hour picker on each call, seeded with the time in the field being edited.
     */
    private void showTimePicker(){
        Date date = DateUtils.parseTime(editingFrom ? binding.filterDateFromTime.getText().toString() : binding.filterDateToTime.getText().toString());
        calendar.setTime(date);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),timeSetListener,calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),true);
        timePickerDialog.show();
    }

    /**
     * With setBoth true, both date fields get the Calendar's date, which on the first call is
     * today. Otherwise only the field chosen by editingFrom changes.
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
     * Writes the Calendar's hour and minute into the start or end time field, as chosen by
     * editingFrom.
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
        // Creates a fresh RouteFilterObject each time the view is created.
        initFilter();

        binding.filterDateToDate.setOnClickListener(this);
        binding.filterDateFromDate.setOnClickListener(this);
        binding.filterDateFromTime.setOnClickListener(this);
        binding.filterDateToTime.setOnClickListener(this);
        binding.filterReportCancel.setOnClickListener(this);
        binding.filterReportOk.setOnClickListener(this);

        // The Calendar must exist before updateDateText and the DatePickerDialog below read it.
        calendar = Calendar.getInstance();
        // Runs before any picker can open, so the widened range already applies to the first
        // end-date pick.
        applyHistoryLimit();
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
        // Seeded with today; showDatePicker moves it to the field's date and resets its bounds
        // before each showing.
        datePickerDialog = new DatePickerDialog(getActivity(),dateSetListener,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (RouteFilterDialog.RouteFilterListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The first switch opens the pickers and the second handles the buttons; any id matches at
        // most one case across both switches.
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
                // The range takes the form "fromDate fromTime - toDate toTime", built from the
                // texts exactly as displayed.
                String fromDate = binding.filterDateFromDate.getText()+" "+binding.filterDateFromTime.getText();
                String toDate = binding.filterDateToDate.getText()+" "+binding.filterDateToTime.getText();
                filterObject.setDateRange(fromDate + " - " + toDate);

                listener.onRouteFilterApplied(filterObject);
                dismiss();
                break;
            case R.id.filter_report_cancel:
                dismiss();
                break;
        }
    }

    void initFilter(){
        filterObject = new RouteFilterObject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView uses it as the title.
        vehicleNumber = getArguments().getString("vehicleNumber");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RouteFilterDialogBinding.bind(inflater.inflate(R.layout.route_filter_dialog, container, false));
        binding.filterTitle.setText(vehicleNumber);
        // Uses a transparent window so only the layout's own background shows. This needs the
        // fragment to be shown as a dialog, or getDialog() returns null.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return binding.getRoot();
    }

    /**
     * Called once per OK click, just before the dialog is dismissed.
     */
    public interface RouteFilterListener {
        void onRouteFilterApplied(RouteFilterObject filterObject);
    }
}
