/*
 * Binds the drawer view tree, exposing the root DrawerLayout, a NavigationView, a version TextView
 * and two included sections wrapped in their own bindings. inflate builds activity_main and passes
 * it to bind. bind checks each id in order, builds the nested bindings from the included roots as
 * it goes, and throws a NullPointerException naming the first id not found.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.trackntalk.gps.R;

public final class MainBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding over the included app_bar view, built by ContentToolbarBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final ContentToolbarBinding appBar;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView navigationView;

  /**
   * A nested binding over the view found at navigation_header_container, built by
   * ClientItemBinding.bind.
   */
  @NonNull
  public final ClientItemBinding navigationHeader;

  @NonNull
  public final TextView appVersionText;

  private MainBinding(@NonNull DrawerLayout rootView, @NonNull ContentToolbarBinding appBar,
      @NonNull DrawerLayout drawer, @NonNull NavigationView navigationView,
      @NonNull ClientItemBinding navigationHeader, @NonNull TextView appVersionText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawer = drawer;
    this.navigationView = navigationView;
    this.navigationHeader = navigationHeader;
    this.appVersionText = appVersionText;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so root stays the layout's
    // own top view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing view.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception it throws comes ahead of the
      // checks on later ids.
      ContentToolbarBinding binding_appBar = ContentToolbarBinding.bind(appBar);

      // A root that is not a DrawerLayout fails here with ClassCastException, after the app bar
      // lookup but before the navigation view check.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.nav_view_left;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.navigation_header_container;
      View navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }
      ClientItemBinding binding_navigationHeader = ClientItemBinding.bind(navigationHeader);

      id = R.id.tv_app_version;
      TextView appVersionText = rootView.findViewById(id);
      if (appVersionText == null) {
        break missingId;
      }

      // drawer fills both the root and the drawer field.
      return new MainBinding(drawer, binding_appBar, drawer,
          navigationView, binding_navigationHeader, appVersionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
