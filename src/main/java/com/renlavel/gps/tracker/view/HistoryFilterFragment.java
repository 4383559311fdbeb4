/*
 * Dialog for picking a date and time for a vehicle's history. Both pickers write into one Calendar
 * that onCreate sets to the current moment. onViewCreated shows that date, builds the date picker
 * and both set-listeners, and wires the clicks. On OK the host, which onAttach casts to
 * FilterListener, receives the date and time labels joined by a space, and then the dialog closes.
 */
package com.renlavel.gps.tracker.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.DateTimeFilterBinding;
import com.renlavel.gps.tracker.util.DateUtils;

import java.util.Calendar;

public class HistoryFilterFragment extends DialogFragment implements View.OnClickListener {
    DateTimeFilterBinding binding;
    String vehicleNumber;
    DatePickerDialog datePickerDialog;
    TimePickerDialog.OnTimeSetListener timeSetListener;
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Shared by both listeners, so choosing a date keeps the earlier time and choosing a time
     * keeps the earlier date.
     */
    Calendar calendar;
    HistoryFilterFragment.FilterListener listener;

    public static HistoryFilterFragment newInstance(String vehicleNumber) {
        HistoryFilterFragment fragment = new HistoryFilterFragment();
        Bundle arg = new Bundle();
        arg.putString("vehicleNumber", vehicleNumber);
        fragment.setArguments(arg);
        return fragment;
    }

    public HistoryFilterFragment() {
        // Required empty public constructor
    }

    /**
     * A new time dialog is made on each tap, so it opens at the hour and minute currently in the
     * calendar, in 24-hour mode.
     */
    private void showTimePicker() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.filterTitle.setText(vehicleNumber);
        binding.tvDate.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
        binding.filterLocationOk.setOnClickListener(this);
        binding.filterLocationCancel.setOnClickListener(this);
        // Only the date label is filled at start. The time label keeps the layout's text until a
        // time is picked.
        binding.tvDate.setText(DateUtils.dateFormat.format(calendar.getTime()));
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String date = DateUtils.dateFormat.format(calendar.getTime());
                binding.tvDate.setText(date);
            }
        };
        datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // timeSetListener is first assigned here. The tv_time click that uses it can only fire
        // after this method returns.
        timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                String time = DateUtils.timeFormat.format(calendar.getTime());
                binding.tvTime.setText(time);
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FilterListener; otherwise this cast throws ClassCastException.
        listener = (HistoryFilterFragment.FilterListener) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_location_ok:
                // The reported string is the two labels' text joined by one space, in the formats
                // DateUtils gives them.
                listener.onComplete(binding.tvDate.getText().toString() + " " + binding.tvTime.getText().toString());
                // falls through so the dialog is dismissed after reporting
            case R.id.filter_location_cancel:
                dismiss();
                break;
            case R.id.tv_date:
                datePickerDialog.show();
                break;
            case R.id.tv_time:
                showTimePicker();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance. A missing "vehicleNumber" key leaves the title null.
        vehicleNumber = getArguments().getString("vehicleNumber");
        calendar = Calendar.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_location_filter_view, container, false);
        binding = DateTimeFilterBinding.bind(view);
        return binding.getRoot();
    }

    public interface FilterListener {
        public void onComplete(String dateTime);
    }
}
