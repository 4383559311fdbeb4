/*
 * Binds a filter dialog whose RelativeLayout root shows a title, from and to date and time fields,
 * and ok and cancel icons. bind looks up fourteen ids, in alphabetical order of their names, and
 * throws naming the first one absent. When all fourteen are found, it casts the root and passes
 * them to the constructor, which keeps eight of them as public fields. getRoot returns the root so
 * a caller can use it as the dialog's content view.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class RouteFilterDialogBinding {
  /**
   * The same View object that bind received, cast to RelativeLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView filterDateFromDate;

  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateToDate;

  @NonNull
  public final TextView filterDateToTime;

  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final ImageView filterReportOk;

  @NonNull
  public final TextView filterTitle;

  /**
   * Typed as plain View, so any widget at filter_title_separator satisfies bind, and only View
   * methods are available on it.
   */
  @NonNull
  public final View filterTitleSeparator;

  /**
   * filterButtonLayout, filterDateFrom, filterDateTo, filterTitleLayout, middle and rlTop get no
   * field here. bind still requires each of them, so a layout lacking any one fails to bind.
   */
  private RouteFilterDialogBinding(@NonNull RelativeLayout root, @NonNull LinearLayout filterButtonLayout,
      @NonNull TextView filterDateFrom, @NonNull TextView filterDateFromDate,
      @NonNull TextView filterDateFromTime, @NonNull TextView filterDateTo,
      @NonNull TextView filterDateToDate, @NonNull TextView filterDateToTime,
      @NonNull ImageView filterReportCancel, @NonNull ImageView filterReportOk,
      @NonNull TextView filterTitle, @NonNull LinearLayout filterTitleLayout,
      @NonNull View filterTitleSeparator, @NonNull ImageView middle, @NonNull RelativeLayout rlTop) {
    this.root = root;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToDate = filterDateToDate;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
    this.filterTitleSeparator = filterTitleSeparator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RouteFilterDialogBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found.
    int id;
    // Because the ids are tried alphabetically, the first absent one in that order is reported.
    // For example, with both filter_date_to and rl_top missing, the message names filter_date_to.
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = rootView.findViewById(id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      // filter_date_from is a separate id from filter_date_from_date and filter_date_from_time; a
      // layout holding only the latter two still fails here.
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
      // No cast applies to a plain View, so this check fails only when the id is absent, not when
      // the widget type differs.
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

      // The root cast runs only after all fourteen lookups succeed, and it throws
      // ClassCastException if the dialog's root is not a RelativeLayout.
      return new RouteFilterDialogBinding((RelativeLayout) rootView, filterButtonLayout, filterDateFrom,
          filterDateFromDate, filterDateFromTime, filterDateTo, filterDateToDate,
          filterDateToTime, filterReportCancel, filterReportOk, filterTitle, filterTitleLayout,
          filterTitleSeparator, middle, rlTop);
    }
    // Converts the id left by the last break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
