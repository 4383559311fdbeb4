/*
 * Binds an already inflated layout whose LinearLayout root holds an image view and a text view,
 * and exposes both along with the root as public fields. No inflate method exists here, so the
 * caller inflates the layout and passes its root to bind. bind checks for both views by id before
 * it builds the instance.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class BottomSheetBinding {
  @NonNull
  public final ImageView bottomsheetImageView;

  @NonNull
  public final TextView bottomsheetTextView;

  @NonNull
  public final LinearLayout rootView;

  private BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomsheetImageView, @NonNull TextView bottomsheetTextView,
      @NonNull LinearLayout rootView_) {
    this.bottomsheetImageView = bottomsheetImageView;
    this.bottomsheetTextView = bottomsheetTextView;
    this.rootView = rootView_;
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // Lookups run in order and the first missing one ends the block. id then holds that view's id,
    // which is turned into its resource name for the exception message.
    missingId: {
      id = R.id.bottomsheet_imageView;
      ImageView bottomsheetImageView = rootView.findViewById(id);
      if (bottomsheetImageView == null) {
        break missingId;
      }

      id = R.id.bottomsheet_textView;
      TextView bottomsheetTextView = rootView.findViewById(id);
      if (bottomsheetTextView == null) {
        break missingId;
      }

      // This is the same object as rootView and becomes the public rootView field; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new BottomSheetBinding((LinearLayout) rootView, bottomsheetImageView,
          bottomsheetTextView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
