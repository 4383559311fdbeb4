/*
 * Binds a form laid out in a LinearLayout with a submit button, a description field and four
 * spinners, all exposed as final fields along with the root. Only bind creates a holder: it looks
 * up six ids under the given view, stops at the first one that is missing, and otherwise passes
 * every found view to the private constructor. There is no inflate method, so the caller supplies
 * an already inflated view.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

public final class TicketFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final Spinner spinnerClient;

  @NonNull
  public final Spinner spinnerTransporter;

  @NonNull
  public final Spinner spinnerVehicle;

  @NonNull
  public final Spinner ticketTypeSpinner;

  private TicketFormBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etDescription, @NonNull Spinner spinnerClient,
      @NonNull Spinner spinnerTransporter, @NonNull Spinner spinnerVehicle,
      @NonNull Spinner ticketTypeSpinner) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.spinnerClient = spinnerClient;
    this.spinnerTransporter = spinnerTransporter;
    this.spinnerVehicle = spinnerVehicle;
    this.ticketTypeSpinner = ticketTypeSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: a view with every id except spnr_transporter breaks after that lookup, skips
   * spnr_vehicle and ticket_type_spinner, and throws naming spnr_transporter.
   */
  @NonNull
  public static TicketFormBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.spnr_client;
      Spinner spinnerClient = rootView.findViewById(id);
      if (spinnerClient == null) {
        break missingId;
      }

      id = R.id.spnr_transporter;
      Spinner spinnerTransporter = rootView.findViewById(id);
      if (spinnerTransporter == null) {
        break missingId;
      }

      id = R.id.spnr_vehicle;
      Spinner spinnerVehicle = rootView.findViewById(id);
      if (spinnerVehicle == null) {
        break missingId;
      }

      id = R.id.ticket_type_spinner;
      Spinner ticketTypeSpinner = rootView.findViewById(id);
      if (ticketTypeSpinner == null) {
        break missingId;
      }

      // Every looked-up view becomes a field, and the cast requires the given view to be a
      // LinearLayout.
      return new TicketFormBinding((LinearLayout) rootView, btnSubmit, etDescription, spinnerClient,
          spinnerTransporter, spinnerVehicle, ticketTypeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
