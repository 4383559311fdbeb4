/*
 * Builds and binds the screen that lists geofence names. inflate creates the
 * activity_geofence_name_list view tree and passes it to bind, which looks up five views by id.
 * The returned binding holds the floating action button, the sticky-header list view and the
 * toolbar, and getRoot returns the RelativeLayout root. bind can also wrap a root inflated
 * elsewhere, as long as that root contains all five views.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.trackntalk.gps.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Binds the geofence name list screen; the progress icon and progress layout must be present
 * but are not kept.
 */
public final class GeofenceNameListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addGeofenceFloadingBtn;

  @NonNull
  public final StickyListHeadersListView geofenceNameListView;

  @NonNull
  public final Toolbar goefenceListToolbar;

  private GeofenceNameListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addGeofenceFloadingBtn,
      @NonNull StickyListHeadersListView geofenceNameListView,
      @NonNull Toolbar goefenceListToolbar, @NonNull ImageView ivProgressIcon,
      @NonNull RelativeLayout rlProgressLayout) {
    this.rootView = rootView;
    this.addGeofenceFloadingBtn = addGeofenceFloadingBtn;
    this.geofenceNameListView = geofenceNameListView;
    this.goefenceListToolbar = goefenceListToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceNameListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView rather than passed to the inflater, so bind
    // receives the inflated root and not the parent. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_geofence_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceNameListBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // A null lookup jumps out of the block with id set to the failing view, and the message gives
    // that view's resource name. Lookups run in the order shown, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.add_geofence_floading_btn;
      FloatingActionButton addGeofenceFloadingBtn = rootView.findViewById(id);
      if (addGeofenceFloadingBtn == null) {
        break missingId;
      }

      id = R.id.geofence_name_list_view;
      StickyListHeadersListView geofenceNameListView = rootView.findViewById(id);
      if (geofenceNameListView == null) {
        break missingId;
      }

      id = R.id.goefence_list_toolbar;
      Toolbar goefenceListToolbar = rootView.findViewById(id);
      if (goefenceListToolbar == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = rootView.findViewById(id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = rootView.findViewById(id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise ClassCastException is thrown, and only after
      // all five views were found.
      return new GeofenceNameListBinding((RelativeLayout) rootView, addGeofenceFloadingBtn,
          geofenceNameListView, goefenceListToolbar, ivProgressIcon, rlProgressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
