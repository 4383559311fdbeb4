/*
 * Binds the speed-versus-distance report screen: a FrameLayout root holding a toolbar, an
 * MPAndroidChart pie chart, a recycler list and a progress area. inflate builds
 * activity_speed_vs_distance_reprot_layout and hands its root to bind. bind checks five ids in
 * turn and throws naming the first one absent. The progress icon and its layout must be present,
 * but no field here holds them.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.trackntalk.gps.R;

public final class SpeedVsDistanceReportBinding {
  /**
   * The same View object that bind received, cast to FrameLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Found at my_toolbar; lookups are scoped to this screen's root, so other screens using the same
   * id do not interfere.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView speedDistanceRecyclerView;

  private SpeedVsDistanceReportBinding(@NonNull FrameLayout root, @NonNull ImageView ivProgressIcon,
      @NonNull Toolbar toolbar, @NonNull PieChart pieChart,
      @NonNull RelativeLayout rlProgressLayout,
      @NonNull RecyclerView speedDistanceRecyclerView) {
    this.root = root;
    this.toolbar = toolbar;
    this.pieChart = pieChart;
    this.speedDistanceRecyclerView = speedDistanceRecyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpeedVsDistanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedVsDistanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout parameters for parent's type while attachment stays
    // with the explicit addView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speed_vs_distance_reprot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedVsDistanceReportBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found.
    int id;
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = rootView.findViewById(id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The view at pieChart_view must be a PieChart; the generic findViewById result is cast on
      // assignment, so any other chart or view type throws ClassCastException.
      id = R.id.pieChart_view;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = rootView.findViewById(id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.speed_distance_report_recyclerview;
      RecyclerView speedDistanceRecyclerView = rootView.findViewById(id);
      if (speedDistanceRecyclerView == null) {
        break missingId;
      }

      // The root is cast last, so a missing child view is reported ahead of a wrong root type.
      return new SpeedVsDistanceReportBinding((FrameLayout) rootView, ivProgressIcon, toolbar,
          pieChart, rlProgressLayout, speedDistanceRecyclerView);
    }
    // Names the id at which the lookup sequence stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
