/*
 * Gives typed access to vehicle_driver_layout, a RelativeLayout holding an assign-driver button, a
 * title text and a recycler view. Either inflate overload inflates the layout, attaches it to a
 * parent only when asked, and passes it to bind; bind can also take a view the caller already has.
 * bind checks four ids and needs title_layout present, though the holder keeps only the root and
 * the other three views.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

public final class VehicleDriverBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAssignDriver;

  @NonNull
  public final TextView reportFilterTitle;

  @NonNull
  public final RecyclerView vehicleDriverRecyclerView;

  private VehicleDriverBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAssignDriver,
      @NonNull TextView reportFilterTitle, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView vehicleDriverRecyclerView) {
    this.rootView = rootView;
    this.btnAssignDriver = btnAssignDriver;
    this.reportFilterTitle = reportFilterTitle;
    this.vehicleDriverRecyclerView = vehicleDriverRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height are not turned into layout
    // params; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the view and parent only
    // supplies layout params. The addView below does the attaching, which throws if attachToParent
    // is true with a null parent.
    View root = inflater.inflate(R.layout.vehicle_driver_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDriverBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btn_assign_driver;
      TextView btnAssignDriver = rootView.findViewById(id);
      if (btnAssignDriver == null) {
        break missingId;
      }

      id = R.id.report_filter_title;
      TextView reportFilterTitle = rootView.findViewById(id);
      if (reportFilterTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_driver_recycler_view;
      RecyclerView vehicleDriverRecyclerView = rootView.findViewById(id);
      if (vehicleDriverRecyclerView == null) {
        break missingId;
      }

      return new VehicleDriverBinding((RelativeLayout) rootView, btnAssignDriver, reportFilterTitle,
          titleLayout, vehicleDriverRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
