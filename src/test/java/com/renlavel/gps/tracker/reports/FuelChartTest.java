/*
 * Checks the fuel chart report for one vehicle in a single flow. The test signs in, opens the
 * screen with a vehicle number and ouid, and fills the range dialog from yesterday 00:00 to today
 * 23:59 through the shared Reports helpers. It waits for chart data, then compares the chart
 * entries, the table rows and the highlight marker's texts for the same reading. Finally it checks
 * that the PDF and Excel downloads each end in a notification that opens a file with the right
 * extension.
 */
package com.renlavel.gps.tracker.reports;

import static com.renlavel.gps.tracker.reports.Reports.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evrencoskun.tableview.TableView;
import com.github.mikephil.charting.charts.LineChart;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.trackntalk.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fuel level chart with its marker, the table, and the downloads. */
@RunWith(RobolectricTestRunner.class)
public class FuelChartTest {

    @Test
    public void chartMarkerTableAndDownloads() throws Exception {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        Intent intent = new Intent().putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234").putExtra(IntentExtras.VEHICLE_OUID, "ou-1001");
        FuelChartReportActivity screen = Robolectric.buildActivity(FuelChartReportActivity.class, intent).setup().get();
        LineChart chart = screen.findViewById(R.id.line_chart);
        TableView table = screen.findViewById(R.id.content_container);

        applyRange(dialog(screen, "date range filter view"), day(-1), "00:00", day(0), "23:59");
        // Chart data stays null until the backend answer has been turned into entries.
        TestBackend.waitFor(() -> chart.getData() != null);
        assertEquals(5, chart.getData().getEntryCount());
        assertEquals(6, table.getChildCount());   // header + 5 readings
        // Child 0 is the header, so child 3 is the third reading, the same reading as chart index
        // 2 below.
        assertTrue(texts(table.getChildAt(3)).contains("48.9"));

        // Highlighting x = 2 in data set 0 selects that third reading, and its fuel and speed are
        // shown in the marker view.
        chart.highlightValue(2f, 0);
        View marker = (View) chart.getMarker();
        assertEquals(screen.getString(R.string.fuel) + ": 48.9", text(marker, R.id.tv_fuel));
        assertEquals(screen.getString(R.string.speed) + ": 45", text(marker, R.id.tv_speed));

        // download() returns the completion notification, and opened() gives the intent it would
        // launch. Only the file name's extension is checked.
        assertTrue(opened(download(screen, R.id.download_pdf)).getData().getLastPathSegment().endsWith(".pdf"));
        // The pattern accepts both .xls and .xlsx.
        assertTrue(opened(download(screen, R.id.download_excel)).getData().getLastPathSegment().matches(".*\\.xlsx?"));
    }
}
