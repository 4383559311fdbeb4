/*
 * Dialog that shows a subscription message in a scrollable text view with one button. newInstance
 * stores the JSON under "subscriptionJson", while buildMessage, appClosed and listener are
 * inherited from SubscriptionMessageDialog. The button calls listener.onSubscriptionAcknowledged
 * when appClosed is true and dismisses the dialog otherwise. onApplicationClosed relabels the
 * button "Logout".
 */
package com.renlavel.gps.tracker.subscription;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.FilterDialogBinding;
import com.renlavel.gps.tracker.view.SubscriptionMessageDialog;

public class SubscriptionAlertDialog extends SubscriptionMessageDialog {

    FilterDialogBinding binding;

    /**
     * Arguments go in a Bundle so they survive recreation of the fragment, which constructor
     * parameters would not.
     */
    public static SubscriptionAlertDialog newInstance(String subscriptionJson) {
        SubscriptionAlertDialog dialog = new SubscriptionAlertDialog();
        Bundle args = new Bundle();
        args.putString("subscriptionJson", subscriptionJson);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clears the default window background so that only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = FilterDialogBinding.bind(view);
        // Lets a message longer than the view scroll inside it.
        binding.tvMsg.setMovementMethod(new ScrollingMovementMethod());
        binding.tvMsg.setText(buildMessage());
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appClosed) {
                    listener.onSubscriptionAcknowledged();
                } else {
                    dismiss();
                }

            }
        });
    }

    @Override
    public void onApplicationClosed() {
        binding.btnClose.setText("Logout");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates subscription_alert_dialog; onViewCreated binds the same view again and replaces
        // this binding.
        binding = FilterDialogBinding.bind(inflater.inflate(R.layout.subscription_alert_dialog, container, false));

        return binding.getRoot();
    }

}
