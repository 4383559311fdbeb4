/*
 * Binds the stoppage summary screen: a RelativeLayout root with a toolbar, a recycler list and a
 * progress area. inflate builds activity_stopppage_summary and hands its root to bind. bind checks
 * four ids in turn and throws naming the first one absent. The progress icon and layout must be
 * present for bind to succeed, but only the toolbar and list are exposed as fields.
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

public final class StoppageSummaryBinding {
  /**
   * The same View object that bind received, cast to RelativeLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView stoppageRecyclerView;

  /**
   * Parameters follow bind's lookup order; the progress views are passed in, but no field here
   * keeps them.
   */
  private StoppageSummaryBinding(@NonNull RelativeLayout root, @NonNull ImageView ivProgressIcon,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout rlProgressLayout,
      @NonNull RecyclerView stoppageRecyclerView) {
    this.root = root;
    this.toolbar = toolbar;
    this.stoppageRecyclerView = stoppageRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoppageSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout parameters only; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stopppage_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageSummaryBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found.
    int id;
    // Lookups run in the order of the locals below, so with both my_toolbar and
    // stoppage_recycler_view missing the message names my_toolbar.
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = rootView.findViewById(id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = rootView.findViewById(id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.stoppage_recycler_view;
      RecyclerView stoppageRecyclerView = rootView.findViewById(id);
      if (stoppageRecyclerView == null) {
        break missingId;
      }

      // Cast after all four lookups, so a missing child is reported before a root that is not a
      // RelativeLayout.
      return new StoppageSummaryBinding((RelativeLayout) rootView, ivProgressIcon, toolbar,
          rlProgressLayout, stoppageRecyclerView);
    }
    // Names the id at which the lookup sequence stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
