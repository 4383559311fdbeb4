/*
 * Binds one stoppage row whose root is a RelativeLayout. It exposes the row index, address,
 * arrival, departure, last and total distance and duration, parking and speed text views, three
 * divider views and the root itself. There is no inflate or getRoot method: callers inflate the
 * row, pass it to bind, and read the root through the public root field. bind performs thirty-five
 * lookups in a fixed order and throws NullPointerException naming the first absent id. The lbl_
 * labels and ll_ containers must exist but are not kept in fields.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class StoppageItemBinding {
  /**
   * line2 to line4 are plain Views, so any widget class with those ids satisfies bind.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * root is the same view passed to bind, cast to RelativeLayout. This class keeps no separate
   * rootView field.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * index and the TextView fields below come from the tv_ ids, not from the lbl_ ids with similar
   * suffixes. For example, speed wraps tv_stoppage_spd, while lbl_stoppage_spd is only checked for
   * presence.
   */
  @NonNull
  public final TextView index;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView departure;

  @NonNull
  public final TextView lastDistance;

  @NonNull
  public final TextView lastDuration;

  @NonNull
  public final TextView parking;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView totalDuration;

  /**
   * The rootView parameter is not stored; root carries the same object, so both must be given the
   * cast root. After the leading rootView, the parameters follow bind's lookup order, with root
   * placed at the point where bind casts it.
   */
  private StoppageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblStoppageArrival,
      @NonNull TextView lblStoppageDeparture, @NonNull TextView lblStoppageLastDistance,
      @NonNull TextView lblStoppageLastDuration, @NonNull TextView lblStoppageParking,
      @NonNull TextView lblStoppageSpd, @NonNull TextView lblStoppageTotalDistance,
      @NonNull TextView lblStoppageTotalDuration, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull LinearLayout llStoppage1, @NonNull LinearLayout llStoppage2,
      @NonNull LinearLayout llStoppage3, @NonNull LinearLayout llStoppage4,
      @NonNull LinearLayout llStoppageArrival, @NonNull RelativeLayout root,
      @NonNull LinearLayout llStoppageDeparture, @NonNull LinearLayout llStoppageLastDistance,
      @NonNull LinearLayout llStoppageLastDuration, @NonNull LinearLayout llStoppageParking,
      @NonNull LinearLayout llStoppageParkingTxt, @NonNull LinearLayout llStoppageSpd,
      @NonNull LinearLayout llStoppageSpdTxt, @NonNull LinearLayout llStoppageTotalDistance,
      @NonNull LinearLayout llStoppageTotalDuration, @NonNull TextView tvIndex,
      @NonNull TextView tvStoppageAddress, @NonNull TextView tvStoppageArrival,
      @NonNull TextView tvStoppageDeparture, @NonNull TextView tvStoppageLastDistance,
      @NonNull TextView tvStoppageLastDuration, @NonNull TextView tvStoppageParking,
      @NonNull TextView tvStoppageSpd, @NonNull TextView tvStoppageTotalDistance,
      @NonNull TextView tvStoppageTotalDuration) {
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.root = root;
    this.index = tvIndex;
    this.address = tvStoppageAddress;
    this.arrival = tvStoppageArrival;
    this.departure = tvStoppageDeparture;
    this.lastDistance = tvStoppageLastDistance;
    this.lastDuration = tvStoppageLastDuration;
    this.parking = tvStoppageParking;
    this.speed = tvStoppageSpd;
    this.totalDistance = tvStoppageTotalDistance;
    this.totalDuration = tvStoppageTotalDuration;
  }

  /**
   * The view must be a RelativeLayout and must contain every listed id with a compatible class.
   * Otherwise bind throws NullPointerException or ClassCastException, whichever check fails first.
   */
  @NonNull
  public static StoppageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.lbl_stoppage_arrival;
      TextView lblStoppageArrival = rootView.findViewById(id);
      if (lblStoppageArrival == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_departure;
      TextView lblStoppageDeparture = rootView.findViewById(id);
      if (lblStoppageDeparture == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_last_distance;
      TextView lblStoppageLastDistance = rootView.findViewById(id);
      if (lblStoppageLastDistance == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_last_duration;
      TextView lblStoppageLastDuration = rootView.findViewById(id);
      if (lblStoppageLastDuration == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_parking;
      TextView lblStoppageParking = rootView.findViewById(id);
      if (lblStoppageParking == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_spd;
      TextView lblStoppageSpd = rootView.findViewById(id);
      if (lblStoppageSpd == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_total_distance;
      TextView lblStoppageTotalDistance = rootView.findViewById(id);
      if (lblStoppageTotalDistance == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_total_duration;
      TextView lblStoppageTotalDuration = rootView.findViewById(id);
      if (lblStoppageTotalDuration == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      // The ll_ lookups require LinearLayout. A different layout class with one of these ids fails
      // with ClassCastException before the null check runs.
      id = R.id.ll_stoppage_1;
      LinearLayout llStoppage1 = rootView.findViewById(id);
      if (llStoppage1 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_2;
      LinearLayout llStoppage2 = rootView.findViewById(id);
      if (llStoppage2 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_3;
      LinearLayout llStoppage3 = rootView.findViewById(id);
      if (llStoppage3 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_4;
      LinearLayout llStoppage4 = rootView.findViewById(id);
      if (llStoppage4 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_arrival;
      LinearLayout llStoppageArrival = rootView.findViewById(id);
      if (llStoppageArrival == null) {
        break missingId;
      }

      // This cast sits after the sixteenth lookup. A root of the wrong type therefore passes the
      // lbl_, line_ and first five ll_ checks and then throws ClassCastException. If one of those
      // sixteen ids is missing, the missing-view error is thrown instead.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.ll_stoppage_departure;
      LinearLayout llStoppageDeparture = rootView.findViewById(id);
      if (llStoppageDeparture == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_last_distance;
      LinearLayout llStoppageLastDistance = rootView.findViewById(id);
      if (llStoppageLastDistance == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_last_duration;
      LinearLayout llStoppageLastDuration = rootView.findViewById(id);
      if (llStoppageLastDuration == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_parking;
      LinearLayout llStoppageParking = rootView.findViewById(id);
      if (llStoppageParking == null) {
        break missingId;
      }

      // Parking and speed each need two containers, for example ll_stoppage_parking and
      // ll_stoppage_parking_txt, and both are required.
      id = R.id.ll_stoppage_parking_txt;
      LinearLayout llStoppageParkingTxt = rootView.findViewById(id);
      if (llStoppageParkingTxt == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_spd;
      LinearLayout llStoppageSpd = rootView.findViewById(id);
      if (llStoppageSpd == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_spd_txt;
      LinearLayout llStoppageSpdTxt = rootView.findViewById(id);
      if (llStoppageSpdTxt == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_total_distance;
      LinearLayout llStoppageTotalDistance = rootView.findViewById(id);
      if (llStoppageTotalDistance == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_total_duration;
      LinearLayout llStoppageTotalDuration = rootView.findViewById(id);
      if (llStoppageTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // address and index come from tv_ ids that have no lbl_ counterpart, unlike the eight paired
      // value views that follow.
      id = R.id.tv_stoppage_address;
      TextView tvStoppageAddress = rootView.findViewById(id);
      if (tvStoppageAddress == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_arrival;
      TextView tvStoppageArrival = rootView.findViewById(id);
      if (tvStoppageArrival == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_departure;
      TextView tvStoppageDeparture = rootView.findViewById(id);
      if (tvStoppageDeparture == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_last_distance;
      TextView tvStoppageLastDistance = rootView.findViewById(id);
      if (tvStoppageLastDistance == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_last_duration;
      TextView tvStoppageLastDuration = rootView.findViewById(id);
      if (tvStoppageLastDuration == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_parking;
      TextView tvStoppageParking = rootView.findViewById(id);
      if (tvStoppageParking == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_spd;
      TextView tvStoppageSpd = rootView.findViewById(id);
      if (tvStoppageSpd == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_total_distance;
      TextView tvStoppageTotalDistance = rootView.findViewById(id);
      if (tvStoppageTotalDistance == null) {
        break missingId;
      }

      // This is the last lookup. When only tv_stoppage_total_duration is missing, all thirty-four
      // earlier lookups and the root cast have already run before the throw.
      id = R.id.tv_stoppage_total_duration;
      TextView tvStoppageTotalDuration = rootView.findViewById(id);
      if (tvStoppageTotalDuration == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root; only root is kept.
      return new StoppageItemBinding((RelativeLayout) rootView, lblStoppageArrival,
          lblStoppageDeparture, lblStoppageLastDistance, lblStoppageLastDuration,
          lblStoppageParking, lblStoppageSpd, lblStoppageTotalDistance, lblStoppageTotalDuration,
          line2, line3, line4, llStoppage1, llStoppage2, llStoppage3, llStoppage4,
          llStoppageArrival, root, llStoppageDeparture, llStoppageLastDistance,
          llStoppageLastDuration, llStoppageParking, llStoppageParkingTxt, llStoppageSpd,
          llStoppageSpdTxt, llStoppageTotalDistance, llStoppageTotalDuration, tvIndex,
          tvStoppageAddress, tvStoppageArrival, tvStoppageDeparture, tvStoppageLastDistance,
          tvStoppageLastDuration, tvStoppageParking, tvStoppageSpd, tvStoppageTotalDistance,
          tvStoppageTotalDuration);
    }
    // For example, with lbl_stoppage_parking absent, the fifth lookup breaks out and id is
    // R.id.lbl_stoppage_parking. Neither the later ids nor the root cast are evaluated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
