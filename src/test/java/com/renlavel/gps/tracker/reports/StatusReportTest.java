package com.renlavel.gps.tracker.reports;

import static com.renlavel.gps.tracker.reports.Reports.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.trackntalk.gps.R;

import backend.FleetServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Status report, its e-mail and its downloads. */
@RunWith(RobolectricTestRunner.class)
public class StatusReportTest {

    private FleetServer server;
    private StatusReportActivity screen;

    @Before
    public void open() {
        server = TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        Intent intent = new Intent().putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234");
        screen = Robolectric.buildActivity(StatusReportActivity.class, intent).setup().get();
    }

    /** Adds Ignition off to the preselected Ignition on, for yesterday 07:00-10:00, and waits for the rows. */
    private RecyclerView load() {
        DialogFragment filter = dialog(screen, "fragment_edit_name");
        RecyclerView statuses = filter.getDialog().findViewById(R.id.status_report_recyclerView);
        for (View row : rows(statuses)) {
            String label = text(row, R.id.tv_status_Report_item);
            if (label.equals("Ignition off")) row.findViewById(R.id.tv_status_Report_item).performClick();
        }
        applyRange(filter, day(-1), "07:00", day(-1), "10:00");
        RecyclerView list = screen.findViewById(R.id.vehicle_report_recycler_view);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Opens the filter again from the button, with the named statuses toggled. */
    private DialogFragment refilter(String... toggled) {
        screen.findViewById(R.id.report_fab_menu).performClick();
        DialogFragment filter = dialog(screen, "fragment_edit_name");
        for (View row : rows(filter.getDialog().findViewById(R.id.status_report_recyclerView))) {
            if (List.of(toggled).contains(text(row, R.id.tv_status_Report_item))) row.findViewById(R.id.tv_status_Report_item).performClick();
        }
        return filter;
    }

    @Test
    public void chosenStatusesListWithTotalsAndARowOpensTheMap() {
        RecyclerView list = load();
        assertEquals(3, list.getAdapter().getItemCount());
        // 60 + 40 + 25 minutes and 13.87 km
        assertEquals("Total duration:- 2:05", ((TextView) screen.findViewById(R.id.total_duration_textview)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.total_distance_textview)).getText().toString().endsWith("13.87 km"));

        rows(list).get(1).performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(HistoryLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("route", map.getStringExtra(IntentExtras.REQUEST_TYPE));
        assertEquals("MH12AB1234", map.getStringExtra(IntentExtras.VEHICLE_NUMBER));
        assertEquals(day(-1) + " 08:00:00", map.getStringExtra(IntentExtras.START_DATE));
    }

    @Test
    public void emailGoesToTheServerAndABadAddressIsRefused() {
        load();
        menu(screen, R.id.action_email);
        DialogFragment email = dialog(screen, "email_dialog");
        ((EditText) email.getDialog().findViewById(R.id.et_email)).setText("not-an-address");
        email.getDialog().findViewById(R.id.email_report_ok).performClick();
        assertEquals(screen.getString(R.string.Please_enter_a_valid_email_address), ShadowToast.getTextOfLatestToast());

        menu(screen, R.id.action_email);
        email = dialog(screen, "email_dialog");
        ((EditText) email.getDialog().findViewById(R.id.et_email)).setText("ops@example.com");
        email.getDialog().findViewById(R.id.email_report_ok).performClick();
        TestBackend.waitFor(() -> screen.getString(R.string.Email_sent_successfully).equals(ShadowToast.getTextOfLatestToast()));
        JsonArray outbox = server.data().getAsJsonArray("outbox");
        assertEquals("ops@example.com", outbox.get(outbox.size() - 1).getAsJsonObject().get("to").getAsString());
    }

    @Test
    public void downloadsPdfAndExcel() throws Exception {
        load();
        Notification pdf = download(screen, R.id.download_pdf);
        assertEquals("application/pdf", opened(pdf).getType());
        assertTrue(opened(pdf).getData().getLastPathSegment().endsWith(".pdf"));
        Notification excel = download(screen, R.id.download_excel);
        assertTrue(opened(excel).getType().contains("excel") || opened(excel).getType().contains("spreadsheet"));
        assertTrue(opened(excel).getData().getLastPathSegment().matches(".*\\.xlsx?"));
    }

    @Test
    public void aFilterAppliedWhileAnEmailGoesOutShowsItsRows() {
        RecyclerView list = load();
        menu(screen, R.id.action_email);
        View email = dialog(screen, "email_dialog").getDialog().findViewById(R.id.email_report_ok).getRootView();
        ((EditText) email.findViewById(R.id.et_email)).setText("ops@example.com");
        View filter = refilter().getDialog().findViewById(R.id.filter_report_ok).getRootView();   // Ignition on only
        ((TextView) filter.findViewById(R.id.filter_date_from_date)).setText(day(-1));
        ((TextView) filter.findViewById(R.id.filter_date_from_time)).setText("07:00");
        ((TextView) filter.findViewById(R.id.filter_date_to_date)).setText(day(-1));
        ((TextView) filter.findViewById(R.id.filter_date_to_time)).setText("10:00");
        // Both requests leave before either reply is handled.
        filter.findViewById(R.id.filter_report_ok).performClick();
        email.findViewById(R.id.email_report_ok).performClick();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TestBackend.waitFor(() -> screen.getString(R.string.Email_sent_successfully).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnreachableRowInPlaceOfAMovingOneShowsNoDistanceOrEnd() {
        JsonObject unreachable = server.data().getAsJsonArray("statusReports").get(0).getAsJsonObject().deepCopy();
        unreachable.addProperty("code", "unr");
        unreachable.addProperty("vehicleStatus", "Unreachable");
        unreachable.addProperty("startDateTime", day(-1) + " 05:00:00");
        unreachable.addProperty("endDateTime", day(-1) + " 06:30:00");
        server.data().getAsJsonArray("statusReports").add(unreachable);

        applyRange(dialog(screen, "fragment_edit_name"), day(-1), "07:00", day(-1), "10:00");   // Ignition on only
        RecyclerView list = screen.findViewById(R.id.vehicle_report_recycler_view);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, rows(list).get(0).findViewById(R.id.report_total_distance).getVisibility());

        applyRange(refilter("Ignition on", "Unreachable"), day(-1), "05:00", day(-1), "07:00");
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = rows(list).get(0);
        assertEquals(View.GONE, row.findViewById(R.id.report_total_distance).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.report_end_address).getVisibility());
    }

    @Test
    public void aReportOpenedForOneTypeEmailsItsVehicle() {
        Intent intent = new Intent().putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234")
                .putExtra(IntentExtras.REPORT_TYPE, "srt,")
                .putExtra(IntentExtras.DATE_RANGE, day(-1) + " 07:00 - " + day(-1) + " 10:00");
        StatusReportActivity fixed = Robolectric.buildActivity(StatusReportActivity.class, intent).setup().get();
        RecyclerView list = fixed.findViewById(R.id.vehicle_report_recycler_view);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        menu(fixed, R.id.action_email);
        View email = dialog(fixed, "email_dialog").getDialog().findViewById(R.id.email_report_ok).getRootView();
        ((EditText) email.findViewById(R.id.et_email)).setText("ops@example.com");
        email.findViewById(R.id.email_report_ok).performClick();
        TestBackend.waitFor(() -> fixed.getString(R.string.Email_sent_successfully).equals(ShadowToast.getTextOfLatestToast()));
        JsonArray outbox = server.data().getAsJsonArray("outbox");
        assertEquals("MH12AB1234", outbox.get(outbox.size() - 1).getAsJsonObject().get("vehicleNumber").getAsString());
    }
}
