/*
 * Binds the views of an email report dialog. bind is the only factory, so callers inflate the
 * layout themselves and pass in its root. bind checks eight ids in order and throws a
 * NullPointerException naming the first one missing. Otherwise it exposes two image views, the
 * title, the email input and the separator as fields.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class EmailReportDialogBinding {
  @NonNull
  public final ImageView emailReportCancel;

  @NonNull
  public final ImageView emailReportOk;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final EditText etEmail;

  /**
   * Typed as a plain View, so any view class at filter_title_separator satisfies the lookup.
   */
  @NonNull
  public final View filterTitleSeparator;

  /**
   * Called only from bind, with the cast root and all eight found views.
   */
  private EmailReportDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emailButtonLayout, @NonNull ImageView emailReportCancel,
      @NonNull ImageView emailReportOk, @NonNull TextView emailTitle,
      @NonNull LinearLayout emailTitleLayout, @NonNull EditText etEmail,
      @NonNull View filterTitleSeparator, @NonNull RelativeLayout rlTop) {
    this.emailReportCancel = emailReportCancel;
    this.emailReportOk = emailReportOk;
    this.emailTitle = emailTitle;
    this.etEmail = etEmail;
    this.filterTitleSeparator = filterTitleSeparator;
  }

  /**
   * rootView must be a RelativeLayout, because the constructor call casts it. Ids are searched in
   * rootView and all its descendants.
   */
  @NonNull
  public static EmailReportDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.email_button_layout;
      LinearLayout emailButtonLayout = rootView.findViewById(id);
      if (emailButtonLayout == null) {
        break missingId;
      }

      id = R.id.email_report_cancel;
      ImageView emailReportCancel = rootView.findViewById(id);
      if (emailReportCancel == null) {
        break missingId;
      }

      id = R.id.email_report_ok;
      ImageView emailReportOk = rootView.findViewById(id);
      if (emailReportOk == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = rootView.findViewById(id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.email_title_layout;
      LinearLayout emailTitleLayout = rootView.findViewById(id);
      if (emailTitleLayout == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      View filterTitleSeparator = rootView.findViewById(id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any other root type, but only after all eight
      // lookups have passed.
      return new EmailReportDialogBinding((RelativeLayout) rootView, emailButtonLayout,
          emailReportCancel, emailReportOk, emailTitle, emailTitleLayout, etEmail,
          filterTitleSeparator, rlTop);
    }
    // id holds the failed lookup here; for example it is et_email if the first five lookups
    // succeeded and that one did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
