package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SubscriptionDataModels;

import java.util.ArrayList;

/**
 * Shows subscription messages; if any subscription has closed the application, the dialog cannot
 * be cancelled and the subclass is notified.
 */
public abstract  class SubscriptionMessageDialog extends DialogFragment {
    public ArrayList<SubscriptionDataModels> subscriptions;
    public SubscriptionAcknowledgeListener listener;
    public boolean appClosed;


    public abstract void onApplicationClosed();

    public void setListener(SubscriptionAcknowledgeListener listener){
        this.listener=listener;
    }

    /**
     * Calling this has side effects: once any entry has closed the application, appClosed stays
     * set, the dialog cannot be cancelled and the subclass is notified.
     */
    public String buildMessage(){
        //separate subscription messages by new line
        StringBuilder builder = new StringBuilder();
        for(SubscriptionDataModels s : subscriptions){
            builder.append(s.getMessage());
            builder.append("\n");
            if(s.isApplicationClosed()){
                appClosed = true;
                setCancelable(false);
                onApplicationClosed();
            }
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriptions are sent as JSON in the arguments and parsed again on every create.
        String subscriptionJson = getArguments().getString("subscriptionJson");
        ApiResponseModel model = new Gson().fromJson(subscriptionJson, ApiResponseModel.class);
        subscriptions = model.getSubscriptionDataModels();
    }



    /**
     * A dialog recreated by the framework gets its listener back from the host activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof SubscriptionAcknowledgeListener) {
            listener = (SubscriptionAcknowledgeListener) context;
        }
    }

    public interface SubscriptionAcknowledgeListener{
        void onSubscriptionAcknowledged();
    }
}
