/*
 * Binds a vehicle detail layout from a root the caller has already inflated. bind looks up
 * thirteen children by id in a fixed order and, when all exist, exposes eight text views as public
 * fields. A missing child stops the lookups with a NullPointerException naming its id. The root is
 * cast to RelativeLayout but not kept, and there is no getRoot, so the caller holds onto the root
 * it passed in.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trackntalk.gps.R;

/**
 * A view binding class for a vehicle detail layout.
 *
 * @see {@link #bind(View)}
 */
public final class VehicleDetailBinding {
  /**
   * Like every field here, set once by the private constructor and non-null for any instance,
   * since bind builds one only after each lookup succeeds.
   */
  public final TextView checkStatus;

  public final TextView endDate;

  public final TextView frequency;

  public final TextView simNumber;

  public final TextView startDate;

  public final TextView trackCount;

  public final TextView vehicleNumber;

  public final TextView vehicleStatus;

  /**
   * Takes the root and all thirteen children but stores only the eight text views; bind checks the
   * label text views and the two containers but this object does not hold them.
   */
  private VehicleDetailBinding(RelativeLayout rootView, LinearLayout lnlLayoutTop,
      RelativeLayout lnlLayoutVehicleNo, TextView checkStatus, TextView endDate, TextView frequency,
      TextView lblFrequency, TextView lblSimNo, TextView lblTrackCount, TextView simNumber,
      TextView startDate, TextView trackCount, TextView vehicleNumber, TextView vehicleStatus) {
    this.checkStatus = checkStatus;
    this.endDate = endDate;
    this.frequency = frequency;
    this.simNumber = simNumber;
    this.startDate = startDate;
    this.trackCount = trackCount;
    this.vehicleNumber = vehicleNumber;
    this.vehicleStatus = vehicleStatus;
  }

  /**
   * findViewById searches rootView and all its descendants, so the thirteen ids need not be direct
   * children of the root.
   */
  public static VehicleDetailBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The two containers are checked first, so a layout missing one of them reports that id even
      // if text views are also absent.
      id = R.id.lnl_layout_top;
      LinearLayout lnlLayoutTop = rootView.findViewById(id);
      if (lnlLayoutTop == null) {
        break missingId;
      }

      id = R.id.lnl_layout_vehicle_no;
      RelativeLayout lnlLayoutVehicleNo = rootView.findViewById(id);
      if (lnlLayoutVehicleNo == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView checkStatus = rootView.findViewById(id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView frequency = rootView.findViewById(id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.tv_lbl_frequency;
      TextView lblFrequency = rootView.findViewById(id);
      if (lblFrequency == null) {
        break missingId;
      }

      id = R.id.tv_lbl_sim_no;
      TextView lblSimNo = rootView.findViewById(id);
      if (lblSimNo == null) {
        break missingId;
      }

      id = R.id.tv_lbl_track_count;
      TextView lblTrackCount = rootView.findViewById(id);
      if (lblTrackCount == null) {
        break missingId;
      }

      id = R.id.tv_sim_number;
      TextView simNumber = rootView.findViewById(id);
      if (simNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tv_track_count;
      TextView trackCount = rootView.findViewById(id);
      if (trackCount == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView vehicleNumber = rootView.findViewById(id);
      if (vehicleNumber == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_status;
      TextView vehicleStatus = rootView.findViewById(id);
      if (vehicleStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though the
      // root is not stored afterwards.
      return new VehicleDetailBinding((RelativeLayout) rootView, lnlLayoutTop, lnlLayoutVehicleNo,
          checkStatus, endDate, frequency, lblFrequency, lblSimNo, lblTrackCount, simNumber,
          startDate, trackCount, vehicleNumber, vehicleStatus);
    }
    // Example: if tv_lbl_sim_no is absent, the first six lookups pass, id keeps
    // R.id.tv_lbl_sim_no, and getResourceName turns it into a package:id/tv_lbl_sim_no name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
