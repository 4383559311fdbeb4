/*
 * Holds references to the views of a ticket row whose root is a RelativeLayout: the root itself, a
 * context icon, and text views for status, ticket id and ticket type. bind casts the root first
 * and then checks six ids. The status and ticket-id layouts it finds are passed to the constructor
 * but not stored. The root is public as the field root rather than through getRoot.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class TicketItemBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivContext;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvTicketType;

  private TicketItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull ImageView ivContext, @NonNull LinearLayout statusLayout,
      @NonNull LinearLayout ticketIdLayout, @NonNull TextView tvStatus, @NonNull TextView tvTicketId,
      @NonNull TextView tvTicketType) {
    this.root = root;
    this.ivContext = ivContext;
    this.tvStatus = tvStatus;
    this.tvTicketId = tvTicketId;
    this.tvTicketType = tvTicketType;
  }

  @NonNull
  public static TicketItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any id is checked, and the missing-id message below is never
      // reached for it.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.iv_context;
      ImageView ivContext = rootView.findViewById(id);
      if (ivContext == null) {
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

      // The first two arguments are the same view; the field root keeps it.
      return new TicketItemBinding((RelativeLayout) rootView, root, ivContext, statusLayout,
          ticketIdLayout, tvStatus, tvTicketId, tvTicketType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
