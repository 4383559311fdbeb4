/*
 * Dialog that asks for an email address and hands it to a listener. newInstance creates it with an
 * empty argument bundle. onCreateView inflates the layout, binds its views and clears the window
 * background. onViewCreated then wires both buttons to onClick, which relies on the binding
 * already existing.
 */
package com.renlavel.gps.tracker.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.EmailReportDialogBinding;

public class EmailReportDialog extends DialogFragment implements View.OnClickListener {
    EmailReportDialogBinding binding;
    private EmailReportListener listener;

    public static EmailReportDialog newInstance() {
        EmailReportDialog dialog = new EmailReportDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.emailReportCancel.setOnClickListener(this);
        binding.emailReportOk.setOnClickListener(this);
    }

    /**
     * Must be called before the OK button can be tapped, since onClick calls the listener without
     * a null check.
     */
    public void setListener(EmailReportListener emailReportListener) {
        listener = emailReportListener;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.email_report_ok:
                // The text is passed exactly as typed, whether empty or not, with no format check.
                listener.onComplete(binding.etEmail.getText().toString());
                // falls through to dismiss the dialog
            case R.id.email_report_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.dialog_email, viewGroup, false);
        binding = EmailReportDialogBinding.bind(view);
        binding.emailTitle.setText("Email");
        // Makes the window background transparent so that only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    public interface EmailReportListener {
        void onComplete(String email);
    }
}
