/*
 * Binds the vehicle report screen: a FrameLayout root with a toolbar, a floating action menu from
 * the getbase library, a recycler list and a bottom totals section bound through TotalsBinding.
 * inflate builds vehicle_report and passes its root to bind. bind checks four ids in order,
 * binding the included bottom layout as soon as its container is found. It throws, naming the
 * first missing id, if any lookup fails.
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

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.trackntalk.gps.R;

public final class VehicleReportBinding {
  /**
   * The same View object that bind received, cast to FrameLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FloatingActionsMenu reportFabMenu;

  /**
   * Holds the result of TotalsBinding.bind on the view found at repot_bottom_layout.
   */
  @NonNull
  public final TotalsBinding repotBottomLayout;

  @NonNull
  public final RecyclerView vehicleReportRecyclerView;

  /**
   * Each view bind finds is stored in its own field here, and the constructor does no further
   * checks.
   */
  private VehicleReportBinding(@NonNull FrameLayout root, @NonNull Toolbar toolbar,
      @NonNull FloatingActionsMenu reportFabMenu, @NonNull TotalsBinding repotBottomLayout,
      @NonNull RecyclerView vehicleReportRecyclerView) {
    this.root = root;
    this.toolbar = toolbar;
    this.reportFabMenu = reportFabMenu;
    this.repotBottomLayout = repotBottomLayout;
    this.vehicleReportRecyclerView = vehicleReportRecyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VehicleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root belongs to no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to shape layout parameters; attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vehicle_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleReportBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found.
    int id;
    missingId: {
      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.report_fab_menu;
      // The view at report_fab_menu must be a FloatingActionsMenu; another type throws
      // ClassCastException on this assignment.
      FloatingActionsMenu reportFabMenu = rootView.findViewById(id);
      if (reportFabMenu == null) {
        break missingId;
      }

      id = R.id.repot_bottom_layout;
      View repotBottomLayout = rootView.findViewById(id);
      if (repotBottomLayout == null) {
        break missingId;
      }
      // The nested bind runs before the recycler view is checked, so anything TotalsBinding.bind
      // throws surfaces ahead of a missing vehicle_report_recycler_view.
      TotalsBinding repotBottomLayoutBinding = TotalsBinding.bind(repotBottomLayout);

      id = R.id.vehicle_report_recycler_view;
      RecyclerView vehicleReportRecyclerView = rootView.findViewById(id);
      if (vehicleReportRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and throws ClassCastException if
      // vehicle_report's root is not a FrameLayout.
      return new VehicleReportBinding((FrameLayout) rootView, toolbar, reportFabMenu,
          repotBottomLayoutBinding, vehicleReportRecyclerView);
    }
    // Names the id left by the last break by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
