/*
 * Dialog fragment that edits one maintenance alert: the service type takes a last-service date and
 * an odometer reading, and other types take a start date and a due date. All date fields share one
 * DatePickerDialog and one Calendar. onClick records the target field in startDateSelected,
 * showDatePicker preloads that field's date, and the date-set callback writes the pick back
 * through updateDateText. On OK the values go into alertData, which the listener receives. The
 * view fields, alertData and maintenanceType are not set here and must be filled in before use.
 */
package com.renlavel.gps.tracker.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.MaintenanceType;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MaintenanceAlertDialog extends DialogFragment implements View.OnClickListener {
    private MaintenanceAlertListener listener;
    public String vehicleNumber;
    public boolean isEdit;
    public MaintenanceType maintenanceType;
    public TextView startDateText;
    public TextView lastServiceDateText;
    public TextView dueDateText;
    DatePickerDialog.OnDateSetListener dateSetListener;
    public Calendar calendar;
    public DatePickerDialog datePickerDialog;
    public MaintenanceAlertData alertData;
    public TextView odometerText;
    public ImageView dueDateIcon;
    public ImageView startDateIcon;
    ArrayAdapter<String> typeAdapter;
    /**
     * True while the start-date field is the one being picked; it chooses both the picker's
     * initial date and the field that receives the result.
     */
    boolean startDateSelected = false;

    /**
     * limitToStartDate is true only for the due date, whose earliest selectable day becomes the
     * start date.
     */
    private void showDatePicker(boolean limitToStartDate) {

        long minDate;
        DatePicker datePicker = datePickerDialog.getDatePicker();
        String dateText;
        if (maintenanceType == MaintenanceType.SERVICE) {
            dateText = lastServiceDateText.getText().toString();
        } else if (startDateSelected) {
            dateText = startDateText.getText().toString();
        } else {
            dateText = dueDateText.getText().toString();
        }
        // The field's text must parse with DateUtils, since the result goes straight into the
        // shared calendar.
        Date date = DateUtils.parseDate(dateText);
        calendar.setTime(date);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (limitToStartDate) {

            // The calendar now holds the start date, but onDateSet overwrites its year, month and
            // day before the next read.
            date = DateUtils.parseDate(startDateText.getText().toString());
            calendar.setTime(date);
            minDate = date.getTime();
        } else {
            // Zero is the epoch, which clears any limit left over from an earlier due-date pick.
            minDate = 0;
        }
        datePicker.setMinDate(minDate);
        datePickerDialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        calendar = Calendar.getInstance();
        dueDateText.setOnClickListener(this);
        startDateText.setOnClickListener(this);
        lastServiceDateText.setOnClickListener(this);
        startDateIcon.setOnClickListener(this);
        dueDateIcon.setOnClickListener(this);
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateText(false);
            }
        };
        // Created once and reused; showDatePicker resets its date and minimum each time before
        // showing it.
        datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


        ArrayList<String> types = MaintenanceType.getTypes();
        typeAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, types);
        typeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    }

    public void setMaintenanceListener(MaintenanceAlertListener listener) {
        this.listener = listener;
    }

    /**
     * A dialog recreated by the framework gets its listener back from the host activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof MaintenanceAlertListener) {
            listener = (MaintenanceAlertListener) context;
        }
    }

    /**
     * With setBoth true both the due date and start date get the same value; otherwise startDateSelected
     * decides which field changes.
     */
    public void updateDateText(boolean setBoth) {
        // Formats the shared calendar, so callers set it first; the service type always writes the
        // last-service field, whatever setBoth says.
        String format = DateUtils.dateFormat.format(calendar.getTime());
        if (maintenanceType == MaintenanceType.SERVICE) {
            lastServiceDateText.setText(format);
        } else if (setBoth) {
            dueDateText.setText(format);
            startDateText.setText(format);
        } else if (!startDateSelected) {
            dueDateText.setText(format);
        } else {
            startDateText.setText(format);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The start date has no lower bound, while the due date below cannot be earlier than
            // the start date.
            case R.id.filter_date_from_date:
                startDateSelected = true;
                showDatePicker(false);
                break;
            case R.id.filter_date_to_date:
                startDateSelected = false;
                showDatePicker(true);
                break;
            case R.id.filter_report_cancel:
                dismiss();
                break;
            case R.id.tv_last_date:
                startDateSelected = false;
                showDatePicker(false);
                break;

        }
        // OK is handled outside the switch; a failed odometer parse returns early and leaves the
        // dialog open.
        if (view.getId() == R.id.filter_report_ok) {
            if (maintenanceType == MaintenanceType.SERVICE) {
                // The odometer text has to be an integer, or the alert is not saved.
                Integer odometer;
                try {
                    // Integer.valueOf accepts only a plain signed integer: "1200" gives 1200,
                    // while "", "12.5" or " 1200" throw and show the error.
                    odometer = Integer.valueOf(odometerText.getText().toString());
                } catch (NumberFormatException e) {
                    odometerText.setError(getString(R.string.enter_in_number_format));
                    return;
                }
                alertData.setLastServiceDate(lastServiceDateText.getText().toString());
                alertData.setLastOdometerReading(odometer);
            } else {
                alertData.setStartDate(startDateText.getText().toString());
                alertData.setDueDate(dueDateText.getText().toString());
            }
            // Both paths tag the alert with the type's code; the listener must be set by now,
            // either through setMaintenanceListener or by the host activity in onAttach.
            alertData.setCode(maintenanceType.getCode());
            listener.onMaintenanceAlertSaved(alertData);
            super.dismiss();
        }
    }

    public interface MaintenanceAlertListener {
        void onMaintenanceAlertSaved(MaintenanceAlertData alertData);
    }
}
