/*
 * Binds the notifications layout, whose root is a RelativeLayout holding a toolbar, a
 * sticky-header list view and progress views. inflate creates the tree and calls bind. bind checks
 * four ids in order and throws a NullPointerException naming the first one it cannot find.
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

import com.trackntalk.gps.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class NotificationsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar myToolbar;

  /**
   * From the StickyListHeaders library; the view at notification_list must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StickyListHeadersListView notificationList;

  /**
   * Private; bind passes the cast root and the four views it found.
   */
  private NotificationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProgressIcon,
      @NonNull Toolbar myToolbar, @NonNull StickyListHeadersListView notificationList,
      @NonNull RelativeLayout rlProgressLayout) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.notificationList = notificationList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the notifications root; a non-null parent
    // is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_progress_icon is checked first, so its absence is reported ahead of any other missing id.
   */
  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = rootView.findViewById(id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.notification_list;
      StickyListHeadersListView notificationList =
          rootView.findViewById(id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = rootView.findViewById(id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      return new NotificationsBinding((RelativeLayout) rootView, ivProgressIcon, myToolbar,
          notificationList, rlProgressLayout);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
