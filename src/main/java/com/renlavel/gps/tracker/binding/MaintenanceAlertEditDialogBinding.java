/*
 * Exposes the views of an already inflated maintenance alert edit dialog: the date range values,
 * cancel and ok image buttons, title and separator, date, service and type sections, type spinner,
 * last date text and odometer input. Callers inflate the layout themselves and pass its root to
 * bind. bind performs twenty-three lookups in a fixed order and stops at the first absent id with
 * a NullPointerException carrying its resource name. Only after all lookups pass does it cast the
 * root, which must be a RelativeLayout. The button row, labels and middle images are required for
 * bind to pass but are not kept.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

/**
 * View binding for the maintenance alert edit dialog rooted at a RelativeLayout; bind requires
 * all twenty-four children to exist.
 */
public final class MaintenanceAlertEditDialogBinding {
  /**
   * Held only so getRoot can return the exact view instance that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateFromValue;

  @NonNull
  public final TextView dateToValue;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView okButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleSeparator;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final RelativeLayout serviceLayout;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView lastDateText;

  @NonNull
  public final EditText odometerInput;

  /**
   * Fields are named after what the views show rather than after their ids. For example,
   * filter_report_ok becomes okButton, and tv_odometer, an EditText, becomes odometerInput.
   */
  private MaintenanceAlertEditDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFrom,
      @NonNull TextView filterDateFromDate, @NonNull TextView filterDateTo,
      @NonNull TextView filterDateToDate, @NonNull ImageView filterReportCancel,
      @NonNull ImageView filterReportOk, @NonNull TextView filterTitle,
      @NonNull View filterTitleSeparator, @NonNull LinearLayout llTitle, @NonNull ImageView middle,
      @NonNull ImageView middleService, @NonNull ImageView middleType,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlService,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlType,
      @NonNull Spinner spnrType, @NonNull TextView tvLastDate, @NonNull EditText tvOdometer,
      @NonNull TextView tvType, @NonNull TextView txLastDate, @NonNull TextView txOdometer) {
    this.rootView = rootView;
    // The from and to values come from the ids ending in _date. The plain filter_date_from and
    // filter_date_to views are only checked for presence.
    this.dateFromValue = filterDateFromDate;
    this.dateToValue = filterDateToDate;
    this.cancelButton = filterReportCancel;
    this.okButton = filterReportOk;
    this.title = filterTitle;
    this.titleSeparator = filterTitleSeparator;
    this.dateLayout = rlDate;
    this.serviceLayout = rlService;
    this.typeLayout = rlType;
    this.typeSpinner = spnrType;
    this.lastDateText = tvLastDate;
    this.odometerInput = tvOdometer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must contain every listed id with a matching widget class. A match of the wrong class
   * throws ClassCastException at its assignment instead of reaching the null check.
   */
  @NonNull
  public static MaintenanceAlertEditDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = rootView.findViewById(id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      TextView filterDateFrom = rootView.findViewById(id);
      if (filterDateFrom == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView filterDateFromDate = rootView.findViewById(id);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView filterDateTo = rootView.findViewById(id);
      if (filterDateTo == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView filterDateToDate = rootView.findViewById(id);
      if (filterDateToDate == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView filterReportCancel = rootView.findViewById(id);
      if (filterReportCancel == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView filterReportOk = rootView.findViewById(id);
      if (filterReportOk == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      // The separator is looked up as a plain View, so any widget class with this id passes.
      id = R.id.filter_title_separator;
      View filterTitleSeparator = rootView.findViewById(id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.middle_service;
      ImageView middleService = rootView.findViewById(id);
      if (middleService == null) {
        break missingId;
      }

      id = R.id.middle_type;
      ImageView middleType = rootView.findViewById(id);
      if (middleType == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = rootView.findViewById(id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.spnr_type;
      Spinner spnrType = rootView.findViewById(id);
      if (spnrType == null) {
        break missingId;
      }

      id = R.id.tv_last_date;
      TextView tvLastDate = rootView.findViewById(id);
      if (tvLastDate == null) {
        break missingId;
      }

      // tv_odometer must be an EditText even though its prefix matches the TextView ids around it.
      // A plain TextView with this id fails the assignment with ClassCastException.
      id = R.id.tv_odometer;
      EditText tvOdometer = rootView.findViewById(id);
      if (tvOdometer == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tx_last_date;
      TextView txLastDate = rootView.findViewById(id);
      if (txLastDate == null) {
        break missingId;
      }

      id = R.id.tx_odometer;
      TextView txOdometer = rootView.findViewById(id);
      if (txOdometer == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-three lookups succeed, so a wrong root type
      // surfaces only when every child is present.
      return new MaintenanceAlertEditDialogBinding((RelativeLayout) rootView, filterButtonLayout, filterDateFrom,
          filterDateFromDate, filterDateTo, filterDateToDate, filterReportCancel, filterReportOk,
          filterTitle, filterTitleSeparator, llTitle, middle, middleService, middleType, rlDate,
          rlService, rlTop, rlType, spnrType, tvLastDate, tvOdometer, tvType, txLastDate,
          txOdometer);
    }
    // For example, if only spnr_type is absent, the seventeen earlier lookups pass, id is left at
    // R.id.spnr_type, and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
