/*
 * Wraps an already inflated cell view whose root must be a LinearLayout, together with its
 * required cell_data TextView; bind is the only way to build one, and the caller inflates the
 * layout itself.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trackntalk.gps.R;

public final class FuelReportTableViewCellBinding {
  public final LinearLayout rootView;

  public final TextView cellData;

  private FuelReportTableViewCellBinding(LinearLayout rootView, LinearLayout rootView2,
      TextView cellData) {
    this.rootView = rootView2;
    this.cellData = cellData;
  }

  /**
   * The cast comes first, so a root of another type throws ClassCastException before cell_data is
   * searched.
   */
  public static FuelReportTableViewCellBinding bind(View rootView) {
    LinearLayout rootView2 = (LinearLayout) rootView;

    int id = R.id.cell_data;
    TextView cellData = rootView.findViewById(id);
    if (cellData == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FuelReportTableViewCellBinding(rootView2, rootView2, cellData);
  }
}
