/*
 * Binds a list item whose FrameLayout root must contain six views by id. It exposes the date and
 * type text views, the iv_status image and the view_foreground layout. delete_icon and
 * view_background must exist for bind to succeed but are not exposed. The caller inflates the item
 * and passes its root to bind.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

/**
 * The root is held privately and has no accessor, so callers keep their own reference to the
 * inflated item view.
 */
public final class HistoryItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView type;

  @NonNull
  public final RelativeLayout viewForeground;

  private HistoryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull ImageView deleteIcon, @NonNull ImageView ivStatus, @NonNull TextView type,
      @NonNull RelativeLayout viewBackground, @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.date = date;
    this.ivStatus = ivStatus;
    this.type = type;
    this.viewForeground = viewForeground;
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // Lookups run in the order date, delete_icon, iv_status, type, view_background,
    // view_foreground. The first one that returns null ends the block, and its id names the view
    // in the exception.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = rootView.findViewById(id);
      if (viewForeground == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
      return new HistoryItemBinding((FrameLayout) rootView, date, deleteIcon, ivStatus, type,
          viewBackground, viewForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
