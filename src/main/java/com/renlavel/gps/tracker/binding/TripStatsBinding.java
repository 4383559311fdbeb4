/*
 * Wraps an already inflated trip stats view and exposes its km, speed and time text views. bind is
 * the only entry point, and the root must be a LinearLayout.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class TripStatsBinding {
  @NonNull
  public final TextView kmText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView timeText;

  private TripStatsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView kmText, @NonNull TextView speedText, @NonNull TextView timeText) {
    this.kmText = kmText;
    this.speedText = speedText;
    this.timeText = timeText;
  }

  @NonNull
  public static TripStatsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even if
    // all three text views exist.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run tv_km, tv_speed, tv_time, and the first null is the one reported.
    missingId: {
      id = R.id.tv_km;
      TextView kmText = rootView.findViewById(id);
      if (kmText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The same LinearLayout is passed as both rootView and rootLayout.
      return new TripStatsBinding(rootLayout, rootLayout, kmText, speedText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
