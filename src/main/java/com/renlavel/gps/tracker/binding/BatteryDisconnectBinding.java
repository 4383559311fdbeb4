/*
 * Wraps the views of the btry_disconnect_voilation_layout layout so callers reach its close text
 * view and toolbar through fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind, which finds each required view by id and builds the binding
 * only when all are present. bind can also be called directly on a root inflated elsewhere, and
 * getRoot returns the RelativeLayout root that bind received.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

public final class BatteryDisconnectBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Toolbar myToolbar;

  private BatteryDisconnectBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
      @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the inflated root rather than
    // the parent; attaching is done by hand below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.btry_disconnect_voilation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryDisconnectBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // Any failed lookup jumps straight to the error path with id still holding the id that failed.
    // For example, if btn_close is found but my_toolbar is not, the message names my_toolbar.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both views
      // were found.
      return new BatteryDisconnectBinding((RelativeLayout) rootView, btnClose, myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
