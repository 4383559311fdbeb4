/*
 * Covers the notifications list, Firebase push handling with the alarm screens it opens, and the
 * permissions screen, under Robolectric against the test backend. The tests read and change the
 * backend's FleetServer JSON directly, both to seed new data and to check what an action wrote.
 * Push messages are built by push and passed through deliver, which clears earlier notifications
 * so exactly one posted notification can be inspected. Media players get a fake length so sound
 * code can create them, and a create listener collects the alarm screen's players to check that
 * they are released.
 */
package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.gcm.TBFirebaseInstanceIDService;
import com.renlavel.gps.tracker.gcm.TBFirebaseMessagingService;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.permission2.PermissionsActivity;
import com.renlavel.gps.tracker.settings.SettingsActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.view.BtryDisconnectedVoilationActivity;
import com.renlavel.gps.tracker.view.ParkingVoilationActivity;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.FleetServer;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Notifications list, push alerts and their alarm screens, the permissions screen. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    /**
     * Handle to the backend's live data; test edits to its JSON show up in what the app fetches
     * afterwards.
     */
    private FleetServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        // Each sound source gets a 1000 ms length, since without media info the shadow MediaPlayer
        // cannot be created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Counts rows through the sticky-header adapter and gives 0 before it is set, so waitFor can
     * poll it.
     */
    private static int rows(NotificationsActivity screen) {
        StickyListHeadersListView list = screen.findViewById(R.id.notification_list);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void notificationsForOneVehicleAndForAllOpenTheirPlace() {
        // Opened for one vehicle, the list holds only that vehicle's notifications, two in the
        // seeded data.
        Intent oneVehicle = new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)
                .putExtra(IntentExtras.VEHICLE_ID, "ou-1001").putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234");
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, oneVehicle).setup().get();
        TestBackend.waitFor(() -> rows(screen) > 0);
        int forVehicle = rows(screen);
        assertEquals(2, forVehicle);

        // KA01EF9012, parked, moves off again.
        JsonObject unparked = server.data().getAsJsonArray("notifications").get(3).getAsJsonObject().deepCopy();
        unparked.addProperty("type", 23);
        server.data().getAsJsonArray("notifications").add(unparked);
        NotificationsActivity all = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The unfiltered list must grow past the per-vehicle count of 2.
        TestBackend.waitFor(() -> rows(all) > forVehicle);
        List<String> states = new ArrayList<>();
        ListView allRows = ((StickyListHeadersListView) all.findViewById(R.id.notification_list)).getWrappedList();
        // Each row is inflated through the adapter directly, because a ListView holds child views
        // only for visible rows; rows without the state view are skipped.
        for (int i = 0; i < allRows.getAdapter().getCount(); i++) {
            View row = allRows.getAdapter().getView(i, null, allRows);
            if (row.findViewById(R.id.notification_state_condition) != null) {
                states.add(((TextView) row.findViewById(R.id.notification_state_condition)).getText().toString());
            }
        }
        // The list must show both the parked and the unparked state.
        assertTrue(states.toString(), states.contains("Vehicle parked") && states.contains("Vehicle unparked"));

        // A maps app that takes geo: links.
        ComponentName maps = new ComponentName("maps", "maps.Map");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        // Registering the component and its filter gives the geo: intent an activity to resolve
        // to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo);
        ListView list = ((StickyListHeadersListView) screen.findViewById(R.id.notification_list)).getWrappedList();
        // Row 0 of the per-vehicle screen is clicked, not the all-vehicles one.
        list.performItemClick(null, 0, 0);
        Intent place = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, place.getAction());
        // The place opens as a geo:0,0 link, with the place given after q=.
        assertTrue(place.getDataString(), place.getDataString().startsWith("geo:0,0?q="));
    }

    /** Delivers the message and returns the one notification it posted. */
    private static Notification deliver(TBFirebaseMessagingService service, RemoteMessage message) {
        // cancelAll first, so the posted list holds only this message's notification and the count
        // check of 1 is meaningful.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        service.onMessageReceived(message);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /**
     * Builds a data message whose single message key holds the alert as a JSON string; the type
     * field selects which icon, screen and sound the checks below expect.
     */
    private static RemoteMessage push(int type, String vehicleNo) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("vehicleNo", vehicleNo);
        data.addProperty("message", "alert");
        data.addProperty("overSpeed", "88");
        data.addProperty("notiTime", "10:00");
        data.addProperty("address", "Wakad, Pune");
        return new RemoteMessage(Collections.singletonMap("message", data.toString()));
    }

    @Test
    public void pushMessagesPostNotificationsAndOpenAlarmScreens() {
        // setupService creates the service so onMessageReceived can be called directly.
        TBFirebaseMessagingService service = Robolectric.setupService(TBFirebaseMessagingService.class);

        Notification overspeed = deliver(service, push(1, "MH12AB1234"));
        assertEquals("MH12AB1234", overspeed.extras.getString(Notification.EXTRA_TITLE));
        // Type 1 is posted with the overspeed icon and the vehicle number as its title.
        assertEquals(R.drawable.report_overspeed, overspeed.getSmallIcon().getResId());
        // Expanded, it shows the alert and the address.
        String big = overspeed.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        // The big text joins ntf_vehicle_overSpeed with the overSpeed field and a period, giving
        // that string followed by " 88.".
        assertTrue(big, big.contains(RuntimeEnvironment.getApplication().getString(R.string.ntf_vehicle_overSpeed) + " 88."));
        assertTrue(big, big.contains("Wakad, Pune"));

        // Type 27 carries a full-screen intent; shadowOf recovers the intent saved in its
        // PendingIntent.
        Intent battery = shadowOf(deliver(service, push(27, "DL3CGH3456")).fullScreenIntent).getSavedIntent();
        assertEquals(BtryDisconnectedVoilationActivity.class.getName(), battery.getComponent().getClassName());
        BtryDisconnectedVoilationActivity batteryScreen = Robolectric.buildActivity(BtryDisconnectedVoilationActivity.class, battery).setup().get();
        // The battery screen shows the vehicle number as its action bar title.
        assertEquals("DL3CGH3456", batteryScreen.getSupportActionBar().getTitle());

        // Type 22 posts an alert whose full-screen intent opens the parking screen.
        Notification parkedAlert = deliver(service, push(22, "KA01EF9012"));
        service.onMessageReceived(push(22, "MH14CD5678"));   // a second one keeps the first one's vehicle
        // The alarm sound is named by its number in the code; that number is the raw alert sound.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel's sound URI ends in a resource id, which is parsed here and mapped back to
        // its resource name.
        int sound = Integer.parseInt(manager.getNotificationChannel(parkedAlert.getChannelId()).getSound().getLastPathSegment());
        assertEquals("com.trackntalk.gps:raw/alert_sound", RuntimeEnvironment.getApplication().getResources().getResourceName(sound));
        Intent parked = shadowOf(parkedAlert.fullScreenIntent).getSavedIntent();
        assertEquals(ParkingVoilationActivity.class.getName(), parked.getComponent().getClassName());
        List<MediaPlayer> sirens = new ArrayList<>();
        // Collects every player created from here on, so each can be checked after the screen is
        // destroyed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sirens.add(player));
        ActivityController<ParkingVoilationActivity> alarmScreen = Robolectric.buildActivity(ParkingVoilationActivity.class, parked).setup();
        ParkingVoilationActivity alarm = alarmScreen.get();
        // The alarm shows the first alert's vehicle, not MH14CD5678 from the second message.
        assertEquals("KA01EF9012", ((TextView) alarm.findViewById(R.id.tv_parking_vehicle_no)).getText().toString());
        // Muted and unmuted, the siren loops again.
        alarm.findViewById(R.id.btn_speaker).performClick();
        alarm.findViewById(R.id.btn_speaker).performClick();
        assertTrue(sirens.get(sirens.size() - 1).isLooping());
        // Exit changes the stored vehicle on the server; the test waits for its parked flag to
        // turn false.
        alarm.findViewById(R.id.btn_exit).performClick();
        JsonObject meta = vehicle("KA01EF9012").getAsJsonObject("terminalPacketMeta");
        TestBackend.waitFor(() -> !meta.get("parked").getAsBoolean());
        // The screen finishes itself after exit.
        assertTrue(alarm.isFinishing());
        // Once the screen is gone, every siren player it made is released.
        alarmScreen.pause().stop().destroy();
        // END is the state a shadow MediaPlayer reaches once released.
        for (MediaPlayer siren : sirens) assertEquals(ShadowMediaPlayer.State.END, shadowOf(siren).getState());

        // A refreshed token is registered for the signed-in user the way sign-in registers it.
        Robolectric.setupService(TBFirebaseInstanceIDService.class).onTokenRefresh();
        // The token is read back so the device entry it was sent with can be found.
        String token = FirebaseInstanceId.getInstance().getToken();
        // Polls the devices list for this token's entry and passes only if that entry belongs to
        // fleetowner; an absent token keeps it waiting.
        TestBackend.waitFor(() -> {
            for (JsonElement d : server.data().getAsJsonArray("devices")) {
                JsonObject device = d.getAsJsonObject();
                if (token.equals(device.get("gcmKey").getAsString())) return "fleetowner".equals(device.get("username").getAsString());
            }
            return false;
        });
    }

    /**
     * Finds a seeded vehicle by number and returns the live JsonObject, so later reads see server
     * changes; an unknown number fails the test.
     */
    private JsonObject vehicle(String vehicleNo) {
        for (JsonElement v : server.data().getAsJsonArray("vehicles")) {
            if (vehicleNo.equals(v.getAsJsonObject().get("vehicleNo").getAsString())) return v.getAsJsonObject();
        }
        throw new AssertionError(vehicleNo);
    }

    @Test
    public void permissionsScreenShowsEachPermissionState() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants and denials are set on the shadow application before the screens are built, so
        // the switches read them on creation.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The permission label in settings opens the permissions screen.
        settings.findViewById(R.id.lbl_permission).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), open.getComponent().getClassName());

        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, open).setup().get();
        assertTrue(((Switch) screen.findViewById(R.id.swtch_location)).isChecked());
        assertFalse(((Switch) screen.findViewById(R.id.swtch_call)).isChecked());

        // CALL_PHONE is granted before the tap, so after the tap the switch must read as on.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.swtch_call).performClick();
        // Tapping the switch opens the app's system settings page and leaves the progress layout
        // showing.
        Intent appSettings = shadowOf(screen).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());
        assertTrue(((Switch) screen.findViewById(R.id.swtch_call)).isChecked());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_progress_layout).getVisibility());
    }
}
