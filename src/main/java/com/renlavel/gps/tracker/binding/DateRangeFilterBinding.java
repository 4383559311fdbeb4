/*
 * Binds a date-range filter layout that the caller has already inflated. bind looks up twelve
 * children by id in a fixed order. Only when every one exists does it build the object, which
 * exposes the from and to date text views, the cancel and OK image views, the title and its
 * separator. No inflate method exists here, and the root is cast but not kept, so the caller must
 * hold onto the root it passed in.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trackntalk.gps.R;

/**
 * A view binding class for a date range filter layout.
 *
 * @see {@link #bind(View)}
 */
public final class DateRangeFilterBinding {
  /**
   * Set once by the private constructor and never null for any instance, because bind checks every
   * lookup before constructing; the same holds for each field below.
   */
  public final TextView filterDateFromDate;

  public final TextView filterDateToDate;

  public final ImageView filterReportCancel;

  public final ImageView filterReportOk;

  public final TextView filterTitle;

  public final View filterTitleSeparator;

  /**
   * Private, so bind is the only way to get an instance; it receives the root and all twelve
   * looked-up views but copies only six of them into fields.
   */
  private DateRangeFilterBinding(RelativeLayout rootView, LinearLayout filterButtonLayout,
      TextView filterDateFrom, TextView filterDateFromDate, TextView filterDateTo,
      TextView filterDateToDate, ImageView filterReportCancel, ImageView filterReportOk,
      TextView filterTitle, LinearLayout filterTitleLayout, View filterTitleSeparator,
      ImageView middle, RelativeLayout rlTop) {
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateToDate = filterDateToDate;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
    this.filterTitleSeparator = filterTitleSeparator;
  }

  /**
   * rootView should be the layout's own root: findViewById also searches descendants, so an
   * ancestor further up could match these ids in some other subtree and would then fail the cast
   * below unless it is itself a RelativeLayout.
   */
  public static DateRangeFilterBinding bind(View rootView) {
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

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is some other view type, even though the root is not stored.
      return new DateRangeFilterBinding((RelativeLayout) rootView, filterButtonLayout,
          filterDateFrom, filterDateFromDate, filterDateTo, filterDateToDate, filterReportCancel,
          filterReportOk, filterTitle, filterTitleLayout, filterTitleSeparator, middle, rlTop);
    }
    // Example: if filter_date_to_date is absent, the four earlier lookups pass, id still holds
    // R.id.filter_date_to_date when the break fires, and the message ends with that entry's full
    // name in package:id/entry form. When two views are missing, only the earlier one in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
