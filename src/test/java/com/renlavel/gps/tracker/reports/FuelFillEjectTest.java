/*
 * Tests the fuel fill/eject report for one vehicle. The test applies yesterday's full day through
 * the range dialog and checks the table rows. It then clicks a cell and checks that the map screen
 * is opened to locate that event at its time. After that it applies a second range directly
 * through the screen's filter callback, checks that the old rows are replaced, and finally runs
 * the PDF download.
 */
package com.renlavel.gps.tracker.reports;

import static com.renlavel.gps.tracker.reports.Reports.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.trackntalk.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fuel fill/eject table, a row to the map, and its download. */
@RunWith(RobolectricTestRunner.class)
public class FuelFillEjectTest {

    @Test
    public void tableForTheRangeRowOpensTheMapAndDownloads() throws Exception {
        TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        Intent intent = new Intent().putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234").putExtra(IntentExtras.VEHICLE_OUID, "ou-1001");
        FillAndEjectReportActivity screen = Robolectric.buildActivity(FillAndEjectReportActivity.class, intent).setup().get();
        TableView table = screen.findViewById(R.id.content_container);

        // Both ends are yesterday, from 00:00 to 23:59, so the range covers exactly one day.
        applyRange(dialog(screen, "date range filter view"), day(-1), "00:00", day(-1), "23:59");
        // Three children means the header plus two events for yesterday.
        TestBackend.waitFor(() -> table.getChildCount() == 3);
        assertTrue(texts(table.getChildAt(1)).contains("40.0"));
        assertTrue(texts(table.getChildAt(2)).contains("Wakad Warehouse, Pune"));

        ((ViewGroup) table.getChildAt(2)).getChildAt(1).performClick();
        // getNextStartedActivity hands back the started intent and removes it from the queue, so a
        // later call would not see it again.
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(HistoryLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("locate", map.getStringExtra(IntentExtras.REQUEST_TYPE));
        // The start time carries seconds, with the event's date and time from the row.
        assertEquals(day(-1) + " 08:50:00", map.getStringExtra(IntentExtras.START_DATE));

        // a new range replaces the rows of the first (today has one fill)
        RouteFilterObject range = new RouteFilterObject();
        // Built in the same "date time - date time" form that the date-range dialog passes on.
        // Calling onRouteFilterApplied directly skips the dialog.
        range.setDateRange(day(0) + " 00:00 - " + day(0) + " 23:59");
        screen.onRouteFilterApplied(range);
        // Two children means the header plus today's single fill, with none of yesterday's rows
        // left over.
        TestBackend.waitFor(() -> table.getChildCount() == 2);
        assertTrue(texts(table.getChildAt(1)).contains("IOCL Pump, Hinjewadi"));

        assertTrue(opened(download(screen, R.id.download_pdf)).getData().getLastPathSegment().endsWith(".pdf"));
    }
}
