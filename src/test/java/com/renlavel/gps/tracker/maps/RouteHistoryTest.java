/*
 * Robolectric tests of the route history screen for one vehicle. Before each test a new fake
 * backend starts, the fleet owner signs in and RouteActivity opens on a fixed vehicle, and the
 * setup waits until the map object exists. Each test then enters a day in the date-range dialog
 * that the screen shows itself, found by its fragment tag, and waits for the backend answer to be
 * drawn. It then checks polylines, markers, stoppage details, the trip drawer and playback on the
 * map. The second test edits the backend's route points before choosing a day, so those edits are
 * in place when the request is made.
 */
package com.renlavel.gps.tracker.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import backend.FleetServer;

/** Route history and playback. */
@RunWith(RobolectricTestRunner.class)
public class RouteHistoryTest {

    /**
     * Kept after setup so that a test can change the backend data before it asks the screen for a
     * range.
     */
    private FleetServer server;
    private RouteActivity a;

    /**
     * Formats now plus the offset in whole days as dd/MM/yyyy, so -1 gives yesterday and -9 gives
     * nine days ago. The long literal makes the product long, so an offset beyond about 24 days
     * cannot overflow int.
     */
    private static String day(int offset) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /**
     * Runs before every test, so each test gets a new backend, a new sign-in and a new activity.
     */
    @Before
    public void open() {
        server = TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .putExtra(IntentExtras.VEHICLE_ID, "veh-1001")
                .putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234")
                .putExtra(IntentExtras.VEHICLE_TYPE, "Truck");
        // setup() takes the activity through create, start and resume. The date-range dialog that
        // chooseDay looks up is expected to be open once this returns.
        a = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        // The map arrives asynchronously, and every later marker and polyline call needs it to be
        // non-null.
        TestBackend.waitFor(() -> a.googleMap != null);
    }

    /** Picks the day in the date-range dialog the screen opened with and presses OK. */
    private void chooseDay(String day) {
        // Looks the dialog up by its tag; if it is missing, the assertNotNull fails here instead
        // of at a later cast or click.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_route");
        assertNotNull(dialog);
        View v = dialog.requireView();
        ((TextView) v.findViewById(R.id.filter_date_from_date)).setText(day);
        ((TextView) v.findViewById(R.id.filter_date_to_date)).setText(day);
        // From and to are the same day, so the range covers one day. The time fields are left at
        // whatever the dialog holds.
        v.findViewById(R.id.filter_report_ok).performClick();
    }

    /**
     * Returns the first marker whose tag is a VehicleCoordinate carrying stoppage data, or null
     * when there is none, so it can serve directly as a wait condition.
     */
    private Marker stoppageMarker() {
        for (Marker m : a.googleMap.getMarkers()) {
            if (m.getTag() instanceof VehicleCoordinate && ((VehicleCoordinate) m.getTag()).getStoppageModel() != null) return m;
        }
        return null;
    }

    @Test
    public void dateRangeDrawsRouteStoppagesTripsAndPlayback() {
        chooseDay(day(-1));
        // The wait ends only once a stoppage marker is on the map, which means the route response
        // has been drawn.
        TestBackend.waitFor(() -> stoppageMarker() != null);
        assertEquals(1, a.googleMap.getPolylines().size());
        // start, numbered stoppage and end markers
        assertEquals(3, a.googleMap.getMarkers().size());

        // A click on the stoppage marker fills the stoppage panel with its address, its number in
        // the route and its parking time in hh:mm form.
        a.googleMap.performMarkerClick(stoppageMarker());
        assertTrue(((TextView) a.findViewById(R.id.tv_stoppage_address)).getText().toString().contains("Wakad Warehouse"));
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_index)).getText().toString());
        assertEquals("00:25", ((TextView) a.findViewById(R.id.tv_stoppage_parking)).getText().toString());

        // Trip drawer: start to the stoppage, then the drive after it; tapping the first redraws only that trip.
        RecyclerView trips = a.findViewById(R.id.trip_summary_recyclerview);
        assertEquals(2, trips.getAdapter().getItemCount());
        // RecyclerView creates no child views until it is measured and laid out; without these two
        // calls getChildAt(0) would be null.
        trips.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        trips.layout(0, 0, 600, 1200);
        trips.getChildAt(0).performClick();
        assertEquals(1, a.googleMap.getPolylines().size());
        assertEquals("start and end of the trip only", 2, a.googleMap.getMarkers().size());
        // This is the point where the first trip ends, which is the stoppage. The second marker of
        // the redrawn trip must sit exactly there.
        LatLng tripEnd = new LatLng(18.5793, 73.7567);
        assertEquals(tripEnd, a.googleMap.getMarkers().get(1).getPosition());

        // Play at the seek bar's speed: 80 % gives 100 ms a step.
        ((SeekBar) a.findViewById(R.id.route_pace_seekBar)).setProgress(80);
        a.findViewById(R.id.iv_play).performClick();
        // The last marker in the list is taken as the playback vehicle, and its position is read
        // before and after the clock moves.
        Marker vehicle = a.googleMap.getMarkers().get(a.googleMap.getMarkers().size() - 1);
        LatLng start = vehicle.getPosition();
        // Fifteen ticks of 10 ms give 150 ms of virtual time, more than one 100 ms step. Each tick
        // runs at most one queued main-looper task.
        for (int i = 0; i < 15; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotEquals("Play moves the marker", start, vehicle.getPosition());
        a.findViewById(R.id.iv_play).performClick();
        // A second click on the play button toggles playback off.
        assertFalse(a.playing);
        // The running step finishes, then no further step starts.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // idle() runs every task that became due in those 2 s. The marker must still stop short of
        // the trip's end, so no new step was queued after the pause.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("Pause stops it before the end", tripEnd, vehicle.getPosition());
    }

    @Test
    public void arrowsEveryFifteenPointsAndEmptyRangeShowsNoData() {
        JsonArray points = server.data().getAsJsonArray("routePoints");
        for (int i = 0; i < 18; i++) {
            JsonObject p = points.get(1).getAsJsonObject().deepCopy();
            p.addProperty("id", "rp-x" + i);
            p.addProperty("added", day(-3) + String.format(Locale.US, " 10:%02d:00", i));
            p.addProperty("latitude", 18.50 + i * 0.01);
            p.addProperty("longitude", 73.80 + i * 0.01);
            points.add(p);
        }
        chooseDay(day(-3));
        TestBackend.waitFor(() -> a.googleMap.getMarkers().size() >= 3);
        // start, end and one arrow (the 16th fix)
        assertEquals(3, a.googleMap.getMarkers().size());
        assertEquals("a route with no stoppage is one trip", 1,
                ((RecyclerView) a.findViewById(R.id.trip_summary_recyclerview)).getAdapter().getItemCount());

        // Tapping the playback vehicle before its first step pauses the replay.
        a.findViewById(R.id.iv_play).performClick();
        a.googleMap.performMarkerClick(a.googleMap.getMarkers().get(3));
        assertFalse(a.playing);

        a.findViewById(R.id.iv_filter).performClick();
        TestBackend.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("fragment_route") != null);
        // From today, the end date still can't be picked in the future.
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_route")).requireView()
                .findViewById(R.id.filter_date_to_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        picker.cancel();
        chooseDay(day(-9));
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.No_data_found), ShadowToast.getTextOfLatestToast());
    }
}
