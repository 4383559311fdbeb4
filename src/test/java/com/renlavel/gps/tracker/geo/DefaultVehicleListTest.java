/*
 * Robolectric test for the stand-alone vehicle list. It signs in as the transporter account, waits
 * for the four vehicles to load, narrows the list through the toolbar search and checks that the
 * filter menu item starts FilterActivity with the "activity" extra set to "dashboard".
 */
package com.renlavel.gps.tracker.geo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.filter.FilterActivity;
import com.renlavel.gps.tracker.vehicleList.DefaultVehicleListActivity;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stand-alone vehicle list screen lists, searches and opens the filter. */
@RunWith(RobolectricTestRunner.class)
public class DefaultVehicleListTest {

    @Before
    public void setUp() {
        // The server handle is not kept, because the test checks only what the screen shows.
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
    }

    @Test
    public void listsSearchesAndOpensFilter() {
        DefaultVehicleListActivity screen = Robolectric.buildActivity(DefaultVehicleListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_vehicleList);
        // The adapter is checked for null because it may not be set until the vehicle data
        // arrives.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        androidx.appcompat.widget.Toolbar bar = screen.findViewById(R.id.my_toolbar);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
        // Submitting "KA01" leaves one of the four vehicles.
        search.setQuery("KA01", true);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);

        shadowOf(screen).clickMenuItem(R.id.action_filter);
        Intent filter = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("dashboard", filter.getStringExtra("activity"));
    }
}
