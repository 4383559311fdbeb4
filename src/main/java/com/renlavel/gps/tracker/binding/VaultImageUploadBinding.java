/*
 * Holds typed references to the vault image upload screen's crop view and image view under a
 * RelativeLayout root. inflate creates the tree and calls bind. bind also requires a
 * btn_show_cropped button and a toolbar that the binding does not expose, and it throws on the
 * first missing child.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.trackntalk.gps.R;

public final class VaultImageUploadBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.cropImageView, which uses camel case, unlike the other ids here.
   */
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageView showImage;

  /**
   * Parameters follow the lookup order in bind: button, crop view, image view, toolbar.
   */
  private VaultImageUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnShowCropped, @NonNull CropImageView cropView,
      @NonNull ImageView showImage, @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.showImage = showImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaultImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaultImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate returns the layout's own root so bind can cast it.
    View root = inflater.inflate(R.layout.activity_vault_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaultImageUploadBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Checks run button, crop view, image view, toolbar, and the first null ends the block with id
    // naming that view.
    missingId: {
      id = R.id.btn_show_cropped;
      Button btnShowCropped = rootView.findViewById(id);
      if (btnShowCropped == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView showImage = rootView.findViewById(id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new VaultImageUploadBinding((RelativeLayout) rootView, btnShowCropped, cropView,
          showImage, myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
