/*
 * Binds the views of the OTP dialog from a view tree built elsewhere, whose root must be a
 * FrameLayout. bind looks up five ids: the close image, the code input, the resend and submit
 * texts and the timer text. It throws a NullPointerException naming the first one missing.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class OtpDialogBinding {
  /**
   * Returned by getRoot; callers inflate the dialog layout themselves and pass its root to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final TextView resendOtpText;

  @NonNull
  public final TextView submitOtpText;

  @NonNull
  public final TextView timerText;

  /**
   * Only bind constructs instances, so every field is non-null.
   */
  private OtpDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull EditText otpEditText, @NonNull TextView resendOtpText,
      @NonNull TextView submitOtpText, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.otpEditText = otpEditText;
    this.resendOtpText = resendOtpText;
    this.submitOtpText = submitOtpText;
    this.timerText = timerText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Field names differ from their ids: btn_close maps to closeButton, and et_otp,
      // tv_resend_otp, tv_submit_otp and tv_timer below follow the same pattern.
      id = R.id.btn_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.et_otp;
      EditText otpEditText = rootView.findViewById(id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView resendOtpText = rootView.findViewById(id);
      if (resendOtpText == null) {
        break missingId;
      }

      id = R.id.tv_submit_otp;
      TextView submitOtpText = rootView.findViewById(id);
      if (submitOtpText == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new OtpDialogBinding((FrameLayout) rootView, closeButton, otpEditText, resendOtpText,
          submitOtpText, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
