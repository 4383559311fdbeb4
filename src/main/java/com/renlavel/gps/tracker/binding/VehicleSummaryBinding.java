/*
 * Binds the views of a vehicle summary layout that shows a vehicle number, total duration and
 * total distance. bind takes an inflated tree, requires every listed ID, including the fuel text
 * and the row containers, and keeps four references. The root itself serves as rlCommonInfo. A
 * missing ID ends the lookups with a NullPointerException naming it.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

/**
 * Instances come only from bind, so the four public fields are always non-null.
 */
public final class VehicleSummaryBinding {
  @NonNull
  public final TextView groupSummaryTotalDuration;

  @NonNull
  public final TextView groupSummaryTotalKm;

  @NonNull
  public final RelativeLayout rlCommonInfo;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Several of the views passed in (fuel total, relativeLayout and the three summary rows) are not
   * stored, so callers cannot reach them through this holder.
   */
  private VehicleSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupSummaryTotalDuration, @NonNull TextView groupSummaryTotalFuel,
      @NonNull TextView groupSummaryTotalKm, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlCommonInfo, @NonNull RelativeLayout summaryDistanceRow,
      @NonNull RelativeLayout summaryDurationRow, @NonNull RelativeLayout summaryFuelRow,
      @NonNull TextView tvVehicleNumber) {
    this.groupSummaryTotalDuration = groupSummaryTotalDuration;
    this.groupSummaryTotalKm = groupSummaryTotalKm;
    this.rlCommonInfo = rlCommonInfo;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @NonNull
  public static VehicleSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.group_summary_total_duration;
      TextView groupSummaryTotalDuration = rootView.findViewById(id);
      if (groupSummaryTotalDuration == null) {
        break missingId;
      }

      // Must exist for bind to succeed, even though no field keeps it.
      id = R.id.group_summary_total_fuel;
      TextView groupSummaryTotalFuel = rootView.findViewById(id);
      if (groupSummaryTotalFuel == null) {
        break missingId;
      }

      id = R.id.group_summary_total_km;
      TextView groupSummaryTotalKm = rootView.findViewById(id);
      if (groupSummaryTotalKm == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups succeed, so a missing duration, fuel
      // or km view is reported before a wrong root type would raise a ClassCastException.
      RelativeLayout rlCommonInfo = (RelativeLayout) rootView;

      // Looked up among rootView's descendants under this ID; it is a separate view from the root
      // cast above.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.summary_distance_row;
      RelativeLayout summaryDistanceRow = rootView.findViewById(id);
      if (summaryDistanceRow == null) {
        break missingId;
      }

      id = R.id.summary_duration_row;
      RelativeLayout summaryDurationRow = rootView.findViewById(id);
      if (summaryDurationRow == null) {
        break missingId;
      }

      id = R.id.summary_fuel_row;
      RelativeLayout summaryFuelRow = rootView.findViewById(id);
      if (summaryFuelRow == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // Constructor arguments must stay in parameter order; the TextView and RelativeLayout
      // parameters sit next to others of the same type, so a swap would compile.
      return new VehicleSummaryBinding((RelativeLayout) rootView, groupSummaryTotalDuration,
          groupSummaryTotalFuel, groupSummaryTotalKm, relativeLayout, rlCommonInfo,
          summaryDistanceRow, summaryDurationRow, summaryFuelRow, tvVehicleNumber);
    }
    // Builds the message from the resource name, which has the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
