/*
 * Drives the driver screens against the test server: the list's search, call, open, edit and add
 * flows, and the per-vehicle drivers dialog with remove, assign and call. Tests act on views, then
 * check toasts, intents read from Robolectric shadows and the server's drivers array. Intents read
 * from one screen are fed into the next activity's build, so each flow crosses screens as the app
 * would. setUp signs in, stores a two-vehicle number-to-id mapping and grants CALL_PHONE so call
 * buttons start ACTION_CALL intents.
 */
package com.renlavel.gps.tracker.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.driver.DriverDetailActivity;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.driver.VehicleDriverFragment;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.FleetServer;

/** The driver list, add/edit, assign, and a vehicle's drivers dialog. */
@RunWith(RobolectricTestRunner.class)
public class DriversTest {
    /**
     * Fresh backend per test; its data() JSON shows what the app saved.
     */
    private FleetServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        // What the vehicle list stores: vehicle number -> vehicle id.
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"veh-1001\",\"MH14CD5678\":\"veh-1002\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /**
     * RecyclerView creates child views only during layout, so without this measure and layout pass
     * getChildAt returns null; the exact 1000 by 3000 bounds give a fixed, tall area. Returns the
     * same list for chaining, and other test classes reuse it.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * Linear scan of the server's drivers by id; returns null when no driver has it.
     */
    private JsonObject serverDriver(String id) {
        for (JsonElement d : server.data().getAsJsonArray("drivers")) {
            if (id.equals(d.getAsJsonObject().get("id").getAsString())) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * First name of a stored driver; an unknown id makes serverDriver return null and this throw
     * NullPointerException.
     */
    private String serverDriverName(String id) {
        return serverDriver(id).get("firstName").getAsString();
    }

    @Test
    public void listSearchCallOpenAddAndEdit() {
        ActivityController<DriverListActivity> c = Robolectric.buildActivity(DriverListActivity.class).setup();
        DriverListActivity list = c.get();
        RecyclerView rv = list.findViewById(R.id.driver_list_recycler_view);
        // Three drivers are seeded on the server; the count reaching 3 marks the list as loaded.
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 3);

        // Search filters on "first last".
        ((com.renlavel.gps.tracker.driver.DriverListAdapter) rv.getAdapter()).getFilter().filter("imran");
        // Lowercase "imran" still matches "Imran Shaikh", so the filter ignores case; filtering
        // finishes asynchronously, hence the wait.
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Laid out after filtering, so child 0 is the single remaining row.
        laidOut(rv);
        View row = rv.getChildAt(0);
        assertEquals("Imran Shaikh", ((TextView) row.findViewById(R.id.tv_driver_name)).getText().toString());

        // Call places a dial intent with the driver's number.
        row.findViewById(R.id.btn_call).performClick();
        // CALL_PHONE was granted in setUp, so the call button starts ACTION_CALL with the driver's
        // number.
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9822000012", call.getData().toString());

        // A tap opens the driver's details, filled in.
        row.performClick();
        // The row tap's intent is used to build the detail activity, so the extras it carries are
        // what fill the form.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DriverDetailActivity.class.getName(), open.getComponent().getClassName());
        DriverDetailActivity edit = Robolectric.buildActivity(DriverDetailActivity.class, open).setup().get();
        EditText first = edit.findViewById(R.id.et_first_name);
        assertEquals("Imran", first.getText().toString());
        first.setText("");   // a cleared first name is refused, as when adding
        edit.findViewById(R.id.btn_update).performClick();
        // The refusal shows as the toast and as the activity staying open.
        assertEquals("Enter First Name", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        first.setText("Imraan");
        // A bad number is saved as 0 on its own; the others keep their values.
        ((EditText) edit.findViewById(R.id.et_age)).setText("30");
        ((EditText) edit.findViewById(R.id.et_experience)).setText("x");
        ((EditText) edit.findViewById(R.id.et_salary)).setText("5000");
        // Sends the update; the activity finishing marks the reply as handled.
        edit.findViewById(R.id.btn_update).performClick();
        TestBackend.waitFor(edit::isFinishing);
        assertEquals("updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Imraan", serverDriverName("drv-2"));
        // Age 30 and salary 5000 are kept while the unparsable experience "x" becomes 0.
        JsonObject saved = serverDriver("drv-2");
        assertEquals(30, saved.get("age").getAsInt());
        assertEquals(0, saved.get("experience").getAsInt());
        assertEquals(5000, saved.get("salary").getAsInt());

        // Add: a missing last name is refused, then a full form is saved.
        list.findViewById(R.id.btn_add_new_driver).performClick();
        // Add builds DriverDetailActivity from the list's next started intent, which carries no
        // driver.
        DriverDetailActivity add = Robolectric.buildActivity(DriverDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_first_name)).setText("Anil");
        // Fields are checked in order, first name, then last name, then phone; each click toasts
        // only the first one missing.
        add.findViewById(R.id.btn_update).performClick();
        assertEquals("Enter Last Name", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_last_name)).setText("Kumar");
        add.findViewById(R.id.btn_update).performClick();
        assertEquals("Enter phone number", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_number)).setText("9822000099");
        add.findViewById(R.id.btn_update).performClick();
        TestBackend.waitFor(add::isFinishing);
        assertEquals("added successfully", ShadowToast.getTextOfLatestToast());
        // Index 3 is the new entry, after the three seeded drivers.
        JsonElement added = server.data().getAsJsonArray("drivers").get(3);
        assertEquals("Anil", added.getAsJsonObject().get("firstName").getAsString());
        // The JSON body must carry only driver fields, with no CREATOR key.
        assertTrue("only the driver's own fields are sent", !added.getAsJsonObject().has("CREATOR"));

        // Back on the list, the reload shows the new driver and the edit.
        c.pause().stop().restart().start().resume();
        // The pause, stop, restart, start and resume pass above acts as returning from the detail
        // screen; its reload brings the count to 4.
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        ((com.renlavel.gps.tracker.driver.DriverListAdapter) rv.getAdapter()).getFilter().filter("");
        // With the earlier "imran" filter cleared, all four drivers are listed again.
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        laidOut(rv);
        // Names are joined with ';' so "Anil Kumar;" matches a whole name, and a failure prints
        // the full list.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.append(((TextView) rv.getChildAt(i).findViewById(R.id.tv_driver_name)).getText()).append(';');
        }
        assertTrue(names.toString(), names.toString().contains("Anil Kumar;"));
        assertTrue(names.toString(), names.toString().contains("Imraan Shaikh;"));
    }

    @Test
    public void vehicleDriversDialogCallRemoveAndAssign() {
        AppCompatActivity host = Robolectric.buildActivity(DriverListActivity.class).setup().get();
        // Dialog for veh-1001; its driverAdapter field reaching 1 item marks that vehicle's
        // drivers as loaded.
        VehicleDriverFragment dialog = VehicleDriverFragment.newInstance("veh-1001", "MH12AB1234");
        dialog.show(host.getSupportFragmentManager(), "vehicle driver");
        TestBackend.waitFor(() -> dialog.driverAdapter.getItemCount() == 1);
        RecyclerView rv = laidOut(dialog.getDialog().findViewById(R.id.vehicle_driver_recycler_view));
        View row = rv.getChildAt(0);
        assertEquals("Suresh Patil", ((TextView) row.findViewById(R.id.tv_driver_name)).getText().toString());

        // A remove that fails (the server has lost its drivers for now) can be asked again.
        JsonArray allDrivers = server.data().getAsJsonArray("drivers");
        // The original array is kept in allDrivers; swapping in an empty one makes the remove find
        // no drivers, so its reply is the No_data_found toast.
        server.data().add("drivers", new JsonArray());
        row.findViewById(R.id.btn_remove).performClick();
        androidx.appcompat.app.AlertDialog failed = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The positive button sends the remove; the failure is recognised only by its toast.
        failed.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> host.getString(R.string.No_data_found).equals(ShadowToast.getTextOfLatestToast()));
        // The drivers are put back before the second, successful remove.
        server.data().add("drivers", allDrivers);

        // Remove asks first, then sends it; the reload shows no driver.
        row.findViewById(R.id.btn_remove).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The second tap builds a new confirmation dialog rather than reusing the first.
        assertNotSame(failed, confirm);
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty list after the reload confirms the remove reached the server.
        TestBackend.waitFor(() -> dialog.driverAdapter.getItemCount() == 0);

        // "Assign driver" opens the list in select mode for this vehicle; a tap assigns.
        dialog.getDialog().findViewById(R.id.btn_assign_driver).performClick();
        Intent assign = shadowOf(host).getNextStartedActivity();
        // The assign button's intent carries SELECT_MODE true; building the list from it puts the
        // list in select mode.
        assertTrue(assign.getBooleanExtra(IntentExtras.SELECT_MODE, false));
        DriverListActivity list = Robolectric.buildActivity(DriverListActivity.class, assign).setup().get();
        RecyclerView drivers = list.findViewById(R.id.driver_list_recycler_view);
        TestBackend.waitFor(() -> drivers.getAdapter().getItemCount() == 3);
        laidOut(drivers);
        View first = drivers.getChildAt(0);
        assertEquals("Suresh Patil", ((TextView) first.findViewById(R.id.tv_driver_name)).getText().toString());
        // In select mode a row tap assigns the driver and finishes the list, shown by the "Driver
        // Assigned" toast.
        first.performClick();
        TestBackend.waitFor(list::isFinishing);
        assertEquals("Driver Assigned", ShadowToast.getTextOfLatestToast());

        // Call from the dialog dials and closes it.
        VehicleDriverFragment again = VehicleDriverFragment.newInstance("veh-1001", "MH12AB1234");
        again.show(host.getSupportFragmentManager(), "vehicle driver");
        // Suresh Patil, assigned again above, is back as the vehicle's one driver.
        TestBackend.waitFor(() -> again.driverAdapter.getItemCount() == 1);
        laidOut(again.getDialog().findViewById(R.id.vehicle_driver_recycler_view)).getChildAt(0)
                .findViewById(R.id.btn_call).performClick();
        // The dialog's call starts a tel: intent with the number from the row.
        assertEquals("tel:9822000011", shadowOf(host).getNextStartedActivity().getData().toString());
    }
}
