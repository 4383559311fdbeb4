/*
 * Shows the support email and one to three phone numbers taken from the stored user JSON, and
 * dials whichever number is tapped. onCreate parses the user with Gson and fills the views;
 * onClick copies the tapped number's text into selectedNumber, and callSelectedNumber passes it to
 * setPhoneNumber.
 */
package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.ContactUsBinding;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.util.SessionPrefs;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {
 /**
  * Holds the last tapped number; onClick sets it just before it is used.
  */
 String selectedNumber;
 ContactUsBinding binding;
 private void setupCallButtons() {
  binding.contactCallBtn.setOnClickListener(this);
  binding.contactAttendentNo1.setOnClickListener(this);
  binding.contactAttendentNo2.setOnClickListener(this);
  binding.contactAttendentNo3.setOnClickListener(this);
 }
 private void setupToolbar() {
  setSupportActionBar(binding.myToolbar);
  getSupportActionBar().setTitle(getString(R.string.contact_us_title));
  getSupportActionBar().setDisplayHomeAsUpEnabled(true);

  binding.myToolbar.setNavigationIcon(R.drawable.back_action);
  binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    finish();
   }
  });
 }

 public void callSelectedNumber() {
  setPhoneNumber(selectedNumber);
 }

 @Override
 public void onClick(View v) {
  TextView view;
  switch (v.getId()) {
   // The call button falls through to the first-number case, so it dials the same text as the
   // first number view.
   case R.id.contact_call_btn:
   case R.id.contact_attendent_no1:
    view = binding.contactAttendentNo1;
    break;
   case R.id.contact_attendent_no2:
    view = binding.contactAttendentNo2;
    break;
   case R.id.contact_attendent_no3:
    view = binding.contactAttendentNo3;
    break;
   default:
    return;
  }
  selectedNumber = view.getText().toString();
  callSelectedNumber();
 }

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  binding = ContactUsBinding.inflate(getLayoutInflater());
  setContentView(binding.getRoot());
  setupToolbar();
  setupCallButtons();
  // The stored user JSON is parsed on every onCreate; the email and phone numbers come only from
  // it.
  String json = SessionPrefs.getClientDetail();
  Gson gson = new Gson();
  ApiResponseModel.RenlavelUserDTO renlavelUserDTO = gson.fromJson(json, ApiResponseModel.RenlavelUserDTO.class);
  binding.contactAttendentName.setText(getResources().getString(R.string.may_i_help_you));
  binding.tvEmail.setText(renlavelUserDTO.getEmail());
  // Splits on slash or comma: "A/B,C" gives three parts, while "A" alone gives one and goes to the
  // else branch.
  String phoneNos [] = renlavelUserDTO.getPhoneNo().split("[/,]");
  if(phoneNos.length > 1) {
   binding.contactCallBtn.setVisibility(View.GONE);
   // Only the first three parts are shown; a fourth part or more reaches default and is ignored.
   // Index 1 also reveals the comma separator.
   for (int i = 0; i < phoneNos.length; i++) {
    switch (i) {
     case 0:
      binding.contactAttendentNo1.setText(phoneNos[0]);
      break;
     case 1:
      binding.contactAttendentNo2.setVisibility(View.VISIBLE);
      binding.tvComma.setVisibility(View.VISIBLE);
      binding.contactAttendentNo2.setText(phoneNos[1]);
      break;
     case 2:
      binding.contactAttendentNo3.setVisibility(View.VISIBLE);
      binding.contactAttendentNo3.setText(phoneNos[2]);
      break;
     default:
      break;
    }
   }
  }else{
   // With a single number the call button is shown and the whole phone string goes into the first
   // view.
   binding.contactCallBtn.setVisibility(View.VISIBLE);
   binding.contactAttendentNo1.setText(renlavelUserDTO.getPhoneNo());
  }
 }
}
