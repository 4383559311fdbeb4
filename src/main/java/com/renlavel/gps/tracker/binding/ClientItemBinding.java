/*
 * Holds the logo image view and the name text view of an item layout with a LinearLayout root.
 * bind looks both up by id on an already inflated root and builds the binding only when both
 * exist. getRoot returns that same root.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class ClientItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClientLogo;

  @NonNull
  public final TextView tvClientName;

  private ClientItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClientLogo,
      @NonNull TextView tvClientName) {
    this.rootView = rootView;
    this.ivClientLogo = ivClientLogo;
    this.tvClientName = tvClientName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientItemBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // Lookups run in order and stop at the first missing view, whose id then names it in the
    // exception. For example, a missing tv_client_name gives a message ending in its resource
    // name.
    missingId: {
      id = R.id.iv_client_logo;
      ImageView ivClientLogo = rootView.findViewById(id);
      if (ivClientLogo == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ClientItemBinding((LinearLayout) rootView, ivClientLogo, tvClientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
