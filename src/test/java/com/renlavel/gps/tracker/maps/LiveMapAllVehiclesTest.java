/*
 * Checks the live map of all vehicles. With clustering on, nearby vehicles share a marker; a
 * cluster click zooms in and a vehicle click opens RouteActivity. With clustering off, each
 * vehicle has its own tagged marker, and the traffic, satellite and settings controls are
 * exercised. Each test is signed in beforehand and sets the clustering preference before opening
 * the screen. It then opens LiveMapActivity with a VIEW intent that carries no vehicle extras and
 * waits until the map holds markers. After each test the controller is paused and stopped.
 */
package com.renlavel.gps.tracker.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The live map of all vehicles. */
@RunWith(RobolectricTestRunner.class)
public class LiveMapAllVehiclesTest {

    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
    }

    /**
     * Set by open and read by leave; it stays null if a test fails before opening the screen.
     */
    private ActivityController<LiveMapActivity> c;

    @After
    public void leave() {
        // Stops the timed refresh of the screen.
        if (c != null) c.pause().stop();
    }

    private LiveMapActivity open() {
        // Unlike LiveTrackingTest, the intent names no vehicle.
        c = Robolectric.buildActivity(LiveMapActivity.class,
                new Intent(Intent.ACTION_VIEW)).setup();
        LiveMapActivity activity = c.get();
        // googleMap is assigned asynchronously, so the wait checks it for null before asking for
        // markers; the vehicles arrive from the server after setup.
        TestBackend.waitFor(() -> activity.googleMap != null && !activity.googleMap.getMarkers().isEmpty());
        return activity;
    }

    @Test
    public void clusteredVehiclesZoomOnClusterClickAndOpenRouteOnMarkerClick() {
        // Set before open so the screen reads it when it first draws the vehicles.
        SessionPrefs.setClustering(true);
        LiveMapActivity activity = open();
        GoogleMap map = activity.googleMap;
        // Four vehicles: the two near Pune share a cluster, Bengaluru and Delhi stand alone.
        assertEquals(3, map.getMarkers().size());
        Marker clusterMarker = null;
        Marker vehicleMarker = null;
        for (Marker m : map.getMarkers()) {
            // Cluster markers are told apart by having no icon set. When several markers have
            // icons, whichever comes last becomes vehicleMarker.
            if (m.getIcon() == null) clusterMarker = m; else vehicleMarker = m;
        }
        assertNotNull(clusterMarker);
        assertNotNull(vehicleMarker);

        float before = map.getCameraPosition().zoom;
        map.performMarkerClick(clusterMarker);
        // Clicking a cluster must raise the camera's zoom above its value before the click.
        assertTrue("cluster click zooms in", map.getCameraPosition().zoom > before);

        map.performMarkerClick(vehicleMarker);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), next.getComponent().getClassName());
        // The route screen is handed the clicked vehicle's number.
        assertNotNull(next.getStringExtra(com.renlavel.gps.tracker.util.IntentExtras.VEHICLE_NO));
    }

    @Test
    public void plainMarkersTogglesAndSettingsSwitches() {
        SessionPrefs.setClustering(false);
        LiveMapActivity activity = open();
        GoogleMap map = activity.googleMap;
        // With clustering off, the four vehicles give four separate markers.
        assertEquals(4, map.getMarkers().size());
        Marker first = map.getMarkers().get(0);
        // Each plain marker's tag holds its VehicleData, which the click uses to open that
        // vehicle's route.
        assertTrue(first.getTag() instanceof VehicleData);
        map.performMarkerClick(first);
        assertEquals(RouteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Each traffic click flips traffic on the map, so two clicks return it to off.
        activity.findViewById(R.id.iv_traffic).performClick();
        assertTrue(map.isTrafficEnabled());
        activity.findViewById(R.id.iv_traffic).performClick();
        assertFalse(map.isTrafficEnabled());
        // The satellite button switches between hybrid and normal map types.
        activity.findViewById(R.id.iv_satellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        activity.findViewById(R.id.iv_satellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());

        // The settings button shows the panel that holds the four switches.
        activity.findViewById(R.id.iv_setting_view).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnl_for_switch_views).getVisibility());
        // Clustering started false, so one click turns it on. One click on the vehicle-number
        // switch leaves that setting off.
        activity.findViewById(R.id.stch_cluster_view).performClick();
        assertTrue(SessionPrefs.isClustering());
        activity.findViewById(R.id.stch_vehicle_no_view).performClick();
        assertFalse(SessionPrefs.isVehicleNoEnabled());
        // The toggles above left traffic off and the map normal, so these switches turn traffic on
        // and the map to hybrid.
        activity.findViewById(R.id.stch_traffic_view).performClick();
        assertTrue(map.isTrafficEnabled());
        activity.findViewById(R.id.stch_satellite_view).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
    }
}
