/*
 * Binds the activity_payment_layout layout and exposes only its root and its toolbar. inflate
 * creates the tree, and bind checks the single my_toolbar id, throwing if it is missing.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

public final class PaymentLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar myToolbar;

  private PaymentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the returned view is the layout root that bind expects;
    // attaching is done afterwards.
    View root = inflater.inflate(R.layout.activity_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup no label is needed, because the id is fixed and the exception can name
   * my_toolbar directly.
   */
  @NonNull
  public static PaymentLayoutBinding bind(@NonNull View rootView) {
    Toolbar myToolbar = rootView.findViewById(R.id.my_toolbar);
    if (myToolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.my_toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new PaymentLayoutBinding((RelativeLayout) rootView, myToolbar);
  }
}
