/*
 * Binds the subscription screen layout, whose RelativeLayout root holds a table view and a
 * toolbar. inflate creates the tree from R.layout.activity_subscription, optionally adds it to a
 * parent, and passes the root to bind. bind checks that both views exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrencoskun.tableview.TableView;
import com.trackntalk.gps.R;

public final class SubscriptionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final Toolbar toolbar;

  private SubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull TableView tableView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tableView = tableView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps bind working on the inflated root rather than on the parent the
    // inflater would return.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The table view is found under the content_container id, so the layout must give that id to
      // a TableView.
      id = R.id.content_container;
      TableView tableView = rootView.findViewById(id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException.
      return new SubscriptionBinding((RelativeLayout) rootView, tableView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
