/*
 * Dialog for entering a one-time code, with a 90-second countdown before resend is offered.
 * onAttach takes the host as the OtpListener, and onViewCreated wires the three clicks and starts
 * the timer. Submit and resend report back through the listener. The timer updates the countdown
 * text each second and shows the resend option when it finishes. onDestroyView cancels the timer
 * so it stops touching the binding once the view is gone.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.OtpDialogBinding;

public class OtpDialogFragment extends DialogFragment implements View.OnClickListener {
    OtpDialogBinding binding;
    OtpTimer timer;
    OtpListener listener;
    public static OtpDialogFragment newInstance() {
        OtpDialogFragment fragment = new OtpDialogFragment();
        return fragment;
    }

    private void bindClicks() {
        binding.submitOtpText.setOnClickListener(this);
        binding.resendOtpText.setOnClickListener(this);
        // The method reference and passing this both end in onClick.
        binding.closeButton.setOnClickListener(this::onClick);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClicks();
        // Counts down 90000 ms in 1000 ms steps.
        timer = new OtpTimer(90000,1000);
        timer.start();
    }

    /**
     * CountDownTimer.start restarts from the full 90 seconds, and the resend option stays hidden
     * until that countdown finishes.
     */
    public void resendOtp() {
        listener.onResendRequested();
        timer.start();
        binding.resendOtpText.setVisibility(View.GONE);
    }

    /**
     * An empty entry shows a toast and keeps the dialog open. Otherwise the code is passed on as
     * typed and the dialog closes.
     */
    public void submitOtp() {
        String otp = binding.otpEditText.getText().toString();
        if(TextUtils.isEmpty(otp)) {
            Toast.makeText(getContext(),"Please enter OTP",Toast.LENGTH_SHORT).show();
            return;
        }
        listener.onOtpSubmitted(otp);
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OtpListener; otherwise this cast throws ClassCastException.
        listener = (OtpListener) context;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.tv_resend_otp:
                resendOtp();
                break;
            case R.id.tv_submit_otp:
                submitOtp();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.otp_dialog_view,container,false);
        binding = OtpDialogBinding.bind(view);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
    public interface OtpListener {
        public void onOtpSubmitted(String otp);
        public void onResendRequested();
    }
    class OtpTimer extends CountDownTimer {
        public OtpTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            Log.d("MyTimer", "finish");
            // The resend option becomes visible only here, after the countdown ends.
            binding.resendOtpText.setVisibility(View.VISIBLE);
            timer.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows minutes and zero-padded seconds, so 90 s reads "1:30", and 5 s reads "0:05".
            binding.timerText.setText(String.format("%d:%02d", millisUntilFinished / 60000, (millisUntilFinished / 1000) % 60));
        }
    }
}
