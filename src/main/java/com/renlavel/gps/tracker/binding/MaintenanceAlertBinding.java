/*
 * Binds the maintenance alert screen layout, whose root is a CoordinatorLayout, keeping the
 * coordinator, the floating action button and the toolbar. inflate creates the layout and passes
 * its root to bind. bind casts the root first, then requires five child ids and throws
 * NullPointerException naming the first one missing. The progress icon, recycler view and progress
 * layout must be present but are not kept in fields.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.trackntalk.gps.R;

public final class MaintenanceAlertBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton maintenanceFab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootView and coordinator end up as the same object, because bind passes the one cast root for
   * both.
   */
  private MaintenanceAlertBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView progressIcon,
      @NonNull RecyclerView alertRecyclerView, @NonNull FloatingActionButton maintenanceFab,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout progressLayout) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.maintenanceFab = maintenanceFab;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static MaintenanceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so the result is always the
    // layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.maintenance_alert_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceAlertBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of another type fails with ClassCastException before
    // the missing-view check is ever reached.
    CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView progressIcon = rootView.findViewById(id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.maintenance_alert_recycler_view;
      RecyclerView alertRecyclerView = rootView.findViewById(id);
      if (alertRecyclerView == null) {
        break missingId;
      }

      id = R.id.maintenance_fab;
      FloatingActionButton maintenanceFab = rootView.findViewById(id);
      if (maintenanceFab == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      return new MaintenanceAlertBinding((CoordinatorLayout) rootView, coordinator, progressIcon,
          alertRecyclerView, maintenanceFab, toolbar, progressLayout);
    }
    // id still names the lookup that failed. For example, a missing floating action button reports
    // the resource name of R.id.maintenance_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
