/*
 * Collects a from/to date-time range and at least one vehicle status, then hands them to the
 * hosting activity as a ReportFilterObject. newInstance stores the vehicle number in the
 * arguments. onCreate reads it, onCreateView shows it as the title, and onViewCreated fills
 * default dates, builds the status list and sends every click to onClick. The four date and time
 * text fields hold the only lasting filter state, and the single calendar is reseeded from a field
 * each time a picker opens. OK checks order and selection before it calls the listener and
 * dismisses.
 */
package com.renlavel.gps.tracker.report;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.StatusReportFilterBinding;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.view.ReportFilterDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Status report filter: a from/to date and time and a checklist of statuses, sent to the host's
 * ReportFilterDialog.ReportFilterListener.
 */
public class StatusReportFilterDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * ReportFilterListener fails at attach time instead of when OK is pressed.
     */
    private ReportFilterDialog.ReportFilterListener listener;
    StatusReportFilterBinding binding;
    MultiSelectionAdapter statusAdapter;
    boolean editingFrom;
    /**
     * Scratch calendar shared by both pickers; each picker overwrites it from its own field before
     * use, so no value carries over between fields.
     */
    Calendar calendar;
    private String vehicleNumber;

    /**
     * The vehicle number travels in the argument bundle under "vehicleNumber", the same key
     * onCreate reads, so it survives the fragment being recreated.
     */
    public static StatusReportFilterDialog newInstance(String vehicleNumber) {
        StatusReportFilterDialog fragment = new StatusReportFilterDialog();
        Bundle b = new Bundle();
        b.putString("vehicleNumber", vehicleNumber);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Six rows in display order, each pairing an icon, the status's database value as its
     * selection key, and a label. The first row is keyed by STARTED's database value but labelled
     * with RUNNING's UI value.
     */
    static List<StatusItem> statusItems() {
        List<StatusItem> items = new ArrayList<>();
        items.add(new StatusItem(R.drawable.status_green, VehicleStatus.STARTED.getDbValue(), VehicleStatus.RUNNING.getUiValue()));
        items.add(new StatusItem(R.drawable.status_red, VehicleStatus.STOPPED.getDbValue(), VehicleStatus.STOPPED.getUiValue()));
        items.add(new StatusItem(R.drawable.status_yello, VehicleStatus.IDLE.getDbValue(), VehicleStatus.IDLE.getUiValue()));
        items.add(new StatusItem(R.drawable.status_overspeed, VehicleStatus.OVERSPEED.getDbValue(), VehicleStatus.OVERSPEED.getUiValue()));
        items.add(new StatusItem(R.drawable.ac_report, VehicleStatus.AC_ON.getDbValue(), VehicleStatus.AC_ON.getUiValue()));
        items.add(new StatusItem(R.drawable.status_report_inactive, VehicleStatus.UNREACHABLE.getDbValue(), VehicleStatus.UNREACHABLE.getUiValue()));
        return items;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ReportFilterDialog.ReportFilterListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only set when the dialog comes from newInstance; a dialog built with
        // the bare constructor has no arguments here.
        vehicleNumber = getArguments().getString("vehicleNumber");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog framework attaches the returned root
        // itself.
        binding = StatusReportFilterBinding.bind(inflater.inflate(R.layout.status_report_filter_dialog, container, false));
        binding.filterTitle.setText(vehicleNumber);
        // A transparent window background stops the dialog's default frame from drawing behind the
        // layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults span today from midnight to now, for example opened at 14:35 the range is today
        // 00:00 to today 14:35.
        calendar = Calendar.getInstance();
        String today = DateUtils.dateFormat.format(calendar.getTime());
        binding.filterDateFromDate.setText(today);
        binding.filterDateToDate.setText(today);
        binding.filterDateFromTime.setText("00:00");
        binding.filterDateToTime.setText(DateUtils.timeFormat.format(calendar.getTime()));
        statusAdapter = new MultiSelectionAdapter(getContext(), statusItems());
        binding.statusReportRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.statusReportRecyclerView.setAdapter(statusAdapter);
        binding.filterDateFromDate.setOnClickListener(this);
        binding.filterDateFromTime.setOnClickListener(this);
        binding.filterDateToDate.setOnClickListener(this);
        binding.filterDateToTime.setOnClickListener(this);
        binding.filterOkButton.setOnClickListener(this);
        binding.filterCancelButton.setOnClickListener(this);
    }

    /**
     * The picker opens on the date currently shown, because the calendar is parsed from the target
     * field first.
     */
    private void showDatePicker(final TextView target) {
        calendar.setTime(DateUtils.parseDate(target.getText().toString()));
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker's month is zero-based like Calendar's, so it passes straight through;
                // the time of day already in the calendar is left as it is.
                calendar.set(year, month, day);
                target.setText(DateUtils.dateFormat.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The maximum is one second before now, so future days cannot be picked while today still
        // can.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    private void showTimePicker(final TextView target) {
        // Only hour and minute are changed below; the field text is all that keeps the result.
        calendar.setTime(DateUtils.parseTime(target.getText().toString()));
        new TimePickerDialog(getActivity(), (picker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            target.setText(DateUtils.timeFormat.format(calendar.getTime()));
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter_date_from_date:
                showDatePicker(binding.filterDateFromDate);
                break;
            case R.id.filter_date_from_time:
                showTimePicker(binding.filterDateFromTime);
                break;
            case R.id.filter_date_to_date:
                showDatePicker(binding.filterDateToDate);
                break;
            case R.id.filter_date_to_time:
                showTimePicker(binding.filterDateToTime);
                break;
            case R.id.filter_report_ok:
                // Date and time are joined with one space; the same strings become the date range
                // sent to the listener.
                String from = binding.filterDateFromDate.getText() + " " + binding.filterDateFromTime.getText();
                String to = binding.filterDateToDate.getText() + " " + binding.filterDateToTime.getText();
                Date fromDate = DateUtils.parseDateTime(from);
                Date toDate = DateUtils.parseDateTime(to);
                // The range is rejected only when both strings parse and the end is strictly
                // earlier. Equal times pass, and if either parse returns null the check is
                // skipped. From 10:00 to 09:30 on the same day shows the toast and keeps the
                // dialog open.
                if (fromDate != null && toDate != null && toDate.before(fromDate)) {
                    Toast.makeText(getContext(), getString(R.string.end_date_before_start_date), Toast.LENGTH_SHORT).show();
                    return;
                }
                String types = statusAdapter.joinSelectedKeys();
                // An empty key string means no status is ticked, so nothing is sent.
                if (types.isEmpty()) {
                    Toast.makeText(getContext(), getString(R.string.select_a_status), Toast.LENGTH_SHORT).show();
                    return;
                }
                ReportFilterObject filterObject = new ReportFilterObject();
                // Sent as "from - to", for example the from date and time, a spaced dash, then the
                // to date and time.
                filterObject.setDateRange(from + " - " + to);
                filterObject.setReportTypes(types);
                // The listener runs before dismiss, while the dialog is still attached.
                listener.onReportFilterApplied(filterObject);
                dismiss();
                break;
            case R.id.filter_report_cancel:
                // Cancel dismisses without calling the listener, so the host's filter is
                // unchanged.
                dismiss();
                break;
        }
    }
}
