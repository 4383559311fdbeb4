/*
 * Tests the geofence report for one vehicle over yesterday. Before the screen opens, the test
 * moves a second backend visit onto the vehicle's ouid and into yesterday, so the list holds two
 * visits. The vehicle-to-ouid map is saved in the session, and the screen is opened with the
 * vehicle number and a one-day range. Options-menu sorts by arrival time and by place name are
 * then checked on the first row, and the Excel download is checked last.
 */
package com.renlavel.gps.tracker.reports;

import static com.renlavel.gps.tracker.reports.Reports.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import backend.FleetServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/** The geofence report, sorted by arrival or by name, and its download. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceReportTest {

    @Test
    public void visitsPerGeofenceSortedByArrivalOrName() throws Exception {
        FleetServer server = TestBackend.start();
        // The backend data is edited before sign-in and before the screen is opened, so the first
        // request already returns this visit.
        JsonObject visit = server.data().getAsJsonArray("geofenceVisits").get(1).getAsJsonObject();
        visit.addProperty("ouid", "ou-1001");
        // A 20 minute visit at 10:00 yesterday, which comes after the other visit's 08:40 arrival.
        visit.addProperty("inTime", day(-1) + " 10:00:00");
        visit.addProperty("outTime", day(-1) + " 10:20:00");
        TestBackend.signIn("fleetowner", "Truck@123");
        // The session stores vehicle numbers mapped to ouids as a JSON object string.
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"ou-1001\"}");
        Intent intent = new Intent().putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234")
                .putExtra(IntentExtras.DATE_RANGE, day(-1) + " 00:00 - " + day(-1) + " 23:59");
        GeofenceReportActivity screen = Robolectric.buildActivity(GeofenceReportActivity.class, intent).setup().visible().get();
        // The sort items are taken from the menu the shadow activity has inflated.
        Menu menu = Shadows.shadowOf(screen).getOptionsMenu();
        RecyclerView list = screen.findViewById(R.id.vehicle_goefence_report_recycler_view);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Sorted by arrival, the 08:40 visit to Wakad Warehouse comes before the 10:00 visit.
        screen.onOptionsItemSelected(menu.findItem(R.id.sort_arrival_time));
        List<View> rows = rows(list);
        assertEquals("Wakad Warehouse", text(rows.get(0), R.id.tv_name_view));
        assertEquals(day(-1) + " 08:40:00", text(rows.get(0), R.id.tv_arribal_value));
        // Halt time is shown as hh:mm:ss; 25 minutes gives 00:25:00.
        assertEquals("00:25:00", text(rows.get(0), R.id.tv_halts_value));

        screen.onOptionsItemSelected(menu.findItem(R.id.sort_poi_name));
        // Sorted by name, Chakan Depot comes before Wakad Warehouse alphabetically.
        assertEquals("Chakan Depot", text(rows(list).get(0), R.id.tv_name_view));

        assertTrue(opened(download(screen, R.id.download_excel)).getData().getLastPathSegment().matches(".*\\.xlsx?"));
    }
}
