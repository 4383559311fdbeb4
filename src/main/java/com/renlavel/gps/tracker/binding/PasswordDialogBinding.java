/*
 * Binds an inflated password dialog whose root is a RelativeLayout. bind finds the cancel and ok
 * TextViews, the password EditText and a label TextView in that order, throwing a
 * NullPointerException that names the first missing id. The constructor keeps every view except
 * the label.
 */
package com.renlavel.gps.tracker.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trackntalk.gps.R;

/**
 * View binding for the password dialog.
 */
public final class PasswordDialogBinding {
    private final RelativeLayout rootView;

    public final TextView cancelButton;

    public final TextView okButton;

    public final EditText passwordField;

    /**
     * passwordLabel must be found by bind but is not stored, so the tv_password view is not
     * reachable from the binding.
     */
    private PasswordDialogBinding(
            RelativeLayout rootView,
            TextView cancelButton,
            TextView okButton,
            EditText passwordField,
            TextView passwordLabel
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.passwordField = passwordField;
    }

    /**
     * Returns the root that was passed to bind.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PasswordDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_password_cancel;
            TextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_password_ok;
            TextView okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText passwordField = rootView.findViewById(id);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.tv_password;
            TextView passwordLabel = rootView.findViewById(id);
            if (passwordLabel == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after all four lookups, so a wrong root type surfaces
            // as ClassCastException only when every id is present.
            return new PasswordDialogBinding((RelativeLayout) rootView, cancelButton, okButton,
                    passwordField, passwordLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
