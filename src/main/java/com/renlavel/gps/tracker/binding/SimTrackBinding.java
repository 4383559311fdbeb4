/*
 * Creates and binds the view holder for the activity_sim_track_layout layout. Both inflate
 * overloads build the view tree and pass its RelativeLayout root to bind, which looks up nine
 * required children in a fixed order and throws a NullPointerException naming the first one that
 * is missing. bind can also be called directly on a root inflated elsewhere.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

public final class SimTrackBinding {
  private final RelativeLayout rootView;

  public final TextView btnSchedule;

  public final EditText etFrequency;

  public final TextView filterDateFromDate;

  public final TextView filterDateFromTime;

  public final TextView filterDateToDate;

  public final TextView filterDateToTime;

  public final Toolbar myToolbar;

  public final Spinner sprVehicles;

  private SimTrackBinding(RelativeLayout rootView, TextView btnSchedule,
      EditText etFrequency, TextView filterDateFromDate,
      TextView filterDateFromTime, TextView filterDateToDate,
      TextView filterDateToTime, LinearLayout lnlScheduleDetail,
      Toolbar myToolbar, Spinner sprVehicles) {
    this.rootView = rootView;
    this.btnSchedule = btnSchedule;
    this.etFrequency = etFrequency;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToDate = filterDateToDate;
    this.filterDateToTime = filterDateToTime;
    this.myToolbar = myToolbar;
    this.sprVehicles = sprVehicles;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached.
   */
  public static SimTrackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimTrackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; attaching is then done by hand, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sim_track_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the exception is thrown with the view already
    // attached.
    return bind(root);
  }

  public static SimTrackBinding bind(View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.btn_schedule;
      TextView btnSchedule = rootView.findViewById(id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.et_frequency;
      EditText etFrequency = rootView.findViewById(id);
      if (etFrequency == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView filterDateFromDate = rootView.findViewById(id);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = rootView.findViewById(id);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView filterDateToDate = rootView.findViewById(id);
      if (filterDateToDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView filterDateToTime = rootView.findViewById(id);
      if (filterDateToTime == null) {
        break missingId;
      }

      id = R.id.lnl_schedule_detail;
      LinearLayout lnlScheduleDetail = rootView.findViewById(id);
      if (lnlScheduleDetail == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // This is the androidx Toolbar; a view of any other class under my_toolbar fails the cast
      // with ClassCastException.
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.spr_vehicles;
      Spinner sprVehicles = rootView.findViewById(id);
      if (sprVehicles == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all nine lookups succeed, so a missing child
      // is reported first.
      return new SimTrackBinding((RelativeLayout) rootView, btnSchedule, etFrequency,
          filterDateFromDate, filterDateFromTime, filterDateToDate, filterDateToTime,
          lnlScheduleDetail, myToolbar, sprVehicles);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
