/*
 * Drives a two-pane filter screen: a type picker reports the chosen filter type here, and the list
 * fragment is told to reload its names for that type. The transporter and client flags record
 * which list is showing, and applyFilter later reads them to decide what to save to SessionPrefs.
 * When the host was not opened from "dashboard", the selection is instead saved as vehicle ids.
 * Every successful apply ends by finishing the activity. When nothing is selected, the user gets a
 * toast and the screen stays open.
 */
package com.renlavel.gps.tracker.filter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;


import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.Set;

public abstract class BaseFilterActivity extends BaseActivity implements FilterTypeFragment.FilterTypeListener {

    /**
     * The picker fragment and the list fragment; the subclass must assign both in onCreate before
     * any filter callback or apply runs.
     */
    TypeFilterFragment transporterFragment;
    UserFilterFragment clientFragment;
    /**
     * At most one of these two flags is true after a type is chosen. Both stay false on the
     * "vehicles" path.
     */
    public boolean transporterSelected;
    public boolean clientSelected;
    /**
     * Either "dashboard" or another caller name; applyFilter calls equals on it, so the subclass
     * must set it to a non-null value.
     */
    String activityName;

    private void closeScreen() {
        finish();
    }

    @Override
    public void onFilterTypeSelected(String filterType) {

        // The type arrives as the picker view's label text, so it is compared against the same
        // resource strings.
        if (filterType.equals(getResources().getString(R.string.filter_transpoter))) {
            transporterSelected = true;
            clientSelected = false;
            // The client selection shown just before switching is saved, so returning to the
            // client view can restore it from SessionPrefs.
            SessionPrefs.saveSelectedClients(getSelectedUsernames());
            SessionPrefs.setAllClientSelected(isTransporterAllSelected());
        } else if (filterType.equals(getResources().getString(R.string.filter_Client))) {
            transporterSelected = false;
            clientSelected = true;
        } else if (!filterType.equals("vehicles")) {
            return;
        }
        onFilterSelected(filterType);

    }

    /**
     * Implementations report whether the list's selection covers every item, whichever type the
     * list is showing.
     */
    abstract boolean isTransporterAllSelected();

    /**
     * May return null, which callers treat the same as an empty selection.
     */
    abstract Set<String> getSelectedUsernames();

    public void applyFilter() {

        // Outside the dashboard the list shows vehicles, so the selection is saved as vehicle ids
        // and the transporter and client flags are not read.
        if (!activityName.equals("dashboard")) {
            if (getSelectedUsernames() != null && getSelectedUsernames().size() != 0) {
                SessionPrefs.saveSelectedOuidsForFilter(getSelectedUsernames());
                closeScreen();
                return;
            } else {
                Toast.makeText(this, "Selected at least one vehicle", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // If neither flag is set, for example before any type was chosen, this does nothing and
        // the screen stays open.
        if (transporterSelected) {
            applyTransporterFilter(getSelectedUsernames(), isTransporterAllSelected());
        }
        if (clientSelected) {
            applyClientFilter();

        }
    }

    /**
     * Saves the chosen clients, then the union of their transporters taken from the list
     * fragment's client-to-transporter data, then the all-selected flag.
     */
    public void applyClientFilter() {
        if (getSelectedUsernames() != null && getSelectedUsernames().size() != 0) {
            SessionPrefs.saveSelectedClients(getSelectedUsernames());

            SessionPrefs.saveSelectedTransporter(clientFragment.getTransporterUsernamesForClients(getSelectedUsernames()));

            SessionPrefs.setAllClientSelected(isTransporterAllSelected());
            closeScreen();
        } else {
            Toast.makeText(this, "Selected at least one client", Toast.LENGTH_SHORT).show();
        }
    }

    abstract void onFilterSelected(String filterType);

    /**
     * The caller passes the list's current selection and its all-selected state; both are saved
     * before closing.
     */
    public void applyTransporterFilter(Set<String> transporterUsernames, boolean allSelected) {

        if (transporterUsernames != null && getSelectedUsernames().size() != 0) {
            SessionPrefs.setAllTransporterSelected(allSelected);
            SessionPrefs.saveSelectedTransporter(transporterUsernames);
            closeScreen();
        } else {
            Toast.makeText(this, "Selected at least one transperter", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.filter_activity_menu, menu);
        // The search field only affects the list fragment's adapter, through its Filter.
        MenuItem item = menu.findItem(R.id.action_search);

        // The search box filters only the list fragment's adapter, when the query is submitted or
        // cleared; other text changes are ignored.
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search_user));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                clientFragment.filterAdapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Clearing the box restores the full list. Returning false leaves any further
                // handling to the SearchView.
                if (query.isEmpty()) {
                    clientFragment.filterAdapter.getFilter().filter(query);
                }
                return false;
            }

        });

        return super.onCreateOptionsMenu(menu);
    }

}
