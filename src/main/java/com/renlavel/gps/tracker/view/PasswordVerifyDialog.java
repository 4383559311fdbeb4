/*
 * Prompts for a password and passes the typed text to the host activity. The host must implement
 * PasswordVerifyListener, because onAttach casts the context to it. Every button click dismisses
 * the dialog, and only a click whose id matches the OK id reports the password first.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.PasswordDialogBinding;

public class PasswordVerifyDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    /**
     * Taken from the host in onAttach. A host that does not implement the interface fails there
     * with a ClassCastException.
     */
    PasswordVerifyListener listener;
    PasswordDialogBinding binding;

    public static PasswordVerifyDialog newInstance(){
        return new PasswordVerifyDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cancelButton.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        listener= (PasswordVerifyListener) context;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.btn_password_ok){
            listener.onPasswordEntered(binding.passwordField.getText().toString());
        }
        // Runs for every click, so the cancel button only closes the dialog.
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before onViewCreated attaches the click handlers.
        binding = PasswordDialogBinding.bind(inflater.inflate(R.layout.password_verification_layout,container,false));
        return binding.getRoot();
    }

    public interface PasswordVerifyListener{
        void onPasswordEntered(String password);
    }
}
