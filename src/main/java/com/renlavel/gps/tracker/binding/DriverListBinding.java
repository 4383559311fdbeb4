/*
 * Inflates or binds the driver list layout, a FrameLayout root holding a TextView button, a
 * RecyclerView and a Toolbar. Both inflate overloads end in bind, which checks the three children
 * in order and throws a NullPointerException naming the first one missing.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

/**
 * A view binding class for the layout:
 * layout/activity_driver_list.xml
 *
 * @see {@link #bind(View)}, {@link #inflate(LayoutInflater)} and {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class DriverListBinding {
  private final FrameLayout rootView;

  public final TextView btnAddNewDriver;

  public final RecyclerView driverListRecyclerView;

  public final Toolbar myToolbar;

  private DriverListBinding(FrameLayout rootView, TextView btnAddNewDriver,
      RecyclerView driverListRecyclerView, Toolbar myToolbar) {
    this.rootView = rootView;
    this.btnAddNewDriver = btnAddNewDriver;
    this.driverListRecyclerView = driverListRecyclerView;
    this.myToolbar = myToolbar;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from any container and is
   * never attached.
   */
  public static DriverListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DriverListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root (which bind needs)
    // rather than the parent. A non-null parent still supplies layout params, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_driver_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DriverListBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_add_new_driver;
      TextView btnAddNewDriver = rootView.findViewById(id);
      if (btnAddNewDriver == null) {
        break missingId;
      }

      id = R.id.driver_list_recycler_view;
      RecyclerView driverListRecyclerView = rootView.findViewById(id);
      if (driverListRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      return new DriverListBinding((FrameLayout) rootView, btnAddNewDriver, driverListRecyclerView,
          myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
