/*
 * Shows a past position, a report point or a route for one vehicle on the osmdroid MapView in
 * HistoryLocationActivity. Each test signs in, stores a vehicle-to-id map, and opens the screen
 * with a request type, a vehicle and yesterday's times. It then waits until the map holds enough
 * overlays of the expected class. The fixes come from the server's data for that vehicle.
 */
package com.renlavel.gps.tracker.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** A past location or a report row's point/route on the OpenStreetMap view. */
@RunWith(RobolectricTestRunner.class)
public class PastLocationTest {

    private static String yesterday(String time) {
        // Formats the day 86,400,000 ms (24 hours) before now as dd/MM/yyyy and appends the given
        // time, giving for example "dd/MM/yyyy 08:30".
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L)) + " " + time;
    }

    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        // Stores a JSON map from vehicle number to id for MH12AB1234, the vehicle every test
        // opens.
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"ou-1001\"}");
    }

    private MapView open(String type, String start, String end, Class<? extends Overlay> wanted, int count) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .putExtra(IntentExtras.REQUEST_TYPE, type)
                .putExtra(IntentExtras.VEHICLE_NUMBER, "MH12AB1234")
                .putExtra(IntentExtras.VEHICLE_TYPE, "Truck")
                .putExtra(IntentExtras.START_DATE, start)
                .putExtra(IntentExtras.END_DATE, end);
        // Times are passed as text in the form yesterday builds; locate passes no end time.
        HistoryLocationActivity a = Robolectric.buildActivity(HistoryLocationActivity.class, intent).setup().get();
        MapView map = a.findViewById(R.id.open_map);
        // Overlays are added after the server replies, so the test polls until at least count
        // overlays of the wanted class exist.
        TestBackend.waitFor(() -> of(map, wanted).size() >= count);
        return map;
    }

    private static <T> List<T> of(MapView map, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Filters the map's overlays by class, keeping their order.
        for (Overlay o : map.getOverlays()) if (type.isInstance(o)) found.add(type.cast(o));
        return found;
    }

    @Test
    public void locateShowsTheFixAtThatTime() {
        // One marker is expected for a single instant.
        MapView map = open("locate", yesterday("08:30"), null, Marker.class, 1);
        Marker m = of(map, Marker.class).get(0);
        // the last fix at or before 08:30 yesterday: 08:25
        assertEquals(18.5590, m.getPosition().getLatitude(), 1e-6);
        assertEquals(73.7868, m.getPosition().getLongitude(), 1e-6);
    }

    @Test
    public void pointShowsTheLastFixAndRouteDrawsTheRoute() {
        // A point request over 08:00 to 08:40 shows exactly one marker, at the last fix in that
        // range.
        MapView point = open("point", yesterday("08:00"), yesterday("08:40"), Marker.class, 1);
        assertEquals(1, of(point, Marker.class).size());
        assertEquals(18.5793, of(point, Marker.class).get(0).getPosition().getLatitude(), 1e-6);

        MapView route = open("route", yesterday("08:00"), yesterday("09:30"), Polyline.class, 1);
        // A route from 08:00 to 09:30 gives one polyline of five fixes, plus at least a start
        // marker and a stop marker.
        assertEquals(5, of(route, Polyline.class).get(0).getPoints().size());
        assertTrue("start and stop markers", of(route, Marker.class).size() >= 2);
    }
}
