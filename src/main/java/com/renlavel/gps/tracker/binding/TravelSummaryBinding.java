/*
 * Inflates or binds the travel summary layout: a RelativeLayout root holding a RecyclerView, from
 * and to containers with text views, a Toolbar and several other views. Both inflate overloads end
 * in bind, which looks up twelve children in a fixed order. When all exist, it builds the object
 * and exposes the root, the RecyclerView, the two LinearLayouts, the Toolbar and the two text
 * views. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

/**
 * A view binding class for the layout:
 * layout/activity_travel_summary.xml
 *
 * @see {@link #bind(View)}, {@link #inflate(LayoutInflater)} and {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class TravelSummaryBinding {
  private final RelativeLayout rootView;

  public final RecyclerView groupKmsummaryRecyclerView;

  /**
   * Holds the container found by R.id.ll_from, a separate view from tvFrom; llTo relates to tvTo
   * the same way.
   */
  public final LinearLayout llFrom;

  public final LinearLayout llTo;

  public final Toolbar myToolbar;

  public final TextView tvFrom;

  public final TextView tvTo;

  /**
   * Private; bind passes thirteen values, the root plus twelve children, and only the root and six
   * of them are kept.
   */
  private TravelSummaryBinding(RelativeLayout rootView, RecyclerView groupKmsummaryRecyclerView,
      ImageView ivCal, ImageView ivProgressIcon, TextView lblFrom, TextView lblTo,
      LinearLayout llDate, LinearLayout llFrom, LinearLayout llTo, Toolbar myToolbar,
      RelativeLayout rlProgressLayout, TextView tvFrom, TextView tvTo) {
    this.rootView = rootView;
    this.groupKmsummaryRecyclerView = groupKmsummaryRecyclerView;
    this.llFrom = llFrom;
    this.llTo = llTo;
    this.myToolbar = myToolbar;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root without container layout params.
   */
  public static TravelSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TravelSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, which bind needs, instead of
    // the parent. Attachment happens just below when requested, and it fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_travel_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that is not this layout's root, or a root that is not a RelativeLayout, ends in a
   * NullPointerException from a missing id or a ClassCastException at the cast.
   */
  public static TravelSummaryBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.group_kmsummary_recycler_view;
      RecyclerView groupKmsummaryRecyclerView = rootView.findViewById(id);
      if (groupKmsummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_cal;
      ImageView ivCal = rootView.findViewById(id);
      if (ivCal == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = rootView.findViewById(id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.lbl_from;
      TextView lblFrom = rootView.findViewById(id);
      if (lblFrom == null) {
        break missingId;
      }

      id = R.id.lbl_to;
      TextView lblTo = rootView.findViewById(id);
      if (lblTo == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_from;
      LinearLayout llFrom = rootView.findViewById(id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_to;
      LinearLayout llTo = rootView.findViewById(id);
      if (llTo == null) {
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

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      return new TravelSummaryBinding((RelativeLayout) rootView, groupKmsummaryRecyclerView, ivCal,
          ivProgressIcon, lblFrom, lblTo, llDate, llFrom, llTo, myToolbar, rlProgressLayout, tvFrom,
          tvTo);
    }
    // Example: if tv_to is the only absent view, eleven lookups succeed, id ends as R.id.tv_to,
    // and the message names that entry in package:id/tv_to form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
