package com.renlavel.gps.tracker.view;

import android.os.Bundle;

import b.l.a.c_2;

import c.d.d.f_2;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SubscriptionDataModels;

import java.util.ArrayList;

/**
 * Shows subscription messages; if any subscription has closed the application, the dialog cannot
 * be cancelled and the subclass is notified.
 */
public abstract  class SubscriptionMessageDialog extends c_2 {
    public ArrayList<SubscriptionDataModels> subscriptions;
    public SubscriptionAcknowledgeListener listener;
    public boolean appClosed;


    public abstract void onApplicationClosed();

    public void setListener(SubscriptionAcknowledgeListener listener){
        this.listener=listener;
    }

    /**
     * Calling this has side effects: appClosed ends up with the value of the last entry, while
     * cancelability and the callback react to every closed entry.
     */
    public String buildMessage(){
        //separate subscription messages by new line
        StringBuilder builder = new StringBuilder();
        for(SubscriptionDataModels s : subscriptions){
            builder.append(s.getMessage());
            builder.append("\n");
            if(s.isApplicationClosed()){
                appClosed = true;
                K1(false);
                onApplicationClosed();
            }else{
                appClosed = false;
            }
        }
        return builder.toString();
    }

    @Override
    public void q0(Bundle savedInstanceState) {
        super.q0(savedInstanceState);
        // The subscriptions are sent as JSON in the arguments and parsed again on every create.
        String subscriptionJson = C().getString("subscriptionJson");
        ApiResponseModel model = new f_2().i(subscriptionJson, ApiResponseModel.class);
        subscriptions = model.getSubscriptionDataModels();
    }



    public interface SubscriptionAcknowledgeListener{
        void onSubscriptionAcknowledged();
    }
}
