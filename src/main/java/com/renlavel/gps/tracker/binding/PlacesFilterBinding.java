/*
 * Binds a LinearLayout root holding fourteen image views, seven with ids starting btn_all_ and
 * seven starting btn_nearest_, plus a title TextView and its layout. bind resolves sixteen ids in
 * a fixed order and throws a NullPointerException naming the first one missing. On success it
 * returns a binding that keeps the root and the fourteen image views.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class PlacesFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each image view field is set from bind's lookups and is non-null once bind returns.
   */
  @NonNull
  public final ImageView btnAllAtms;

  @NonNull
  public final ImageView btnAllHospitals;

  @NonNull
  public final ImageView btnAllPetrolPumps;

  @NonNull
  public final ImageView btnAllPoliceStations;

  @NonNull
  public final ImageView btnAllRestaurants;

  @NonNull
  public final ImageView btnAllServicePoints;

  @NonNull
  public final ImageView btnAllShoppingMalls;

  /**
   * The btnNearest fields follow. The last one is looked up under btn_nearest_shapping_mall, so
   * changing that id in the layout needs the same change in bind.
   */
  @NonNull
  public final ImageView btnNearestAtm;

  @NonNull
  public final ImageView btnNearestHospital;

  @NonNull
  public final ImageView btnNearestPetrolPump;

  @NonNull
  public final ImageView btnNearestPoliceStation;

  @NonNull
  public final ImageView btnNearestRestaurant;

  @NonNull
  public final ImageView btnNearestServicePoint;

  @NonNull
  public final ImageView btnNearestShoppingMall;

  /**
   * Stores the root and the fourteen image views. The title views are checked in bind, so a
   * binding exists only when the title is present too.
   */
  private PlacesFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAllAtms,
      @NonNull ImageView btnAllHospitals, @NonNull ImageView btnAllPetrolPumps,
      @NonNull ImageView btnAllPoliceStations, @NonNull ImageView btnAllRestaurants,
      @NonNull ImageView btnAllServicePoints, @NonNull ImageView btnAllShoppingMalls,
      @NonNull ImageView btnNearestAtm, @NonNull ImageView btnNearestHospital,
      @NonNull ImageView btnNearestPetrolPump, @NonNull ImageView btnNearestPoliceStation,
      @NonNull ImageView btnNearestRestaurant, @NonNull ImageView btnNearestServicePoint,
      @NonNull ImageView btnNearestShoppingMall, @NonNull TextView filterTitle,
      @NonNull LinearLayout filterTitleLayout) {
    this.rootView = rootView;
    this.btnAllAtms = btnAllAtms;
    this.btnAllHospitals = btnAllHospitals;
    this.btnAllPetrolPumps = btnAllPetrolPumps;
    this.btnAllPoliceStations = btnAllPoliceStations;
    this.btnAllRestaurants = btnAllRestaurants;
    this.btnAllServicePoints = btnAllServicePoints;
    this.btnAllShoppingMalls = btnAllShoppingMalls;
    this.btnNearestAtm = btnNearestAtm;
    this.btnNearestHospital = btnNearestHospital;
    this.btnNearestPetrolPump = btnNearestPetrolPump;
    this.btnNearestPoliceStation = btnNearestPoliceStation;
    this.btnNearestRestaurant = btnNearestRestaurant;
    this.btnNearestServicePoint = btnNearestServicePoint;
    this.btnNearestShoppingMall = btnNearestShoppingMall;
  }

  /**
   * Returns the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works through the btn_all_ ids first, then btn_nearest_, then the two title ids. For example,
   * a layout lacking only filter_title fails after fourteen successful lookups, with filter_title
   * in the message.
   */
  @NonNull
  public static PlacesFilterBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing view.
    missingId: {
      id = R.id.btn_all_atms;
      ImageView btnAllAtms = rootView.findViewById(id);
      if (btnAllAtms == null) {
        break missingId;
      }

      id = R.id.btn_all_hospitals;
      ImageView btnAllHospitals = rootView.findViewById(id);
      if (btnAllHospitals == null) {
        break missingId;
      }

      id = R.id.btn_all_petrol_pumps;
      ImageView btnAllPetrolPumps = rootView.findViewById(id);
      if (btnAllPetrolPumps == null) {
        break missingId;
      }

      id = R.id.btn_all_police_stations;
      ImageView btnAllPoliceStations = rootView.findViewById(id);
      if (btnAllPoliceStations == null) {
        break missingId;
      }

      id = R.id.btn_all_restaurants;
      ImageView btnAllRestaurants = rootView.findViewById(id);
      if (btnAllRestaurants == null) {
        break missingId;
      }

      id = R.id.btn_all_service_points;
      ImageView btnAllServicePoints = rootView.findViewById(id);
      if (btnAllServicePoints == null) {
        break missingId;
      }

      id = R.id.btn_all_shopping_malls;
      ImageView btnAllShoppingMalls = rootView.findViewById(id);
      if (btnAllShoppingMalls == null) {
        break missingId;
      }

      id = R.id.btn_nearest_atm;
      ImageView btnNearestAtm = rootView.findViewById(id);
      if (btnNearestAtm == null) {
        break missingId;
      }

      id = R.id.btn_nearest_hospital;
      ImageView btnNearestHospital = rootView.findViewById(id);
      if (btnNearestHospital == null) {
        break missingId;
      }

      id = R.id.btn_nearest_petrol_pump;
      ImageView btnNearestPetrolPump = rootView.findViewById(id);
      if (btnNearestPetrolPump == null) {
        break missingId;
      }

      id = R.id.btn_nearest_police_station;
      ImageView btnNearestPoliceStation = rootView.findViewById(id);
      if (btnNearestPoliceStation == null) {
        break missingId;
      }

      id = R.id.btn_nearest_restaurant;
      ImageView btnNearestRestaurant = rootView.findViewById(id);
      if (btnNearestRestaurant == null) {
        break missingId;
      }

      id = R.id.btn_nearest_service_point;
      ImageView btnNearestServicePoint = rootView.findViewById(id);
      if (btnNearestServicePoint == null) {
        break missingId;
      }

      id = R.id.btn_nearest_shapping_mall;
      ImageView btnNearestShoppingMall = rootView.findViewById(id);
      if (btnNearestShoppingMall == null) {
        break missingId;
      }

      // The title views close the sequence, so a missing title is reported only when every image
      // view was found.
      id = R.id.filter_title;
      TextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = rootView.findViewById(id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // only after all sixteen ids resolved.
      return new PlacesFilterBinding((LinearLayout) rootView, btnAllAtms, btnAllHospitals,
          btnAllPetrolPumps, btnAllPoliceStations, btnAllRestaurants, btnAllServicePoints,
          btnAllShoppingMalls, btnNearestAtm, btnNearestHospital, btnNearestPetrolPump,
          btnNearestPoliceStation, btnNearestRestaurant, btnNearestServicePoint,
          btnNearestShoppingMall, filterTitle, filterTitleLayout);
    }
    // getResourceName gives the package:type/entry form of the id left over from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
