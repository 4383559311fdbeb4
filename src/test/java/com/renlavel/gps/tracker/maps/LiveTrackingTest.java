/*
 * Tests the live map for a single vehicle, chosen by vehicle id and number extras. Each test
 * starts the server, signs in and turns marker animation off so the marker sits exactly on each
 * fix. It then builds LiveMapActivity and waits for its marker. One test follows the periodic
 * refresh after server data changes and checks where each action button leads. One covers a
 * vehicle without an earlier fix. One checks that the share dialog still works after the activity
 * is recreated. Each test ends by pausing and stopping the controller so the refresh timer stops.
 */
package com.renlavel.gps.tracker.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.FleetServer;

/** Live tracking of one vehicle. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingTest {

    private static String text(LiveMapActivity a, int id) {
        // Reads a TextView's text by view id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String startedClass(LiveMapActivity a) {
        // Takes the next started intent off the queue, so calling this right after a click reads
        // what that click started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void markerFollowsTimedRefreshAndButtonsOpenTheirScreens() {
        // The server is kept so the test can move the vehicle in its data.
        FleetServer server = TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        // Markers jump straight to each fix (the animated path needs a running clock), with the
        // route line on.
        SessionPrefs.setLiveMapAnimation(false);
        // With the route line on, each refresh extends a polyline through the new fix.
        SessionPrefs.setLiveMapAddLine(true);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .putExtra(IntentExtras.VEHICLE_ID, "veh-1001")
                .putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234");
        ActivityController<LiveMapActivity> c = Robolectric.buildActivity(LiveMapActivity.class, intent).setup();
        LiveMapActivity a = c.get();
        // The marker is created only once the vehicle's first reply arrives.
        TestBackend.waitFor(() -> a.marker != null);
        // Position, speed, distances, battery, satellite count and signal icon are all filled from
        // the server's data for veh-1001.
        assertEquals(new LatLng(18.5913, 73.7389), a.marker.getPosition());
        assertEquals(42f, a.binding.liveInfoContainer.speedView.getSpeed(), 0.01);
        assertEquals("38 km", text(a, R.id.tv_live_today_duration));
        assertEquals("8.05 km", a.binding.liveInfoContainer.liveLastDurationText.getText().toString());
        assertNotNull("battery", a.binding.liveInfoContainer.batteryIcon.getDrawable());
        assertTrue(text(a, R.id.tv_satellite).contains("11"));
        assertNotNull(a.binding.liveInfoContainer.gsmSignalIcon.getDrawable());

        // The vehicle moves on the server; the refresh timer fetches the new fix.
        JsonObject v = server.data().getAsJsonArray("vehicles").get(0).getAsJsonObject();
        // Changing the vehicle's JSON on the server in place alters what the next refresh returns.
        // The wait below lasts until the timer has polled and moved the marker.
        v.addProperty("lat", 18.60);
        v.addProperty("lng", 73.75);
        TestBackend.waitFor(() -> a.marker.getPosition().latitude == 18.60);
        assertEquals(new LatLng(18.60, 73.75), a.marker.getPosition());
        assertFalse("route line drawn", a.googleMap.getPolylines().isEmpty());
        // The newest polyline must end up containing the new position.
        assertTrue(a.googleMap.getPolylines().get(a.googleMap.getPolylines().size() - 1)
                .getPoints().contains(new LatLng(18.60, 73.75)));

        a.findViewById(R.id.tv_history).performClick();
        assertEquals(RouteActivity.class.getName(), startedClass(a));
        a.findViewById(R.id.tv_lock).performClick();
        assertEquals(LockActivity.class.getName(), startedClass(a));
        a.findViewById(R.id.tv_notification).performClick();
        assertEquals(NotificationsActivity.class.getName(), startedClass(a));
        // Share and driver each open a dialog rather than a screen. Waiting for the driver dialog
        // also gives the share dialog, tagged "fragment_time_to_live", time to be added.
        a.findViewById(R.id.tv_share).performClick();
        a.findViewById(R.id.tv_driver).performClick();
        TestBackend.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("vehicle driver") != null);
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("fragment_time_to_live"));
        // Leaving the screen stops the timed refresh.
        c.pause().stop();
    }

    @Test
    public void vehicleWithoutAnEarlierFixIsShownAtItsPosition() {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        SessionPrefs.setLiveMapAnimation(false);
        // MH14CD5678's data carries no earlier fix (pLoc) to draw the first segment from.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .putExtra(IntentExtras.VEHICLE_ID, "veh-1002")
                .putExtra(IntentExtras.VEHICLE_NO, "MH14CD5678");
        ActivityController<LiveMapActivity> c = Robolectric.buildActivity(LiveMapActivity.class, intent).setup();
        LiveMapActivity a = c.get();
        TestBackend.waitFor(() -> a.marker != null);
        assertEquals(new LatLng(18.7606, 73.8636), a.marker.getPosition());
        c.pause().stop();
    }

    @Test
    public void aShareDialogRecreatedWithTheScreenStillShares() {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        SessionPrefs.setLiveMapAnimation(false);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .putExtra(IntentExtras.VEHICLE_ID, "veh-1001")
                .putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234");
        ActivityController<LiveMapActivity> c = Robolectric.buildActivity(LiveMapActivity.class, intent).setup();
        TestBackend.waitFor(() -> c.get().marker != null);
        c.get().findViewById(R.id.tv_share).performClick();
        // recreate destroys and rebuilds the activity. The share dialog comes back from the
        // fragment manager, so a fresh activity and its marker are awaited again.
        c.recreate();
        LiveMapActivity a = c.get();
        TestBackend.waitFor(() -> a.marker != null);
        DialogFragment share = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_time_to_live");
        // The dialog's progress layout must be gone before OK is clicked, meaning its data has
        // loaded.
        TestBackend.waitFor(() -> share.getView() != null
                && share.getView().findViewById(R.id.rl_progress_layout).getVisibility() == View.GONE);
        share.getView().findViewById(R.id.share_report_ok).performClick();
        Intent next;
        // Skips started intents until one with ACTION_CHOOSER appears; next ends as null if none
        // does.
        do next = shadowOf(a).getNextStartedActivity(); while (next != null && !Intent.ACTION_CHOOSER.equals(next.getAction()));
        assertNotNull(next);
        c.pause().stop();
    }
}
