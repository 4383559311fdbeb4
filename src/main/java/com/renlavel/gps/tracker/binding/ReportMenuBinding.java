/*
 * Binds the report menu layout: bind looks up fifteen child views by id in a fixed order, stops at
 * the first one that is absent and throws naming it, and otherwise hands them all to the private
 * constructor. Every looked-up id is required, so removing any of them from the layout makes
 * binding fail. getRoot returns the root view given to bind, cast to LinearLayout. There is no
 * inflate method, so the caller inflates the layout and passes its root.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trackntalk.gps.R;

public final class ReportMenuBinding {
  private final LinearLayout rootView;

  public final LinearLayout filterTitleLayout;

  public final LinearLayout lnlForKmSummary;

  public final TextView tvChartReport;

  public final TextView tvFillEjectReport;

  public final TextView tvGeoFenceReport;

  public final TextView tvKmSummaryReport;

  public final TextView tvLocateReport;

  public final TextView tvSpeedVsDistanceReport;

  public final TextView tvStatusReport;

  public final TextView tvTravelSummaryReport;

  /**
   * Takes the root and then the views in the same order bind finds them; bind is its only caller.
   */
  private ReportMenuBinding(LinearLayout rootView,
      LinearLayout lnlFilterTitle, LinearLayout lnlFillEjectReport,
      LinearLayout lnlForKmSummary, LinearLayout lnlForTravelSummary,
      LinearLayout lnlFuelChartReport, LinearLayout lnlGeoFence,
      TextView reportFilterTitle, TextView tvChartReport,
      TextView tvFillEjectReport, TextView tvGeoFenceReport,
      TextView tvKmSummaryReport, TextView tvLocateReport,
      TextView tvSpeedVsDistanceReport, TextView tvStatusReport,
      TextView tvTravelSummaryReport) {
    this.rootView = rootView;
    this.filterTitleLayout = lnlFillEjectReport;
    this.lnlForKmSummary = lnlFuelChartReport;
    this.tvChartReport = tvChartReport;
    this.tvFillEjectReport = tvFillEjectReport;
    this.tvGeoFenceReport = tvGeoFenceReport;
    this.tvKmSummaryReport = tvKmSummaryReport;
    this.tvLocateReport = tvLocateReport;
    this.tvSpeedVsDistanceReport = tvSpeedVsDistanceReport;
    this.tvStatusReport = tvStatusReport;
    this.tvTravelSummaryReport = tvTravelSummaryReport;
  }

  /**
   * Returns the very view object that was passed to bind.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the given view and its descendants, and its generic result is cast to
   * each local's type, so a view of another class under one of these ids throws
   * ClassCastException.
   */
  public static ReportMenuBinding bind(View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.filter_title_layout;
      LinearLayout lnlFilterTitle = rootView.findViewById(id);
      if (lnlFilterTitle == null) {
        break missingId;
      }

      // Example: if filter_title_layout is found but lnl_fill_eject_report is not, the break
      // leaves id set to R.id.lnl_fill_eject_report, the message names that view, and the later
      // ids are never searched.
      id = R.id.lnl_fill_eject_report;
      LinearLayout lnlFillEjectReport = rootView.findViewById(id);
      if (lnlFillEjectReport == null) {
        break missingId;
      }

      id = R.id.lnl_for_km_summary;
      LinearLayout lnlForKmSummary = rootView.findViewById(id);
      if (lnlForKmSummary == null) {
        break missingId;
      }

      id = R.id.lnl_for_travel_summary;
      LinearLayout lnlForTravelSummary = rootView.findViewById(id);
      if (lnlForTravelSummary == null) {
        break missingId;
      }

      id = R.id.lnl_fuel_chart_report;
      LinearLayout lnlFuelChartReport = rootView.findViewById(id);
      if (lnlFuelChartReport == null) {
        break missingId;
      }

      id = R.id.lnl_geo_fence;
      LinearLayout lnlGeoFence = rootView.findViewById(id);
      if (lnlGeoFence == null) {
        break missingId;
      }

      id = R.id.report_filter_title;
      TextView reportFilterTitle = rootView.findViewById(id);
      if (reportFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_chart_report;
      TextView tvChartReport = rootView.findViewById(id);
      if (tvChartReport == null) {
        break missingId;
      }

      id = R.id.tv_fill_eject_report;
      TextView tvFillEjectReport = rootView.findViewById(id);
      if (tvFillEjectReport == null) {
        break missingId;
      }

      id = R.id.tv_geo_fence_report;
      TextView tvGeoFenceReport = rootView.findViewById(id);
      if (tvGeoFenceReport == null) {
        break missingId;
      }

      id = R.id.tv_km_summary_report;
      TextView tvKmSummaryReport = rootView.findViewById(id);
      if (tvKmSummaryReport == null) {
        break missingId;
      }

      id = R.id.tv_locate_report;
      TextView tvLocateReport = rootView.findViewById(id);
      if (tvLocateReport == null) {
        break missingId;
      }

      // Resource names are matched exactly, so the layout must keep this capitalised spelling of
      // the id.
      id = R.id.tv_Speed_vs_Distance_report;
      TextView tvSpeedVsDistanceReport = rootView.findViewById(id);
      if (tvSpeedVsDistanceReport == null) {
        break missingId;
      }

      id = R.id.tv_status_report;
      TextView tvStatusReport = rootView.findViewById(id);
      if (tvStatusReport == null) {
        break missingId;
      }

      id = R.id.tv_travel_summary_report;
      TextView tvTravelSummaryReport = rootView.findViewById(id);
      if (tvTravelSummaryReport == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type can raise ClassCastException.
      return new ReportMenuBinding((LinearLayout) rootView, lnlFilterTitle, lnlFillEjectReport,
          lnlForKmSummary, lnlForTravelSummary, lnlFuelChartReport, lnlGeoFence, reportFilterTitle,
          tvChartReport, tvFillEjectReport, tvGeoFenceReport, tvKmSummaryReport, tvLocateReport,
          tvSpeedVsDistanceReport, tvStatusReport, tvTravelSummaryReport);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
