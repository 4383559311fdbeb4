/*
 * Tests the report menu dialog for one vehicle. Each test starts a backend, signs in its own user
 * and shows the menu on a plain AppCompatActivity host, idling the looper so the dialog's views
 * exist. The first test checks that the fuel and geofence rows are visible for the fleet owner and
 * that each row starts its report activity with the vehicle's number or ouid. The second test
 * checks that a temp user's menu hides the fuel and geofence rows but keeps the travel summary
 * row.
 */
package com.renlavel.gps.tracker.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.view.ReportMenuFragment;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.DialogFragment;

/** The report menu for a vehicle. */
@RunWith(RobolectricTestRunner.class)
public class ReportMenuTest {

    /**
     * Only the backend is started here, because the rows shown depend on which user each test
     * signs in.
     */
    @Before
    public void start() {
        TestBackend.start();
    }

    /**
     * Builds the menu for one vehicle with its number, type and ouid, plus the boolean flag, and
     * shows it under the tag "menu". Idling the looper lets the dialog create its views.
     */
    private DialogFragment show(AppCompatActivity host, boolean analog) {
        DialogFragment menu = ReportMenuFragment.newInstance("MH12AB1234", "Truck", "ou-1001", analog);
        menu.show(host.getSupportFragmentManager(), "menu");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return menu;
    }

    /**
     * Clicks a view inside the dialog and returns the next started activity intent, removing it
     * from the shadow's queue.
     */
    private Intent click(AppCompatActivity host, DialogFragment menu, int id) {
        menu.getDialog().findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void rowsFollowTheAuthoritiesAndOpenTheirReportsForThatVehicle() {
        TestBackend.signIn("fleetowner", "Truck@123");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogFragment menu = show(host, true);
        // A known row's root view gives access to the row containers whose visibility is checked.
        View root = menu.getDialog().findViewById(R.id.tv_status_report).getRootView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.lnl_geo_fence).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.lnl_fuel_chart_report).getVisibility());

        Intent status = click(host, menu, R.id.tv_status_report);
        assertEquals(StatusReportActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("MH12AB1234", status.getStringExtra(IntentExtras.VEHICLE_NO));

        // Pairs each menu row id with the activity it is expected to start.
        Object[][] rows = {{R.id.tv_travel_summary_report, TravelSummaryActivity.class},
                {R.id.tv_km_summary_report, GroupSummaryKMActivity.class},
                {R.id.tv_geo_fence_report, GeofenceReportActivity.class},
                {R.id.tv_chart_report, FuelChartReportActivity.class}};
        for (Object[] row : rows) {
            // A new menu is shown for each row, so every click starts from a freshly shown dialog.
            menu = show(host, true);
            Intent next = click(host, menu, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            // Each of these reports receives the vehicle's ouid.
            assertEquals("ou-1001", next.getStringExtra(IntentExtras.VEHICLE_OUID));
        }
    }

    @Test
    public void aTempUserSeesNoFuelOrGeofenceRows() {
        // A temp user is signed in instead of the fleet owner.
        TestBackend.signIn("tempdriver", "Temp@123");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = show(host, true).getDialog().findViewById(R.id.tv_status_report).getRootView();
        assertEquals(View.GONE, root.findViewById(R.id.lnl_geo_fence).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.lnl_fuel_chart_report).getVisibility());
        // The travel summary row stays visible for this user, so only the fuel and geofence rows
        // are hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.lnl_for_travel_summary).getVisibility());
    }
}
