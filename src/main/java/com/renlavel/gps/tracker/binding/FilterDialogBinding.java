/*
 * Binds a dialog layout with a LinearLayout root, exposing its btn_close button and tv_msg text
 * view plus the root through getRoot. bind requires six views by id: btn_pay,
 * filter_button_layout, filter_title and tv_info as well as the two kept ones. It builds the
 * binding only when all six are found, so removing any of them from the layout makes bind throw.
 * No inflate method exists, so the caller inflates the layout.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class FilterDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvMsg;

  private FilterDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnPay, @NonNull LinearLayout filterButtonLayout,
      @NonNull TextView filterTitle, @NonNull TextView tvInfo, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // Views are checked in the order shown, and the first null one ends the block with id still
    // set to it. For example, a layout that has the first four views but lacks tv_info fails
    // naming tv_info, even if tv_msg is missing too.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = rootView.findViewById(id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new FilterDialogBinding((LinearLayout) rootView, btnClose, btnPay, filterButtonLayout,
          filterTitle, tvInfo, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
