/*
 * Gives typed access to the views of the contact_us layout, whose root must be a RelativeLayout.
 * The inflate overloads create the view tree and pass its root to bind. bind checks ten ids in a
 * fixed order, stops at the first absent one and throws a NullPointerException naming it. A
 * successful bind returns a binding whose fields and root never change.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

public final class ContactUsBinding {
  /**
   * The inflated root, handed back by getRoot for use as a content view or as a child of another
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactAttendentName;

  @NonNull
  public final TextView contactAttendentNo1;

  @NonNull
  public final TextView contactAttendentNo2;

  @NonNull
  public final TextView contactAttendentNo3;

  @NonNull
  public final ImageView contactCallBtn;

  /**
   * This is the androidx Toolbar, so the view at my_toolbar must be that class; a platform Toolbar
   * there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView tvComma;

  @NonNull
  public final TextView tvEmail;

  /**
   * Only bind calls this, passing the views in the order it looked them up.
   */
  private ContactUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView contactAttendentName,
      @NonNull TextView contactAttendentNo1, @NonNull TextView contactAttendentNo2,
      @NonNull TextView contactAttendentNo3, @NonNull ImageView contactCallBtn,
      @NonNull RelativeLayout contactDetailLayout, @NonNull ImageView contactImage,
      @NonNull Toolbar myToolbar, @NonNull TextView tvComma, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.contactAttendentName = contactAttendentName;
    this.contactAttendentNo1 = contactAttendentNo1;
    this.contactAttendentNo2 = contactAttendentNo2;
    this.contactAttendentNo3 = contactAttendentNo3;
    this.contactCallBtn = contactCallBtn;
    this.myToolbar = myToolbar;
    this.tvComma = tvComma;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root, not the parent;
    // attachment happens below.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order, so when several ids are absent the exception names the first.
   * With both contact_image and tv_email missing, it reports contact_image.
   */
  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contact_attendent_name;
      TextView contactAttendentName = rootView.findViewById(id);
      if (contactAttendentName == null) {
        break missingId;
      }

      id = R.id.contact_attendent_no1;
      TextView contactAttendentNo1 = rootView.findViewById(id);
      if (contactAttendentNo1 == null) {
        break missingId;
      }

      id = R.id.contact_attendent_no2;
      TextView contactAttendentNo2 = rootView.findViewById(id);
      if (contactAttendentNo2 == null) {
        break missingId;
      }

      id = R.id.contact_attendent_no3;
      TextView contactAttendentNo3 = rootView.findViewById(id);
      if (contactAttendentNo3 == null) {
        break missingId;
      }

      id = R.id.contact_call_btn;
      ImageView contactCallBtn = rootView.findViewById(id);
      if (contactCallBtn == null) {
        break missingId;
      }

      id = R.id.contact_detail_layout;
      RelativeLayout contactDetailLayout = rootView.findViewById(id);
      if (contactDetailLayout == null) {
        break missingId;
      }

      id = R.id.contact_image;
      ImageView contactImage = rootView.findViewById(id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tv_comma;
      TextView tvComma = rootView.findViewById(id);
      if (tvComma == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes, so a missing view is reported before a wrong
      // root type.
      return new ContactUsBinding((RelativeLayout) rootView, contactAttendentName,
          contactAttendentNo1, contactAttendentNo2, contactAttendentNo3, contactCallBtn,
          contactDetailLayout, contactImage, myToolbar, tvComma, tvEmail);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
