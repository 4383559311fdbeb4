/*
 * Binds an already inflated stoppage detail layout with a RelativeLayout root and exposes seven
 * text views for the count, arrival, departure, address, distance, duration and parking values.
 * bind requires eighteen views by id, including labels, row layouts, iv_address and rl_top, which
 * the binding does not keep. Every one of them therefore has to stay in the layout. Several fields
 * are named differently from their ids: tv_arrival is reached as arrivalText and
 * tv_stoppage_address as stoppageAddress, for example. No inflate method exists, so the caller
 * inflates the layout and passes the root in.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class StoppageDetailBinding {
  /**
   * A public field holding the same RelativeLayout that was passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView stoppageCount;

  /**
   * Holds the view found by tv_arrival; departureText likewise holds tv_departure.
   */
  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final TextView departureText;

  /**
   * The address, distance, duration and parking fields hold the views with ids
   * tv_stoppage_address, tv_stoppage_distance, tv_stoppage_duration and tv_stoppage_parking
   * respectively.
   */
  @NonNull
  public final TextView stoppageAddress;

  @NonNull
  public final TextView stoppageDistance;

  @NonNull
  public final TextView stoppageDuration;

  @NonNull
  public final TextView stoppageParking;

  /**
   * bind passes the same root for both of the first two parameters; the field is set from the
   * second one.
   */
  private StoppageDetailBinding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddress,
      @NonNull TextView lblArrival, @NonNull TextView lblDeparture,
      @NonNull TextView lblStoppageDistance, @NonNull TextView lblStoppageDuration,
      @NonNull LinearLayout llStoppage2, @NonNull LinearLayout llStoppageArrival,
      @NonNull LinearLayout llStoppageDeparture, @NonNull LinearLayout llStoppageDistance,
      @NonNull LinearLayout llStoppageDuration, @NonNull RelativeLayout rlTop,
      @NonNull TextView stoppageCount, @NonNull TextView tvArrival, @NonNull TextView tvDeparture,
      @NonNull TextView tvStoppageAddress, @NonNull TextView tvStoppageDistance,
      @NonNull TextView tvStoppageDuration, @NonNull TextView tvStoppageParking) {
    this.rootView = rootView;
    this.stoppageCount = stoppageCount;
    this.arrivalText = tvArrival;
    this.departureText = tvDeparture;
    this.stoppageAddress = tvStoppageAddress;
    this.stoppageDistance = tvStoppageDistance;
    this.stoppageDuration = tvStoppageDuration;
    this.stoppageParking = tvStoppageParking;
  }

  @NonNull
  public static StoppageDetailBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // even when every view is present.
    RelativeLayout rootView_ = (RelativeLayout) rootView;

    // On a missing view, id names the one that was not found.
    int id;
    // The eighteen lookups run in the order shown, and the first null one ends the block. For
    // example, if rl_top is missing, id holds rl_top and the message names it, whatever the later
    // views are.
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.lbl_arrival;
      TextView lblArrival = rootView.findViewById(id);
      if (lblArrival == null) {
        break missingId;
      }

      id = R.id.lbl_departure;
      TextView lblDeparture = rootView.findViewById(id);
      if (lblDeparture == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_distance;
      TextView lblStoppageDistance = rootView.findViewById(id);
      if (lblStoppageDistance == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_duration;
      TextView lblStoppageDuration = rootView.findViewById(id);
      if (lblStoppageDuration == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_2;
      LinearLayout llStoppage2 = rootView.findViewById(id);
      if (llStoppage2 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_arrival;
      LinearLayout llStoppageArrival = rootView.findViewById(id);
      if (llStoppageArrival == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_departure;
      LinearLayout llStoppageDeparture = rootView.findViewById(id);
      if (llStoppageDeparture == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_distance;
      LinearLayout llStoppageDistance = rootView.findViewById(id);
      if (llStoppageDistance == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_duration;
      LinearLayout llStoppageDuration = rootView.findViewById(id);
      if (llStoppageDuration == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.stoppage_count;
      TextView stoppageCount = rootView.findViewById(id);
      if (stoppageCount == null) {
        break missingId;
      }

      id = R.id.tv_arrival;
      TextView tvArrival = rootView.findViewById(id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tv_departure;
      TextView tvDeparture = rootView.findViewById(id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_address;
      TextView tvStoppageAddress = rootView.findViewById(id);
      if (tvStoppageAddress == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_distance;
      TextView tvStoppageDistance = rootView.findViewById(id);
      if (tvStoppageDistance == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_duration;
      TextView tvStoppageDuration = rootView.findViewById(id);
      if (tvStoppageDuration == null) {
        break missingId;
      }

      id = R.id.tv_stoppage_parking;
      TextView tvStoppageParking = rootView.findViewById(id);
      if (tvStoppageParking == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both root parameters with the same object.
      return new StoppageDetailBinding(rootView_, rootView_, ivAddress, lblArrival,
          lblDeparture, lblStoppageDistance, lblStoppageDuration, llStoppage2, llStoppageArrival,
          llStoppageDeparture, llStoppageDistance, llStoppageDuration, rlTop, stoppageCount,
          tvArrival, tvDeparture, tvStoppageAddress, tvStoppageDistance, tvStoppageDuration,
          tvStoppageParking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
