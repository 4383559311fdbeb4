/*
 * Gives typed access to the views of the activity_support layout: four tab-like LinearLayouts with
 * their labels, a raise-ticket control, a toolbar and a RecyclerView. Both inflate methods end in
 * bind, which looks up each required ID in turn. On success it returns the holder; on the first
 * missing ID it throws a NullPointerException naming that ID. The root must be a RelativeLayout.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

/**
 * Built only through bind, so each public field is a non-null view inside the tree returned by
 * getRoot.
 */
public final class SupportActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAll;

  @NonNull
  public final LinearLayout btnComplete;

  @NonNull
  public final LinearLayout btnEnquire;

  /**
   * Typed TextView although named like the LinearLayout buttons, so LinearLayout methods are not
   * available on it.
   */
  @NonNull
  public final TextView btnRaiseTicket;

  @NonNull
  public final LinearLayout btnResponse;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView ticketDetailReclerVeiw;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEnquire;

  @NonNull
  public final TextView tvResponse;

  /**
   * lnlTabs is required by bind but not kept, so callers reach the tab row only through the four
   * btn fields.
   */
  private SupportActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnAll,
      @NonNull LinearLayout btnComplete, @NonNull LinearLayout btnEnquire,
      @NonNull TextView btnRaiseTicket, @NonNull LinearLayout btnResponse,
      @NonNull LinearLayout lnlTabs, @NonNull Toolbar myToolbar,
      @NonNull RecyclerView ticketDetailReclerVeiw, @NonNull TextView tvAll,
      @NonNull TextView tvComplete, @NonNull TextView tvEnquire, @NonNull TextView tvResponse) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnComplete = btnComplete;
    this.btnEnquire = btnEnquire;
    this.btnRaiseTicket = btnRaiseTicket;
    this.btnResponse = btnResponse;
    this.myToolbar = myToolbar;
    this.ticketDetailReclerVeiw = ticketDetailReclerVeiw;
    this.tvAll = tvAll;
    this.tvComplete = tvComplete;
    this.tvEnquire = tvEnquire;
    this.tvResponse = tvResponse;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is handled separately, so root is always
    // the layout's own top view.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // Passing true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break jumps past the return to the throw, with id naming the first view that was not
    // found.
    missingId: {
      id = R.id.btn_all;
      LinearLayout btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      LinearLayout btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_enquire;
      LinearLayout btnEnquire = rootView.findViewById(id);
      if (btnEnquire == null) {
        break missingId;
      }

      id = R.id.btn_raise_ticket;
      TextView btnRaiseTicket = rootView.findViewById(id);
      if (btnRaiseTicket == null) {
        break missingId;
      }

      id = R.id.btn_response;
      LinearLayout btnResponse = rootView.findViewById(id);
      if (btnResponse == null) {
        break missingId;
      }

      id = R.id.lnl_tabs;
      LinearLayout lnlTabs = rootView.findViewById(id);
      if (lnlTabs == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      // The ID and the field are spelled differently; only the ID has to match the layout, and the
      // field name is what callers use.
      id = R.id.ticketDetail_recyler_veiw;
      RecyclerView ticketDetailReclerVeiw = rootView.findViewById(id);
      if (ticketDetailReclerVeiw == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_enquire;
      TextView tvEnquire = rootView.findViewById(id);
      if (tvEnquire == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView tvResponse = rootView.findViewById(id);
      if (tvResponse == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters, since several neighbours share a
      // type and a swap would still compile.
      return new SupportActivityBinding((RelativeLayout) rootView, btnAll, btnComplete, btnEnquire,
          btnRaiseTicket, btnResponse, lnlTabs, myToolbar, ticketDetailReclerVeiw, tvAll,
          tvComplete, tvEnquire, tvResponse);
    }
    // Converts the numeric ID to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
