package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import b.l.a.c_2;

import com.trackntalk.gps.R;

/**
 * Confirmation dialog whose title, message and confirm button depend on the current parking state;
 * the confirm button reports the opposite state to the listener.
 */
public class ParkingDialog extends c_2 {

    private ParkingListener listener;

    private boolean parked;

    public static ParkingDialog newInstance(boolean parked){
        ParkingDialog fragment = new ParkingDialog();
        Bundle b = new Bundle();
        b.putBoolean("isParked",parked);
        fragment.t1(b);
        return fragment;
    }

    @Override
    public Dialog J1(Bundle savedInstanceState) {
        // Reads the flag stored by newInstance, so the dialog must be created through that factory
        // or the argument bundle is missing.
        parked = C().getBoolean("isParked");
        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(w());
        String buttonTitle;
        DialogInterface.OnClickListener okClick;
        if(parked){
            builder.n(P().getString(R.string.un_park_device_title));
            builder.i(P().getString(R.string.un_park_device_message));
            // Not cancelable by touch outside, so the only exits are the two buttons or back.
            builder.d(false).j(P().getString(R.string.block_device_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            buttonTitle = P().getString(R.string.disable_device_parking);
            okClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The listener is optional; without one the confirm button only closes the
                    // dialog.
                    if(listener!=null) {
                        // Already parked, so confirming asks to turn parking off.
                        listener.onParkingChanged(false);
                    }
                }
            };
        }else {
            builder.n(P().getString(R.string.park_device_title));
            builder.i(P().getString(R.string.park_device_message));
            builder.d(false).j(P().getString(R.string.block_device_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            buttonTitle = P().getString(R.string.enable_device_parking);
            okClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if(listener!=null) {
                        // Not parked, so confirming asks to turn parking on.
                        listener.onParkingChanged(true);
                    }
                }
            };
        }
        builder.l(buttonTitle,okClick);
        return builder.a();
    }

    public void setListener(ParkingListener listener) {
        this.listener = listener;
    }

    public interface ParkingListener {
        void onParkingChanged(boolean isParked);
    }
}
