/*
 * Supplies the login screen for the shared flow: it binds the layout, checks the fields, remembers
 * logins when the checkbox is ticked and returns the home screen intent. The submit button, the
 * keyboard Done action and picking a remembered username all lead into attemptLogin, which hands
 * the credentials to performLogin.
 */
package com.renlavel.gps.tracker.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.LoginBinding;
import com.renlavel.gps.tracker.home.HomeActivity;

public class LoginActivity extends BaseLoginActivity implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher{
    LoginBinding binding;

    private void bindListeners() {
        binding.usernameEdit.addTextChangedListener(this);
        binding.passwordEdit.setOnEditorActionListener(this);
        binding.showButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
    }

    /**
     * Both fields must be filled. The username is checked after trimming and the password as
     * typed, so a password made of spaces counts as filled. With the checkbox ticked, a new name
     * is saved, a known name with a different password is updated and an unchanged one is left
     * alone. Example: a username of "  " trims to empty, so only the enter_email toast shows.
     */
    private void attemptLogin() {
        if (!binding.usernameEdit.getText().toString().trim().equals("") && !binding.passwordEdit.getText().toString().equals("")) {
            if(binding.checkBox.isChecked() && !savedPasswords.containsKey(binding.usernameEdit.getText().toString())) {
                saveUser(binding.usernameEdit, binding.passwordEdit);
            } else if(binding.checkBox.isChecked() && savedPasswords.containsKey(binding.usernameEdit.getText().toString())) {
                if(!savedPasswords.get(binding.usernameEdit.getText().toString()).toString().equals(binding.passwordEdit.getText().toString())) {
                    updateUser(binding.usernameEdit, binding.passwordEdit);
                }
            }
            performLogin(binding.usernameEdit.getText().toString().trim(), binding.passwordEdit.getText().toString());
        } else if (binding.usernameEdit.getText().toString().trim().equals("")) {
            Toast.makeText(this, getResources().getString(R.string.enter_email), Toast.LENGTH_LONG).show();
        } else if (binding.passwordEdit.getText().toString().equals("")) {
            Toast.makeText(this, getResources().getString(R.string.enter_password), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * The current button label decides the direction. The show label switches the field to plain
     * text and relabels the button hide; otherwise the masking comes back. Setting the selection
     * keeps the cursor at the end of the text after the change.
     */
    private void togglePasswordVisibility() {
        if (binding.showButton.getText().toString().equals(getResources().getString(R.string.login_show))) {
            binding.showButton.setText(getResources().getString(R.string.login_hide));
            binding.passwordEdit.setTransformationMethod(null);
        } else {
            binding.showButton.setText(getResources().getString(R.string.login_show));
            binding.passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        }
       if(binding.passwordEdit.getText().length() > 0) {
           binding.passwordEdit.setSelection(binding.passwordEdit.getText().length());
       }
    }

    @Override
    public Intent createHomeIntent() {
        return new Intent(LoginActivity.this, HomeActivity.class);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_show:
                togglePasswordVisibility();
                break;
            case R.id.btn_submit:
                attemptLogin();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the presenter exists. Listeners are bound after the
        // auto-complete setup because onTextChanged reads savedPasswords, which that setup
        // creates.
        super.onCreate(savedInstanceState);
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupUsernameAutoComplete(binding.usernameEdit);
        bindListeners();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done hides the keyboard and submits. Returning true consumes the action, and any other
        // action falls back to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
            attemptLogin();
            return true;
        }
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A remembered username picked from the list fills in its password and logs in at once;
        // typing does not, as a name being typed may pass through a shorter remembered one
        if(binding.usernameEdit.isPerformingCompletion() && savedPasswords.containsKey(binding.usernameEdit.getText().toString())) {
            binding.passwordEdit.setText(savedPasswords.get(binding.usernameEdit.getText().toString()));
            hideKeyboard();
            attemptLogin();
        }
    }
}
