/*
 * Wraps an already inflated announcement dialog layout whose root is a LinearLayout, exposing its
 * close and payment buttons, opt-out checkbox, image, title and message text as fields. Callers
 * inflate the layout themselves and pass its root to bind. bind looks up the six children in a
 * fixed order and throws NullPointerException naming the first absent id; otherwise it builds the
 * binding. getRoot then returns the same view that was passed in.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class AnnouncementDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button paymentButton;

  @NonNull
  public final CheckBox dontShowAgain;

  @NonNull
  public final ImageView announcementImage;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final TextView messageText;

  /**
   * The constructor is private and only bind calls it, so every field is non-null once an instance
   * exists. Parameter names follow the layout ids, while the fields use shorter names.
   */
  private AnnouncementDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnnounceClose, @NonNull Button btnPayment,
      @NonNull CheckBox chboxDontShowAgain, @NonNull ImageView ivAnnouncement,
      @NonNull TextView tvAnnouncementTitle, @NonNull TextView tvTextMessage) {
    this.rootView = rootView;
    this.closeButton = btnAnnounceClose;
    this.paymentButton = btnPayment;
    this.dontShowAgain = chboxDontShowAgain;
    this.announcementImage = ivAnnouncement;
    this.announcementTitle = tvAnnouncementTitle;
    this.messageText = tvTextMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If the root itself carries one of these ids, findViewById returns the root. A view found
    // with a matching id but an incompatible class fails with ClassCastException at the assignment
    // and never reaches the null check.
    missingId: {
      id = R.id.btn_announce_close;
      Button btnAnnounceClose = rootView.findViewById(id);
      if (btnAnnounceClose == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      Button btnPayment = rootView.findViewById(id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.chbox_dont_show_again;
      CheckBox chboxDontShowAgain = rootView.findViewById(id);
      if (chboxDontShowAgain == null) {
        break missingId;
      }

      id = R.id.iv_announcement;
      ImageView ivAnnouncement = rootView.findViewById(id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_title;
      TextView tvAnnouncementTitle = rootView.findViewById(id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tv_textMessage;
      TextView tvTextMessage = rootView.findViewById(id);
      if (tvTextMessage == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new AnnouncementDialogBinding((LinearLayout) rootView, btnAnnounceClose, btnPayment,
          chboxDontShowAgain, ivAnnouncement, tvAnnouncementTitle, tvTextMessage);
    }
    // This line is reached only through a break, with id still holding the failing lookup. For
    // example, a missing title reports the resource name of R.id.tv_announcement_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
