package com.renlavel.gps.tracker.reports;

import static com.renlavel.gps.tracker.reports.Reports.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.filter.FilterActivity;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Travel summary for a range, search, the row sheet, the filter and downloads. */
@RunWith(RobolectricTestRunner.class)
public class TravelSummaryTest {

    private static View row(RecyclerView list, String vehicleNo) {
        for (View r : rows(list)) if (text(r, R.id.tv_vehicle_number).equals(vehicleNo)) return r;
        throw new AssertionError("no row for " + vehicleNo);
    }

    @Test
    public void perVehicleTimesSearchSheetFilterAndDownload() throws Exception {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"ou-1001\",\"MH14CD5678\":\"ou-1002\"}");
        ActivityController<TravelSummaryActivity> c = Robolectric.buildActivity(TravelSummaryActivity.class).setup().visible();
        TravelSummaryActivity screen = c.get();
        RecyclerView list = screen.findViewById(R.id.group_kmsummary_recycler_view);

        ((TextView) screen.findViewById(R.id.tv_from)).setText(day(-1));
        ((TextView) screen.findViewById(R.id.tv_to)).setText(day(-1));
        screen.onDateChanged();
        TestBackend.waitFor(() -> text(row(list, "MH12AB1234"), R.id.km_value).equals("16.17 Km"));
        View r = row(list, "MH12AB1234");
        assertEquals("00:45", text(r, R.id.tv_running));   // 40 min running + 5 min overspeed
        assertEquals("01:25", text(r, R.id.tv_stop));
        assertEquals("2", text(r, R.id.tv_stoppage));

        SearchView search = search(screen);
        search.setQuery("MH12", true);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);

        row(list, "MH12AB1234").findViewById(R.id.item_views_container).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.lnl_trip_summary).performClick();
        Intent trip = shadowOf(screen).getNextStartedActivity();
        assertEquals(TripSummaryActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("MH12AB1234", trip.getStringExtra(IntentExtras.DISPLAY_NAME));
        assertEquals("ou-1001", trip.getStringExtra(IntentExtras.OUID));
        sheet.findViewById(R.id.lnl_stoppage_summary).performClick();
        Intent stops = shadowOf(screen).getNextStartedActivity();
        assertEquals(StopppageSummaryActivity.class.getName(), stops.getComponent().getClassName());
        assertEquals("ou-1001", stops.getStringExtra(IntentExtras.VEHICLE_KEY));
        assertEquals("MH12AB1234", stops.getStringExtra(IntentExtras.VEHICLE_NUMBER));

        menu(screen, R.id.action_filter);
        assertEquals(FilterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        SessionPrefs.saveSelectedOuidsForFilter(Collections.singleton("ou-1002"));
        c.pause().stop().restart().start().resume();   // back from the filter screen
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1
                && text(rows(list).get(0), R.id.tv_vehicle_number).equals("MH14CD5678"));

        assertTrue(opened(download(screen, R.id.download_pdf)).getData().getLastPathSegment().endsWith(".pdf"));
        assertTrue(opened(download(screen, R.id.download_excel)).getData().getLastPathSegment().matches(".*\\.xlsx?"));
    }
}
