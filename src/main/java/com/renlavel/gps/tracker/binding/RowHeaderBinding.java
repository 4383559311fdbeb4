/*
 * Wraps a row header layout with a RelativeLayout root and exposes only its TextView. bind
 * requires a LinearLayout container and the text view by id, throwing a NullPointerException that
 * names the first one missing.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class RowHeaderBinding {
  @NonNull
  public final TextView rowHeaderTextView;

  /**
   * Receives the root twice, as rootView and rowHeaderLayout, plus the container, but keeps only
   * the text view, so the binding offers no getRoot.
   */
  private RowHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rowHeaderContainer, @NonNull TextView rowHeaderTextView,
      @NonNull RelativeLayout rowHeaderLayout) {
    this.rowHeaderTextView = rowHeaderTextView;
  }

  @NonNull
  public static RowHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing view.
    missingId: {
      id = R.id.row_header_container;
      LinearLayout rowHeaderContainer = rootView.findViewById(id);
      if (rowHeaderContainer == null) {
        break missingId;
      }

      id = R.id.row_header_textView;
      TextView rowHeaderTextView = rootView.findViewById(id);
      if (rowHeaderTextView == null) {
        break missingId;
      }

      // The cast follows both lookups, so missing views are reported before a root of the wrong
      // type raises ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new RowHeaderBinding(rootView_, rowHeaderContainer, rowHeaderTextView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
