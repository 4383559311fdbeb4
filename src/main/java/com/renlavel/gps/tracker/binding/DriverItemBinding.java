/*
 * Gives code typed access to the call button, remove icon and driver-name text of a row layout
 * whose root is a RelativeLayout. bind finds four ids under the given view and builds the holder
 * only if all are present. The root and the lnl_for_driver container are checked and then dropped,
 * so the holder offers no way back to its root view.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class DriverItemBinding {
  @NonNull
  public final TextView btnCall;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final TextView tvDriverName;

  private DriverItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCall,
      @NonNull ImageView btnRemove, @NonNull LinearLayout lnlForDriver,
      @NonNull TextView tvDriverName) {
    this.btnCall = btnCall;
    this.btnRemove = btnRemove;
    this.tvDriverName = tvDriverName;
  }

  /**
   * A missing id ends the block early and leaves id set to that id, so the message below names it.
   * A root that has every view but is not a RelativeLayout fails on the cast instead.
   */
  @NonNull
  public static DriverItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btn_call;
      TextView btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageView btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.lnl_for_driver;
      LinearLayout lnlForDriver = rootView.findViewById(id);
      if (lnlForDriver == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      return new DriverItemBinding((RelativeLayout) rootView, btnCall, btnRemove, lnlForDriver,
          tvDriverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
