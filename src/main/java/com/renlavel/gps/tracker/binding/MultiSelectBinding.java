/*
 * Binds a selection screen whose RelativeLayout root holds a toolbar, a recycler list, four
 * buttons and a progress area. bind searches for eight ids in a fixed order and throws at the
 * first missing one, naming its resource. When all eight are present, it casts the root and builds
 * the binding. getRoot then returns that same root view to the caller.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

public final class MultiSelectBinding {
  /**
   * The same View object that bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnCancelSelectedAndDialog;

  @NonNull
  public final Button btnSaveSelected;

  @NonNull
  public final Button btnSee;

  @NonNull
  public final Button btnToSelectAll;

  @NonNull
  public final RecyclerView multiSelectedRecyclerView;

  @NonNull
  public final Toolbar vehicleSelectionToolbar;

  /**
   * Parameters follow bind's lookup order. ivProgressIcon and rlProgressLayout must be present for
   * bind to succeed, but no field here holds them.
   */
  private MultiSelectBinding(@NonNull RelativeLayout root,
      @NonNull Button btnCancelSelectedAndDialog, @NonNull Button btnSaveSelected,
      @NonNull Button btnSee, @NonNull Button btnToSelectAll, @NonNull ImageView ivProgressIcon,
      @NonNull RecyclerView multiSelectedRecyclerView, @NonNull RelativeLayout rlProgressLayout,
      @NonNull Toolbar vehicleSelectionToolbar) {
    this.root = root;
    this.btnCancelSelectedAndDialog = btnCancelSelectedAndDialog;
    this.btnSaveSelected = btnSaveSelected;
    this.btnSee = btnSee;
    this.btnToSelectAll = btnToSelectAll;
    this.multiSelectedRecyclerView = multiSelectedRecyclerView;
    this.vehicleSelectionToolbar = vehicleSelectionToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiSelectBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found.
    int id;
    // Lookups run in declaration order, so when several views are absent the message names only
    // the first one. For example, btn_cancel_selected_and_dialog is reported ahead of btn_see.
    missingId: {
      id = R.id.btn_cancel_selected_and_dialog;
      Button btnCancelSelectedAndDialog = rootView.findViewById(id);
      if (btnCancelSelectedAndDialog == null) {
        break missingId;
      }

      id = R.id.btn_save_selected;
      Button btnSaveSelected = rootView.findViewById(id);
      if (btnSaveSelected == null) {
        break missingId;
      }

      id = R.id.btn_see;
      Button btnSee = rootView.findViewById(id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.btn_to_select_all;
      Button btnToSelectAll = rootView.findViewById(id);
      if (btnToSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = rootView.findViewById(id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.multiSelected_fragment_recycler_view;
      RecyclerView multiSelectedRecyclerView = rootView.findViewById(id);
      if (multiSelectedRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = rootView.findViewById(id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_toolbar;
      Toolbar vehicleSelectionToolbar = rootView.findViewById(id);
      if (vehicleSelectionToolbar == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child view is reported before a wrong
      // root type would be.
      return new MultiSelectBinding((RelativeLayout) rootView, btnCancelSelectedAndDialog,
          btnSaveSelected, btnSee, btnToSelectAll, ivProgressIcon, multiSelectedRecyclerView,
          rlProgressLayout, vehicleSelectionToolbar);
    }
    // Builds the message from the id that caused the break, naming it by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
