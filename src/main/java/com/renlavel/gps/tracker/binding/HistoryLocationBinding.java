/*
 * Builds and binds the history location screen, whose RelativeLayout root holds a toolbar, an
 * osmdroid MapView, a progress layout and a progress icon. inflate creates the
 * activity_history_location tree, and bind checks for all four views by id but keeps only the
 * toolbar and the map. getRoot returns the root. The progress icon and progress layout must
 * therefore be in the layout for bind to succeed, even though this binding gives no access to
 * them.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

import org.osmdroid.views.MapView;

public final class HistoryLocationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final MapView openMap;

  private HistoryLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProgressIcon,
      @NonNull Toolbar myToolbar, @NonNull MapView openMap,
      @NonNull RelativeLayout rlProgressLayout) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.openMap = openMap;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the inflated root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_history_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLocationBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // Lookups stop at the first null result, and id keeps that view's id. For example, a layout
    // missing open_map reports open_map even if rl_progress_layout is missing as well.
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = rootView.findViewById(id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.open_map;
      MapView openMap = rootView.findViewById(id);
      if (openMap == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = rootView.findViewById(id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new HistoryLocationBinding((RelativeLayout) rootView, ivProgressIcon, myToolbar,
          openMap, rlProgressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
