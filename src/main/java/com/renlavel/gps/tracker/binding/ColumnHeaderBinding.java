/*
 * Gives typed access to a LinearLayout root and the TextView inside it. bind casts the root first,
 * then requires the text view by id, and throws a NullPointerException naming the id when the view
 * is absent.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class ColumnHeaderBinding {
  @NonNull
  public final LinearLayout columnHeaderLayout;

  @NonNull
  public final TextView columnHeaderTextView;

  private ColumnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnHeaderLayout, @NonNull TextView columnHeaderTextView) {
    this.columnHeaderLayout = columnHeaderLayout;
    this.columnHeaderTextView = columnHeaderTextView;
  }

  @NonNull
  public static ColumnHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing view.
    missingId: {
      // The cast runs before the lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.column_header_textView;
      TextView columnHeaderTextView = rootView.findViewById(id);
      if (columnHeaderTextView == null) {
        break missingId;
      }

      // The root is passed twice, so columnHeaderLayout is the very view given to bind.
      return new ColumnHeaderBinding(rootView_, rootView_, columnHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
