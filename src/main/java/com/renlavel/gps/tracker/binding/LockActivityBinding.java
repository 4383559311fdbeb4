/*
 * Holds typed references to the lock screen's history, lock and unlock buttons, its toolbar and a
 * status text view under a RelativeLayout root. inflate builds the tree and calls bind. bind looks
 * up eight children, including a progress icon, a lbl_status text view and a progress layout that
 * are not exposed as fields, and it fails on the first one missing.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

public final class LockActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button historyButton;

  @NonNull
  public final Button lockButton;

  @NonNull
  public final Button unlockButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound to R.id.tv_status; the text view found under R.id.lbl_status is a different view.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Parameters follow the lookup order in bind, and the view from lbl_status arrives as
   * buttonConfig.
   */
  private LockActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button historyButton,
      @NonNull Button lockButton, @NonNull Button unlockButton, @NonNull ImageView progressIcon,
      @NonNull TextView buttonConfig, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout progressLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.historyButton = historyButton;
    this.lockButton = lockButton;
    this.unlockButton = unlockButton;
    this.toolbar = toolbar;
    this.statusText = statusText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root, while a given parent supplies its layout
    // params.
    View root = inflater.inflate(R.layout.lock_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // With eight lookups, the failure reported is the earliest in this order: btn_history,
    // btn_lock, btn_unlock, iv_progress_icon, lbl_status, my_toolbar, rl_progress_layout,
    // tv_status.
    missingId: {
      id = R.id.btn_history;
      Button historyButton = rootView.findViewById(id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      Button lockButton = rootView.findViewById(id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button unlockButton = rootView.findViewById(id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView progressIcon = rootView.findViewById(id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.lbl_status;
      TextView buttonConfig = rootView.findViewById(id);
      if (buttonConfig == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A view with this id that is not a RelativeLayout throws ClassCastException here rather
      // than reaching the missing-id message.
      id = R.id.rl_progress_layout;
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new LockActivityBinding((RelativeLayout) rootView, historyButton, lockButton,
          unlockButton, progressIcon, buttonConfig, toolbar, progressLayout, statusText);
    }
    // id still holds the id whose lookup returned null, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
