/*
 * Shared base for the list pane of the filter screen. onCreate parses the client-to-transporter
 * JSON and the name-to-id map from SessionPrefs. onFilterSelected then builds the name set for the
 * chosen type and hands it to the subclass, together with the saved selection. The current
 * selection is held in a SelectableUserAdapter, and CheckAllListener links the "all" checkbox to
 * that adapter's selectAll.
 */
package com.renlavel.gps.tracker.filter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.UserInfoBinding;
import com.renlavel.gps.tracker.home.BaseFragment;
import com.renlavel.gps.tracker.model.ClientTransporterData;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseFilterFragment extends BaseFragment implements SelectableUserAdapter.SelectionCallback {

    /**
     * Parsed in onCreate. Each entry pairs one client username with that client's transporter
     * usernames.
     */
    ArrayList<ClientTransporterData> clientTransporterList;
    /**
     * Keys are the labels shown for vehicles and values are the ids that get selected and saved.
     */
    Map<String, String> usernameMap;
    UserInfoBinding binding;
    public SelectableUserAdapter filterAdapter;
    /**
     * Marks a select-all toggle that the adapter should apply. The label click sets it; the
     * subclass's setAllSelected clears it, so checkbox changes driven by the adapter do not
     * re-select every item.
     */
    boolean allChecked;

    public boolean isAllSelected() {
        return filterAdapter.isAllSelected();
    }

    /**
     * Returns null both when the adapter is missing and when its selection is empty.
     */
    public Set<String> getSelectedUsernames() {
        if (filterAdapter != null) {
            return filterAdapter.getSelectedItems();
        }
        return null;
    }

    class CheckAllListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        CheckBox checkBox;

        CheckAllListener(CheckBox checkBox, TextView allCheckedHolder) {
            this.checkBox = checkBox;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Because && binds tighter than ||, this reads (adapter present && allChecked) ||
            // pressed. A direct tap or a label click selects or clears everything. Unchecking one
            // item, however, calls setAllSelected(false), which clears allChecked, so the other
            // items keep their checks.
            if (filterAdapter != null && allChecked || buttonView.isPressed()) {
                filterAdapter.selectAll(checkBox.isChecked());
                filterAdapter.notifyDataSetChanged();
            }
        }


        @Override
        public void onClick(View v) {
            // Clicking the label toggles the box. Setting allChecked first makes the resulting
            // change act like a direct tap.
            if (checkBox.isChecked()) {
                allChecked = true;
                checkBox.setChecked(false);
            } else {
                allChecked = true;
                checkBox.setChecked(true);
            }
        }
    }


    /**
     * Returns the union of transporters for the given clients. Clients with no entry add nothing.
     * Example: clients {A} with entries A→{T1,T2} and B→{T2} gives {T1,T2}.
     */
    public Set<String> getTransporterUsernamesForClients(Set<String> clientUsernames) {
        Set<String> transporterUsernames = new HashSet<>();
        for (String cLient : clientUsernames) {
            for (ClientTransporterData data : clientTransporterList) {
                if (cLient.equals(data.getClientUsername())) {
                    transporterUsernames.addAll(data.getTransporterUsernames());
                }
            }
        }

        return transporterUsernames;
    }

    abstract void populateVehicles(Map<String, String> usernameMap);


    public void onFilterSelected(String filterType) {

        // The selection is captured before the list is rebuilt. On the transporter path it is the
        // set of clients whose transporters are shown.
        Set<String> selectedUsernames = filterAdapter.getSelectedItems();
        Set<String> transporterUsernames;
        Set<String> clientUsernames;
        if (filterType.equals("vehicles")) {
            populateVehicles(usernameMap);
        }

        if (filterType.equals(getResources().getString(R.string.filter_transpoter))) {
            transporterUsernames = new HashSet<>();
            // With no clients selected (null), the transporters of every client are offered.
            if (selectedUsernames == null) {
                for (ClientTransporterData data : clientTransporterList) {
                    transporterUsernames.addAll(data.getTransporterUsernames());
                }
            } else {
                transporterUsernames = getTransporterUsernamesForClients(selectedUsernames);
            }
            // The saved transporter selection and its all-selected flag decide which rows start
            // checked.
            updateFilterView(transporterUsernames, SessionPrefs.getSelectedTransporter(), SessionPrefs.isAllTransporterSelected());
        }


        if (filterType.equals(getResources().getString(R.string.filter_Client))) {
            // Client names are gathered into a set, so a client listed twice appears once.
            clientUsernames = new HashSet<>();
            for (ClientTransporterData data : clientTransporterList) {
                clientUsernames.add(data.getClientUsername());
            }
            Log.d("selected clients", "" + SessionPrefs.getSelectedClients());
            updateFilterView(clientUsernames, SessionPrefs.getSelectedClients(), SessionPrefs.isAllClientSelected());
        }
    }

    abstract void updateFilterView(Set<String> allClients, Set<String> selectedClients, boolean allSelected);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String allClients = SessionPrefs.getClientTransporter();
        String un = SessionPrefs.getKeyAndOuid();
        Gson gson = new Gson();
        // Both values are parsed on every create. Later steps iterate clientTransporterList, so
        // the stored JSON must be present for the client and transporter views.
        clientTransporterList = gson.fromJson(allClients, new TypeToken<List<ClientTransporterData>>() {
        }.getType());
        usernameMap = gson.fromJson(un, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
