package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.a.c_2;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.PasswordDialogBinding;

/**
 * Password prompt that reports the entered text to the hosting context.
 */
public class PasswordVerifyDialog extends c_2 implements View.OnClickListener {
    PasswordVerifyListener listener;
    PasswordDialogBinding binding;

    public static PasswordVerifyDialog newInstance(){
        return new PasswordVerifyDialog();
    }

    @Override
    public void P0(View view, Bundle savedInstanceState) {
        super.P0(view, savedInstanceState);
        binding.cancelButton.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
    }

    @Override
    public void n0(Context context) {
        super.n0(context);

        // The host context must implement PasswordVerifyListener; otherwise attaching throws
        // ClassCastException.
        listener= (PasswordVerifyListener) context;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.btn_password_ok){
            // Only the ok id reports the password; any other click, including cancel, just closes
            // the dialog.
            listener.onPasswordEntered(binding.passwordField.getText().toString());
        }
        this.F1();
    }

    @Override
    public void q0(Bundle savedInstanceState) {
        super.q0(savedInstanceState);
    }

    @Override
    public View u0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PasswordDialogBinding.bind(inflater.inflate(R.layout.password_verification_layout,container,false));
        return binding.getRootView();
    }

    public interface PasswordVerifyListener{
        void onPasswordEntered(String password);
    }
}
