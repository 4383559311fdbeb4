/*
 * Binds a RelativeLayout root to the views under it, keeping three image views, a CustomSpeedView
 * and fourteen text views as public fields alongside the root. bind resolves thirty-one ids one
 * after another against the given root. It stops at the first lookup that returns null and throws
 * a NullPointerException carrying that id's resource name. Only when every lookup succeeds does it
 * pass all views to the private constructor, which keeps the exposed ones. The root is reachable
 * both through getRoot and as containerLayout.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.view.CustomSpeedView;

public final class LiveDetailsBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each public view below, this is set once in the constructor from bind's lookups and is
   * non-null once bind returns.
   */
  @NonNull
  public final ImageView acIcon;

  @NonNull
  public final ImageView batteryIcon;

  /**
   * Not looked up by id: bind assigns the cast root here, so this is the root itself rather than
   * one of its descendants.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView gsmSignalIcon;

  /**
   * If the view at speedView_live is not a CustomSpeedView, the typed lookup in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CustomSpeedView speedView;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView driverText;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final TextView liveAddressText;

  @NonNull
  public final TextView liveLastDurationText;

  @NonNull
  public final TextView liveLastKmText;

  @NonNull
  public final TextView liveOdometerText;

  @NonNull
  public final TextView liveTodayDurationText;

  @NonNull
  public final TextView liveTodayKmText;

  @NonNull
  public final TextView lockText;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView satelliteText;

  @NonNull
  public final TextView shareText;

  /**
   * Receives every looked-up view so bind can hand them over in one call, but stores only the root
   * and the exposed views. The layouts and dot icons matter only as presence checks in bind.
   */
  private LiveDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout durationFromLastStopLayout,
      @NonNull RelativeLayout durationLayout, @NonNull LinearLayout fromLastStopLayout,
      @NonNull ImageView acIcon, @NonNull ImageView batteryIcon,
      @NonNull ImageView gsmSignalIcon, @NonNull ImageView totalDurationIcon,
      @NonNull ImageView totalKmIcon, @NonNull LinearLayout linearLayoutHorizontal,
      @NonNull RelativeLayout containerLayout, @NonNull CustomSpeedView speedView,
      @NonNull ImageView todayKmDot1Icon, @NonNull ImageView todayKmDot2Icon,
      @NonNull LinearLayout todayKmLayout, @NonNull ImageView totalDurationDot1Icon,
      @NonNull ImageView totalDurationDot2Icon, @NonNull LinearLayout totalDurationLayout,
      @NonNull RelativeLayout totalKmLayout, @NonNull TextView batteryText,
      @NonNull TextView driverText, @NonNull TextView historyText, @NonNull TextView lineText,
      @NonNull TextView liveAddressText, @NonNull TextView liveLastDurationText,
      @NonNull TextView liveLastKmText, @NonNull TextView liveOdometerText,
      @NonNull TextView liveTodayDurationText, @NonNull TextView liveTodayKmText,
      @NonNull TextView lockText, @NonNull TextView notificationText,
      @NonNull TextView satelliteText, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.acIcon = acIcon;
    this.batteryIcon = batteryIcon;
    this.gsmSignalIcon = gsmSignalIcon;
    this.containerLayout = containerLayout;
    this.speedView = speedView;
    this.batteryText = batteryText;
    this.driverText = driverText;
    this.historyText = historyText;
    this.lineText = lineText;
    this.liveAddressText = liveAddressText;
    this.liveLastDurationText = liveLastDurationText;
    this.liveLastKmText = liveLastKmText;
    this.liveOdometerText = liveOdometerText;
    this.liveTodayDurationText = liveTodayDurationText;
    this.liveTodayKmText = liveTodayKmText;
    this.lockText = lockText;
    this.notificationText = notificationText;
    this.satelliteText = satelliteText;
    this.shareText = shareText;
  }

  /**
   * Returns the same RelativeLayout that bind received.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the root's subtree. The order only decides which id the exception names,
   * since the first null found ends the walk.
   */
  @NonNull
  public static LiveDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing view.
    missingId: {
      // These layout lookups feed no field, yet a missing one still aborts bind with its own id in
      // the message.
      id = R.id.duration_from_last_stop_layout;
      LinearLayout durationFromLastStopLayout = rootView.findViewById(id);
      if (durationFromLastStopLayout == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      RelativeLayout durationLayout = rootView.findViewById(id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.from_last_stop_layout;
      LinearLayout fromLastStopLayout = rootView.findViewById(id);
      if (fromLastStopLayout == null) {
        break missingId;
      }

      // Image views are typed as ImageView, so a different widget at these ids makes the lookup
      // throw ClassCastException rather than yield null.
      id = R.id.iv_ac;
      ImageView acIcon = rootView.findViewById(id);
      if (acIcon == null) {
        break missingId;
      }

      id = R.id.iv_btry;
      ImageView batteryIcon = rootView.findViewById(id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.iv_gsm_signal;
      ImageView gsmSignalIcon = rootView.findViewById(id);
      if (gsmSignalIcon == null) {
        break missingId;
      }

      id = R.id.iv_tatal_duration;
      ImageView totalDurationIcon = rootView.findViewById(id);
      if (totalDurationIcon == null) {
        break missingId;
      }

      id = R.id.iv_tatal_km;
      ImageView totalKmIcon = rootView.findViewById(id);
      if (totalKmIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout_horizontal;
      LinearLayout linearLayoutHorizontal = rootView.findViewById(id);
      if (linearLayoutHorizontal == null) {
        break missingId;
      }

      // The cast comes before the speed view lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here even when all later views exist. The same cast is repeated in the
      // final constructor call.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.speedView_live;
      CustomSpeedView speedView = rootView.findViewById(id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.today_km_dot1_iv;
      ImageView todayKmDot1Icon = rootView.findViewById(id);
      if (todayKmDot1Icon == null) {
        break missingId;
      }

      id = R.id.today_km_dot2_iv;
      ImageView todayKmDot2Icon = rootView.findViewById(id);
      if (todayKmDot2Icon == null) {
        break missingId;
      }

      id = R.id.today_km_layout;
      LinearLayout todayKmLayout = rootView.findViewById(id);
      if (todayKmLayout == null) {
        break missingId;
      }

      id = R.id.total_duration_dot1_iv;
      ImageView totalDurationDot1Icon = rootView.findViewById(id);
      if (totalDurationDot1Icon == null) {
        break missingId;
      }

      id = R.id.total_duration_dot2_iv;
      ImageView totalDurationDot2Icon = rootView.findViewById(id);
      if (totalDurationDot2Icon == null) {
        break missingId;
      }

      id = R.id.total_duration_layout;
      LinearLayout totalDurationLayout = rootView.findViewById(id);
      if (totalDurationLayout == null) {
        break missingId;
      }

      id = R.id.total_km_layout;
      RelativeLayout totalKmLayout = rootView.findViewById(id);
      if (totalKmLayout == null) {
        break missingId;
      }

      // The fourteen text views are resolved from here. For example, if tv_history is absent, id
      // still holds R.id.tv_history at the break and the message ends with that entry name.
      id = R.id.tv_btry;
      TextView batteryText = rootView.findViewById(id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView driverText = rootView.findViewById(id);
      if (driverText == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView historyText = rootView.findViewById(id);
      if (historyText == null) {
        break missingId;
      }

      // lineText shows the vehicle's address (LiveMapActivity.showAddress).
      id = R.id.tv_line;
      TextView lineText = rootView.findViewById(id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.tv_live_address;
      TextView liveAddressText = rootView.findViewById(id);
      if (liveAddressText == null) {
        break missingId;
      }

      id = R.id.tv_live_last_duration;
      TextView liveLastDurationText = rootView.findViewById(id);
      if (liveLastDurationText == null) {
        break missingId;
      }

      id = R.id.tv_live_last_km;
      TextView liveLastKmText = rootView.findViewById(id);
      if (liveLastKmText == null) {
        break missingId;
      }

      id = R.id.tv_live_odometer;
      TextView liveOdometerText = rootView.findViewById(id);
      if (liveOdometerText == null) {
        break missingId;
      }

      id = R.id.tv_live_today_duration;
      TextView liveTodayDurationText = rootView.findViewById(id);
      if (liveTodayDurationText == null) {
        break missingId;
      }

      id = R.id.tv_live_today_km;
      TextView liveTodayKmText = rootView.findViewById(id);
      if (liveTodayKmText == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView lockText = rootView.findViewById(id);
      if (lockText == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView notificationText = rootView.findViewById(id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView satelliteText = rootView.findViewById(id);
      if (satelliteText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // All thirty-one lookups have succeeded by this point, so every argument is non-null as the
      // constructor's annotations require.
      return new LiveDetailsBinding((RelativeLayout) rootView, durationFromLastStopLayout,
          durationLayout, fromLastStopLayout, acIcon, batteryIcon, gsmSignalIcon, totalDurationIcon,
          totalKmIcon, linearLayoutHorizontal, containerLayout, speedView, todayKmDot1Icon,
          todayKmDot2Icon, todayKmLayout, totalDurationDot1Icon, totalDurationDot2Icon,
          totalDurationLayout, totalKmLayout, batteryText, driverText, historyText, lineText,
          liveAddressText, liveLastDurationText, liveLastKmText, liveOdometerText,
          liveTodayDurationText, liveTodayKmText, lockText, notificationText, satelliteText,
          shareText);
    }
    // Reached only through a break. getResourceName turns the stored id into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
