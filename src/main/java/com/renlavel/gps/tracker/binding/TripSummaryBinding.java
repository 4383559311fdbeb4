/*
 * Binds the views of a trip summary layout whose root is itself the RelativeLayout exposed as
 * rlCommonInfo. bind takes a view that has already been inflated, checks for each required child
 * ID in order and fills the text fields used for addresses, dates, distance, speeds and running
 * time. The first absent ID stops the lookups and is reported by name in a NullPointerException.
 * There is no inflate or getRoot here; callers use rlCommonInfo to reach the root.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

/**
 * Created only through bind, so every field is non-null once an instance exists.
 */
public final class TripSummaryBinding {
  /**
   * The same object as the view passed to bind, and the only field that gives access to the root.
   */
  @NonNull
  public final RelativeLayout rlCommonInfo;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDestiDate;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvSourceAddress;

  @NonNull
  public final TextView tvSourceDate;

  /**
   * rootView and ll are accepted but not stored; ll matters only because bind requires it to
   * exist.
   */
  private TripSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCommonInfo, @NonNull LinearLayout ll, @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvDestiDate, @NonNull TextView tvDestinationAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvMaxSpeed, @NonNull TextView tvRunningTime,
      @NonNull TextView tvSourceAddress, @NonNull TextView tvSourceDate) {
    this.rlCommonInfo = rlCommonInfo;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDestiDate = tvDestiDate;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDistance = tvDistance;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvRunningTime = tvRunningTime;
    this.tvSourceAddress = tvSourceAddress;
    this.tvSourceDate = tvSourceDate;
  }

  @NonNull
  public static TripSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails at once with
      // a ClassCastException, even if IDs are also missing.
      RelativeLayout rlCommonInfo = (RelativeLayout) rootView;

      // Required for binding although no field holds it afterwards.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = rootView.findViewById(id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_desti_date;
      TextView tvDestiDate = rootView.findViewById(id);
      if (tvDestiDate == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      TextView tvDestinationAddress = rootView.findViewById(id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = rootView.findViewById(id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_running_time;
      TextView tvRunningTime = rootView.findViewById(id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tv_source_address;
      TextView tvSourceAddress = rootView.findViewById(id);
      if (tvSourceAddress == null) {
        break missingId;
      }

      id = R.id.tv_source_date;
      TextView tvSourceDate = rootView.findViewById(id);
      if (tvSourceDate == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlCommonInfo; only the second is
      // kept.
      return new TripSummaryBinding((RelativeLayout) rootView, rlCommonInfo, ll, tvAvgSpeed,
          tvDestiDate, tvDestinationAddress, tvDistance, tvMaxSpeed, tvRunningTime,
          tvSourceAddress, tvSourceDate);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
