package com.renlavel.gps.tracker.reports;

import static com.renlavel.gps.tracker.reports.Reports.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.filter.FilterActivity;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.login.LoginPresenterImpl;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The vehicle filter of the reports and the client/transporter filter of the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class VehicleFilterTest {

    private static View row(RecyclerView list, String label) {
        for (View r : rows(list)) if (text(r, R.id.tvContent).equals(label)) return r;
        throw new AssertionError("no row " + label);
    }

    @Test
    public void checkedVehiclesAreSavedForTheReports() {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"ou-1001\",\"MH14CD5678\":\"ou-1002\"}");
        Intent intent = new Intent().putExtra("activity", "report");
        FilterActivity screen = Robolectric.buildActivity(FilterActivity.class, intent).setup().visible().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.user_info_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        screen.findViewById(R.id.tv_all_selected_view).performClick();   // all were checked: none now
        assertTrue(!((android.widget.CheckBox) screen.findViewById(R.id.cb_all_selected_view)).isChecked());
        screen.findViewById(R.id.tv_all_selected_view).performClick();   // select all
        assertTrue(((android.widget.CheckBox) screen.findViewById(R.id.cb_all_selected_view)).isChecked());

        SearchView search = search(screen);
        search.setQuery("MH14", true);   // a search starts a new selection
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, "MH14CD5678").findViewById(R.id.tvContent).performClick();
        screen.findViewById(R.id.group_report_fab_menu).performClick();
        assertEquals(Collections.singleton("ou-1002"), SessionPrefs.getSelectedOuidsForFilter());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTurnedScreenStillSavesTheCheckedVehicles() {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"ou-1001\",\"MH14CD5678\":\"ou-1002\"}");
        Intent intent = new Intent().putExtra("activity", "report");
        ActivityController<FilterActivity> rotated = Robolectric.buildActivity(FilterActivity.class, intent).setup().visible();
        rotated.recreate();
        idle();
        FilterActivity screen = rotated.get();
        assertEquals("one pair of fragments", 2, screen.getSupportFragmentManager().getFragments().size());
        RecyclerView list = screen.findViewById(R.id.user_info_recyclerView);
        screen.findViewById(R.id.tv_all_selected_view).performClick();   // all were checked: none now
        row(list, "MH12AB1234").findViewById(R.id.tvContent).performClick();
        screen.findViewById(R.id.group_report_fab_menu).performClick();
        assertEquals(Collections.singleton("ou-1001"), SessionPrefs.getSelectedOuidsForFilter());
    }

    @Test
    public void clientChoosesTransportersForTheHomeList() {
        TestBackend.start();
        TestBackend.signIn("acmelogistics", "Client@123");
        new LoginPresenterImpl(null).fetchClientTransporters();   // as sign-in does
        TestBackend.waitFor(() -> SessionPrefs.getClientTransporter() != null);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView vehicles = home.get().findViewById(R.id.rv_vehicleList);
        TestBackend.waitFor(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getItemCount() == 3);
        androidx.appcompat.widget.Toolbar bar = home.get().findViewById(R.id.my_toolbar);
        assertTrue(bar.getMenu().findItem(R.id.action_filter).isVisible());
        bar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals("dashboard", intent.getStringExtra("activity"));

        FilterActivity screen = Robolectric.buildActivity(FilterActivity.class, intent).setup().visible().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.user_info_recyclerView);
        row(list, "acmelogistics").findViewById(R.id.tvContent).performClick();   // the client
        screen.findViewById(R.id.transpoter_view).performClick();                   // its transporters
        assertEquals(2, list.getAdapter().getItemCount());

        search(screen).setQuery("swift", true);   // nothing chosen yet
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.tv_all_selected_view).performClick();   // select all that are shown
        assertTrue(((android.widget.CheckBox) row(list, "swiftcarriers").findViewById(R.id.cbSelect)).isChecked());
        screen.findViewById(R.id.group_report_fab_menu).performClick();
        assertEquals(Collections.singleton("swiftcarriers"), SessionPrefs.getSelectedTransporter());
        assertTrue(screen.isFinishing());

        home.pause().stop().start().resume();   // back home: the list shows that transporter's vehicle
        TestBackend.waitFor(() -> vehicles.getAdapter().getItemCount() == 1);
        assertEquals("MH15GH7788", home.get().vehicleListFragment.adapter.visibleVehicles.get(0).getVehicleNo());
    }
}
