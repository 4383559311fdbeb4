/*
 * Exercises registering a phone SIM as a mobile tracker and scheduling its tracking, under
 * Robolectric against the test backend with fleetowner signed in. registeredSimIsScheduled saves a
 * SIM through SimDetailAddActivity, opens SimTrackScheduleActivity from its menu, and waits for
 * the new vehicle number in the spinner. It then checks the frequency rules before a valid
 * schedule succeeds. The second test opens the schedule screen with no tracker and checks that a
 * tap sends nothing.
 */
package com.renlavel.gps.tracker.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.simtrack.SimDetailAddActivity;
import com.renlavel.gps.tracker.simtrack.SimTrackScheduleActivity;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Register a phone's SIM as a mobile tracker, then schedule its tracking. */
@RunWith(RobolectricTestRunner.class)
public class SimTrackerTest {

    @Before
    public void setUp() {
        // Each test starts the backend and signs in before any activity is built, so every screen
        // loads as fleetowner.
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
    }

    /**
     * Copies the spinner's entries as strings; the null check returns an empty list while the
     * adapter is unset, so callers can poll it inside waitFor.
     */
    private static List<String> items(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            out.add(spinner.getAdapter().getItem(i).toString());
        }
        return out;
    }

    @Test
    public void registeredSimIsScheduled() {
        SimDetailAddActivity add = Robolectric.buildActivity(SimDetailAddActivity.class).setup().get();
        // Without a SIM number nothing is sent.
        add.findViewById(R.id.btn_save).performClick();
        // The empty-number check shows its toast at once, with no server call to wait for.
        assertEquals(add.getString(R.string.enter_sim_no), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_sim_number)).setText("9123456780");
        ((EditText) add.findViewById(R.id.et_vehicle_number)).setText("MH12ZZ0001");
        add.findViewById(R.id.btn_save).performClick();
        // The save does not finish inside performClick; the test waits until the progress layout
        // is no longer visible.
        TestBackend.waitFor(() -> add.findViewById(R.id.rl_progress_layout).getVisibility() != android.view.View.VISIBLE);

        // Any menu item opens the schedule screen, whose list holds the new mobile tracker.
        shadowOf(add).clickMenuItem(R.id.action_sim_schedule);
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(SimTrackScheduleActivity.class.getName(), next.getComponent().getClassName());
        SimTrackScheduleActivity schedule = Robolectric.buildActivity(SimTrackScheduleActivity.class, next).setup().get();
        Spinner vehicles = schedule.findViewById(R.id.spr_vehicles);
        // Polling for the number first and then asserting the whole list shows the spinner holds
        // the new tracker and nothing else.
        TestBackend.waitFor(() -> items(vehicles).contains("MH12ZZ0001"));
        assertEquals(List.of("MH12ZZ0001"), items(vehicles));

        EditText frequency = schedule.findViewById(R.id.et_frequency);
        frequency.setText("45");
        schedule.findViewById(R.id.btn_schedule).performClick();
        // 45 is refused with the frequency_in_multiple toast; 60 further down passes the same
        // check.
        assertEquals(schedule.getString(R.string.frequency_in_multiple), ShadowToast.getTextOfLatestToast());
        // An empty frequency is refused, not sent as 0.
        frequency.setText("");
        schedule.findViewById(R.id.btn_schedule).performClick();
        assertEquals(schedule.getString(R.string.enter_in_number_format), ShadowToast.getTextOfLatestToast());
        // The progress layout staying hidden shows that no request went out for the empty value.
        assertNotEquals(View.VISIBLE, schedule.findViewById(R.id.rl_progress_layout).getVisibility());

        frequency.setText("60");
        schedule.findViewById(R.id.btn_schedule).performClick();
        // A valid frequency reaches the server, and the reply toast equals the schedule string.
        TestBackend.waitFor(() -> schedule.getString(R.string.schedule).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scheduleWithoutAMobileTrackerSendsNothing() {
        // Built with no intent and no tracker registered in this test, so the spinner is expected
        // to load empty.
        SimTrackScheduleActivity schedule = Robolectric.buildActivity(SimTrackScheduleActivity.class).setup().get();
        Spinner vehicles = schedule.findViewById(R.id.spr_vehicles);
        // Waits for the adapter rather than for an item, since the loaded list is empty.
        TestBackend.waitFor(() -> vehicles.getAdapter() != null);
        assertEquals(List.of(), items(vehicles));
        ((EditText) schedule.findViewById(R.id.et_frequency)).setText("60");
        schedule.findViewById(R.id.btn_schedule).performClick();
        // With no vehicle to pick, the tap sends nothing, so the progress layout is never shown.
        assertNotEquals(View.VISIBLE, schedule.findViewById(R.id.rl_progress_layout).getVisibility());
    }
}
