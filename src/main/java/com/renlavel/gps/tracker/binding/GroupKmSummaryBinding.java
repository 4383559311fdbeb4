/*
 * Binds the group km summary layout. inflate builds the view tree from R.layout.group_km_summary
 * and hands its root to bind. bind looks up each required child by id and returns an object
 * holding direct references to them. Callers use getRoot for setContentView or to add the tree to
 * a parent, and use the public final fields to drive the bar chart, date label, list, toolbar and
 * floating action menu. bind fails fast with a NullPointerException naming the first id it cannot
 * find, so a layout missing any required view never yields a partly filled binding.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.trackntalk.gps.R;

/**
 * References are fixed at bind time and the fields are final, so replacing a view in the hierarchy
 * later leaves the field pointing at the old view.
 */
public final class GroupKmSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton summaryCustomButton;

  @NonNull
  public final FloatingActionButton summaryTodayButton;

  @NonNull
  public final FloatingActionButton summaryWeekButton;

  @NonNull
  public final FloatingActionButton summaryYesterdayButton;

  @NonNull
  public final FloatingActionsMenu summaryFabMenu;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument was found.
   */
  private GroupKmSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton summaryCustomButton,
      @NonNull FloatingActionButton summaryTodayButton,
      @NonNull FloatingActionButton summaryWeekButton,
      @NonNull FloatingActionButton summaryYesterdayButton,
      @NonNull FloatingActionsMenu summaryFabMenu, @NonNull HorizontalBarChart barChart,
      @NonNull ImageView ivProgressIcon, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout rlProgressLayout, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.summaryCustomButton = summaryCustomButton;
    this.summaryTodayButton = summaryTodayButton;
    this.summaryWeekButton = summaryWeekButton;
    this.summaryYesterdayButton = summaryYesterdayButton;
    this.summaryFabMenu = summaryFabMenu;
    this.barChart = barChart;
    this.toolbar = toolbar;
    this.dateText = dateText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupKmSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupKmSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterward. With attachToParent true the
    // inflater would return the parent, so this keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.group_km_summary, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupKmSummaryBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the id
    // just tried. Only a full pass reaches the return.
    missingId: {
      id = R.id.group_kmsummary_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.group_summary_action_custom;
      FloatingActionButton summaryCustomButton = rootView.findViewById(id);
      if (summaryCustomButton == null) {
        break missingId;
      }

      id = R.id.group_summary_action_today;
      FloatingActionButton summaryTodayButton = rootView.findViewById(id);
      if (summaryTodayButton == null) {
        break missingId;
      }

      id = R.id.group_summary_action_week;
      FloatingActionButton summaryWeekButton = rootView.findViewById(id);
      if (summaryWeekButton == null) {
        break missingId;
      }

      id = R.id.group_summary_action_yesterday;
      FloatingActionButton summaryYesterdayButton = rootView.findViewById(id);
      if (summaryYesterdayButton == null) {
        break missingId;
      }

      id = R.id.group_summary_fab_menu;
      FloatingActionsMenu summaryFabMenu = rootView.findViewById(id);
      if (summaryFabMenu == null) {
        break missingId;
      }

      id = R.id.hzntl_bar_chart_view;
      HorizontalBarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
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

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with ClassCastException,
      // after all lookups have succeeded.
      return new GroupKmSummaryBinding((RelativeLayout) rootView, recyclerView, summaryCustomButton,
          summaryTodayButton, summaryWeekButton, summaryYesterdayButton, summaryFabMenu, barChart,
          ivProgressIcon, toolbar, rlProgressLayout, dateText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
