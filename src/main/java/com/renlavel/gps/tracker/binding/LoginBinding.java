/*
 * Creates or wraps the login view tree, rooted at a RelativeLayout, exposing two edit fields, a
 * check box, two text views and two line views. Callers either use inflate, which builds
 * activity_login_new and then binds it, or call bind on an existing root. Both paths end in bind,
 * which checks fourteen ids in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.trackntalk.gps.R;

public final class LoginBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView showButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final AutoCompleteTextView usernameEdit;

  /**
   * Held as a plain View, so any widget type at that id satisfies the lookup; the same holds for
   * usernameLine.
   */
  @NonNull
  public final View passwordLine;

  @NonNull
  public final View usernameLine;

  /**
   * Keeps the root and seven of the looked-up views. The image views and container layouts must
   * exist for bind to succeed but are not kept.
   */
  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appNameImage,
      @NonNull TextView showButton, @NonNull TextView submitButton,
      @NonNull AppCompatCheckBox checkBox, @NonNull EditText passwordEdit,
      @NonNull AutoCompleteTextView usernameEdit, @NonNull ImageView passwordIcon,
      @NonNull ImageView progressIcon, @NonNull ImageView usernameIcon,
      @NonNull View passwordLine, @NonNull View usernameLine,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.showButton = showButton;
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.passwordEdit = passwordEdit;
    this.usernameEdit = usernameEdit;
    this.passwordLine = passwordLine;
    this.usernameLine = usernameLine;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root then gets no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only as a source of layout params and is never attached here. This keeps
    // root as the layout's own top view, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. The cast happens only at the final return, so a missing
   * view is reported before a wrong root type.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing view.
    missingId: {
      id = R.id.appNameTxt;
      ImageView appNameImage = rootView.findViewById(id);
      if (appNameImage == null) {
        break missingId;
      }

      id = R.id.btn_show;
      TextView showButton = rootView.findViewById(id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.check_view;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      AutoCompleteTextView usernameEdit = rootView.findViewById(id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView passwordIcon = rootView.findViewById(id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView progressIcon = rootView.findViewById(id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.iv_username;
      ImageView usernameIcon = rootView.findViewById(id);
      if (usernameIcon == null) {
        break missingId;
      }

      id = R.id.line_password;
      View passwordLine = rootView.findViewById(id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.line_username;
      View usernameLine = rootView.findViewById(id);
      if (usernameLine == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scrooll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new LoginBinding((RelativeLayout) rootView, appNameImage, showButton, submitButton,
          checkBox, passwordEdit, usernameEdit, passwordIcon, progressIcon, usernameIcon,
          passwordLine, usernameLine, linearLayout, relativeLayout, scrollView);
    }
    // For example, if edtUserName is missing, the break leaves id at R.id.edtUserName and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
