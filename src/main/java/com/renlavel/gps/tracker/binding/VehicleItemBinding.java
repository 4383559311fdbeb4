/*
 * Binds an already inflated vehicle item view whose root must be a FrameLayout, exposing
 * twenty-one required children as public fields. bind looks the children up in a fixed order,
 * stops at the first id that is absent and throws a NullPointerException naming it, and otherwise
 * passes them all to the private constructor. There is no inflate method and no getRoot, so the
 * caller inflates the layout, keeps its own reference to the root and reaches the children only
 * through the fields.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trackntalk.gps.R;

public final class VehicleItemBinding {
  /**
   * Stored from bind's argument but kept private with no accessor in this class.
   */
  private final FrameLayout rootView;

  /**
   * A FrameLayout nested under the FrameLayout root; the layout must declare that type under
   * fl_inactive_vehicle.
   */
  public final FrameLayout flInactiveVehicle;

  public final LinearLayout fuelViewsLnl;

  public final LinearLayout itemViewsContainer;

  /**
   * iv_battery and iv_btry are two separate required ids, so both image views must exist in the
   * layout.
   */
  public final ImageView ivBattery;

  public final ImageView ivBtry;

  public final ImageView ivGsmSignal;

  public final ImageView ivPark;

  public final ImageView ivVehicle;

  public final ImageView ivVehicleAc;

  /**
   * Despite its prefix, lbl_lock is looked up as an ImageView, so the layout must declare an image
   * view under that id.
   */
  public final ImageView lblLock;

  /**
   * A TextView under tv_btry, distinct from the ImageView ivBtry.
   */
  public final TextView tvBtry;

  public final TextView tvSatellite;

  public final TextView tvUsedFuel;

  public final TextView tvVehicleAddress;

  public final TextView tvVehicleAlias;

  public final TextView tvVehicleFuel;

  public final TextView tvVehicleKm;

  public final TextView tvVehicleNumber;

  public final TextView tvVehicleParked;

  public final TextView tvVehicleSpeed;

  public final TextView tvVehicleUpdatedTime;

  /**
   * Most neighbouring parameters share a type, so the order here must match bind's call exactly; a
   * swap would still compile and put views in the wrong fields.
   */
  private VehicleItemBinding(FrameLayout rootView,
      FrameLayout flInactiveVehicle, LinearLayout fuelViewsLnl,
      LinearLayout itemViewsContainer, ImageView ivBattery,
      ImageView ivBtry, ImageView ivGsmSignal, ImageView ivPark,
      ImageView ivVehicle, ImageView ivVehicleAc, ImageView lblLock,
      TextView tvBtry, TextView tvSatellite, TextView tvUsedFuel,
      TextView tvVehicleAddress, TextView tvVehicleAlias,
      TextView tvVehicleFuel, TextView tvVehicleKm,
      TextView tvVehicleNumber, TextView tvVehicleParked,
      TextView tvVehicleSpeed, TextView tvVehicleUpdatedTime) {
    this.rootView = rootView;
    this.flInactiveVehicle = flInactiveVehicle;
    this.fuelViewsLnl = fuelViewsLnl;
    this.itemViewsContainer = itemViewsContainer;
    this.ivBattery = ivBattery;
    this.ivBtry = ivBtry;
    this.ivGsmSignal = ivGsmSignal;
    this.ivPark = ivPark;
    this.ivVehicle = ivVehicle;
    this.ivVehicleAc = ivVehicleAc;
    this.lblLock = lblLock;
    this.tvBtry = tvBtry;
    this.tvSatellite = tvSatellite;
    this.tvUsedFuel = tvUsedFuel;
    this.tvVehicleAddress = tvVehicleAddress;
    this.tvVehicleAlias = tvVehicleAlias;
    this.tvVehicleFuel = tvVehicleFuel;
    this.tvVehicleKm = tvVehicleKm;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvVehicleParked = tvVehicleParked;
    this.tvVehicleSpeed = tvVehicleSpeed;
    this.tvVehicleUpdatedTime = tvVehicleUpdatedTime;
  }

  /**
   * findViewById searches the root and its descendants, and each result is cast to the local's
   * type, so a view of another class under one of these ids throws ClassCastException.
   */
  public static VehicleItemBinding bind(View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.fl_inactive_vehicle;
      FrameLayout flInactiveVehicle = rootView.findViewById(id);
      if (flInactiveVehicle == null) {
        break missingId;
      }

      id = R.id.fuel_views_lnl;
      LinearLayout fuelViewsLnl = rootView.findViewById(id);
      if (fuelViewsLnl == null) {
        break missingId;
      }

      // item_views_container is checked third, so it is reported only if fl_inactive_vehicle and
      // fuel_views_lnl were both found.
      id = R.id.item_views_container;
      LinearLayout itemViewsContainer = rootView.findViewById(id);
      if (itemViewsContainer == null) {
        break missingId;
      }

      // Example: if the first three ids are found but iv_battery is not, the break leaves id at
      // R.id.iv_battery, the message names it, and the seventeen later ids are not searched.
      id = R.id.iv_battery;
      ImageView ivBattery = rootView.findViewById(id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_btry;
      ImageView ivBtry = rootView.findViewById(id);
      if (ivBtry == null) {
        break missingId;
      }

      id = R.id.iv_gsm_signal;
      ImageView ivGsmSignal = rootView.findViewById(id);
      if (ivGsmSignal == null) {
        break missingId;
      }

      id = R.id.iv_park;
      ImageView ivPark = rootView.findViewById(id);
      if (ivPark == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = rootView.findViewById(id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_ac;
      ImageView ivVehicleAc = rootView.findViewById(id);
      if (ivVehicleAc == null) {
        break missingId;
      }

      id = R.id.lbl_lock;
      ImageView lblLock = rootView.findViewById(id);
      if (lblLock == null) {
        break missingId;
      }

      id = R.id.tv_btry;
      TextView tvBtry = rootView.findViewById(id);
      if (tvBtry == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView tvSatellite = rootView.findViewById(id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tv_used_fuel;
      TextView tvUsedFuel = rootView.findViewById(id);
      if (tvUsedFuel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_address;
      TextView tvVehicleAddress = rootView.findViewById(id);
      if (tvVehicleAddress == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_alias;
      TextView tvVehicleAlias = rootView.findViewById(id);
      if (tvVehicleAlias == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_fuel;
      TextView tvVehicleFuel = rootView.findViewById(id);
      if (tvVehicleFuel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_km;
      TextView tvVehicleKm = rootView.findViewById(id);
      if (tvVehicleKm == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_parked;
      TextView tvVehicleParked = rootView.findViewById(id);
      if (tvVehicleParked == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_speed;
      TextView tvVehicleSpeed = rootView.findViewById(id);
      if (tvVehicleSpeed == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-one children exist.
      id = R.id.tv_vehicle_updated_time;
      TextView tvVehicleUpdatedTime = rootView.findViewById(id);
      if (tvVehicleUpdatedTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds, so a missing child is
      // reported before a wrong root type.
      return new VehicleItemBinding((FrameLayout) rootView, flInactiveVehicle, fuelViewsLnl,
          itemViewsContainer, ivBattery, ivBtry, ivGsmSignal, ivPark, ivVehicle, ivVehicleAc,
          lblLock, tvBtry, tvSatellite, tvUsedFuel, tvVehicleAddress, tvVehicleAlias,
          tvVehicleFuel, tvVehicleKm, tvVehicleNumber, tvVehicleParked, tvVehicleSpeed,
          tvVehicleUpdatedTime);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
