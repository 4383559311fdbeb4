/*
 * Turns an inflated password change dialog into a holder of its views. bind looks up eleven ids in
 * a fixed order and throws a NullPointerException naming the first one not found. If all are
 * present, it hands every view to the private constructor, and getRoot returns the stored root.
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

/**
 * Binds the password change dialog layout, whose root must be a RelativeLayout; only the two
 * buttons, the title separator and the two value fields are kept, the other looked-up views are
 * checked and then dropped.
 */
public final class PasswordChangeDialogBinding {
    /**
     * Root passed to bind, already cast to RelativeLayout; getRoot returns it.
     */
    private final RelativeLayout rootView;

    /**
     * ImageView found under filter_report_cancel.
     */
    public final ImageView cancelButton;

    /**
     * ImageView found under filter_report_ok.
     */
    public final ImageView okButton;

    public final View titleSeparator;

    /**
     * EditText found under tv_new; the tx_new TextView beside it is checked but not kept.
     */
    public final EditText newValueField;

    /**
     * EditText found under tv_old; the tx_old TextView is checked but not kept.
     */
    public final EditText oldValueField;

    /**
     * Every argument is non-null here, because bind calls this only after all eleven lookups
     * succeed, including those for the parameters that are ignored.
     */
    private PasswordChangeDialogBinding(RelativeLayout rootView, LinearLayout filterButtonLayout,
                                 ImageView cancelButton, ImageView okButton, TextView titleView,
                                 View titleSeparator, LinearLayout titleLayout,
                                 RelativeLayout topLayout, EditText newValueField,
                                 EditText oldValueField, TextView newValueLabel,
                                 TextView oldValueLabel) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.titleSeparator = titleSeparator;
        this.newValueField = newValueField;
        this.oldValueField = oldValueField;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PasswordChangeDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. So when a null check breaks out, it still holds the
        // id that was not found, and the throw below names that resource.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw.
        // Reaching the return means all eleven lookups found a view.
        missingId:
        {
            id = R.id.filter_button_layout;
            LinearLayout filterButtonLayout = rootView.findViewById(id);
            if (filterButtonLayout == null) {
                break missingId;
            }

            id = R.id.filter_report_cancel;
            ImageView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.filter_report_ok;
            ImageView okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.filter_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.filter_title_separator;
            View titleSeparator = rootView.findViewById(id);
            if (titleSeparator == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_new;
            EditText newValueField = rootView.findViewById(id);
            if (newValueField == null) {
                break missingId;
            }

            id = R.id.tv_old;
            EditText oldValueField = rootView.findViewById(id);
            if (oldValueField == null) {
                break missingId;
            }

            id = R.id.tx_new;
            TextView newValueLabel = rootView.findViewById(id);
            if (newValueLabel == null) {
                break missingId;
            }

            id = R.id.tx_old;
            TextView oldValueLabel = rootView.findViewById(id);
            if (oldValueLabel == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException for any other root type. It runs
            // last, so a missing id is reported first.
            return new PasswordChangeDialogBinding((RelativeLayout) rootView, filterButtonLayout, cancelButton,
                    okButton, titleView, titleSeparator, titleLayout, topLayout, newValueField, oldValueField,
                    newValueLabel, oldValueLabel);
        }
        // Example: if tv_old is absent, the first eight lookups succeed, id is left at
        // R.id.tv_old, and the message ends with that id's package:type/entry name from
        // getResourceName.
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
