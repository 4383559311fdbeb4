/*
 * Creates and binds the holder for the activity_sim_tracking_report layout: inflate builds the
 * tree and passes its RelativeLayout root to bind, which requires my_toolbar and
 * recyclerView_sim_report and throws naming the first that is missing.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

public final class SimTrackingReportBinding {
  private final RelativeLayout rootView;

  public final Toolbar myToolbar;

  public final RecyclerView recyclerViewSimReport;

  private SimTrackingReportBinding(RelativeLayout rootView, Toolbar myToolbar,
      RecyclerView recyclerViewSimReport) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.recyclerViewSimReport = recyclerViewSimReport;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SimTrackingReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimTrackingReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by hand below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sim_tracking_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimTrackingReportBinding bind(View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      // Example: with my_toolbar present and the list absent, the break leaves id at
      // R.id.recyclerView_sim_report and the message names that view.
      id = R.id.recyclerView_sim_report;
      RecyclerView recyclerViewSimReport = rootView.findViewById(id);
      if (recyclerViewSimReport == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a missing child is
      // reported first.
      return new SimTrackingReportBinding((RelativeLayout) rootView, myToolbar,
          recyclerViewSimReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
