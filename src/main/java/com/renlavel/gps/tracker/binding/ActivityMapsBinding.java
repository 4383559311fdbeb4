/*
 * Binds the views of the activity_maps layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands the new root to bind.
 * bind looks up every required id under that root, wraps three included sub-layouts in their own
 * bindings, and stops at the first id it cannot find. The returned object only holds references to
 * views, and its fields never change after construction.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.view.LVWifi;

public final class ActivityMapsBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores this same FrameLayout here and
   * in rootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSatellite;

  @NonNull
  public final ImageView ivSettingView;

  @NonNull
  public final ImageView ivShowAll;

  @NonNull
  public final ImageView ivTraffic;

  /**
   * Nested binding built from the view with id live_info_container, so its own lookups happen
   * inside that subtree.
   */
  @NonNull
  public final LiveDetailsBinding liveInfoContainer;

  @NonNull
  public final LinearLayout lnlClusterVehicleNo;

  @NonNull
  public final LinearLayout lnlForSwitchViews;

  @NonNull
  public final LVWifi lvWifi;

  @NonNull
  public final RelativeLayout rlWifiLayout;

  @NonNull
  public final Switch stchClusterView;

  @NonNull
  public final Switch stchSatelliteView;

  @NonNull
  public final Switch stchTrafficView;

  @NonNull
  public final Switch stchVehicleNoView;

  /**
   * Built by ToolbarLayoutBinding.bind from the toolbar_layout view, so that view must be a
   * RelativeLayout with a my_toolbar descendant.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Private, so instances come only from bind, which passes the views in the same order it looked
   * them up.
   */
  private ActivityMapsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSatellite,
      @NonNull ImageView ivSettingView, @NonNull ImageView ivShowAll, @NonNull ImageView ivTraffic,
      @NonNull LiveDetailsBinding liveInfoContainer, @NonNull TripStatsBinding llTop,
      @NonNull LinearLayout lnlClusterVehicleNo, @NonNull LinearLayout lnlForImageViews,
      @NonNull LinearLayout lnlForSwitchViews, @NonNull LVWifi lvWifi,
      @NonNull RelativeLayout rlWifiLayout, @NonNull Switch stchClusterView,
      @NonNull Switch stchSatelliteView, @NonNull Switch stchTrafficView,
      @NonNull Switch stchVehicleNoView, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull TextView tvMode, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.ivSatellite = ivSatellite;
    this.ivSettingView = ivSettingView;
    this.ivShowAll = ivShowAll;
    this.ivTraffic = ivTraffic;
    this.liveInfoContainer = liveInfoContainer;
    this.lnlClusterVehicleNo = lnlClusterVehicleNo;
    this.lnlForSwitchViews = lnlForSwitchViews;
    this.lvWifi = lvWifi;
    this.rlWifiLayout = rlWifiLayout;
    this.stchClusterView = stchClusterView;
    this.stchSatelliteView = stchSatelliteView;
    this.stchTrafficView = stchTrafficView;
    this.stchVehicleNoView = stchVehicleNoView;
    this.toolbarLayout = toolbarLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true LayoutInflater
    // would return the parent, and bind would search the wrong view. The parent is still passed so
    // the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    // Attachment is done by hand after inflation, and it needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. Lookups run top to bottom, so if
   * iv_show_all is absent, iv_satellite and iv_setting_view pass, id is left at iv_show_all, and
   * the exception reports that name even if later ids are also missing.
   */
  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The label shares its name with the String local declared after the block; Java keeps labels
    // and variables in separate namespaces, so both are legal. The block ends in a return, so
    // control reaches the code after it only through a break.
    missingId: {
      id = R.id.iv_satellite;
      ImageView ivSatellite = rootView.findViewById(id);
      if (ivSatellite == null) {
        break missingId;
      }

      id = R.id.iv_setting_view;
      ImageView ivSettingView = rootView.findViewById(id);
      if (ivSettingView == null) {
        break missingId;
      }

      id = R.id.iv_show_all;
      ImageView ivShowAll = rootView.findViewById(id);
      if (ivShowAll == null) {
        break missingId;
      }

      id = R.id.iv_traffic;
      ImageView ivTraffic = rootView.findViewById(id);
      if (ivTraffic == null) {
        break missingId;
      }

      id = R.id.live_info_container;
      View liveInfoContainer = rootView.findViewById(id);
      if (liveInfoContainer == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null; a view missing
      // inside this subtree makes the nested bind throw.
      LiveDetailsBinding binding_liveInfoContainer = LiveDetailsBinding.bind(liveInfoContainer);

      id = R.id.ll_top;
      View llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }
      // ll_top is bound the same way, so a view missing inside that subtree also aborts this bind.
      TripStatsBinding binding_llTop = TripStatsBinding.bind(llTop);

      id = R.id.lnl_cluster_vehicleNo;
      LinearLayout lnlClusterVehicleNo = rootView.findViewById(id);
      if (lnlClusterVehicleNo == null) {
        break missingId;
      }

      id = R.id.lnl_for_image_views;
      LinearLayout lnlForImageViews = rootView.findViewById(id);
      if (lnlForImageViews == null) {
        break missingId;
      }

      id = R.id.lnl_for_switch_views;
      LinearLayout lnlForSwitchViews = rootView.findViewById(id);
      if (lnlForSwitchViews == null) {
        break missingId;
      }

      id = R.id.lv_wifi;
      LVWifi lvWifi = rootView.findViewById(id);
      if (lvWifi == null) {
        break missingId;
      }

      id = R.id.rl_wifi_layout;
      RelativeLayout rlWifiLayout = rootView.findViewById(id);
      if (rlWifiLayout == null) {
        break missingId;
      }

      id = R.id.stch_cluster_view;
      Switch stchClusterView = rootView.findViewById(id);
      if (stchClusterView == null) {
        break missingId;
      }

      id = R.id.stch_satellite_view;
      Switch stchSatelliteView = rootView.findViewById(id);
      if (stchSatelliteView == null) {
        break missingId;
      }

      id = R.id.stch_traffic_view;
      Switch stchTrafficView = rootView.findViewById(id);
      if (stchTrafficView == null) {
        break missingId;
      }

      id = R.id.stch_vehicle_no_view;
      Switch stchVehicleNoView = rootView.findViewById(id);
      if (stchVehicleNoView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds and throws ClassCastException if the
      // layout's root is not a FrameLayout. The same object is passed as both rootView and
      // rootLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityMapsBinding(rootLayout, ivSatellite, ivSettingView, ivShowAll,
          ivTraffic, binding_liveInfoContainer, binding_llTop, lnlClusterVehicleNo,
          lnlForImageViews, lnlForSwitchViews, lvWifi, rlWifiLayout, stchClusterView,
          stchSatelliteView, stchTrafficView, stchVehicleNoView, binding_toolbarLayout, tvMode,
          rootLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
