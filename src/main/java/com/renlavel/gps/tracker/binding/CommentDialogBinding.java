/*
 * Binds a dialog layout whose root is a LinearLayout. bind looks up six child views by id and
 * hands them to the private constructor, which keeps the root and four of them as final fields for
 * callers. Construction goes only through bind, so a holder exists only when every looked-up view
 * was found; otherwise bind throws with the resource name of the first missing id.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class CommentDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final Spinner sprViewEnquiry;

  private CommentDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView btnOk, @NonNull EditText etComment, @NonNull TextView filterTitle,
      @NonNull LinearLayout llTitle, @NonNull Spinner sprViewEnquiry) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etComment = etComment;
    this.sprViewEnquiry = sprViewEnquiry;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order from btn_cancel to spr_view_enquiry, so when several ids are
   * absent the error names the earliest one. filter_title and ll_title must exist too, even though
   * no field keeps them.
   */
  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.spr_view_enquiry;
      Spinner sprViewEnquiry = rootView.findViewById(id);
      if (sprViewEnquiry == null) {
        break missingId;
      }

      // The cast assumes the passed view is itself a LinearLayout; any other root type fails here
      // with a ClassCastException after all lookups have succeeded.
      return new CommentDialogBinding((LinearLayout) rootView, btnCancel, btnOk, etComment,
          filterTitle, llTitle, sprViewEnquiry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
