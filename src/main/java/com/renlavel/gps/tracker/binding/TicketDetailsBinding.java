/*
 * Binds the views of a ticket details layout from a view tree built elsewhere, and bind is its
 * only factory. bind checks fifteen ids in order and throws a NullPointerException naming the
 * first one missing. Partway through, it casts the root to RelativeLayout. It passes that root
 * twice to the constructor, which stores it in the public rootView field.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class TicketDetailsBinding {
  /**
   * Public, and the only way to reach the root through this binding; it holds the same object that
   * was passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContext;

  @NonNull
  public final TextView tvAdded;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvRaisedBy;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvTicketType;

  @NonNull
  public final TextView tvUpdated;

  /**
   * Receives the root twice, as rootView and rootLayout. The field is assigned from rootLayout,
   * and both arguments are the same object when called from bind.
   */
  private TicketDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout createdUpdatedLayout, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivContext, @NonNull TextView lblEmail, @NonNull TextView lineView,
      @NonNull LinearLayout statusLayout, @NonNull LinearLayout ticketIdLayout,
      @NonNull TextView tvAdded, @NonNull TextView tvEmailId, @NonNull TextView tvPhoneNo,
      @NonNull TextView tvRaisedBy, @NonNull TextView tvStatus, @NonNull TextView tvTicketId,
      @NonNull TextView tvTicketType, @NonNull TextView tvUpdated,
      @NonNull LinearLayout userNoLayout) {
    this.rootView = rootLayout;
    this.ivContext = ivContext;
    this.tvAdded = tvAdded;
    this.tvEmailId = tvEmailId;
    this.tvPhoneNo = tvPhoneNo;
    this.tvRaisedBy = tvRaisedBy;
    this.tvStatus = tvStatus;
    this.tvTicketId = tvTicketId;
    this.tvTicketType = tvTicketType;
    this.tvUpdated = tvUpdated;
  }

  @NonNull
  public static TicketDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.created_updated_layout;
      LinearLayout createdUpdatedLayout = rootView.findViewById(id);
      if (createdUpdatedLayout == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A wrong root type throws ClassCastException only
      // when created_updated_layout exists; if that view is missing, the NullPointerException
      // comes first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.iv_context;
      ImageView ivContext = rootView.findViewById(id);
      if (ivContext == null) {
        break missingId;
      }

      id = R.id.lbl_email;
      TextView lblEmail = rootView.findViewById(id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.line_view;
      // The view at line_view must be a TextView or a subclass of it, because the result is
      // assigned to a TextView variable.
      TextView lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.ticket_id_layout;
      LinearLayout ticketIdLayout = rootView.findViewById(id);
      if (ticketIdLayout == null) {
        break missingId;
      }

      id = R.id.tv_added;
      TextView tvAdded = rootView.findViewById(id);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tv_email_id;
      TextView tvEmailId = rootView.findViewById(id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = rootView.findViewById(id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_raised_by;
      TextView tvRaisedBy = rootView.findViewById(id);
      if (tvRaisedBy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id;
      TextView tvTicketId = rootView.findViewById(id);
      if (tvTicketId == null) {
        break missingId;
      }

      id = R.id.tv_ticket_type;
      TextView tvTicketType = rootView.findViewById(id);
      if (tvTicketType == null) {
        break missingId;
      }

      id = R.id.tv_updated;
      TextView tvUpdated = rootView.findViewById(id);
      if (tvUpdated == null) {
        break missingId;
      }

      id = R.id.user_no_layout;
      LinearLayout userNoLayout = rootView.findViewById(id);
      if (userNoLayout == null) {
        break missingId;
      }

      // rootLayout fills both root parameters of the constructor.
      return new TicketDetailsBinding(rootLayout, createdUpdatedLayout, rootLayout,
          ivContext, lblEmail, lineView, statusLayout, ticketIdLayout, tvAdded, tvEmailId, tvPhoneNo,
          tvRaisedBy, tvStatus, tvTicketId, tvTicketType, tvUpdated, userNoLayout);
    }
    // Suppose every lookup through tv_status succeeds and tv_ticket_id is absent. Then id still
    // holds tv_ticket_id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
