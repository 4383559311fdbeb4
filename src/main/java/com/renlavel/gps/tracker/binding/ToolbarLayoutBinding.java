/*
 * Binds a toolbar sub-layout so that ActivityMapsBinding can wrap its included toolbar view. bind
 * finds my_toolbar under the given root and throws if it is absent.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

public final class ToolbarLayoutBinding {
  @NonNull
  public final Toolbar myToolbar;

  private ToolbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar myToolbar) {
    this.myToolbar = myToolbar;
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    Toolbar myToolbar = rootView.findViewById(R.id.my_toolbar);
    if (myToolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.my_toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout, or the cast throws ClassCastException, even though only
    // the toolbar is kept.
    return new ToolbarLayoutBinding((RelativeLayout) rootView, myToolbar);
  }
}
