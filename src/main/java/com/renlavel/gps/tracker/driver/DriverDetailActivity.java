/*
 * Form screen that edits the driver passed in the intent, or creates a new driver when none was
 * passed. onCreate fills the fields from that driver, or presets each date field to today for a
 * new one, and marks the first name, last name and phone labels with a colored asterisk. Tapping a
 * date field opens the shared date picker at that field's date, and updateDateText writes the
 * picked date back into the same field. The update button reads every field into a DriverData,
 * checks the three required values, and sends the reflected field map to DriverSaver as an edit or
 * an add.
 */
package com.renlavel.gps.tracker.driver;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.DriverDetailBinding;
import com.renlavel.gps.tracker.enums.DriverLicense;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.util.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DriverDetailActivity extends BaseDriverActivity implements View.OnClickListener{

    DriverDetailBinding binding;
    /**
     * The date field tapped last. updateDateText writes into it, so it must be set before the
     * picker is shown.
     */
    TextView selectedDateView;

    private void finishActivity(View view) {
        DriverDetailActivity.this.finish();
    }


    /**
     * A fresh DriverData gives readFormIntoDriver a target. On a failed check, driver is reset to
     * null so the next tap again takes the add path instead of the edit path.
     */
    private void saveNewDriver() {
        this.driver=new DriverData();
        readFormIntoDriver();
        String msg="";
        // Checks stop at the first empty field, so only one message shows; an empty first and last
        // name reports only the first name.
        if(TextUtils.isEmpty(driver.getFirstName())){
            msg="Enter First Name";
        }else if(TextUtils.isEmpty(driver.getLastName())){
            msg="Enter Last Name";
        }
        else if(TextUtils.isEmpty(driver.getPhoneNo())){
            msg="Enter phone number";
        }else{
            progressLoader.showInActivity();
            // Returns early on a valid form, so the toast and reset below run only when a check
            // failed. The loader is hidden in onAddResult.
            driverSaver.addDriver(toFieldMap(this.driver));
            return;
        }
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        this.driver=null;
    }


    private void readFormIntoDriver() {
        driver.setFirstName(binding.etFirstName.getText().toString());
        driver.setLastName(binding.etLastName.getText().toString());
        driver.setAadhaarNo(binding.etAadhaar.getText().toString());
        driver.setLicenseNumber(binding.etLicense.getText().toString());
        driver.setPhoneNo(binding.etNumber.getText().toString());
        // valueOf needs the selected item's text to match a DriverLicense constant name exactly,
        // and otherwise throws IllegalArgumentException. The stored value is the enum's db value,
        // not its name.
        DriverLicense license= DriverLicense.valueOf(binding.sprLicenseDrive.getSelectedItem().toString());
        driver.setLicenseType(license.getDbValue());
        driver.setLicenseIssue(binding.etLicenseIssue.getText().toString());
        driver.setLicenseExpiry(binding.etLicenseExpiry.getText().toString());
        driver.setDateOfJoining(binding.etDateJoining.getText().toString());
        driver.setDateOfLeaving(binding.etDateLeaving.getText().toString());
        driver.setMediclaimNo(binding.etMediclaimNo.getText().toString());
        driver.setMediclaimExpiry(binding.etMediclaimExpiry.getText().toString());
        driver.setInsuranceNo(binding.etLifeInsuranceNo.getText().toString());
        driver.setInsuranceExpiry(binding.etLifeInsuranceExpiry.getText().toString());
        driver.setDob(binding.etDob.getText().toString());
        // Each bad number is saved as zero on its own; for example age "30", experience "x", salary
        // "5000" saves 30, 0, 5000.
        driver.setAge(parseIntOrZero(binding.etAge.getText().toString()));
        driver.setExperience(parseIntOrZero(binding.etExperience.getText().toString()));
        driver.setSalary(parseIntOrZero(binding.etSalary.getText().toString()));
        driver.setAddress(binding.etAddress.getText().toString());
    }

    /**
     * Empty text also gives zero, as do " 30" with a space and a value beyond int range such as
     * "3000000000".
     */
    private int parseIntOrZero(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    /**
     * Also registers the update button; onClick tells it apart by id and treats every other
     * registered view as a date field.
     */
    private void setDateFieldListeners() {
        binding.btnUpdate.setOnClickListener(this);
        binding.etLicenseIssue.setOnClickListener(this);
        binding.etLicenseExpiry.setOnClickListener(this);
        binding.etDob.setOnClickListener(this);
        binding.etMediclaimExpiry.setOnClickListener(this);
        binding.etDateJoining.setOnClickListener(this);
        binding.etDateLeaving.setOnClickListener(this);
        binding.etLifeInsuranceExpiry.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.driver_detail));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(this::finishActivity);
    }

    /**
     * Writes the form into the driver from the intent in place. Unlike saveNewDriver, driver is
     * not cleared on a failed check, so later taps stay on the edit path.
     */
    private void updateDriver() {
        readFormIntoDriver();
        String msg="";
        if(TextUtils.isEmpty(driver.getFirstName())){
            msg="Enter First Name";
        }else if(TextUtils.isEmpty(driver.getLastName())){
            msg="Enter Last Name";
        }else if(TextUtils.isEmpty(driver.getPhoneNo())){
            msg="Enter phone number";
        }
        if(!msg.isEmpty()){
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
            return;
        }
        progressLoader.showInActivity();
        driverSaver.editDriver(toFieldMap(this.driver));
    }

    @Override
    public void updateDateText() {
        // Writes the calendar's date, just set by the picker, into the field that opened it.
        selectedDateView.setText(DateUtils.dateFormat.format(calendar.getTime()));
    }

    @Override
    public void onClick(View view) {
        // driver is non-null when editing the intent's driver and null when creating one.
        if(view.getId()==R.id.btn_update){
            if(driver!=null){
                updateDriver();
            }else {
                saveNewDriver();
            }
            return;
        }
        // Any other clicked view is one of the date fields registered in setDateFieldListeners, so
        // it is cast to TextView.
        selectedDateView=(TextView)view;
        // An empty field keeps the calendar's current date, which may be the last date picked in
        // another field.
        if (!TextUtils.isEmpty(selectedDateView.getText())) {
            Date date=DateUtils.parseDate(selectedDateView.getText().toString().trim());
            calendar.setTime(date);
        }
        // The single dialog is reused, so its date is moved to the calendar before each show.
        datePicker.getDatePicker().updateDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DriverDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // One span covers both characters of " *", so the space and the asterisk both take the
        // accent color.
        Spannable word = new SpannableString(" *");
        word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, word
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvName.append(word);
        binding.tvPhoneNumber.append(word);
        binding.tvLastName.append(word);
        setupToolbar();
        setDateFieldListeners();
        // The spinner lists the DriverLicense constants in declaration order, and the index passed
        // to setSelection below is taken as a position in that list.
        List<DriverLicense> spinnerArray =Arrays.asList(DriverLicense.values()) ;
        ArrayAdapter<DriverLicense> adapter =
                new ArrayAdapter<DriverLicense>(this, android.R.layout.simple_list_item_1, spinnerArray);
        binding.sprLicenseDrive.setAdapter(adapter);
        String identifier;
        if(driver!=null){
            identifier=driver.getVehicleNo();
            binding.etFirstName.setText(driver.getFirstName());
            binding.etLastName.setText(driver.getLastName());
            binding.etDob.setText(driver.getDob());
            // Numbers are joined with "" so setText gets a string; an int would be taken as a
            // resource id.
            binding.etAge.setText(driver.getAge()+"");
            binding.etAadhaar.setText(driver.getAadhaarNo());
            binding.etLicense.setText(driver.getLicenseNumber());
            binding.etNumber.setText(driver.getPhoneNo());
            binding.etSalary.setText(driver.getSalary()+"");
            binding.etExperience.setText(driver.getExperience()+"");
            binding.sprLicenseDrive.setSelection(DriverLicense.getIndexValueByDbValue(driver.getLicenseType()));

        }else{
            identifier="";
            // A new driver starts with each date field set to today, so tapping one opens the
            // picker at today.
            binding.etDob.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.etLicenseIssue.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.etLicenseExpiry.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.etDateLeaving.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.etDateJoining.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.etMediclaimExpiry.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.etLifeInsuranceExpiry.setText(DateUtils.dateFormat.format(calendar.getTime()));
        }
        // The intent's driver may have no vehicle number, so null becomes an empty string.
        if (identifier == null) {
            identifier = "";
        }
        if(driver==null){
            binding.tvAssignedVehicle.setText(getResources().getString(R.string.fill_driver_info));
        }else{
            binding.tvAssignedVehicle.setText(getResources().getString(R.string.assign_driver_to) + " " + identifier);
        }

    }
}
