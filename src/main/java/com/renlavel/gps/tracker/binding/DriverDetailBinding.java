/*
 * Holds typed references to the views of the activity_driver_detail layout, so callers can read
 * and fill a driver's fields without repeated lookups. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated tree
 * straight to bind. bind looks up each of 54 required IDs beneath the root and stops at the first
 * one that is absent, throwing with its resource name. Otherwise it builds the holder through the
 * private constructor. The root must be a RelativeLayout, because bind casts it just before
 * construction.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

/**
 * Instances are made only through bind, so every public field is non-null and refers to a view
 * inside the tree returned by getRoot.
 */
public final class DriverDetailBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is reachable from outside only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText etAadhaar;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAge;

  /**
   * Unlike the fields typed EditText, this field and the other date fields (leaving, dob, licence
   * issue and expiry, insurance and mediclaim expiry) are plain TextViews, so only TextView
   * methods are available on them without a cast.
   */
  @NonNull
  public final TextView etDateJoining;

  @NonNull
  public final TextView etDateLeaving;

  @NonNull
  public final TextView etDob;

  @NonNull
  public final EditText etExperience;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etLicense;

  @NonNull
  public final TextView etLicenseExpiry;

  @NonNull
  public final TextView etLicenseIssue;

  @NonNull
  public final TextView etLifeInsuranceExpiry;

  @NonNull
  public final EditText etLifeInsuranceNo;

  @NonNull
  public final TextView etMediclaimExpiry;

  @NonNull
  public final EditText etMediclaimNo;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etSalary;

  @NonNull
  public final Toolbar myToolbar;

  /**
   * A Spinner, so its value comes from the selected item rather than from typed text.
   */
  @NonNull
  public final Spinner sprLicenseDrive;

  @NonNull
  public final TextView tvAssignedVehicle;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Receives every view bind found, including the LinearLayout containers and rlItemsContainer,
   * but keeps only the root and the views declared as fields. Argument order must match this
   * parameter list exactly: many parameters share a type, so two swapped arguments would still
   * compile and bind the wrong views.
   */
  private DriverDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnUpdate,
      @NonNull EditText etAadhaar, @NonNull EditText etAddress, @NonNull EditText etAge,
      @NonNull TextView etDateJoining, @NonNull TextView etDateLeaving, @NonNull TextView etDob,
      @NonNull EditText etExperience, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etLicense, @NonNull TextView etLicenseExpiry,
      @NonNull TextView etLicenseIssue, @NonNull TextView etLifeInsuranceExpiry,
      @NonNull EditText etLifeInsuranceNo, @NonNull TextView etMediclaimExpiry,
      @NonNull EditText etMediclaimNo, @NonNull EditText etNumber, @NonNull EditText etSalary,
      @NonNull LinearLayout layoutAadhaarLicense, @NonNull LinearLayout layoutAadhar,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutAge,
      @NonNull LinearLayout layoutDateJoining, @NonNull LinearLayout layoutDateJoiningLeaving,
      @NonNull LinearLayout layoutDateLeaving, @NonNull LinearLayout layoutDob,
      @NonNull LinearLayout layoutDobAge, @NonNull LinearLayout layoutExperience,
      @NonNull LinearLayout layoutExperienceSalary, @NonNull LinearLayout layoutLastName,
      @NonNull LinearLayout layoutLicensDrive, @NonNull LinearLayout layoutLicense,
      @NonNull LinearLayout layoutLicenseExpiry, @NonNull LinearLayout layoutLicenseIssue,
      @NonNull LinearLayout layoutLicenseIssueExpiry,
      @NonNull LinearLayout layoutLifeInsuranceExpiry,
      @NonNull LinearLayout layoutLifeInsuranceNo,
      @NonNull LinearLayout layoutLifeInsuranceNoExpiry,
      @NonNull LinearLayout layoutMediclaimExpiry, @NonNull LinearLayout layoutMediclaimNo,
      @NonNull LinearLayout layoutMediclaimNoExpiry, @NonNull LinearLayout layoutName,
      @NonNull LinearLayout layoutNameAnLastName, @NonNull LinearLayout layoutNumber,
      @NonNull LinearLayout layoutNumberAndLicenseDrive, @NonNull LinearLayout layoutSalary,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout rlItemsContainer,
      @NonNull Spinner sprLicenseDrive, @NonNull TextView tvAssignedVehicle,
      @NonNull TextView tvLastName, @NonNull TextView tvName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etAadhaar = etAadhaar;
    this.etAddress = etAddress;
    this.etAge = etAge;
    this.etDateJoining = etDateJoining;
    this.etDateLeaving = etDateLeaving;
    this.etDob = etDob;
    this.etExperience = etExperience;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLicense = etLicense;
    this.etLicenseExpiry = etLicenseExpiry;
    this.etLicenseIssue = etLicenseIssue;
    this.etLifeInsuranceExpiry = etLifeInsuranceExpiry;
    this.etLifeInsuranceNo = etLifeInsuranceNo;
    this.etMediclaimExpiry = etMediclaimExpiry;
    this.etMediclaimNo = etMediclaimNo;
    this.etNumber = etNumber;
    this.etSalary = etSalary;
    this.myToolbar = myToolbar;
    this.sprLicenseDrive = sprLicenseDrive;
    this.tvAssignedVehicle = tvAssignedVehicle;
    this.tvLastName = tvLastName;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  /**
   * Returns the same view that was passed to bind; every other field lies inside this tree.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has no container from which to build layout params for the root,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static DriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attachment
    // is done by hand below, so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_driver_detail, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and a
    // NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when an ID is missing the exception is thrown with the
    // view already added to the parent.
    return bind(root);
  }

  /**
   * Fails fast on a layout that lacks any required ID, so the rest of the code can use the fields
   * without null checks.
   */
  @NonNull
  public static DriverDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // break missingId leaves this block and skips the return, so control reaches the throw below
    // with id still holding the ID that was not found. For example, if et_age is absent,
    // btn_update, et_aadhaar and et_address are found, id is set to R.id.et_age, the check breaks
    // out and the message names et_age; no later ID is looked up.
    missingId: {
      // findViewById searches rootView and its descendants, so a view with this ID anywhere in the
      // tree passes. Setting id before each lookup is what lets the error name the right view.
      id = R.id.btn_update;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_aadhaar;
      EditText etAadhaar = rootView.findViewById(id);
      if (etAadhaar == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_age;
      EditText etAge = rootView.findViewById(id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_date_joining;
      // Typed TextView although the name starts with et. findViewById is generic, so a view of an
      // unrelated class under this ID fails here with a ClassCastException instead of the
      // missing-view message.
      TextView etDateJoining = rootView.findViewById(id);
      if (etDateJoining == null) {
        break missingId;
      }

      id = R.id.et_date_leaving;
      TextView etDateLeaving = rootView.findViewById(id);
      if (etDateLeaving == null) {
        break missingId;
      }

      id = R.id.et_dob;
      TextView etDob = rootView.findViewById(id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_experience;
      EditText etExperience = rootView.findViewById(id);
      if (etExperience == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_license;
      EditText etLicense = rootView.findViewById(id);
      if (etLicense == null) {
        break missingId;
      }

      id = R.id.et_license_expiry;
      TextView etLicenseExpiry = rootView.findViewById(id);
      if (etLicenseExpiry == null) {
        break missingId;
      }

      id = R.id.et_license_issue;
      TextView etLicenseIssue = rootView.findViewById(id);
      if (etLicenseIssue == null) {
        break missingId;
      }

      id = R.id.et_life_insurance_expiry;
      TextView etLifeInsuranceExpiry = rootView.findViewById(id);
      if (etLifeInsuranceExpiry == null) {
        break missingId;
      }

      id = R.id.et_life_insurance_no;
      EditText etLifeInsuranceNo = rootView.findViewById(id);
      if (etLifeInsuranceNo == null) {
        break missingId;
      }

      id = R.id.et_mediclaim_expiry;
      TextView etMediclaimExpiry = rootView.findViewById(id);
      if (etMediclaimExpiry == null) {
        break missingId;
      }

      id = R.id.et_mediclaim_no;
      EditText etMediclaimNo = rootView.findViewById(id);
      if (etMediclaimNo == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_salary;
      EditText etSalary = rootView.findViewById(id);
      if (etSalary == null) {
        break missingId;
      }

      // From here the containers are checked only for presence: a layout that lacks one of them
      // fails to bind, even though no field refers to it.
      id = R.id.layout_aadhaar_license;
      LinearLayout layoutAadhaarLicense = rootView.findViewById(id);
      if (layoutAadhaarLicense == null) {
        break missingId;
      }

      id = R.id.layout_aadhar;
      LinearLayout layoutAadhar = rootView.findViewById(id);
      if (layoutAadhar == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_age;
      LinearLayout layoutAge = rootView.findViewById(id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.layout_date_joining;
      LinearLayout layoutDateJoining = rootView.findViewById(id);
      if (layoutDateJoining == null) {
        break missingId;
      }

      id = R.id.layout_date_joining_leaving;
      LinearLayout layoutDateJoiningLeaving = rootView.findViewById(id);
      if (layoutDateJoiningLeaving == null) {
        break missingId;
      }

      id = R.id.layout_date_leaving;
      LinearLayout layoutDateLeaving = rootView.findViewById(id);
      if (layoutDateLeaving == null) {
        break missingId;
      }

      id = R.id.layout_dob;
      LinearLayout layoutDob = rootView.findViewById(id);
      if (layoutDob == null) {
        break missingId;
      }

      id = R.id.layout_dob_age;
      LinearLayout layoutDobAge = rootView.findViewById(id);
      if (layoutDobAge == null) {
        break missingId;
      }

      id = R.id.layout_experience;
      LinearLayout layoutExperience = rootView.findViewById(id);
      if (layoutExperience == null) {
        break missingId;
      }

      id = R.id.layout_experience_salary;
      LinearLayout layoutExperienceSalary = rootView.findViewById(id);
      if (layoutExperienceSalary == null) {
        break missingId;
      }

      id = R.id.layout_last_name;
      LinearLayout layoutLastName = rootView.findViewById(id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.layout_licens_drive;
      LinearLayout layoutLicensDrive = rootView.findViewById(id);
      if (layoutLicensDrive == null) {
        break missingId;
      }

      id = R.id.layout_license;
      LinearLayout layoutLicense = rootView.findViewById(id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.layout_license_expiry;
      LinearLayout layoutLicenseExpiry = rootView.findViewById(id);
      if (layoutLicenseExpiry == null) {
        break missingId;
      }

      id = R.id.layout_license_issue;
      LinearLayout layoutLicenseIssue = rootView.findViewById(id);
      if (layoutLicenseIssue == null) {
        break missingId;
      }

      id = R.id.layout_license_issue_expiry;
      LinearLayout layoutLicenseIssueExpiry = rootView.findViewById(id);
      if (layoutLicenseIssueExpiry == null) {
        break missingId;
      }

      id = R.id.layout_life_insurance_expiry;
      LinearLayout layoutLifeInsuranceExpiry = rootView.findViewById(id);
      if (layoutLifeInsuranceExpiry == null) {
        break missingId;
      }

      id = R.id.layout_life_insurance_no;
      LinearLayout layoutLifeInsuranceNo = rootView.findViewById(id);
      if (layoutLifeInsuranceNo == null) {
        break missingId;
      }

      id = R.id.layout_life_insurance_no_expiry;
      LinearLayout layoutLifeInsuranceNoExpiry = rootView.findViewById(id);
      if (layoutLifeInsuranceNoExpiry == null) {
        break missingId;
      }

      id = R.id.layout_mediclaim_expiry;
      LinearLayout layoutMediclaimExpiry = rootView.findViewById(id);
      if (layoutMediclaimExpiry == null) {
        break missingId;
      }

      id = R.id.layout_mediclaim_no;
      LinearLayout layoutMediclaimNo = rootView.findViewById(id);
      if (layoutMediclaimNo == null) {
        break missingId;
      }

      id = R.id.layout_mediclaim_no_expiry;
      LinearLayout layoutMediclaimNoExpiry = rootView.findViewById(id);
      if (layoutMediclaimNoExpiry == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_name_an_last_name;
      LinearLayout layoutNameAnLastName = rootView.findViewById(id);
      if (layoutNameAnLastName == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = rootView.findViewById(id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_number_and_license_drive;
      LinearLayout layoutNumberAndLicenseDrive = rootView.findViewById(id);
      if (layoutNumberAndLicenseDrive == null) {
        break missingId;
      }

      id = R.id.layout_salary;
      LinearLayout layoutSalary = rootView.findViewById(id);
      if (layoutSalary == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      // Another container required only for presence; a view under this ID that is not a
      // RelativeLayout fails with a ClassCastException.
      id = R.id.rl_items_container;
      RelativeLayout rlItemsContainer = rootView.findViewById(id);
      if (rlItemsContainer == null) {
        break missingId;
      }

      id = R.id.spr_license_drive;
      // Must be a Spinner or a subclass; a plain TextView under this ID would throw a
      // ClassCastException here.
      Spinner sprLicenseDrive = rootView.findViewById(id);
      if (sprLicenseDrive == null) {
        break missingId;
      }

      id = R.id.tv_assigned_vehicle;
      TextView tvAssignedVehicle = rootView.findViewById(id);
      if (tvAssignedVehicle == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = rootView.findViewById(id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a RelativeLayout. It runs after every lookup, so a
      // wrong root type shows up as a ClassCastException only once all 54 IDs have been found.
      return new DriverDetailBinding((RelativeLayout) rootView, btnUpdate, etAadhaar, etAddress,
          etAge, etDateJoining, etDateLeaving, etDob, etExperience, etFirstName, etLastName,
          etLicense, etLicenseExpiry, etLicenseIssue, etLifeInsuranceExpiry, etLifeInsuranceNo,
          etMediclaimExpiry, etMediclaimNo, etNumber, etSalary, layoutAadhaarLicense, layoutAadhar,
          layoutAddress, layoutAge, layoutDateJoining, layoutDateJoiningLeaving, layoutDateLeaving,
          layoutDob, layoutDobAge, layoutExperience, layoutExperienceSalary, layoutLastName,
          layoutLicensDrive, layoutLicense, layoutLicenseExpiry, layoutLicenseIssue,
          layoutLicenseIssueExpiry, layoutLifeInsuranceExpiry, layoutLifeInsuranceNo,
          layoutLifeInsuranceNoExpiry, layoutMediclaimExpiry, layoutMediclaimNo,
          layoutMediclaimNoExpiry, layoutName, layoutNameAnLastName, layoutNumber,
          layoutNumberAndLicenseDrive, layoutSalary, myToolbar, rlItemsContainer, sprLicenseDrive,
          tvAssignedVehicle, tvLastName, tvName, tvPhoneNumber);
    }
    // getResourceName turns the integer ID into a readable name of the form package:type/entry. It
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller can never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
