/*
 * Inflates or binds the activity_fill_eject_layout screen, a RelativeLayout root holding a
 * TableView and a Toolbar. Inflating always ends in bind, which checks both children before
 * building the object and otherwise throws a NullPointerException naming the absent id.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.evrencoskun.tableview.TableView;
import com.trackntalk.gps.R;

/**
 * A view binding class for the layout:
 * layout/activity_fill_eject_layout.xml
 *
 * @see {@link #bind(View)}, {@link #inflate(LayoutInflater)} and {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class FillEjectBinding {
  private final RelativeLayout rootView;

  public final TableView contentContainer;

  public final Toolbar myToolbar;

  private FillEjectBinding(RelativeLayout rootView, TableView contentContainer, Toolbar myToolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.myToolbar = myToolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, no container layout params, nothing
   * attached.
   */
  public static FillEjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FillEjectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fill_eject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FillEjectBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // content_container is looked up first, so if both children are absent the message names it
      // rather than my_toolbar.
      id = R.id.content_container;
      TableView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new FillEjectBinding((RelativeLayout) rootView, contentContainer, myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
