/*
 * Binds a date-and-time filter layout from a root the caller has already inflated, since this
 * class has no inflate method. bind finds seven children by id in a fixed order. If all of them
 * exist, it keeps the root, the cancel and OK image views, the title, and the date and time text
 * views. Callers then read these through the public fields or getRoot.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trackntalk.gps.R;

/**
 * A view binding class for a date and time filter layout.
 *
 * @see {@link #bind(View)}
 */
public final class DateTimeFilterBinding {
  /**
   * The same object that was passed to bind, typed as RelativeLayout by the cast there.
   */
  private final RelativeLayout rootView;

  public final ImageView filterLocationCancel;

  public final ImageView filterLocationOk;

  public final TextView filterTitle;

  public final TextView tvDate;

  public final TextView tvTime;

  private DateTimeFilterBinding(RelativeLayout rootView, LinearLayout filterButtonLayout,
      ImageView filterLocationCancel, ImageView filterLocationOk, TextView filterTitle,
      LinearLayout rlDateTime, TextView tvDate, TextView tvTime) {
    this.rootView = rootView;
    this.filterLocationCancel = filterLocationCancel;
    this.filterLocationOk = filterLocationOk;
    this.filterTitle = filterTitle;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent id. A root that is not a RelativeLayout
   * passes every lookup but then fails the cast with ClassCastException.
   */
  public static DateTimeFilterBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = rootView.findViewById(id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_location_cancel;
      ImageView filterLocationCancel = rootView.findViewById(id);
      if (filterLocationCancel == null) {
        break missingId;
      }

      id = R.id.filter_location_ok;
      ImageView filterLocationOk = rootView.findViewById(id);
      if (filterLocationOk == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.rl_date_time;
      LinearLayout rlDateTime = rootView.findViewById(id);
      if (rlDateTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new DateTimeFilterBinding((RelativeLayout) rootView, filterButtonLayout,
          filterLocationCancel, filterLocationOk, filterTitle, rlDateTime, tvDate, tvTime);
    }
    // Example: with tv_time absent, the six earlier lookups succeed, id is left at R.id.tv_time,
    // and getResourceName turns it into the package:id/tv_time form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
