/*
 * Builds and binds the geofence report screen. inflate creates the activity_geofence_report tree,
 * and bind pulls out its toolbar and RecyclerView, failing if either is absent. getRoot returns
 * the FrameLayout root, and bind alone can wrap a root inflated elsewhere.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

public final class GeofenceReportBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView vehicleGoefenceReportRecyclerView;

  private GeofenceReportBinding(@NonNull FrameLayout rootView, @NonNull Toolbar myToolbar,
      @NonNull RecyclerView vehicleGoefenceReportRecyclerView) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.vehicleGoefenceReportRecyclerView = vehicleGoefenceReportRecyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent adds the root by hand
    // afterwards and needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_geofence_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceReportBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // The toolbar is checked before the list, and the first null lookup exits with id naming that
    // view for the exception message.
    missingId: {
      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.vehicle_goefence_report_recycler_view;
      RecyclerView vehicleGoefenceReportRecyclerView = rootView.findViewById(id);
      if (vehicleGoefenceReportRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new GeofenceReportBinding((FrameLayout) rootView, myToolbar,
          vehicleGoefenceReportRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
