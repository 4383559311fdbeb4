package com.renlavel.gps.tracker.reports;

import static com.renlavel.gps.tracker.reports.Reports.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A vehicle's trip summary per day and its stoppages. */
@RunWith(RobolectricTestRunner.class)
public class TripAndStoppageSummaryTest {

    private final String range = day(-1) + " 00:00 - " + day(0) + " 23:59";

    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
    }

    @Test
    public void tripSummaryListsEachDayWithFirstStartAndLastEnd() {
        Intent intent = new Intent().putExtra(IntentExtras.OUID, "ou-1001").putExtra(IntentExtras.DATE_RANGE, range)
                .putExtra(IntentExtras.DISPLAY_NAME, "MH12AB1234");
        TripSummaryActivity screen = Robolectric.buildActivity(TripSummaryActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.trip_summary_recyclerview);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = rows(list).get(0);
        assertEquals(day(-1), text(first, R.id.tv_date));
        assertEquals("Pune Station", text(first, R.id.tv_source_address));
        assertEquals("16.17" + screen.getString(R.string.km), text(first, R.id.tv_total_distance_value));
        assertEquals(screen.getString(R.string.trip_summary) + " MH12AB1234", screen.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void stoppagesListAndAStopOpensTheMapAtThatPoint() {
        Intent intent = new Intent().putExtra(IntentExtras.VEHICLE_KEY, "ou-1001").putExtra(IntentExtras.DATE_RANGE, range)
                .putExtra(IntentExtras.VEHICLE_NUMBER, "MH12AB1234");
        StopppageSummaryActivity screen = Robolectric.buildActivity(StopppageSummaryActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.stoppage_recycler_view);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        org.junit.Assert.assertTrue(text(rows.get(0), R.id.tv_stoppage_address).contains("Wakad, Pune"));
        rows.get(0).performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(HistoryLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("point", map.getStringExtra(IntentExtras.REQUEST_TYPE));
        assertEquals(day(-1) + " 08:40:00", map.getStringExtra(IntentExtras.START_DATE));
        assertEquals(day(-1) + " 09:05:00", map.getStringExtra(IntentExtras.END_DATE));
    }
}
