package com.renlavel.gps.tracker.reports;

import static com.renlavel.gps.tracker.reports.Reports.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Km per speed band, the pie chart, and the no-data message. */
@RunWith(RobolectricTestRunner.class)
public class SpeedVsDistanceTest {

    @Test
    public void bandsAndPieForARangeAndNoDataForAnEmptyOne() {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"ou-1001\"}");
        Intent intent = new Intent().putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234");
        SpeedVsDistanceReportActivity screen = Robolectric.buildActivity(SpeedVsDistanceReportActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.speed_distance_report_recyclerview);
        PieChart pie = screen.findViewById(R.id.pieChart_view);

        applyRange(dialog(screen, "date range filter view"), day(-1), "00:00", day(-1), "23:59");
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = rows(list).get(0);
        assertEquals(pie.getCenterText().toString(), text(row, R.id.value_total_km));
        assertTrue(Double.parseDouble(text(row, R.id.value_total_km)) > 0);
        assertTrue(pie.getData().getEntryCount() > 0);

        RouteFilterObject empty = new RouteFilterObject();
        empty.setDateRange(day(-20) + " 00:00 - " + day(-20) + " 23:59");
        screen.onRouteFilterApplied(empty);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(screen.getString(R.string.No_data_found), ShadowToast.getTextOfLatestToast());
        assertNull(pie.getData());
    }
}
