/*
 * Binds the daywise_km_activity layout, a RelativeLayout root holding an MPAndroidChart horizontal
 * bar chart, a RecyclerView, a toolbar and progress views. The progress views must be present for
 * bind to succeed. inflate builds the tree and delegates to bind. bind checks five ids in order
 * and throws on the first one that is missing.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.trackntalk.gps.R;

public final class DaywiseKmActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id hzntl_bar_chart_view, whose name differs from this field's.
   */
  @NonNull
  public final HorizontalBarChart horizontalBarChart;

  @NonNull
  public final RecyclerView kmDateWiseRecyclerView;

  @NonNull
  public final Toolbar myToolbar;

  /**
   * Private; bind is the only caller and supplies every argument non-null.
   */
  private DaywiseKmActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalBarChart horizontalBarChart, @NonNull ImageView ivProgressIcon,
      @NonNull RecyclerView kmDateWiseRecyclerView, @NonNull Toolbar myToolbar,
      @NonNull RelativeLayout rlProgressLayout) {
    this.rootView = rootView;
    this.horizontalBarChart = horizontalBarChart;
    this.kmDateWiseRecyclerView = kmDateWiseRecyclerView;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaywiseKmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaywiseKmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment waits until after inflation so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.daywise_km_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several ids are absent, the first in lookup order is reported; a missing iv_progress_icon
   * is named even if rl_progress_layout is also gone.
   */
  @NonNull
  public static DaywiseKmActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.hzntl_bar_chart_view;
      HorizontalBarChart horizontalBarChart = rootView.findViewById(id);
      if (horizontalBarChart == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = rootView.findViewById(id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.km_date_wise_recycler_view;
      RecyclerView kmDateWiseRecyclerView = rootView.findViewById(id);
      if (kmDateWiseRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = rootView.findViewById(id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new DaywiseKmActivityBinding((RelativeLayout) rootView, horizontalBarChart,
          ivProgressIcon, kmDateWiseRecyclerView, myToolbar, rlProgressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
