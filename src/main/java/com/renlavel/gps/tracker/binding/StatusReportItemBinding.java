/*
 * Wraps one status report item view, exposing its checkbox, image and text view. bind is the only
 * entry point and needs all three children plus a RelativeLayout root.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class StatusReportItemBinding {
  /**
   * There is no root field or getRoot, so the caller keeps its own reference to the item view.
   */
  @NonNull
  public final CheckBox cbStatusReportItem;

  @NonNull
  public final ImageView ivStatusReportItem;

  @NonNull
  public final TextView tvStatusReportitem;

  private StatusReportItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbStatusReportItem, @NonNull ImageView ivStatusReportItem,
      @NonNull TextView tvStatusReportitem) {
    this.cbStatusReportItem = cbStatusReportItem;
    this.ivStatusReportItem = ivStatusReportItem;
    this.tvStatusReportitem = tvStatusReportitem;
  }

  @NonNull
  public static StatusReportItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Checks run checkbox, image, then text, and the first null exits the block with id naming
    // that view.
    missingId: {
      id = R.id.cb_status_report_item;
      CheckBox cbStatusReportItem = rootView.findViewById(id);
      if (cbStatusReportItem == null) {
        break missingId;
      }

      id = R.id.iv_status_report_item;
      ImageView ivStatusReportItem = rootView.findViewById(id);
      if (ivStatusReportItem == null) {
        break missingId;
      }

      // Resource ids are case-sensitive; this one is tv_status_Report_item with a capital R.
      id = R.id.tv_status_Report_item;
      TextView tvStatusReportitem = rootView.findViewById(id);
      if (tvStatusReportitem == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a RelativeLayout.
      return new StatusReportItemBinding((RelativeLayout) rootView, cbStatusReportItem,
          ivStatusReportItem, tvStatusReportitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
