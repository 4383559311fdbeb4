/*
 * Holds typed references to the fuel chart report screen's table view, line chart and toolbar
 * under a RelativeLayout root. inflate builds the tree from the layout resource and hands it to
 * bind. bind checks the three children in a fixed order and fails on the first one missing.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrencoskun.tableview.TableView;
import com.github.mikephil.charting.charts.LineChart;
import com.trackntalk.gps.R;

public final class FuelChartReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.content_container, not an id matching the field name.
   */
  @NonNull
  public final TableView contentTable;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final Toolbar toolbar;

  private FuelChartReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TableView contentTable, @NonNull LineChart lineChart, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentTable = contentTable;
    this.lineChart = lineChart;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelChartReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelChartReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the layout root. Attaching, if asked, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fuel_chart_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelChartReportBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run table, chart, toolbar. If both the chart and the toolbar are missing, only
    // line_chart is reported, since the block exits at the first failure.
    missingId: {
      id = R.id.content_container;
      TableView contentTable = rootView.findViewById(id);
      if (contentTable == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout, or the cast throws.
      return new FuelChartReportBinding((RelativeLayout) rootView, contentTable, lineChart,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
