/*
 * Drives HomeActivity through its vehicle list, the per-vehicle action sheet, the navigation
 * drawer, announcements, the subscription alert and the default start screen, under Robolectric
 * against the test backend. setUp starts the backend, keeps its FleetServer, and signs in
 * fleetowner. startHome builds home and waits for four vehicle rows to be laid out, which the row
 * and sheet helpers need. Tests change the server's JSON directly, then make home fetch again by
 * refresh, resume, recreation or a new activity. nextScreen reads started intents back, since
 * Robolectric launches none.
 */
package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.feofence.GeofenceNameListActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.renlavel.gps.tracker.settings.SettingsActivity;
import com.renlavel.gps.tracker.splash.SplashActivity;
import com.renlavel.gps.tracker.subscription.SubscriptionAlertPresenter;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.vault.VaultActivity;
import com.renlavel.gps.tracker.vehicleList.DefaultVehicleListActivity;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Base64;

import backend.FleetServer;

/** The home screen with its vehicle list, action sheet, drawer, announcements and alerts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Live handle to the backend data, used to change what home fetches next and to check what its
     * actions wrote.
     */
    private FleetServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
    }

    /**
     * Waits for 4 vehicles in the adapter and at least one laid-out child, since tapVehicle reads
     * children by index.
     */
    private ActivityController<HomeActivity> startHome() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_vehicleList);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4
                && list.getChildCount() > 0);
        return controller;
    }

    /** The next screen the activity started, skipping the system's permission requests. */
    private static Intent nextScreen(android.app.Activity activity) {
        Intent next;
        // Intents without a component are skipped, which is how permission requests come out, but
        // chooser intents are kept although they have none too; returns null once nothing is left.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null && !Intent.ACTION_CHOOSER.equals(next.getAction()));
        return next;
    }

    /**
     * The search and filter items live in the toolbar's own menu.
     */
    private static Menu toolbarMenu(android.app.Activity activity) {
        return ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.my_toolbar)).getMenu();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the live vehicle object so edits reach what the server serves; an unknown number
     * fails the test.
     */
    private static JsonObject vehicle(FleetServer server, String vehicleNo) {
        for (JsonElement v : server.data().getAsJsonArray("vehicles")) {
            if (vehicleNo.equals(v.getAsJsonObject().get("vehicleNo").getAsString())) return v.getAsJsonObject();
        }
        throw new AssertionError(vehicleNo);
    }

    @Test
    public void vehicleListShowsTilesFiltersSearchesAndRefreshes() throws Exception {
        ActivityController<HomeActivity> controller = startHome();
        HomeActivity home = controller.get();
        RecyclerView list = home.findViewById(R.id.rv_vehicleList);
        // Seeded counts: 4 vehicles in all, 1 running and 1 inactive.
        assertEquals("4", text(home.getWindow().getDecorView(), R.id.tv_all));
        assertEquals("1", text(home.getWindow().getDecorView(), R.id.tv_running));
        assertEquals("1", text(home.getWindow().getDecorView(), R.id.tv_inactive));

        // A state tile filters the list to that state; the All tile brings back all 4.
        home.findViewById(R.id.fl_idle).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        home.findViewById(R.id.fl_all).performClick();
        assertEquals(4, list.getAdapter().getItemCount());

        SearchView search = (SearchView) toolbarMenu(home).findItem(R.id.action_search).getActionView();
        // Two vehicles match "mh"; the filter applies asynchronously, hence the wait.
        search.setQuery("mh", true);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Pull-to-refresh fetches the list again: a vehicle the server now reports idle is counted.
        vehicle(server, "MH12AB1234").addProperty("state", "Idle");
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshLayout);
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called as a pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The idle count goes from 1 to 2 once MH12AB1234 comes back as idle.
        TestBackend.waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_idle).equals("2"));

        // The refresh timer restarts when home comes back, fetching at once.
        controller.pause().stop();
        // The state changes while home is stopped, so only a fetch after resume can show it.
        vehicle(server, "MH14CD5678").addProperty("state", "Ignition off");
        controller.start().resume();
        // A stop count of 2 shows that the changed state was fetched after resume.
        TestBackend.waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_stop).equals("2"));
    }

    /**
     * Clicks the row's container and waits for the action sheet to show; the row must already be
     * laid out, which startHome ensures.
     */
    private void tapVehicle(HomeActivity home, int row) {
        RecyclerView list = home.findViewById(R.id.rv_vehicleList);
        list.getChildAt(row).findViewById(R.id.item_views_container).performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Finds the sheet item whose text matches the string resource, clicks it and waits for the
     * sheet to close; a missing label fails with its text.
     */
    private void tapSheetItem(HomeActivity home, int label) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView items = sheet.findViewById(R.id.bottomsheet_recyclerView);
        String title = home.getString(label);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (title.equals(text(item, R.id.bottomsheet_textView))) {
                item.performClick();
                TestBackend.waitFor(() -> !sheet.isShowing());
                return;
            }
        }
        throw new AssertionError("no sheet item " + title);
    }

    @Test
    public void actionSheetOpensEachScreenParksAndShares() {
        ActivityController<HomeActivity> controller = startHome();
        HomeActivity home = controller.get();

        tapVehicle(home, 0);
        // Row 0 is MH12AB1234 with id veh-1001, and the live map receives both.
        tapSheetItem(home, R.string.drawer_Live_Map);
        Intent live = nextScreen(home);
        assertEquals(LiveMapActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("MH12AB1234", live.getStringExtra(IntentExtras.VEHICLE_NO));
        assertEquals("veh-1001", live.getStringExtra(IntentExtras.VEHICLE_ID));

        tapVehicle(home, 0);
        tapSheetItem(home, R.string.vehicle_history_title);
        assertEquals(RouteActivity.class.getName(), nextScreen(home).getComponent().getClassName());

        tapVehicle(home, 0);
        tapSheetItem(home, R.string.vehicle_report_title);
        // Reports and drivers open dialog fragments found by tag, not new screens.
        TestBackend.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("report filter Dialog") != null);

        tapVehicle(home, 0);
        tapSheetItem(home, R.string.drivers);
        TestBackend.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("vehicle driver") != null);

        tapVehicle(home, 0);
        tapSheetItem(home, R.string.notifications_title);
        Intent notifications = nextScreen(home);
        assertEquals(NotificationsActivity.class.getName(), notifications.getComponent().getClassName());
        assertEquals("veh-1001", notifications.getStringExtra(IntentExtras.VEHICLE_ID));

        tapVehicle(home, 0);
        tapSheetItem(home, R.string.vault);
        Intent vault = nextScreen(home);
        assertEquals(VaultActivity.class.getName(), vault.getComponent().getClassName());
        assertEquals("veh-1001", vault.getStringExtra(IntentExtras.VEHICLE_ID));

        // Parking on: the confirmation sends the sensor mode and the server's answer is shown.
        tapVehicle(home, 0);
        tapSheetItem(home, R.string.vehicle_parking);
        // The parking item asks for confirmation before anything is sent.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("MH12AB1234"));
        // The server's stored meta shows parking switched on for the vehicle.
        assertTrue(vehicle(server, "MH12AB1234").getAsJsonObject("terminalPacketMeta").get("parked").getAsBoolean());

        // Share: the chosen time and the vehicle's drivers go out as text through a chooser.
        tapVehicle(home, 0);
        tapSheetItem(home, R.string.bottomSheet_share);
        DialogFragment share = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_time_to_live");
        // Waits for the share dialog's view and for its progress layout to be gone, so loading is
        // done before the buttons are tapped.
        TestBackend.waitFor(() -> share.getView() != null
                && share.getView().findViewById(R.id.rl_progress_layout).getVisibility() == View.GONE);
        share.getView().findViewById(R.id.radio_one_hr).performClick();
        share.getView().findViewById(R.id.share_report_ok).performClick();
        Intent chooser = nextScreen(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text travels in the chooser's EXTRA_INTENT and must name the vehicle and Live
        // Track.
        String body = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("MH12AB1234") && body.contains("Live Track"));

        // Recreated, home has a new list with no chosen vehicle, so the share dialog closes.
        tapVehicle(home, 0);
        tapSheetItem(home, R.string.bottomSheet_share);
        controller.recreate();
        // Idling runs the pending fragment transactions, so the dialog's removal can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("fragment_time_to_live"));
    }

    @Test
    public void drawerFollowsAuthoritiesOpensScreensAndLogsOut() {
        HomeActivity home = startHome().get();
        assertEquals("Ravi Transport Co", text(home.getWindow().getDecorView(), R.id.tv_client_name));
        assertEquals("Version 1.0", text(home.getWindow().getDecorView(), R.id.tv_app_version));
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu();
        // For fleetowner the drivers and raise-ticket items show, answer-ticket does not, and the
        // toolbar filter is hidden.
        assertTrue(drawer.findItem(R.id.nav_driver_list).isVisible());
        assertTrue(drawer.findItem(R.id.nav_raise_ticket).isVisible());
        assertFalse(drawer.findItem(R.id.nav_ans_ticket).isVisible());
        assertFalse(toolbarMenu(home).findItem(R.id.action_filter).isVisible());

        // performIdentifierAction runs the same handler as tapping the drawer item.
        drawer.performIdentifierAction(R.id.nav_geofence, 0);
        assertEquals(GeofenceNameListActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        drawer.performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        drawer.performIdentifierAction(R.id.nav_enquiry, 0);
        TestBackend.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("enquiry") != null);

        // Logout clears the session and sends the user to the splash screen.
        drawer.performIdentifierAction(R.id.nav_logout, 0);
        assertFalse(SessionPrefs.isLoggedIn());
        assertEquals(SplashActivity.class.getName(), nextScreen(home).getComponent().getClassName());

        // A user with other authorities sees KM summary but neither drivers nor raise ticket.
        TestBackend.signIn("tempdriver", "Temp@123");
        HomeActivity tempUser = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Menu tempDrawer = ((NavigationView) tempUser.findViewById(R.id.nav_view_left)).getMenu();
        assertTrue(tempDrawer.findItem(R.id.nav_km_summary).isVisible());
        assertFalse(tempDrawer.findItem(R.id.nav_driver_list).isVisible());
        assertFalse(tempDrawer.findItem(R.id.nav_raise_ticket).isVisible());
    }

    /**
     * Looks the announcement dialog up by tag; null until it has been added.
     */
    private DialogFragment announcement(HomeActivity home) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("announcement dialog");
    }

    @Test
    public void announcementsShowHideAgainAndPaymentNoticeIsDeleted() {
        ActivityController<HomeActivity> controller = startHome();
        // Waits for getView as well as the fragment, because its view exists only after the
        // fragment is added and created.
        TestBackend.waitFor(() -> announcement(controller.get()) != null && announcement(controller.get()).getView() != null);
        // The dialog comes back from its saved state when home is recreated.
        controller.recreate();
        HomeActivity home = controller.get();
        TestBackend.waitFor(() -> announcement(home) != null && announcement(home).getView() != null);
        View dialog = announcement(home).getView();
        assertEquals("Scheduled maintenance", text(dialog, R.id.tv_announcement_title));
        // Don't-show-again is ticked before closing; the next home then shows the payment notice
        // instead of this one.
        dialog.findViewById(R.id.chbox_dont_show_again).performClick();
        dialog.findViewById(R.id.btn_announce_close).performClick();

        JsonObject paid = new JsonObject();
        paid.addProperty("id", "ann-paid");
        paid.addProperty("messageTitle", "Payment received");
        paid.addProperty("messageType", "PAYMENT_SUCCESS");
        // The body is Base64 of &-separated fields; the shown text must end with 1500, the first
        // field.
        paid.addProperty("messageBody", Base64.getEncoder().encodeToString("1500&Fleet&Renewal&order_1&key_1".getBytes()));
        paid.addProperty("active", true);
        paid.addProperty("announcementFor", "TRANSPORTER");
        // Added to the server data, so the next home's fetch finds it.
        server.data().getAsJsonArray("announcements").add(paid);

        HomeActivity again = startHome().get();
        TestBackend.waitFor(() -> announcement(again) != null && announcement(again).getView() != null);
        View notice = announcement(again).getView();
        assertEquals("Payment received", text(notice, R.id.tv_announcement_title));
        assertTrue(text(notice, R.id.tv_textMessage).endsWith("1500"));
        notice.findViewById(R.id.btn_announce_close).performClick();
        // Closing a payment notice makes the server add the username to its deletedFor list, which
        // the test polls.
        TestBackend.waitFor(() -> paid.has("deletedFor"));
        assertEquals("fleetowner", paid.getAsJsonArray("deletedFor").get(0).getAsString());
    }

    private DialogFragment subscriptionAlert(HomeActivity home) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_maintenance");
    }

    @Test
    public void closedSubscriptionCannotBeDismissedAndLogsOut() {
        // A closed entry followed by open ones still blocks the app.
        JsonArray subscriptions = server.data().getAsJsonArray("subscriptions");
        // The last subscription, the closed one, is moved to the front of a new array that
        // replaces the old one.
        JsonElement closed = subscriptions.remove(subscriptions.size() - 1);
        JsonArray reordered = new JsonArray();
        reordered.add(closed);
        reordered.addAll(subscriptions);
        server.data().add("subscriptions", reordered);

        HomeActivity home = startHome().get();
        TestBackend.waitFor(() -> subscriptionAlert(home) != null && subscriptionAlert(home).getView() != null);
        DialogFragment alert = subscriptionAlert(home);
        // The alert cannot be cancelled, and its only button reads Logout.
        assertFalse(alert.isCancelable());
        TextView button = alert.getView().findViewById(R.id.btn_close);
        assertEquals("Logout", button.getText().toString());
        // The message names DL3CGH3456, the vehicle with the closed subscription.
        assertTrue(text(alert.getView(), R.id.tv_msg).contains("DL3CGH3456"));
        button.performClick();
        assertFalse(SessionPrefs.isLoggedIn());
        assertEquals(SplashActivity.class.getName(), nextScreen(home).getComponent().getClassName());

        // Only when every subscription is paid does the alert stay away.
        TestBackend.signIn("fleetowner", "Truck@123");
        // Every subscription is marked paid before home starts.
        for (JsonElement s : server.data().getAsJsonArray("subscriptions")) s.getAsJsonObject().addProperty("paid", true);
        HomeActivity paid = startHome().get();
        // The server's answer to a check, handed to home as its own check hands it over.
        boolean[] answered = new boolean[1];
        // Runs a new check and hands its result to home's onAlertResult, flagging when the
        // callback has run.
        new SubscriptionAlertPresenter((model, error) -> {
            paid.onAlertResult(model, error);
            answered[0] = true;
        }).requestAlert();
        TestBackend.waitFor(() -> answered[0]);
        // Idling lets any dialog commit from onAlertResult run before checking that none is there.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(subscriptionAlert(paid));
    }

    @Test
    public void defaultStartScreenOpensAfterHome() {
        // With a saved default screen, home starts it right away, yet still adds its own home
        // fragment.
        SessionPrefs.saveDefaultActivity("vehicleList");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(DefaultVehicleListActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("home_fragment"));

        SessionPrefs.saveDefaultActivity("liveMap");
        HomeActivity mapFirst = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The liveMap value opens the live map instead.
        assertEquals(LiveMapActivity.class.getName(), nextScreen(mapFirst).getComponent().getClassName());
    }
}
