/*
 * Drives a start/end date pair shown in two TextViews through one shared DatePickerDialog.
 * showStartPicker and showEndPicker set fromMode before opening the dialog, and the dialog's
 * listener later reads fromMode to decide which view receives the picked date. Both views start at
 * today's date, and the DateChangeListener fires only when an end date is picked, not when the
 * start changes.
 */
package com.renlavel.gps.tracker.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Helper for date range selection with start/end date pickers.
 */
public class DatePickerHelper {

    public TextView startView, endView;
    public TextView startLabel, endLabel;
    /**
     * True while the start date is being edited; read when the dialog reports a date, so it must
     * be set before showPicker.
     */
    boolean fromMode = false;
    Calendar calendar;
    DatePickerDialog.OnDateSetListener dateSetListener;
    private DateChangeListener callback;
    private DatePickerDialog dialog;

    public DatePickerHelper(Context context, DateChangeListener listener, TextView startView, TextView endView, TextView startLabel, TextView endLabel) {

        this.startView = startView;
        this.endView = endView;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.callback = listener;

        calendar = Calendar.getInstance();
        // With firstTime true, updateText writes today to endView and then falls through to
        // startView, so both fields start equal and the callback is not called.
        updateText(true);
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateText(false);
            }

        };

        dialog = new DatePickerDialog(context, dateSetListener, calendar.get(Calendar.YEAR), calendar
                .get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void showPicker(boolean min) {
        // The maximum is one second before now, which blocks picking a future day.
        long max = System.currentTimeMillis() - (1000);
        DatePicker startDatePicker = dialog.getDatePicker();
        Date initialDate = fromMode ? DateUtils.parseDate(startView.getText().toString()) : DateUtils.parseDate(endView.getText().toString());
        calendar.setTime(initialDate);
        startDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        startDatePicker.setMaxDate(max);
        long startDate = 0;
        // Only the end picker passes min, which bounds it below by the start date so the range
        // can't run backwards; the start picker gets a minimum of 0, the epoch.
        if (min) {
            Date minDate = DateUtils.parseDate(startView.getText().toString());
            calendar.setTime(minDate);
            startDate = minDate.getTime();
        }
        startDatePicker.setMinDate(startDate);
        dialog.show();
    }

    private void updateText(boolean firstTime) {
        String date = DateUtils.dateFormat.format(calendar.getTime());
        if (firstTime) {
            endView.setText(date);
        } else if (!fromMode) {
            endView.setText(date);
            callback.onDateChanged();
            return;
        }
        startView.setText(date);
    }

    public void showStartPicker() {
        fromMode = true;
        showPicker(false);
    }

    public void showEndPicker() {
        fromMode = false;
        showPicker(true);
    }

    public interface DateChangeListener {
        void onDateChanged();
    }

}
