/*
 * Sets up a search box in the options menu that filters the geofence names adapter. A submitted
 * query filters the names by that text. A change in the text filters only when the box becomes
 * empty, which brings back every name. While adapter is null, neither handler filters anything.
 */
package com.renlavel.gps.tracker.feofence;

import android.util.Log;
import android.view.Menu;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.GeoDetailData;

import java.util.List;

public class GeofenceListActivity extends BaseActivity {

    GeofenceNameAdapter adapter;

    List<String> geofenceNames;
    List<GeoDetailData> geofences;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.geofencelist_menu, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setQueryHint(getResources().getString(R.string.geofenceNameList_searchView_hint));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                Log.d("onQueryTextChange: ", s);
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing leaves the list unchanged until the query is submitted. Clearing the box
                // shows all names again, because every name contains the empty string.
                if (adapter != null && s.isEmpty()) {
                    adapter.getFilter().filter(s);
                }
                // Returning false lets SearchView apply its own default handling to the change.
                return false;
            }
        });
        return true;
    }
}
