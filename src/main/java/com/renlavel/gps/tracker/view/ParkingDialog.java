/*
 * Asks the user to confirm turning device parking on or off. It builds one of two alert dialogs
 * from a flag passed in through the arguments bundle. newInstance stores the flag under
 * "isParked", and onCreateDialog reads it back to pick the title, message and positive button
 * text. The positive button reports the opposite state to the listener. The listener lives only in
 * a field set through setListener, so a recreated fragment has no listener until setListener is
 * called again.
 */
package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.trackntalk.gps.R;

public class ParkingDialog extends DialogFragment {

    /**
     * Receives the requested parking state. It may stay null, in which case the positive button
     * just closes the dialog without reporting anything.
     */
    private ParkingListener listener;

    /**
     * Current state read from the arguments; true means the device is parked now.
     */
    private boolean parked;

    /**
     * Stores the flag in the arguments rather than in a field, so it survives the framework
     * recreating the fragment.
     */
    public static ParkingDialog newInstance(boolean parked){
        ParkingDialog fragment = new ParkingDialog();
        Bundle b = new Bundle();
        b.putBoolean("isParked",parked);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads the flag the factory stored. getArguments() is null for a fragment built without
        // newInstance, which would throw here.
        parked = getArguments().getBoolean("isParked");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String buttonTitle;
        DialogInterface.OnClickListener okClick;
        // A parked device is offered un-parking, so its callback passes false; an unparked device
        // is offered parking and passes true.
        if(parked){
            builder.setTitle(getResources().getString(R.string.un_park_device_title));
            builder.setMessage(getResources().getString(R.string.un_park_device_message));
            // The negative button only cancels the dialog and never notifies the listener.
            builder.setCancelable(false).setNegativeButton(getResources().getString(R.string.block_device_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            buttonTitle = getResources().getString(R.string.disable_device_parking);
            okClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if(listener!=null) {
                        listener.onParkingChanged(false);
                    }
                }
            };
        }else {
            builder.setTitle(getResources().getString(R.string.park_device_title));
            builder.setMessage(getResources().getString(R.string.park_device_message));
            builder.setCancelable(false).setNegativeButton(getResources().getString(R.string.block_device_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            buttonTitle = getResources().getString(R.string.enable_device_parking);
            okClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if(listener!=null) {
                        listener.onParkingChanged(true);
                    }
                }
            };
        }
        // Both branches set buttonTitle and okClick, so the positive button is added once here,
        // whichever state applies.
        builder.setPositiveButton(buttonTitle,okClick);
        return builder.create();
    }

    public void setListener(ParkingListener listener) {
        this.listener = listener;
    }

    /**
     * isParked is the state the user asked for, not the state before the click.
     */
    public interface ParkingListener {
        void onParkingChanged(boolean isParked);
    }
}
