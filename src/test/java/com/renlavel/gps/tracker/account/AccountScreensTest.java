/*
 * Drives the account screens against the in-process test server. Each test builds an activity or
 * dialog with Robolectric, acts on its views, then checks the server's JSON data, SessionPrefs or
 * an intent read back from a shadow. setUp starts the server, signs in as the fleet owner, stores
 * a one-vehicle number-to-id mapping and grants CALL_PHONE, so every test begins from the same
 * signed-in state. Replies are awaited through TestBackend.waitFor with a condition that holds
 * only once the reply has been handled, never with fixed sleeps.
 */
package com.renlavel.gps.tracker.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.api.ApiClient;
import com.renlavel.gps.tracker.api.ApiService;
import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.permission2.PermissionsActivity;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.profile.VehicleProfileActivity;
import com.renlavel.gps.tracker.settings.SettingsActivity;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.view.ContactUsActivity;
import com.renlavel.gps.tracker.view.EnquiryFragment;
import com.renlavel.gps.tracker.view.LicenseActivity;
import com.renlavel.gps.tracker.view.NearbyPlacesFragment;
import com.renlavel.gps.tracker.view.PrivacyActivity;
import com.renlavel.gps.tracker.view.VehicleRCActivity;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.FleetServer;

/** Profiles, settings, password, contact us, web pages, enquiry and nearby places. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Backend started fresh in setUp; tests read its data() JSON to see what the app actually
     * sent, not just what the screen shows.
     */
    private FleetServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // Signing in first gives every screen built below the session its requests depend on.
        TestBackend.signIn("fleetowner", "Truck@123");
        // Stores the vehicle list's number-to-id mapping, here a single vehicle, for screens that
        // look vehicles up by number.
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"veh-1001\"}");
        // With CALL_PHONE granted, the contact call button starts ACTION_CALL, which
        // contactUsShowsDealerAndCalls reads back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /**
     * First user record on the server, read again on each call so assertions see stored values
     * after a save.
     */
    private JsonObject user() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Text of a TextView or subclass such as EditText by id; a missing id gives a
     * NullPointerException and a non-text view a ClassCastException.
     */
    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myProfileShowsEditsAndSaves() {
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile loads asynchronously, so the name field is polled until it holds the
        // server's value before any edit is made.
        TestBackend.waitFor(() -> "Ravi Transport Co".equals(text(p, R.id.et_profile_name)));
        assertEquals("9800000001", text(p, R.id.et_profile_mobile_no));
        ((EditText) p.findViewById(R.id.et_profile_address)).setText("Wakad, Pune");
        p.findViewById(R.id.btn_profile_sbmt).performClick();
        // The activity finishing marks the update reply as handled; the toast and server checks
        // below rely on that.
        TestBackend.waitFor(p::isFinishing);
        assertEquals("user profile updated", ShadowToast.getTextOfLatestToast());
        // Confirms the edited address reached the server's stored profile, not only the form.
        assertEquals("Wakad, Pune", user().getAsJsonObject("profile").get("address").getAsString());
        // The saved profile is also cached in SessionPrefs, so the new address must appear there
        // too.
        assertTrue(SessionPrefs.getUserProfileData().contains("Wakad, Pune"));
    }

    @Test
    public void vehicleProfileLoadsAndSaves() {
        VehicleProfileActivity v = Robolectric.buildActivity(VehicleProfileActivity.class).setup().get();
        // The alias from the server marks the vehicle as loaded; the edits below are made only
        // after it arrives.
        TestBackend.waitFor(() -> "Tata 407 Pune".equals(text(v, R.id.et_vehicle_alias_name)));
        ((EditText) v.findViewById(R.id.et_vehicle_alias_name)).setText("Tata 407 Chakan");
        ((EditText) v.findViewById(R.id.et_vehicle_mileage)).setText("10.5");
        ((Spinner) v.findViewById(R.id.spr_overSpeed)).setSelection(4); // 70
        v.findViewById(R.id.btn_update).performClick();
        TestBackend.waitFor(v::isFinishing);
        // The server keeps the vehicle record the update wrote; alias, mileage and overspeed are
        // compared field by field, mileage within 0.001 since it is a double.
        JsonObject sent = server.data().getAsJsonArray("vehicles").get(0).getAsJsonObject();
        assertEquals("Tata 407 Chakan", sent.get("alias").getAsString());
        assertEquals(10.5, sent.get("mileage").getAsDouble(), 0.001);
        assertEquals(70, sent.get("overspeed").getAsInt());
    }

    @Test
    public void settingsSwitchesLanguageStartScreenPushAndPermissions() {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Eight toggle views paired by index with the before and after arrays, so ids[i] must stay
        // in the same order as the getters in both arrays.
        int[] ids = {R.id.switch_sort, R.id.download_xlsx_view, R.id.switch_live_map_draw_route,
                R.id.switch_live_map_animation, R.id.report_filter_persist_view, R.id.sound_notification_view,
                R.id.vibrate_notification_view, R.id.voice_notification_view};
        boolean[] before = {SessionPrefs.isSortEnabled(), SessionPrefs.isDownloadExcelXlsx(), SessionPrefs.isLiveMapAddLine(),
                SessionPrefs.isLiveMapAnimation(), SessionPrefs.isReportFilterPersist(), SessionPrefs.isSoundNotiEnabled(),
                SessionPrefs.isVibrateNotiEnabled(), SessionPrefs.isVoiceNotiEnabled()};
        // One click per toggle; the preferences are read right after with no wait, so each click
        // stores its flag synchronously.
        for (int id : ids) s.findViewById(id).performClick();
        boolean[] after = {SessionPrefs.isSortEnabled(), SessionPrefs.isDownloadExcelXlsx(), SessionPrefs.isLiveMapAddLine(),
                SessionPrefs.isLiveMapAnimation(), SessionPrefs.isReportFilterPersist(), SessionPrefs.isSoundNotiEnabled(),
                SessionPrefs.isVibrateNotiEnabled(), SessionPrefs.isVoiceNotiEnabled()};
        // Each flag must be the opposite of its start, e.g. sort starting false must now read
        // true; the message names the failing index.
        for (int i = 0; i < ids.length; i++) assertEquals("switch " + i, !before[i], after[i]);
        // A new settings screen reads them back.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Only the first two switches are checked on the new screen, showing their state is read
        // back from storage on create.
        assertEquals(after[0], ((Switch) again.findViewById(R.id.switch_sort)).isChecked());
        assertEquals(after[1], ((Switch) again.findViewById(R.id.download_xlsx_view)).isChecked());

        // Default start screen.
        s.findViewById(R.id.live_map_activity).performClick();
        // The live map option stores "liveMap" as the default start screen.
        assertEquals("liveMap", SessionPrefs.getDefaultActivity());

        // Notifications off unregisters this device (registered at sign-in), on registers it again.
        android.provider.Settings.Secure.putString(s.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "test-device");
        assertTrue(SessionPrefs.isNotificationEnabled());
        // The ANDROID_ID set just above lets devices be counted by id: exactly one registration
        // for test-device before toggling.
        assertEquals(1, countDevices("test-device"));
        s.findViewById(R.id.switch_notification).performClick();
        // The flag clears only after the server reply, so it is awaited before the sound switch is
        // checked disabled and the device count is checked at 0.
        TestBackend.waitFor(() -> !SessionPrefs.isNotificationEnabled());
        assertFalse(s.findViewById(R.id.sound_notification_view).isEnabled());
        assertEquals(0, countDevices("test-device"));
        s.findViewById(R.id.switch_notification).performClick();
        TestBackend.waitFor(SessionPrefs::isNotificationEnabled);
        // Turning notifications on again registers the device once more, back to exactly one
        // entry.
        assertEquals(1, countDevices("test-device"));

        // Permissions screen.
        s.findViewById(R.id.lbl_permission).performClick();
        // The permissions label only starts PermissionsActivity; the intent is read from the
        // shadow without launching it.
        assertEquals(PermissionsActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        // Language: a touched choice stores it, applies the locale and returns RESULT_OK.
        Spinner lang = s.findViewById(R.id.language_spinner);
        // A touch-down reaches the spinner before the selection change, so the change that follows
        // arrives as a touched choice.
        lang.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        lang.setSelection(2);
        // Runs the main looper's posted work so the selection listener has run before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Position 2 is stored as the language index; the stored language code must then match the
        // activity's first locale and differ from "en".
        assertEquals(2, SessionPrefs.getIndex());
        assertEquals(SessionPrefs.getLanguage(), s.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertFalse("en".equals(SessionPrefs.getLanguage()));
        // Choosing a language also closes settings with RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertTrue(s.isFinishing());
    }

    @Test
    public void notificationSwitchGoesBackWhenTheServerCannotBeReached() {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch notifications = s.findViewById(R.id.switch_notification);
        assertTrue(notifications.isChecked());
        // Keeps the working service so the finally block can put it back; RemoteApiCaller.api is
        // static and shared by later tests.
        ApiService reachable = RemoteApiCaller.api;
        System.setProperty("gps.api.url", "http://127.0.0.1:1/gps/");   // nothing listens there
        // Rebuilding the service picks up the unreachable base URL set just above.
        RemoteApiCaller.api = ApiClient.createService(ApiService.class);
        try {
            notifications.performClick();
            // The connection failure is observed only through the internet-connection toast.
            TestBackend.waitFor(() -> s.getString(R.string.Please_check_your_internet_connection).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restores both the service and the property even if the wait throws, so later tests
            // reach the test server again.
            RemoteApiCaller.api = reachable;
            System.setProperty("gps.api.url", server.getBaseUrl());
        }
        // After the failure the preference stays on and the switch is set back to checked.
        assertTrue(SessionPrefs.isNotificationEnabled());
        assertTrue(notifications.isChecked());
    }

    /**
     * Counts device entries whose deviceId equals the given id; a null id matches none and returns
     * 0.
     */
    private int countDevices(String deviceId) {
        int n = 0;
        for (com.google.gson.JsonElement d : server.data().getAsJsonArray("devices")) {
            if (deviceId != null && deviceId.equals(d.getAsJsonObject().get("deviceId").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void changePasswordGoesToServer() {
        // The controller is kept so the activity can be recreated below.
        org.robolectric.android.controller.ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        c.get().findViewById(R.id.lbl_password).performClick();
        // Idles so the password dialog fragment is shown before the recreate.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is still there, and still sends, once the screen is turned.
        c.recreate();
        // recreate simulates a configuration change such as rotation; the controller now holds a
        // new activity whose fragment manager restores the dialog under its tag.
        SettingsActivity s = c.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Looked up on the new activity; the old reference belongs to a destroyed screen.
        DialogFragment d = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag("fragment_password");
        ((EditText) d.getDialog().findViewById(R.id.tv_old)).setText("Truck@123");
        ((EditText) d.getDialog().findViewById(R.id.tv_new)).setText("Truck@456");
        // Submits the old and new passwords; the server's password becoming the new one is the
        // only success signal checked.
        d.getDialog().findViewById(R.id.filter_report_ok).performClick();
        TestBackend.waitFor(() -> "Truck@456".equals(user().get("password").getAsString()));
    }

    @Test
    public void contactUsShowsDealerAndCalls() {
        ContactUsActivity c = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // Email and number come from the signed-in user's data, the same 9800000001 the profile
        // screen shows.
        assertEquals("ravi.transport@example.com", text(c, R.id.tv_email));
        assertEquals("9800000001", text(c, R.id.contact_attendent_no1));
        c.findViewById(R.id.contact_call_btn).performClick();
        // The call button's intent is read from the shadow; ACTION_CALL with a tel: URI places the
        // call directly rather than opening a dialer.
        Intent call = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800000001", call.getData().toString());
    }

    @Test
    public void webPagesOpenTheirAddresses() {
        // screens and pages are parallel arrays: screens[i] must load pages[i].
        Class<?>[] screens = {PrivacyActivity.class, LicenseActivity.class, VehicleRCActivity.class};
        String[] pages = {"https://portal.example/gps/privacyPolicy", "https://parivahan.gov.in/rcdlstatus/?pur_cd=101",
                "https://vahan.nic.in/nrservices/faces/user/searchstatus.xhtml"};
        for (int i = 0; i < screens.length; i++) {
            // The cast is unchecked because the array holds Class<?>; each entry is an Activity
            // subclass.
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<Activity>) screens[i]).setup().get();
            // The shadow WebView records the last URL passed to loadUrl, so nothing is fetched
            // over the network.
            assertEquals(pages[i], shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void enquiryRefusesEmptyCommentAndSends() {
        ProfileActivity host = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Shown on the profile screen as host; the dialog's views exist only after the looper
        // idles.
        EnquiryFragment e = EnquiryFragment.newInstance(null);
        e.show(host.getSupportFragmentManager(), "enquiry");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Submitting with the comment empty only toasts the prompt and sends nothing.
        e.getDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(host.getString(R.string.enquiry_input_comment), ShadowToast.getTextOfLatestToast());
        ((EditText) e.getDialog().findViewById(R.id.et_comment)).setText("Need FASTag for MH12AB1234");
        e.getDialog().findViewById(R.id.btn_ok).performClick();
        // The reply toast marks the send as done; the first stored enquiry must then carry the
        // comment.
        TestBackend.waitFor(() -> host.getString(R.string.enquiry_respose_string).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.data().getAsJsonArray("enquiries").get(0).getAsJsonObject();
        assertEquals("Need FASTag for MH12AB1234", sent.get("comment").getAsString());
    }

    @Test
    public void nearbyPlacesSearchAroundTheVehicle() {
        ProfileActivity host = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Resolve info for the exact geo intent aimed at the maps package, so the package manager
        // reports a handler for it.
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "Maps";
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:18.5913,73.7389?z=16&q=atm")).setPackage("com.google.android.apps.maps");
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(geo, maps);
        // Coordinates 18.5913, 73.7389 become the geo URI's position; the ATM button adds z=16 and
        // q=atm, giving the URI asserted below.
        NearbyPlacesFragment f = NearbyPlacesFragment.newInstance(18.5913, 73.7389);
        f.show(host.getSupportFragmentManager(), "nearByFragment");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        f.getDialog().findViewById(R.id.btn_all_atms).performClick();
        assertEquals("geo:18.5913,73.7389?z=16&q=atm", shadowOf(host).getNextStartedActivity().getData().toString());
    }
}
