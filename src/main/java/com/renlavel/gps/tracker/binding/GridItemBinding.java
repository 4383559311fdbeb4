/*
 * Binds a grid cell whose root is itself the LinearLayout, holding an image and a title. bind
 * looks up the image and then the title, and fails on the first one that is absent. If both are
 * present, it uses the cast root both as the constructor's root argument and as the public
 * gridItemLayout.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class GridItemBinding {
  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView gridItemTitle;

  @NonNull
  public final LinearLayout gridItemLayout;

  /**
   * bind passes the same object as root and as gridItemLayout, so gridItemLayout is the view that
   * bind was called on.
   */
  private GridItemBinding(@NonNull LinearLayout root, @NonNull ImageView gridItemImage,
      @NonNull TextView gridItemTitle, @NonNull LinearLayout gridItemLayout) {
    this.gridItemImage = gridItemImage;
    this.gridItemTitle = gridItemTitle;
    this.gridItemLayout = gridItemLayout;
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found.
    int id;
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = rootView.findViewById(id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.grid_item_title;
      TextView gridItemTitle = rootView.findViewById(id);
      if (gridItemTitle == null) {
        break missingId;
      }

      // The layout needs no lookup because the root view is that layout; a root of any other type
      // throws ClassCastException here.
      LinearLayout gridItemLayout = (LinearLayout) rootView;
      return new GridItemBinding(gridItemLayout, gridItemImage, gridItemTitle, gridItemLayout);
    }
    // id names grid_item_title only if the image lookup succeeded first; otherwise it names
    // grid_item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
