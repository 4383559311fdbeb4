/*
 * Builds and binds the lock history screen. inflate creates the activity_lock_history tree, and
 * bind requires a progress icon, a RecyclerView, a toolbar and a progress layout by id. Only the
 * RecyclerView and the toolbar are kept as fields, and the RelativeLayout root is reachable
 * through getRoot. Because bind checks all four views, dropping the progress views from the layout
 * makes bind throw, even though this binding never hands them out.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

public final class LockHistoryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView lockHistoryRecyclerView;

  @NonNull
  public final Toolbar myToolbar;

  private LockHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProgressIcon,
      @NonNull RecyclerView lockHistoryRecyclerView, @NonNull Toolbar myToolbar,
      @NonNull RelativeLayout rlProgressLayout) {
    this.rootView = rootView;
    this.lockHistoryRecyclerView = lockHistoryRecyclerView;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and attachment happens by hand so bind works on the inflated
    // root. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // iv_progress_icon is checked first, then lock_history_recycler_view, my_toolbar and
    // rl_progress_layout. The first missing one is named in the exception message through its
    // resource name.
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = rootView.findViewById(id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.lock_history_recycler_view;
      RecyclerView lockHistoryRecyclerView = rootView.findViewById(id);
      if (lockHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = rootView.findViewById(id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new LockHistoryBinding((RelativeLayout) rootView, ivProgressIcon,
          lockHistoryRecyclerView, myToolbar, rlProgressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
