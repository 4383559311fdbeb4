/*
 * Holds typed references to the trip summary screen's toolbar and recycler view under a
 * RelativeLayout root. inflate creates the tree and calls bind. bind also requires a progress icon
 * and a progress layout to exist, though the binding exposes neither, and it fails on the first of
 * the four lookups that returns null.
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

import com.trackntalk.gps.R;

public final class TripSummaryActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView tripSummaryRecyclerview;

  /**
   * Arguments arrive in lookup order: progress icon, toolbar, progress layout, recycler view.
   */
  private TripSummaryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProgressIcon, @NonNull Toolbar myToolbar,
      @NonNull RelativeLayout rlProgressLayout, @NonNull RecyclerView tripSummaryRecyclerview) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.tripSummaryRecyclerview = tripSummaryRecyclerview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_trip_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSummaryActivityBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // If the progress icon is missing, iv_progress_icon is reported even when the toolbar and
    // recycler view are also absent, since it is checked first.
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = rootView.findViewById(id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      // This lookup is typed as RelativeLayout, so a different view type at this id throws
      // ClassCastException here.
      RelativeLayout rlProgressLayout = rootView.findViewById(id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.trip_summary_recyclerview;
      RecyclerView tripSummaryRecyclerview = rootView.findViewById(id);
      if (tripSummaryRecyclerview == null) {
        break missingId;
      }

      return new TripSummaryActivityBinding((RelativeLayout) rootView, ivProgressIcon, myToolbar,
          rlProgressLayout, tripSummaryRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
