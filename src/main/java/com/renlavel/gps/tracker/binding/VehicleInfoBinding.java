/*
 * Wraps a LinearLayout that shows client, transporter and vehicle text, exposing the root and
 * those three views as fields. bind is the only way in: it finds the three ids in order and either
 * builds the holder or throws naming the first id it could not find.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class VehicleInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientView;

  @NonNull
  public final TextView transporterView;

  @NonNull
  public final TextView vehicleView;

  private VehicleInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView clientView,
      @NonNull TextView transporterView, @NonNull TextView vehicleView) {
    this.rootView = rootView;
    this.clientView = clientView;
    this.transporterView = transporterView;
    this.vehicleView = vehicleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.client_view;
      TextView clientView = rootView.findViewById(id);
      if (clientView == null) {
        break missingId;
      }

      id = R.id.transpoter_view;
      TextView transporterView = rootView.findViewById(id);
      if (transporterView == null) {
        break missingId;
      }

      id = R.id.vehicle_view;
      TextView vehicleView = rootView.findViewById(id);
      if (vehicleView == null) {
        break missingId;
      }

      // All three looked-up views are kept, and the cast requires the given view to be a
      // LinearLayout. If transpoter_view is missing, vehicle_view is never searched.
      return new VehicleInfoBinding((LinearLayout) rootView, clientView, transporterView,
          vehicleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
