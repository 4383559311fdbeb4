/*
 * Binds a playback control bar made of filter and play icons plus a seek bar, under a
 * RelativeLayout root. RouteActivityBinding calls bind on its btm_view sub-view. So a failure here
 * surfaces while the whole route screen is being bound, and the message names this bar's missing
 * id.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class RoutePaceControlBinding {
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar routePaceSeekBar;

  /**
   * rootView is not stored and there is no getRoot, so callers that need the bar's root must keep
   * the View they passed to bind.
   */
  private RoutePaceControlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivPlay, @NonNull SeekBar routePaceSeekBar) {
    this.ivFilter = ivFilter;
    this.ivPlay = ivPlay;
    this.routePaceSeekBar = routePaceSeekBar;
  }

  @NonNull
  public static RoutePaceControlBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found.
    int id;
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // The seek bar must be a SeekBar; the generic findViewById result is cast on assignment, so
      // another widget type throws ClassCastException.
      id = R.id.route_pace_seekBar;
      SeekBar routePaceSeekBar = rootView.findViewById(id);
      if (routePaceSeekBar == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a missing child is reported before a wrong root
      // type.
      return new RoutePaceControlBinding((RelativeLayout) rootView, ivFilter, ivPlay,
          routePaceSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
