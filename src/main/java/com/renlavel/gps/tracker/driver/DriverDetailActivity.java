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

/**
 * One screen both creates drivers (no driver in the intent) and edits them (driver given).
 */
public class DriverDetailActivity extends BaseDriverActivity implements View.OnClickListener{

    DriverDetailBinding binding;
    TextView selectedDateView;

    private void finishActivity(View view) {
        DriverDetailActivity.this.finish();
    }


    /**
     * The three required fields are checked in order, and only the first one missing is reported.
     */
    private void saveNewDriver() {
        this.driver=new DriverData();
        readFormIntoDriver();
        String msg="";
        if(TextUtils.isEmpty(driver.getFirstName())){
            msg="Enter First Name";
        }else if(TextUtils.isEmpty(driver.getLastName())){
            msg="Enter Last Name";
        }
        else if(TextUtils.isEmpty(driver.getPhoneNo())){
            msg="Enter phone number";
        }else{
            LoadingDialog.showLoading();
            // The driver stays set while the add is in progress, so another Update tap routes to
            // updateDriver.
            driverApi.addDriver(toFieldMap(this.driver));
            return;
        }
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        // Reset so the next Update tap tries an add again instead of an edit.
        this.driver=null;
    }


    private void readFormIntoDriver() {
        driver.setFirstName(binding.firstName.getText().toString());
        driver.setLastName(binding.lastName.getText().toString());
        driver.setAadhaarNo(binding.aadhaar.getText().toString());
        driver.setLicenseNumber(binding.license.getText().toString());
        driver.setPhoneNo(binding.number.getText().toString());
        // The spinner text must be an exact DriverLicense constant name, otherwise valueOf throws.
        DriverLicense license= DriverLicense.valueOf(binding.licenseDriveSpinner.getSelectedItem().toString());
        driver.setLicenseType(license.getDbValue());
        driver.setLicenseIssue(binding.licenseIssue.getText().toString());
        driver.setLicenseExpiry(binding.licenseExpiry.getText().toString());
        driver.setDateOfJoining(binding.dateJoining.getText().toString());
        driver.setDateOfLeaving(binding.dateLeaving.getText().toString());
        driver.setMediclaimNo(binding.mediclaimNo.getText().toString());
        driver.setMediclaimExpiry(binding.mediclaimExpiry.getText().toString());
        driver.setInsuranceNo(binding.lifeInsuranceNo.getText().toString());
        driver.setInsuranceExpiry(binding.lifeInsuranceExpiry.getText().toString());
        driver.setDob(binding.dob.getText().toString());
        // One bad number resets all three to zero; for example age "30", experience "x", salary
        // "5000" saves 0, 0, 0.
        try{
        driver.setAge(Integer.parseInt(binding.age.getText().toString()));
        driver.setExperience(Integer.parseInt(binding.experience.getText().toString()));
        driver.setSalary(Integer.parseInt(binding.salary.getText().toString()));
        }catch (NumberFormatException e){
            driver.setExperience(0);
            driver.setAge(0);
            driver.setSalary(0);
        }
        driver.setAddress(binding.address.getText().toString());
    }


    private void setDateFieldListeners() {
        binding.updateButton.setOnClickListener(this);
        binding.licenseIssue.setOnClickListener(this);
        binding.licenseExpiry.setOnClickListener(this);
        binding.dob.setOnClickListener(this);
        binding.mediclaimExpiry.setOnClickListener(this);
        binding.dateJoining.setOnClickListener(this);
        binding.dateLeaving.setOnClickListener(this);
        binding.lifeInsuranceExpiry.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().w(getResources().getString(R.string.driver_detail));
        getSupportActionBar().r(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(this::finishActivity);
    }

    /**
     * Edits the driver passed in, which keeps its id for the edit request.
     */
    private void updateDriver() {
        readFormIntoDriver();
        LoadingDialog.showLoading();
        driverApi.editDriver(toFieldMap(this.driver));
    }

    @Override
    public void updateDateText() {
        selectedDateView.setText(DateUtils.dateFormat.format(calendar.getTime()));
    }

    @Override
    public void onClick(View view) {
        // Every other registered view is a date field, so anything that is not the update button
        // is cast to TextView.
        if(view.getId()==R.id.btn_update){
            if(driver!=null){
                updateDriver();
            }else {
                saveNewDriver();
            }
            return;
        }
        selectedDateView=(TextView)view;
        if (!TextUtils.isEmpty(selectedDateView.getText())) {
            // Existing text sets the picker's start date; DateUtils.parseDate must not return null
            // here or setTime throws.
            Date date=DateUtils.parseDate(selectedDateView.getText().toString().trim());
            calendar.setTime(date);
        }
        datePicker.getDatePicker().updateDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DriverDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Red asterisk appended to the required field labels.
        Spannable word = new SpannableString(" *");
        word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, word
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.nameText.append(word);
        binding.phoneNumber.append(word);
        binding.lastNameText.append(word);
        setupToolbar();
        setDateFieldListeners();
        List<DriverLicense> spinnerArray =Arrays.asList(DriverLicense.values()) ;
        ArrayAdapter<DriverLicense> adapter =
                new ArrayAdapter<DriverLicense>(this, android.R.layout.simple_list_item_1, spinnerArray);
        binding.licenseDriveSpinner.setAdapter(adapter);
        String identifier;
        if(driver!=null){
            identifier=driver.getVehicleNo();
            binding.firstName.setText(driver.getFirstName());
            binding.lastName.setText(driver.getLastName());
            binding.dob.setText(driver.getDob());
            binding.age.setText(driver.getAge()+"");
            binding.aadhaar.setText(driver.getAadhaarNo());
            binding.license.setText(driver.getLicenseNumber());
            binding.number.setText(driver.getPhoneNo());
            binding.salary.setText(driver.getSalary()+"");
            binding.experience.setText(driver.getExperience()+"");
            // The stored license type is mapped back to its position in the values() order used by
            // the adapter.
            binding.licenseDriveSpinner.setSelection(DriverLicense.getIndexValueByDbValue(driver.getLicenseType()));

        }else{
            identifier="";
            // For a new driver every date field starts as today, so each field is always filled
            // in.
            binding.dob.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.licenseIssue.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.licenseExpiry.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.dateLeaving.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.dateJoining.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.mediclaimExpiry.setText(DateUtils.dateFormat.format(calendar.getTime()));
            binding.lifeInsuranceExpiry.setText(DateUtils.dateFormat.format(calendar.getTime()));
        }
        // getVehicleNo may be null for a driver with no vehicle.
        if (identifier == null) {
            identifier = "";
        }
        if(driver==null){
            binding.assignedVehicle.setText(getResources().getString(R.string.fill_driver_info));
        }else{
            binding.assignedVehicle.setText(getResources().getString(R.string.assign_driver_to) + " " + identifier);
        }

    }
}
