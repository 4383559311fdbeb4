/*
 * Binds a report filter layout that the caller has already inflated. bind looks up seventeen
 * children in a fixed order and builds the object only when all are present. The object keeps the
 * root, the from/to date and time text views, the cancel and OK images, the title, its separator
 * and a Spinner. The first absent id ends the lookups with a NullPointerException naming it. There
 * is no inflate method, so the layout's root is passed in directly, and getRoot returns that same
 * object.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.trackntalk.gps.R;

/**
 * A view binding class for a report filter layout.
 *
 * @see {@link #bind(View)}
 */
public final class ReportFilterBinding {
  private final RelativeLayout rootView;

  public final TextView filterDateFromDate;

  public final TextView filterDateFromTime;

  public final TextView filterDateToDate;

  public final TextView filterDateToTime;

  public final ImageView filterReportCancel;

  public final ImageView filterReportOk;

  public final TextView filterTitle;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  public final View filterTitleSeparator;

  /**
   * Bound from R.id.sensor_spnr_type; the id and the field name differ, so a search for one will
   * not turn up the other.
   */
  public final Spinner sensorSpinnerType;

  /**
   * Private, so every instance comes from bind and each public field is non-null. It takes the
   * root and all seventeen looked-up views but stores only the root and nine of them.
   */
  private ReportFilterBinding(RelativeLayout rootView, LinearLayout filterButtonLayout,
      TextView filterDateFrom, TextView filterDateFromDate, TextView filterDateFromTime,
      TextView filterDateTo, TextView filterDateToDate, TextView filterDateToTime,
      ImageView filterReportCancel, ImageView filterReportOk, TextView filterTitle,
      LinearLayout filterTitleLayout, View filterTitleSeparator, TextView filterType,
      ImageView middle, RelativeLayout rlTop, RelativeLayout rlType, Spinner sensorSpinnerType) {
    this.rootView = rootView;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToDate = filterDateToDate;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
    this.filterTitleSeparator = filterTitleSeparator;
    this.sensorSpinnerType = sensorSpinnerType;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView should be the layout's own root. findViewById also searches descendants, so a higher
   * ancestor could match these ids inside another subtree, and it would then fail the
   * RelativeLayout cast after all lookups pass unless it is one itself.
   */
  public static ReportFilterBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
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

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = rootView.findViewById(id);
      if (filterDateFromTime == null) {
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

      id = R.id.filter_date_to_time;
      TextView filterDateToTime = rootView.findViewById(id);
      if (filterDateToTime == null) {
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

      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = rootView.findViewById(id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      View filterTitleSeparator = rootView.findViewById(id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView filterType = rootView.findViewById(id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middle = rootView.findViewById(id);
      if (middle == null) {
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

      // Last in the lookup order, so it is named in the message only when every view before it
      // exists.
      id = R.id.sensor_spnr_type;
      Spinner sensorSpinnerType = rootView.findViewById(id);
      if (sensorSpinnerType == null) {
        break missingId;
      }

      return new ReportFilterBinding((RelativeLayout) rootView, filterButtonLayout, filterDateFrom,
          filterDateFromDate, filterDateFromTime, filterDateTo, filterDateToDate, filterDateToTime,
          filterReportCancel, filterReportOk, filterTitle, filterTitleLayout, filterTitleSeparator,
          filterType, middle, rlTop, rlType, sensorSpinnerType);
    }
    // Example: if filter_date_to_time and filter_type are both absent, the filter_date_to_time
    // check breaks first. id stays R.id.filter_date_to_time, and the message names only that entry
    // in package:id/entry form. getResourceName itself throws Resources.NotFoundException for an
    // id that has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
