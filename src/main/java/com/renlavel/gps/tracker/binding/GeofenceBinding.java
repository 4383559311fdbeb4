/*
 * Holds references into the geofence editor layout, whose root is a FrameLayout: a map container,
 * a name field, shape and type spinners, a vehicle label, a toolbar and a radius seek bar. Either
 * inflate overload creates the layout and hands its root to bind, or callers pass an existing view
 * to bind directly. bind checks ten child ids in a fixed order and throws NullPointerException
 * naming the first absent one. The progress icon, progress layout and text input layout must exist
 * for bind to succeed, but the constructor keeps no field for them.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.trackntalk.gps.R;

public final class GeofenceBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final TextInputEditText geofenceName;

  @NonNull
  public final Spinner geofenceShape;

  @NonNull
  public final Spinner geofenceType;

  @NonNull
  public final TextView geofenceVehicle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SeekBar radiusSeekBar;

  private GeofenceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout map,
      @NonNull TextInputEditText geofenceName, @NonNull Spinner geofenceShape,
      @NonNull Spinner geofenceType, @NonNull TextView geofenceVehicle,
      @NonNull ImageView progressIcon, @NonNull Toolbar toolbar, @NonNull SeekBar radiusSeekBar,
      @NonNull RelativeLayout progressLayout, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.map = map;
    this.geofenceName = geofenceName;
    this.geofenceShape = geofenceShape;
    this.geofenceType = geofenceType;
    this.geofenceVehicle = geofenceVehicle;
    this.toolbar = toolbar;
    this.radiusSeekBar = radiusSeekBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached instance. With no parent, the inflated root gets no layout params from a
    // container, so the caller must place it in the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, while the parent still supplies layout params. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fram_map;
      FrameLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.geofence_name_view;
      TextInputEditText geofenceName = rootView.findViewById(id);
      if (geofenceName == null) {
        break missingId;
      }

      id = R.id.geofence_shape_view;
      Spinner geofenceShape = rootView.findViewById(id);
      if (geofenceShape == null) {
        break missingId;
      }

      id = R.id.geofence_type_view;
      Spinner geofenceType = rootView.findViewById(id);
      if (geofenceType == null) {
        break missingId;
      }

      id = R.id.geofence_vehicle_view;
      TextView geofenceVehicle = rootView.findViewById(id);
      if (geofenceVehicle == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView progressIcon = rootView.findViewById(id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.radius_seekbar_view;
      SeekBar radiusSeekBar = rootView.findViewById(id);
      if (radiusSeekBar == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.textInputlayout_view;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all ten lookups
      // have passed.
      return new GeofenceBinding((FrameLayout) rootView, map, geofenceName, geofenceShape,
          geofenceType, geofenceVehicle, progressIcon, toolbar, radiusSeekBar, progressLayout,
          textInputLayout);
    }
    // Reached only through a break, with id holding the first failing lookup. For example, if the
    // seek bar is absent, id is R.id.radius_seekbar_view and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
