/*
 * Binds a LinearLayout root that must contain a cell_data text view and exposes that text view as
 * its only field; the caller inflates the layout and calls bind.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class CellDataBinding {
  @NonNull
  public final TextView cellData;

  private CellDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView_,
      @NonNull TextView cellData) {
    this.cellData = cellData;
  }

  @NonNull
  public static CellDataBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when cell_data is present.
    LinearLayout rootView_ = (LinearLayout) rootView;

    int id = R.id.cell_data;
    TextView cellData = rootView.findViewById(id);
    // A missing view throws NullPointerException whose message carries the resource name of
    // cell_data.
    if (cellData == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CellDataBinding((LinearLayout) rootView, rootView_, cellData);
  }
}
