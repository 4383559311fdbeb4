/*
 * Tests the group km summary and the day-wise km screen. Before each test the backend starts, the
 * fleet owner signs in, and four vehicle-to-ouid pairs are saved in the session. The group test
 * moves through the default load, the yesterday and week presets and a custom single day, reading
 * one vehicle's total each time. It then sorts, downloads, opens the detail screen from a row and
 * from a chart bar, and filters by search. A second test shows that sorting after an empty range
 * does not bring back earlier rows. The day-wise test checks one row and one bar per day over
 * three days.
 */
package com.renlavel.gps.tracker.reports;

import static com.renlavel.gps.tracker.reports.Reports.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.kmSummary.DayWiseKmActivity;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Group km summary (presets, custom range, search, sort, downloads) and day-wise km. */
@RunWith(RobolectricTestRunner.class)
public class KmSummaryTest {

    /**
     * Runs before each test. The saved pairs cover the four vehicles that the group list is
     * expected to show.
     */
    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"ou-1001\",\"MH14CD5678\":\"ou-1002\",\"KA01EF9012\":\"ou-1003\",\"DL3CGH3456\":\"ou-1004\"}");
    }

    /**
     * Finds the row whose vehicle number matches and returns its total km text. If no row matches,
     * it throws an AssertionError naming the vehicle.
     */
    private static String km(RecyclerView list, String vehicleNo) {
        for (View r : rows(list)) if (text(r, R.id.tv_vehicle_number).equals(vehicleNo)) return text(r, R.id.group_summary_total_km);
        throw new AssertionError("no row for " + vehicleNo);
    }

    @Test
    public void groupKmForPresetsAndCustomRangeSearchSortDownloadAndDetail() throws Exception {
        GroupSummaryKMActivity screen = Robolectric.buildActivity(GroupSummaryKMActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.group_kmsummary_recycler_view);
        HorizontalBarChart chart = screen.findViewById(R.id.hzntl_bar_chart_view);
        // The first load shows one row for each of the four saved vehicles.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("8", km(list, "MH12AB1234"));   // km shown as whole numbers

        screen.findViewById(R.id.group_summary_action_yesterday).performClick();
        // The same vehicle reads 16 for yesterday and 146 for the week preset, so each preset
        // replaces the previous figures.
        TestBackend.waitFor(() -> km(list, "MH12AB1234").equals("16"));
        screen.findViewById(R.id.group_summary_action_week).performClick();
        TestBackend.waitFor(() -> km(list, "MH12AB1234").equals("146"));
        // The chart has one bar per vehicle, four in all.
        assertEquals(4, chart.getData().getEntryCount());

        screen.findViewById(R.id.group_summary_action_custom).performClick();
        DialogFragment custom = dialog(screen, IntentExtras.FILTER_DIALOG_TAG);
        // The date fields live in the dialog's window, so the root view is reached through its OK
        // button.
        View v = custom.getDialog().findViewById(R.id.filter_report_ok).getRootView();
        ((TextView) v.findViewById(R.id.filter_date_from_date)).setText(day(-2));
        ((TextView) v.findViewById(R.id.filter_date_to_date)).setText(day(-2));
        v.findViewById(R.id.filter_report_ok).performClick();
        // A custom range of the single day two days ago gives 122 for this vehicle.
        TestBackend.waitFor(() -> km(list, "MH12AB1234").equals("122"));

        // Sorted by km, MH12AB1234 is first. Sorted by vehicle number, DL3CGH3456 is first, since
        // it comes first alphabetically among the four.
        menu(screen, R.id.sort_km);
        assertEquals("MH12AB1234", text(rows(list).get(0), R.id.tv_vehicle_number));
        menu(screen, R.id.sort_vehicleNo);
        assertEquals("DL3CGH3456", text(rows(list).get(0), R.id.tv_vehicle_number));

        assertTrue(opened(download(screen, R.id.download_pdf)).getData().getLastPathSegment().endsWith(".pdf"));
        assertTrue(opened(download(screen, R.id.download_excel)).getData().getLastPathSegment().matches(".*\\.xlsx?"));

        // After the vehicle-number sort the first row is DL3CGH3456, so the detail screen must
        // receive that number.
        rows(list).get(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DayWiseKmActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("DL3CGH3456", detail.getStringExtra(IntentExtras.VEHICLE_NO));
        // Highlighting the bar at x = 1 also opens the day-wise screen.
        chart.highlightValue(1f, 0);
        assertEquals(DayWiseKmActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        SearchView search = search(screen);
        search.setQuery("MH14", true);
        // "MH14" matches only MH14CD5678, so one row is left.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void sortAfterARangeWithNoDataBringsNoOldRowsBack() {
        GroupSummaryKMActivity screen = Robolectric.buildActivity(GroupSummaryKMActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.group_kmsummary_recycler_view);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The vehicle chosen in the filter is no longer on the account: the next range has no rows.
        SessionPrefs.saveSelectedOuidsForFilter(Collections.singleton("ou-none"));
        screen.findViewById(R.id.group_summary_action_yesterday).performClick();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Sorting the empty list must keep it empty and not restore the four rows shown before.
        menu(screen, R.id.sort_km);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void dayWiseKmListsEachDayAndCharts() {
        Intent intent = new Intent().putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234")
                .putExtra(IntentExtras.DATE_RANGE, day(-2) + " 00:00 - " + day(0) + " 23:59");
        DayWiseKmActivity screen = Robolectric.buildActivity(DayWiseKmActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.km_date_wise_recycler_view);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // In this list the vehicle-number field shows the date. Row 1 is yesterday, with 16 km,
        // the same value the yesterday preset gives above.
        assertEquals(day(-1), text(rows(list).get(1), R.id.tv_vehicle_number));
        assertEquals("16", text(rows(list).get(1), R.id.group_summary_total_km));
        HorizontalBarChart chart = screen.findViewById(R.id.hzntl_bar_chart_view);
        assertEquals(3, chart.getData().getEntryCount());
    }
}
