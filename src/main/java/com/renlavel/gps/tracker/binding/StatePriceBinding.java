/*
 * Wraps an already inflated state price view, exposing its states spinner and its recycler view
 * under a FrameLayout root. Only bind is offered, so there is no inflate.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

public final class StatePriceBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner spnrStates;

  @NonNull
  public final RecyclerView statePriceRecyclerView;

  private StatePriceBinding(@NonNull FrameLayout rootView, @NonNull Spinner spnrStates,
      @NonNull RecyclerView statePriceRecyclerView) {
    this.rootView = rootView;
    this.spnrStates = spnrStates;
    this.statePriceRecyclerView = statePriceRecyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatePriceBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The spinner is checked before the recycler view, so when both are absent only spnr_states is
    // reported.
    missingId: {
      id = R.id.spnr_states;
      Spinner spnrStates = rootView.findViewById(id);
      if (spnrStates == null) {
        break missingId;
      }

      id = R.id.state_price_recycler_view;
      RecyclerView statePriceRecyclerView = rootView.findViewById(id);
      if (statePriceRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups return views, and the root must be a FrameLayout.
      return new StatePriceBinding((FrameLayout) rootView, spnrStates, statePriceRecyclerView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
