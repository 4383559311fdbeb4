/*
 * Wraps an already inflated route info view. bind finds the address, distance, duration, speed and
 * time labels plus a second line container by id and returns them as fields. It fails with a
 * NullPointerException that names the first id it cannot find. There is no inflate method here, so
 * callers inflate or include the layout themselves and pass its root, which must be a
 * RelativeLayout.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class RouteInfoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView timeText;

  private RouteInfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout line1,
      @NonNull RelativeLayout line2, @NonNull TextView addressText, @NonNull TextView distanceText,
      @NonNull TextView durationText, @NonNull TextView speedText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.speedText = speedText;
    this.timeText = timeText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteInfoBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    RelativeLayout line1 = (RelativeLayout) rootView;

    int id;
    // Same labeled-block pattern: a null result breaks out with id naming the view that was not
    // found.
    missingId: {
      id = R.id.line_2;
      RelativeLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.route_info_address;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.route_info_distance;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.route_info_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.route_info_speed;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.route_info_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new RouteInfoBinding((RelativeLayout) rootView, line1, line2, addressText, distanceText,
          durationText, speedText, timeText);
    }
    // Only reached after a break, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
