/*
 * Robolectric tests cover the geofence name list, the Geofence_Activity editor and its vehicle
 * multi-select dialog, all against an in-process FleetServer. setUp signs in and stores a
 * three-vehicle number-to-id map in SessionPrefs; the dialog builds its rows from this map and
 * writes the chosen ids back to SessionPrefs as selected ouids. The list hands a tapped geofence
 * to the editor through SessionPrefs, so openEmptyEditor clears that value first. After an
 * activity or dialog is opened, the main looper is idled so posted work such as map setup and
 * fragment commits has run before the map or views are read.
 */
package com.renlavel.gps.tracker.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.enums.PoiTypes;
import com.renlavel.gps.tracker.feofence.GeofenceNameListActivity;
import com.renlavel.gps.tracker.feofence.Geofence_Activity;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import backend.FleetServer;

/** Geofence list, geofence editor, vehicle multi-select. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {

    /**
     * Set in every setUp; the circle test reads the saved geofences from its data.
     */
    private FleetServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        // The vehicle number -> id map the home vehicle list stores when it loads.
        Map<String, String> vehicles = new LinkedHashMap<>();
        vehicles.put("MH12AB1234", "ou-1001");
        vehicles.put("MH14CD5678", "ou-1002");
        vehicles.put("KA01EF9012", "ou-1003");
        SessionPrefs.saveKeyAndOuid(new Gson().toJson(vehicles));
    }

    private static ListView names(GeofenceNameListActivity list) {
        // The sticky-header view wraps a plain ListView; its adapter and item clicks are reached
        // through getWrappedList.
        se.emilsjolander.stickylistheaders.StickyListHeadersListView view =
                list.findViewById(R.id.geofence_name_list_view);
        return view.getWrappedList();
    }

    private static GeofenceNameListActivity openList() {
        GeofenceNameListActivity list = Robolectric.buildActivity(GeofenceNameListActivity.class).setup().get();
        // Waits for at least one name, so this helper assumes the server already holds a geofence.
        TestBackend.waitFor(() -> names(list).getAdapter() != null && names(list).getAdapter().getCount() > 0);
        return list;
    }

    private static String nameAt(GeofenceNameListActivity list, int i) {
        // The adapter item's toString gives the geofence name that the asserts compare.
        return names(list).getAdapter().getItem(i).toString();
    }

    @Test
    public void listShowsSearchesAndOpensTheEditor() {
        GeofenceNameListActivity list = openList();
        ListAdapter adapter = names(list).getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("Wakad Warehouse", nameAt(list, 0));

        androidx.appcompat.widget.Toolbar bar = list.findViewById(R.id.goefence_list_toolbar);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
        // The lowercase query "chakan" still finds "Chakan Depot", so the search ignores case.
        search.setQuery("chakan", true);
        TestBackend.waitFor(() -> names(list).getAdapter().getCount() == 1);
        assertEquals("Chakan Depot", nameAt(list, 0));

        // Clicking a row stores that geofence in SessionPrefs and starts the editor, both of which
        // are checked next.
        names(list).performItemClick(null, 0, 0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(Geofence_Activity.class.getName(), edit.getComponent().getClassName());
        assertTrue(SessionPrefs.getSelectedGeofenceData().contains("Chakan Depot"));
        // The editor opens on that geofence: its name and polygon.
        Geofence_Activity editor = Robolectric.buildActivity(Geofence_Activity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Chakan Depot", ((EditText) editor.findViewById(R.id.geofence_name_view)).getText().toString());
        assertEquals(4, map(editor).getPolygons().get(0).getPoints().size());

        // The add button also starts Geofence_Activity; only the target class is checked here.
        list.findViewById(R.id.add_geofence_floading_btn).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(Geofence_Activity.class.getName(), add.getComponent().getClassName());
    }

    private static GoogleMap map(Geofence_Activity editor) {
        // Reaches the map through the SupportMapFragment found by R.id.myMap.
        return ((SupportMapFragment) editor.getSupportFragmentManager().findFragmentById(R.id.myMap)).getGoogleMap();
    }

    private static Geofence_Activity openEmptyEditor() {
        // Without this the editor would open on whichever geofence the list last stored.
        SessionPrefs.clearSelectedGeofenceData();
        Geofence_Activity editor = Robolectric.buildActivity(Geofence_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** Opens the vehicle dialog from the editor's vehicle field. */
    private static DialogFragment openVehicleDialog(Geofence_Activity editor) {
        // The vehicle field opens a dialog fragment tagged "vehicleDialog", which can be found
        // only after the looper has run the commit.
        editor.findViewById(R.id.geofence_vehicle_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("vehicleDialog");
    }

    @Test
    public void vehicleDialogSelectsAllOrOneAndSavesTheChoice() {
        Geofence_Activity editor = openEmptyEditor();
        DialogFragment dialog = openVehicleDialog(editor);
        // Nothing stored yet: select all, then save.
        dialog.getView().findViewById(R.id.btn_to_select_all).performClick();
        dialog.getView().findViewById(R.id.btn_save_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Set.of("ou-1001", "ou-1002", "ou-1003"), SessionPrefs.getSelectedOuids());
        assertEquals("vehicles(3)", ((TextView) editor.findViewById(R.id.geofence_vehicle_view)).getText().toString());

        // Again: deselect all, tick the second vehicle, save.
        dialog = openVehicleDialog(editor);
        // The reopened dialog starts with all three ticked; two presses of the select-all toggle
        // leave none ticked before the single tick below.
        dialog.getView().findViewById(R.id.btn_to_select_all).performClick();
        dialog.getView().findViewById(R.id.btn_to_select_all).performClick();
        RecyclerView rows = dialog.getView().findViewById(R.id.multiSelected_fragment_recycler_view);
        // Measuring and laying out at 1000 by 2000 creates the row views, so getChildAt(1) finds
        // the second vehicle.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(1).findViewById(R.id.tvContent).performClick();
        // The toolbar's search shows only the numbers holding the text; cleared, it shows all and
        // the tick stays.
        androidx.appcompat.widget.Toolbar bar = dialog.getView().findViewById(R.id.vehicle_selection_toolbar);
        // The search item is expanded before its action view is used.
        bar.getMenu().performIdentifierAction(R.id.action_search, 0);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
        // Without submitting, the filter still applies at once: "ka01" matches only KA01EF9012.
        search.setQuery("ka01", false);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The empty query brings back all three rows; the tick on the second row survives, so
        // saving stores only ou-1002.
        search.setQuery("", true);
        assertEquals(3, rows.getAdapter().getItemCount());
        dialog.getView().findViewById(R.id.btn_save_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Set.of("ou-1002"), SessionPrefs.getSelectedOuids());
        assertEquals("vehicles(1)", ((TextView) editor.findViewById(R.id.geofence_vehicle_view)).getText().toString());
    }

    @Test
    public void circleFromTapAndRadiusIsSavedAndListed() {
        Geofence_Activity editor = openEmptyEditor();
        GoogleMap map = map(editor);
        map.performMapClick(new LatLng(18.60, 73.80));
        ((SeekBar) editor.findViewById(R.id.radius_seekbar_view)).setProgress(5);
        assertEquals(500.0, map.getCircles().get(0).getRadius(), 0.0);

        ((Spinner) editor.findViewById(R.id.geofence_type_view)).setSelection(PoiTypes.Waterfall.ordinal());
        DialogFragment dialog = openVehicleDialog(editor);
        dialog.getView().findViewById(R.id.btn_to_select_all).performClick();
        dialog.getView().findViewById(R.id.btn_save_selected).performClick();

        // Without a name the save is refused.
        shadowOf(editor).clickMenuItem(R.id.geofence_title_save_btn);
        assertEquals("something is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        ((EditText) editor.findViewById(R.id.geofence_name_view)).setText("Hinjewadi Yard");
        shadowOf(editor).clickMenuItem(R.id.geofence_title_save_btn);
        // The save goes through the backend, so the test waits until the editor finishes.
        TestBackend.waitFor(editor::isFinishing);
        assertEquals("save successfully", ShadowToast.getTextOfLatestToast());
        // The saved type reads back as the type that was chosen.
        JsonArray saved = server.data().getAsJsonArray("geofences");
        // The type is stored as an integer database value; getUiValueByDbValue maps it back to
        // "Waterfall".
        assertEquals("Waterfall", PoiTypes.getUiValueByDbValue(saved.get(saved.size() - 1).getAsJsonObject().get("type").getAsInt()));

        GeofenceNameListActivity list = openList();
        // The new geofence is listed third, after the two already on the server.
        assertEquals(3, names(list).getAdapter().getCount());
        assertEquals("Hinjewadi Yard", nameAt(list, 2));

        // Editing it, a new name and radius update that geofence: the list still has three.
        names(list).performItemClick(null, 2, 2);
        editor = Robolectric.buildActivity(Geofence_Activity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) editor.findViewById(R.id.radius_seekbar_view)).setProgress(7);
        ((EditText) editor.findViewById(R.id.geofence_name_view)).setText("Hinjewadi Gate");
        shadowOf(editor).clickMenuItem(R.id.geofence_title_save_btn);
        TestBackend.waitFor(editor::isFinishing);
        list = openList();
        assertEquals(3, names(list).getAdapter().getCount());
        assertEquals("Hinjewadi Gate", nameAt(list, 2));
    }

    @Test
    public void polygonClosesOnTheFirstPoint() {
        Geofence_Activity editor = openEmptyEditor();
        GoogleMap map = map(editor);
        Spinner shape = editor.findViewById(R.id.geofence_shape_view);
        // A touch down is dispatched before the selection change, and position 1 of the shape
        // spinner then reads POLYGON.
        shape.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shape.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("POLYGON", shape.getSelectedItem().toString());

        map.performMapClick(new LatLng(18.60, 73.80));
        map.performMapClick(new LatLng(18.61, 73.80));
        map.performMapClick(new LatLng(18.61, 73.81));
        // Three taps give two polylines, each joining consecutive points, and the first marker is
        // titled "completed".
        assertEquals(2, map.getPolylines().size());
        Marker first = map.getMarkers().get(0);
        assertEquals("completed", first.getTitle());
        // Clicking that first marker closes the ring into one polygon with the three tapped
        // points.
        map.performMarkerClick(first);
        assertEquals(1, map.getPolygons().size());
        assertEquals(3, map.getPolygons().get(0).getPoints().size());
    }
}
