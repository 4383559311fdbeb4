/*
 * Holds the toolbar and five permission switches of the permissions screen. A caller can have this
 * class inflate activity_permissions_layout, or can bind a root that is already inflated; both
 * paths end in bind. bind checks the toolbar first and then the switches, throwing a
 * NullPointerException for the first missing id. getRoot returns the RelativeLayout root.
 */
package com.renlavel.gps.tracker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.trackntalk.gps.R;

/**
 * View binding for the permission management screen.
 */
public final class PermissionsBinding {
    private final RelativeLayout rootView;

    public final Switch callSwitch;

    public final Switch locationSwitch;

    public final Switch notificationSwitch;

    public final Switch phoneSwitch;

    public final Switch storageSwitch;

    public final Toolbar toolbar;

    /**
     * Initializes the PermissionsBinding.
     *
     * @param rootView         the root view
     * @param callSwitch       the call permission toggle
     * @param locationSwitch   the location permission toggle
     * @param notificationSwitch the notification permission toggle
     * @param phoneSwitch      the phone permission toggle
     * @param storageSwitch    the storage permission toggle
     * @param toolbar          the toolbar
     */
    private PermissionsBinding(
            RelativeLayout rootView,
            Switch callSwitch,
            Switch locationSwitch,
            Switch notificationSwitch,
            Switch phoneSwitch,
            Switch storageSwitch,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.callSwitch = callSwitch;
        this.locationSwitch = locationSwitch;
        this.notificationSwitch = notificationSwitch;
        this.phoneSwitch = phoneSwitch;
        this.storageSwitch = storageSwitch;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent and attaches nothing, so the result is a detached tree whose root is
     * not added to any container.
     */
    public static PermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PermissionsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so that inflate returns the layout's own root rather than parent.
        // bind needs that root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_permissions_layout, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        // The view is added only after inflation finishes.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static PermissionsBinding bind(@NonNull View rootView) {
        int id;

        // Each null check leaves this block for the throw, with id still set to the lookup that
        // returned null. Example: if swtch_phone is missing, the toolbar and three switches are
        // found first and the message names swtch_phone.
        missingId:
        {
            id = R.id.my_toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) break missingId;

            id = R.id.swtch_call;
            Switch callSwitch = rootView.findViewById(id);
            if (callSwitch == null) break missingId;

            id = R.id.swtch_location;
            Switch locationSwitch = rootView.findViewById(id);
            if (locationSwitch == null) break missingId;

            id = R.id.swtch_notification;
            Switch notificationSwitch = rootView.findViewById(id);
            if (notificationSwitch == null) break missingId;

            id = R.id.swtch_phone;
            Switch phoneSwitch = rootView.findViewById(id);
            if (phoneSwitch == null) break missingId;

            id = R.id.swtch_storage;
            Switch storageSwitch = rootView.findViewById(id);
            if (storageSwitch == null) break missingId;

            // The RelativeLayout cast throws ClassCastException for any other root type, but only
            // after all six views were found.
            return new PermissionsBinding((RelativeLayout) rootView, callSwitch, locationSwitch,
                    notificationSwitch, phoneSwitch, storageSwitch, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    /**
     * Returns the root that was passed to bind or created by inflate.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
