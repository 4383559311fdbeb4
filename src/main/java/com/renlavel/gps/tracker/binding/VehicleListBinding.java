/*
 * Binds vehicle_list_activity, a RelativeLayout containing a toolbar and a FrameLayout content
 * frame, and exposes both plus the root. The inflate overloads create the view tree and hand it to
 * bind, which also works on its own. bind requires both ids and throws naming the first one
 * missing.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

public final class VehicleListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout vehicleContentFrame;

  private VehicleListBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout vehicleContentFrame) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vehicleContentFrame = vehicleContentFrame;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // attaching it. The addView below attaches it only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.vehicle_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicle_content_frame;
      FrameLayout vehicleContentFrame = rootView.findViewById(id);
      if (vehicleContentFrame == null) {
        break missingId;
      }

      return new VehicleListBinding((RelativeLayout) rootView, toolbar, vehicleContentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
