/*
 * Tests two screens with a backend started and the fleet owner signed in before each test. The
 * fuel price test selects a city in the first tab and reads one row of petrol and diesel prices
 * with their signed changes. It then switches to the state tab and waits for the selected state's
 * rows. The SIM report test waits for both rows, filters them by a vehicle-number prefix through
 * the toolbar search, and clears the query to get both rows back.
 */
package com.renlavel.gps.tracker.reports;

import static com.renlavel.gps.tracker.reports.Reports.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.fuel.FuelPriceActivity;
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Fuel prices by city and by state, and the SIM tracking report. */
@RunWith(RobolectricTestRunner.class)
public class FuelPriceAndSimReportTest {

    /**
     * Each test gets a new backend and sign-in, so neither depends on what the other has done.
     */
    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
    }

    @Test
    public void pricesByCityAndByState() {
        // visible() attaches the activity's views to a window before the spinner and tab views are
        // used.
        FuelPriceActivity screen = Robolectric.buildActivity(FuelPriceActivity.class).setup().visible().get();
        ((Spinner) screen.findViewById(R.id.spnr_cities)).setSelection(1);   // Pune
        RecyclerView cities = screen.findViewById(R.id.city_price_recycler_view);
        // Waits for the city's prices to arrive; index 1 is the first city after index 0.
        TestBackend.waitFor(() -> cities.getAdapter().getItemCount() == 1);
        assertEquals("104.62", text(rows(cities).get(0), R.id.tv_petrol_price_value));
        assertEquals("91.15", text(rows(cities).get(0), R.id.tv_diesel_price_value));
        assertEquals("0.12", text(rows(cities).get(0), R.id.tv_petrol_change_value));
        // The change values keep their sign, so a fall shows as -0.08.
        assertEquals("-0.08", text(rows(cities).get(0), R.id.tv_diesel_change_value));

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // Runs the tasks queued by the tab switch before the state spinner is used.
        idle();
        ((Spinner) screen.findViewById(R.id.spnr_states)).setSelection(1);   // Maharashtra
        RecyclerView states = screen.findViewById(R.id.state_price_recycler_view);
        // The wait for two rows is itself the check for the state list.
        TestBackend.waitFor(() -> states.getAdapter().getItemCount() == 2);
    }

    @Test
    public void simTrackingRowsAreSearchable() {
        SimTrackingReportActivity screen = Robolectric.buildActivity(SimTrackingReportActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView_sim_report);
        // The adapter may still be null before the first answer arrives, so it is checked before
        // its count is read.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("9876500003", text(rows(list).get(0), R.id.tv_sim_number));
        SearchView search = search(screen);
        // Passing true submits the query; "DL3C" matches one of the two vehicle numbers.
        search.setQuery("DL3C", true);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("DL3CGH3456", text(rows(list).get(0), R.id.tv_vehicle_number));
        // Clearing the search brings every row back.
        search.setQuery("", false);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }
}
