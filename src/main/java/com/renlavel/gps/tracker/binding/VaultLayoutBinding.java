/*
 * Holds typed references to the vault screen's grid recycler view and toolbar under a
 * RelativeLayout root. inflate builds the tree and calls bind, which returns a binding only when
 * both children are found.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

public final class VaultLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.grid_recyclerview.
   */
  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final Toolbar myToolbar;

  private VaultLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridRecyclerView, @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.gridRecyclerView = gridRecyclerView;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attaching follows separately.
    View root = inflater.inflate(R.layout.activity_vault_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaultLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The recycler view is checked first, so if both children are absent only grid_recyclerview is
    // reported.
    missingId: {
      id = R.id.grid_recyclerview;
      RecyclerView gridRecyclerView = rootView.findViewById(id);
      if (gridRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      return new VaultLayoutBinding((RelativeLayout) rootView, gridRecyclerView, myToolbar);
    }
    // Reached only through a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
