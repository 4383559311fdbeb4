/*
 * Shared base for driver screens. onCreate reads the driver passed in the intent, which is null
 * when none was sent, and creates the DriverSaver used for add and edit requests. It also prepares
 * one date picker dialog seeded with today's date. When a date is picked, onDatePicked writes it
 * into the shared calendar and calls the subclass's updateDateText to show it. The add and edit
 * result callbacks hide the progress loader, then either toast and finish on success or pass the
 * error to handleError.
 */
package com.renlavel.gps.tracker.driver;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.Toast;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.util.IntentExtras;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

abstract class BaseDriverActivity extends BaseActivity implements DriverAssignCallback {
    /**
     * Shared with subclasses; it holds the last date picked or loaded into it, not necessarily
     * today.
     */
    Calendar calendar;
    DatePickerDialog.OnDateSetListener dateSetListener;
    DatePickerDialog datePicker;
    public DriverData driver;
    public DriverSaver driverSaver;


    /**
     * The month arrives zero-based as DatePicker gives it and is stored as is; for example, 15
     * March arrives as year, 2, 15.
     */
    private void onDatePicked(DatePicker datePicker, int year, int month, int day) {
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,day);
        updateDateText();
    }

    abstract public void updateDateText() ;

    @Override
    public void onAddResult(ApiResponseModel response, ApiErrorException error) {
        // Hidden before branching so the loader closes on both success and failure.
        progressLoader.hide();
        if(error==null){
            Toast.makeText(this,"added successfully",Toast.LENGTH_SHORT).show();
            finish();
        }else{
            handleError(error);
        }
    }

    /**
     * Builds the request body from the instance fields DriverData itself declares, so superclass fields are
     * left out and a renamed field changes its map key.
     */
    public Map<String,Object> toFieldMap(DriverData driver){
        Map<String,Object> fieldMap= new HashMap<>();
        Field[] fields=driver.getClass().getDeclaredFields();
        for(Field field:fields){
            // Static fields such as constants are skipped, so only per-instance values go into the
            // map.
            if(Modifier.isStatic(field.getModifiers())) continue;
            // Needed because the fields are read directly, including private ones.
            field.setAccessible(true);
            try {
                // Null values are kept as entries, since HashMap accepts null values.
                Object value=field.get(driver);
                fieldMap.put(field.getName(),value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return fieldMap;
    }

    @Override
    public void onEditResult(ApiResponseModel response, ApiErrorException error) {
        progressLoader.hide();
        if(error==null){
            Toast.makeText(this,"updated successfully",Toast.LENGTH_SHORT).show();
            finish();
        }else{
            handleError(error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        driver=getIntent().getParcelableExtra(IntentExtras.DRIVER_DATA);
        driverSaver=new DriverSaver(this);
        calendar=Calendar.getInstance();
        dateSetListener = (view, year, month, day) -> onDatePicked(view,year,month,day);
        // The dialog is created once and reused, so a subclass resets its date with updateDate
        // before each show.
        datePicker= new DatePickerDialog(this,dateSetListener,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
    }
}
