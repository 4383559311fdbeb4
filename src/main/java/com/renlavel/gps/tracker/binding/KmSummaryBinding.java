/*
 * Wraps a km summary view that the caller has already inflated; only bind is offered, with no
 * inflate or getRoot. The binding exposes the five value text views. bind still requires all
 * eleven children (five labels, a bottom LinearLayout and the five values) and a RelativeLayout
 * root.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class KmSummaryBinding {
  /**
   * Fields are public and final, and the binding keeps no reference to the root view.
   */
  @NonNull
  public final TextView value040;

  @NonNull
  public final TextView value4060;

  @NonNull
  public final TextView value6080;

  @NonNull
  public final TextView value80plus;

  @NonNull
  public final TextView valueTotalKm;

  /**
   * Argument order matches the lookup order in bind: labels first, then the bottom layout, then
   * the values.
   */
  private KmSummaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView lbl040,
      @NonNull TextView lbl4060, @NonNull TextView lbl6080, @NonNull TextView lbl80plus,
      @NonNull TextView lblTotalKm, @NonNull LinearLayout llKmBottom, @NonNull TextView value040,
      @NonNull TextView value4060, @NonNull TextView value6080, @NonNull TextView value80plus,
      @NonNull TextView valueTotalKm) {
    this.value040 = value040;
    this.value4060 = value4060;
    this.value6080 = value6080;
    this.value80plus = value80plus;
    this.valueTotalKm = valueTotalKm;
  }

  @NonNull
  public static KmSummaryBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Eleven lookups run in a fixed order, and the first null sends control past the return to the
    // throw, with id naming that view. For example, a missing value_60_80 is reported only if
    // every label, the bottom layout, value_0_40 and value_40_60 were all found.
    missingId: {
      id = R.id.lbl_0_40;
      TextView lbl040 = rootView.findViewById(id);
      if (lbl040 == null) {
        break missingId;
      }

      id = R.id.lbl_40_60;
      TextView lbl4060 = rootView.findViewById(id);
      if (lbl4060 == null) {
        break missingId;
      }

      id = R.id.lbl_60_80;
      TextView lbl6080 = rootView.findViewById(id);
      if (lbl6080 == null) {
        break missingId;
      }

      id = R.id.lbl_80_plus;
      TextView lbl80plus = rootView.findViewById(id);
      if (lbl80plus == null) {
        break missingId;
      }

      id = R.id.lbl_total_km;
      TextView lblTotalKm = rootView.findViewById(id);
      if (lblTotalKm == null) {
        break missingId;
      }

      // The bottom layout must be a LinearLayout. Because findViewById has a generic return type,
      // a different view type at this id surfaces as ClassCastException at this assignment, not as
      // a missing id.
      id = R.id.ll_km_bottom;
      LinearLayout llKmBottom = rootView.findViewById(id);
      if (llKmBottom == null) {
        break missingId;
      }

      id = R.id.value_0_40;
      TextView value040 = rootView.findViewById(id);
      if (value040 == null) {
        break missingId;
      }

      id = R.id.value_40_60;
      TextView value4060 = rootView.findViewById(id);
      if (value4060 == null) {
        break missingId;
      }

      id = R.id.value_60_80;
      TextView value6080 = rootView.findViewById(id);
      if (value6080 == null) {
        break missingId;
      }

      id = R.id.value_80_plus;
      TextView value80plus = rootView.findViewById(id);
      if (value80plus == null) {
        break missingId;
      }

      id = R.id.value_total_km;
      TextView valueTotalKm = rootView.findViewById(id);
      if (valueTotalKm == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new KmSummaryBinding((RelativeLayout) rootView, lbl040, lbl4060, lbl6080, lbl80plus,
          lblTotalKm, llKmBottom, value040, value4060, value6080, value80plus, valueTotalKm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
