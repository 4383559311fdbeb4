/*
 * Shows a dialog for raising a support ticket and passes the finished ticket to the host activity.
 * The steps run in this order. onAttach takes the host as the listener. onCreate reads the stored
 * vehicle map from SessionPrefs JSON. onCreateView inflates the form. onViewCreated fills the
 * spinners. Submitting rereads the stored profile and checks that the phone number, e-mail and
 * description are present. It then builds a TicketDetailData from these and the selected ticket
 * type, sends it to the listener and dismisses the dialog.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.TicketFormBinding;
import com.renlavel.gps.tracker.enums.TicketType;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RaiseTicketFragment extends DialogFragment {
    /**
     * Map parsed from SessionPrefs in onCreate; its keys become the vehicle spinner entries.
     */
    Map<String, String> vehicleOuidMap;
    /**
     * Reparsed from SessionPrefs on every submit, so it reflects the profile stored at the time of
     * the click.
     */
    MyProfileData myProfile;

    TicketFormBinding binding;

    /**
     * The host Activity, cast in onAttach; it receives each finished ticket.
     */
    TicketSubmitListener ticketSubmitListener;
    /**
     * Filled only when the role is CLIENT; for any other role both name sets stay null.
     */
    Set<String> clientNames;
    Set<String> transporterNames;

    /**
     * Takes no arguments; all the data the dialog needs is read from SessionPrefs.
     */
    public static RaiseTicketFragment newInstance() {
        return new RaiseTicketFragment();
    }


    private void submitTicket(View view) {

        String myProfileData = SessionPrefs.getUserProfileData();
        // A null result is handled by the ternaries below, which turn the contact fields into
        // empty strings so the profile check fails.
        myProfile = new Gson().fromJson(myProfileData, MyProfileData.class);
        String contactNo = myProfile != null ? myProfile.getMyProfileMobileNumber() : "";
        String email = myProfile != null ? myProfile.getMyProfileEmailId() : "";
        // The text is not trimmed, so a description made only of spaces passes the isEmpty check.
        String description = binding.etDescription.getText().toString();

        // A ticket needs the profile's phone number and e-mail; otherwise the profile screen is opened
        if (TextUtils.isEmpty(contactNo) || TextUtils.isEmpty(email)) {
            startActivity(new Intent(getActivity(), ProfileActivity.class));
            return;
        }
        // Runs only after the contact check passes, so a user with an incomplete profile is sent
        // to ProfileActivity before any description prompt.
        if (TextUtils.isEmpty(description)) {
            Toast.makeText(getActivity(), "Enter description", Toast.LENGTH_SHORT).show();
            return;
        }

        TicketDetailData ticketDetailData = new TicketDetailData();
        ticketDetailData.setPhoneNo(contactNo);
        ticketDetailData.setEmail(email);
        ticketDetailData.setDescription(description);
        // The type stored is the display text of the selected spinner entry, taken from the values
        // TicketType.getListOfUivalues supplied.
        ticketDetailData.setType(binding.ticketTypeSpinner.getSelectedItem().toString());
        // The listener is set in onAttach, so submitting before attachment would throw a
        // NullPointerException.
        ticketSubmitListener.onTicketSubmit(ticketDetailData);
        // Dismisses right after the handoff; any server result has to reach the user through the
        // host, not this dialog.
        dismiss();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order of this list is the order of the ticket-type spinner entries.
        List<String> uivalues = TicketType.getListOfUivalues();
        ArrayAdapter<String> ticketSpinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, uivalues);
        binding.ticketTypeSpinner.setAdapter(ticketSpinnerAdapter);


        // vehicleOuidMap comes from onCreate, which runs before this; a null or malformed stored map leaves
        // it null and this line throws.
        ArrayAdapter<String> vehicleCategoryAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<>(vehicleOuidMap.keySet()));
        binding.spinnerVehicle.setAdapter(vehicleCategoryAdapter);


        // Only the CLIENT role makes the client and transporter spinners visible and fills them;
        // other roles leave them as the layout defines them. getRole must not be null here,
        // because equals is called on it.
        if (SessionPrefs.getRole().equals("CLIENT")) {
            clientNames = SessionPrefs.getClientUsernames();
            transporterNames = SessionPrefs.getTransporterUsernames();
            binding.spinnerClient.setVisibility(View.VISIBLE);
            binding.spinnerTransporter.setVisibility(View.VISIBLE);
            ArrayAdapter<String> clientAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_list_item_1, new ArrayList<>(clientNames));
            binding.spinnerClient.setAdapter(clientAdapter);
            ArrayAdapter<String> transporterAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_list_item_1, new ArrayList<>(transporterNames));
            binding.spinnerTransporter.setAdapter(transporterAdapter);
        }

        // The button is wired last, after every spinner has an adapter.
        binding.btnSubmit.setOnClickListener(view1 -> submitTicket(view1));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement TicketSubmitListener; otherwise this cast throws
        // ClassCastException during attachment.
        ticketSubmitListener = (TicketSubmitListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String categoryMapInString = SessionPrefs.getKeyAndOuid();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type, which
        // erasure would otherwise lose, so Gson can build a string-to-string map.
        Type mapType = new TypeToken<Map<String, String>>() {
        }.getType();
        vehicleOuidMap = gson.fromJson(categoryMapInString, mapType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        binding = TicketFormBinding.bind(inflater.inflate(R.layout.raise_ticket_dialog_layout, container, false));

        return binding.getRoot();
    }

    /**
     * Implemented by the hosting Activity to receive the ticket built in submitTicket.
     */
    interface TicketSubmitListener {
        void onTicketSubmit(TicketDetailData ticketDetailData);
    }

}
