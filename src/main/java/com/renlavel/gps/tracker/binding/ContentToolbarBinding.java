/*
 * Binds a RelativeLayout root that holds a content frame and a toolbar, and exposes both as
 * fields. The caller passes an inflated root to bind, and no root accessor is offered.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

public final class ContentToolbarBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Toolbar myToolbar;

  private ContentToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull Toolbar myToolbar) {
    this.contentFrame = contentFrame;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public static ContentToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // A lookup that returns null leaves the block with id set to that view, so the message names
    // the first missing view in the order content_frame, then my_toolbar.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this is checked only after both views are found.
      return new ContentToolbarBinding((RelativeLayout) rootView, contentFrame, myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
