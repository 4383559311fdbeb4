/*
 * Gives typed access to the views of a geofence report row, so callers can fill in its name,
 * arrival, departure and halt values without their own lookups. bind checks each required id under
 * the root in a fixed order and stops at the first one that is absent. If that happens, it turns
 * that id into a resource name for the exception message. Otherwise it casts the root and passes
 * every view it found to the private constructor, which keeps the four text views as public
 * fields.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

/**
 * Binds a geofence report row whose root must be a RelativeLayout; it has no getRoot, so callers
 * keep the root view themselves.
 */
public final class GeofeceReportItemBinding {
  @NonNull
  public final TextView arrivalValue;

  @NonNull
  public final TextView departureValue;

  @NonNull
  public final TextView haltsValue;

  @NonNull
  public final TextView nameView;

  /**
   * bind passes every view it found, in lookup order. The two LinearLayout containers must exist
   * for bind to succeed, even though no field here refers to them.
   */
  private GeofeceReportItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lnlForArrival,
      @NonNull LinearLayout lnlForDeparture, @NonNull TextView arrivalValue,
      @NonNull TextView departureValue, @NonNull TextView haltsValue,
      @NonNull TextView nameView) {
    this.arrivalValue = arrivalValue;
    this.departureValue = departureValue;
    this.haltsValue = haltsValue;
    this.nameView = nameView;
  }

  @NonNull
  public static GeofeceReportItemBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found.
    int id;
    // The local id always holds the last id tried, so after a break it names exactly the missing
    // view. For example, if both containers are found but tv_arribal_value is not, the message
    // names tv_arribal_value.
    missingId: {
      id = R.id.lnl_for_arrival;
      LinearLayout lnlForArrival = rootView.findViewById(id);
      if (lnlForArrival == null) {
        break missingId;
      }

      id = R.id.lnl_for_departure;
      LinearLayout lnlForDeparture = rootView.findViewById(id);
      if (lnlForDeparture == null) {
        break missingId;
      }

      id = R.id.tv_arribal_value;
      // findViewById is generic, so the assignment casts the result to TextView; a view of another
      // type at this id throws ClassCastException instead of breaking out.
      TextView arrivalValue = rootView.findViewById(id);
      if (arrivalValue == null) {
        break missingId;
      }

      id = R.id.tv_departure_value;
      TextView departureValue = rootView.findViewById(id);
      if (departureValue == null) {
        break missingId;
      }

      id = R.id.tv_halts_value;
      TextView haltsValue = rootView.findViewById(id);
      if (haltsValue == null) {
        break missingId;
      }

      id = R.id.tv_name_view;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      // This cast runs only after all six views were found, and it throws ClassCastException if
      // the row's root is not a RelativeLayout.
      return new GeofeceReportItemBinding((RelativeLayout) rootView, lnlForArrival, lnlForDeparture,
          arrivalValue, departureValue, haltsValue, nameView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
