/*
 * Holds typed references to the filter screen's floating action button, toolbar and two frame
 * containers. inflate builds the view tree and passes it to bind. bind can also wrap a tree that
 * already exists, and it returns a binding only when all four children are found under a
 * FrameLayout root.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.trackntalk.gps.R;

public final class FilterActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton groupReportFabMenu;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final FrameLayout userFragmentFrame;

  @NonNull
  public final FrameLayout userInfoFragmentFrame;

  private FilterActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton groupReportFabMenu, @NonNull Toolbar myToolbar,
      @NonNull FrameLayout userFragmentFrame, @NonNull FrameLayout userInfoFragmentFrame) {
    this.rootView = rootView;
    this.groupReportFabMenu = groupReportFabMenu;
    this.myToolbar = myToolbar;
    this.userFragmentFrame = userFragmentFrame;
    this.userInfoFragmentFrame = userInfoFragmentFrame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // is what bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterActivityBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the id
    // that failed. For example, a present button and a missing toolbar leave id equal to
    // R.id.my_toolbar.
    missingId: {
      id = R.id.group_report_fab_menu;
      FloatingActionButton groupReportFabMenu = rootView.findViewById(id);
      if (groupReportFabMenu == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.user_fragment_frame;
      FrameLayout userFragmentFrame = rootView.findViewById(id);
      if (userFragmentFrame == null) {
        break missingId;
      }

      id = R.id.user_info_fragment_frame;
      FrameLayout userInfoFragmentFrame = rootView.findViewById(id);
      if (userInfoFragmentFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FilterActivityBinding((FrameLayout) rootView, groupReportFabMenu, myToolbar,
          userFragmentFrame, userInfoFragmentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
