/*
 * Holds typed references into the activity_sensor_report layout, a RelativeLayout whose floating
 * add button, toolbar and recycler view are exposed as final fields. Inflation and binding follow
 * one path: either inflate overload creates the view tree, optionally adds it to a parent, and
 * hands it to bind, which checks five ids before building the holder. The progress icon and
 * progress layout are required by bind but not kept.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.trackntalk.gps.R;

public final class SensorReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addSensorRepoFloadingBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView sensorReportRecyclerView;

  private SensorReportBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addSensorRepoFloadingBtn, @NonNull ImageView ivProgressIcon,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout rlProgressLayout,
      @NonNull RecyclerView sensorReportRecyclerView) {
    this.rootView = rootView;
    this.addSensorRepoFloadingBtn = addSensorRepoFloadingBtn;
    this.toolbar = toolbar;
    this.sensorReportRecyclerView = sensorReportRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params. The
    // addView below then attaches the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sensor_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorReportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.add_sensorRepo_floading_btn;
      FloatingActionButton addSensorRepoFloadingBtn = rootView.findViewById(id);
      if (addSensorRepoFloadingBtn == null) {
        break missingId;
      }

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

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = rootView.findViewById(id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.sensor_report_recycler_view;
      RecyclerView sensorReportRecyclerView = rootView.findViewById(id);
      if (sensorReportRecyclerView == null) {
        break missingId;
      }

      // The ids are checked in the order listed above, so a missing iv_progress_icon is reported
      // even if my_toolbar is missing too. The cast requires the root to be a RelativeLayout.
      return new SensorReportBinding((RelativeLayout) rootView, addSensorRepoFloadingBtn,
          ivProgressIcon, toolbar, rlProgressLayout, sensorReportRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
