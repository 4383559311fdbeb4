package com.renlavel.gps.tracker.reports;

import static com.renlavel.gps.tracker.reports.Reports.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.report.SensorReportActivity;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import backend.FleetServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sensor report for a vehicle, a range and a sensor type. */
@RunWith(RobolectricTestRunner.class)
public class SensorReportTest {

    private FleetServer server;

    @Before
    public void signIn() {
        server = TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"ou-1001\",\"KA01EF9012\":\"ou-1003\"}");
    }

    /** Opens the report and asks for MH12AB1234's Panic events of yesterday. */
    private static RecyclerView panicsOfYesterday() {
        SensorReportActivity screen = Robolectric.buildActivity(SensorReportActivity.class).setup().get();

        DialogFragment vehicles = dialog(screen, "report");
        for (View row : rows(vehicles.getView().findViewById(R.id.multiSelected_fragment_recycler_view))) {
            if (text(row, R.id.tvContent).equals("MH12AB1234")) row.findViewById(R.id.tvContent).performClick();
        }
        vehicles.getView().findViewById(R.id.btn_see).performClick();

        DialogFragment filter = dialog(screen, "fragment_edit_name");
        assertEquals("MH12AB1234", text(filter.getDialog().getWindow().getDecorView(), R.id.filter_title));
        ((Spinner) filter.getDialog().findViewById(R.id.sensor_spnr_type)).setSelection(0); // Panic
        applyRange(filter, day(-1), "00:00", day(-1), "23:59");
        RecyclerView list = screen.findViewById(R.id.sensor_report_recycler_view);
        TestBackend.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void pickVehicleRangeAndTypeListsTheEvents() {
        RecyclerView list = panicsOfYesterday();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Wakad, Pune", text(rows(list).get(0), R.id.notification_address));
        assertEquals(day(-1) + " 09:18:00", text(rows(list).get(0), R.id.notification_date));
    }

    @Test
    public void anEventOfATypeTheAppDoesNotKnowIsStillListed() {
        // The Panic event again, named by a type the app's SensorType doesn't have.
        JsonArray events = server.data().getAsJsonArray("sensorEvents");
        JsonObject sos = events.get(2).getAsJsonObject().deepCopy();
        sos.addProperty("type", "SOS");
        sos.addProperty("added", day(-1) + " 09:40:00");
        events.add(sos);
        RecyclerView list = panicsOfYesterday();
        assertEquals(2, rows(list).size());
        assertEquals(day(-1) + " 09:40:00", text(rows(list).get(1), R.id.notification_date));
    }
}
