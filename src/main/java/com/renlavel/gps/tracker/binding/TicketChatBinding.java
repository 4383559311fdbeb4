/*
 * Inflates or binds the ticket chat layout: a RelativeLayout root with a mic ImageView, a
 * RecyclerView, an EditText, a Toolbar and a send TextView. The inflate overloads funnel into
 * bind. bind checks all five children in order and either returns an object holding every one of
 * them or throws a NullPointerException naming the first missing id. getRoot hands back the root
 * so the caller can place the whole layout.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.trackntalk.gps.R;

/**
 * A view binding class for the layout:
 * layout/activity_ticket_chat.xml
 *
 * @see {@link #bind(View)}, {@link #inflate(LayoutInflater)} and {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class TicketChatBinding {
  private final RelativeLayout rootView;

  public final ImageView btnMic;

  public final RecyclerView chatRecyclerView;

  public final EditText etMsg;

  public final Toolbar myToolbar;

  public final TextView tvBtnSend;

  private TicketChatBinding(RelativeLayout rootView, ImageView btnMic,
      RecyclerView chatRecyclerView, EditText etMsg, Toolbar myToolbar, TextView tvBtnSend) {
    this.rootView = rootView;
    this.btnMic = btnMic;
    this.chatRecyclerView = chatRecyclerView;
    this.etMsg = etMsg;
    this.myToolbar = myToolbar;
    this.tvBtnSend = tvBtnSend;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no container layout params and is not
   * attached anywhere.
   */
  public static TicketChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the result is always the layout root that bind needs. A
   * given parent only lends layout params, and addView attaches the root afterwards when asked. A
   * null parent with attachToParent true fails at addView with NullPointerException.
   */
  public static TicketChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only for a RelativeLayout that contains all five ids. Otherwise a
   * NullPointerException for a missing id follows, or, after the lookups pass, a
   * ClassCastException from the cast.
   */
  public static TicketChatBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_mic;
      ImageView btnMic = rootView.findViewById(id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = rootView.findViewById(id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tv_btn_send;
      TextView tvBtnSend = rootView.findViewById(id);
      if (tvBtnSend == null) {
        break missingId;
      }

      return new TicketChatBinding((RelativeLayout) rootView, btnMic, chatRecyclerView, etMsg,
          myToolbar, tvBtnSend);
    }
    // Example: if only tv_btn_send is absent, the four earlier lookups pass, id keeps
    // R.id.tv_btn_send, and the message names that entry in package:id/tv_btn_send form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
