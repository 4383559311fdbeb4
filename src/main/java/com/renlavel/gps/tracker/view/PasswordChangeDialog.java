/*
 * Collects an old and a new password from an inflated layout and hands them to a listener as a
 * PasswordData. onCreateView inflates and binds the layout, and onViewCreated wires both buttons
 * to onClick. The OK path runs submitPassword, which reads the fields, calls the listener and
 * dismisses the dialog. The listener comes from setListener or, if none was set, from the host
 * activity in onAttach.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.PasswordChangeDialogBinding;
import com.renlavel.gps.tracker.model.PasswordData;

public class PasswordChangeDialog extends DialogFragment implements View.OnClickListener{


    /**
     * Set by setListener or onAttach; submitPassword needs it to be non-null.
     */
    private PasswordChangeListener listener;

    /**
     * Assigned in onCreateView, so it can be used only from onViewCreated onwards.
     */
    PasswordChangeDialogBinding binding;

    public static PasswordChangeDialog newInstance(){
        return new PasswordChangeDialog();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.okButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    /**
     * Reads the text fields at the moment of the click and passes them on exactly as typed, with
     * no checks in this class.
     */
    public void submitPassword(){
        PasswordData data = new PasswordData();
        data.setOldPassword(binding.oldValueField.getText().toString());
        data.setNewPassword(binding.newValueField.getText().toString());
        data.setConfirmPassword(binding.newValueField.getText().toString());
        // Throws if no listener was set or found on the host.
        listener.onPasswordSubmitted(data);
        dismiss();
    }

    public void setListener(PasswordChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A dialog recreated by the framework gets its listener back from the host activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof PasswordChangeListener) {
            listener = (PasswordChangeListener) context;
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; any id other than the two cases is ignored.
        switch (view.getId()){
            case R.id.filter_report_cancel:
                dismiss();
                break;
            case R.id.filter_report_ok:
                submitPassword();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must be created here, before onViewCreated reads its buttons.
        binding = PasswordChangeDialogBinding.bind(inflater.inflate(R.layout.password_change_dialog, container, false));
        // Clears the window background so only the layout's own background shows. This expects the
        // fragment to be shown as a dialog, because getDialog() would otherwise return null.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return binding.getRoot();
    }

    /**
     * Called once per OK click, before the dialog is dismissed.
     */
    public interface PasswordChangeListener {
        void onPasswordSubmitted(PasswordData data);
    }
}
