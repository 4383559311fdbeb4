/*
 * Wraps one lock history item view already inflated by the caller and exposes its date, state
 * text, state icon and vehicle number views. Only bind is offered. It requires six children,
 * including an address text view and a CardView that are not kept as fields, and a LinearLayout
 * root.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.trackntalk.gps.R;

public final class LockHistoryItemBinding {
  /**
   * The binding keeps no root reference, so the caller must hold on to the view it passed to bind.
   */
  @NonNull
  public final TextView lockDate;

  @NonNull
  public final TextView lockStateCondition;

  @NonNull
  public final ImageView lockStateIcon;

  @NonNull
  public final TextView lockVehicleNo;

  private LockHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView lockAddress,
      @NonNull TextView lockDate, @NonNull CardView lockHistoryCardView,
      @NonNull TextView lockStateCondition, @NonNull ImageView lockStateIcon,
      @NonNull TextView lockVehicleNo) {
    this.lockDate = lockDate;
    this.lockStateCondition = lockStateCondition;
    this.lockStateIcon = lockStateIcon;
    this.lockVehicleNo = lockVehicleNo;
  }

  @NonNull
  public static LockHistoryItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run address, date, card, state text, state icon, vehicle number, and the first null
    // jumps to the throw with id naming that view.
    missingId: {
      id = R.id.lock_address;
      TextView lockAddress = rootView.findViewById(id);
      if (lockAddress == null) {
        break missingId;
      }

      id = R.id.lock_date;
      TextView lockDate = rootView.findViewById(id);
      if (lockDate == null) {
        break missingId;
      }

      id = R.id.lock_history_card_view;
      // The card must be an androidx CardView; another view type with this id throws
      // ClassCastException at this assignment.
      CardView lockHistoryCardView = rootView.findViewById(id);
      if (lockHistoryCardView == null) {
        break missingId;
      }

      id = R.id.lock_state_condition;
      TextView lockStateCondition = rootView.findViewById(id);
      if (lockStateCondition == null) {
        break missingId;
      }

      id = R.id.lock_state_icon;
      ImageView lockStateIcon = rootView.findViewById(id);
      if (lockStateIcon == null) {
        break missingId;
      }

      id = R.id.lock_vehicle_no;
      TextView lockVehicleNo = rootView.findViewById(id);
      if (lockVehicleNo == null) {
        break missingId;
      }

      // Casting requires the item root itself to be a LinearLayout.
      return new LockHistoryItemBinding((LinearLayout) rootView, lockAddress, lockDate,
          lockHistoryCardView, lockStateCondition, lockStateIcon, lockVehicleNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
