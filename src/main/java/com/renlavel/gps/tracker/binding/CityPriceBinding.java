/*
 * Gives typed access to a layout whose root is a FrameLayout holding a RecyclerView and a Spinner.
 * bind looks up each child by id in a fixed order. It returns a binding only when both are found;
 * otherwise it throws, naming the first id it could not find.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

public final class CityPriceBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityPriceRecyclerView;

  @NonNull
  public final Spinner citiesSpinner;

  private CityPriceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityPriceRecyclerView, @NonNull Spinner citiesSpinner) {
    this.rootView = rootView;
    this.cityPriceRecyclerView = cityPriceRecyclerView;
    this.citiesSpinner = citiesSpinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityPriceBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that came back null. For example, if only the
    // spinner is absent, id is R.id.spnr_cities and the message ends with that entry's resource
    // name.
    int id;
    // Left with the id of the first missing view.
    missingId: {
      id = R.id.city_price_recycler_view;
      RecyclerView cityPriceRecyclerView = rootView.findViewById(id);
      if (cityPriceRecyclerView == null) {
        break missingId;
      }

      id = R.id.spnr_cities;
      Spinner citiesSpinner = rootView.findViewById(id);
      if (citiesSpinner == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when both children exist.
      return new CityPriceBinding((FrameLayout) rootView, cityPriceRecyclerView, citiesSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
