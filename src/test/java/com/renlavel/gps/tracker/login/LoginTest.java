/*
 * Drives the sign-in flow under Robolectric against the FleetServer that TestBackend.start returns
 * before every test. It covers the launcher's choice of screen, password sign-in with and without
 * a push token, refused input, error replies from RemoteApiCaller, the one-time-password flow with
 * location history, and remembered users. Most tests build LoginActivity, fill its fields and
 * click submit through typeAndSubmit. They then poll with TestBackend.waitFor until a screen
 * starts or a toast shows. Only after that do they read SessionPrefs and the server's JSON data,
 * so the order is always submit, wait, then assert.
 */
package com.renlavel.gps.tracker.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.splash.SplashActivity;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.FleetServer;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Kept so tests can read what sign-in wrote on the server side, such as devices and login
     * history, through data().
     */
    private FleetServer server;

    @Before
    public void setUp() {
        // Runs before each test, so every test works against the server this call returns.
        server = TestBackend.start();
    }

    private Intent launchSplash() {
        // setup() runs the splash screen through create, start and resume before any time is
        // advanced.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 200 ms of fake time, so work the splash posted within that
        // window runs and it can finish and start its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        // The splash's started intent names the screen it chose; callers compare its component
        // class.
        return shadowOf(splash).getNextStartedActivity();
    }

    private LoginActivity typeAndSubmit(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((AutoCompleteTextView) activity.findViewById(R.id.edtUserName)).setText(username);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        // Only the click is made here; callers must wait themselves for whatever the server's
        // reply brings.
        activity.findViewById(R.id.btn_submit).performClick();
        return activity;
    }

    /** Waits for the screen to start another one by name, passing over the system's intents. */
    private void waitForHome(Activity activity) {
        // A one-element array, because the lambda can only capture an effectively final local but
        // must hand back the intent it found.
        Intent[] started = new Intent[1];
        TestBackend.waitFor(() -> {
            // Each poll drains every queued intent. Intents without a component are passed over,
            // so they don't end the wait, and the last named one wins.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        // Fails if the screen that was started by name is anything other than HomeActivity.
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void launcherOpensSignInWhenSignedOutAndHomeWhenSignedIn() {
        // The first launch happens with nobody signed in and must lead to sign-in. After
        // TestBackend.signIn, the same launcher must lead to HomeActivity.
        assertEquals(LoginActivity.class.getName(), launchSplash().getComponent().getClassName());
        TestBackend.signIn("fleetowner", "Truck@123");
        assertEquals(HomeActivity.class.getName(), launchSplash().getComponent().getClassName());
    }

    @Test
    public void signInStoresTheSessionRegistersPushAndOpensHome() {
        // Sign-in replies arrive asynchronously, so nothing below is checked until HomeActivity
        // has been started.
        LoginActivity activity = typeAndSubmit("fleetowner", "Truck@123");
        waitForHome(activity);
        assertTrue(SessionPrefs.isLoggedIn());
        // The stored access token keeps its "Bearer " prefix.
        assertTrue(SessionPrefs.getAccessToken().startsWith("Bearer "));
        assertEquals("TRANSPORTER", SessionPrefs.getRole());
        assertTrue(SessionPrefs.getClientDetail().contains("fleetowner"));
        assertNotNull(SessionPrefs.getUserProfileData());
        // Exactly one device entry on the server shows that the push registration reached it
        // during this sign-in.
        assertEquals(1, server.data().getAsJsonArray("devices").size());
    }

    @Test
    public void signInWithoutAPushTokenYetStillStoresTheRoleAndOpensHome() throws Exception {
        // The push token is not there yet: the Instance ID stand-in answers null, as Firebase does
        // before its first token arrives.
        Field token = FirebaseInstanceId.class.getDeclaredField("token");
        // The private field is made writable by reflection on the shared instance returned by
        // getInstance.
        token.setAccessible(true);
        // The old value is saved so the finally block can put it back, and later tests in the same
        // process see a token again.
        Object kept = token.get(FirebaseInstanceId.getInstance());
        token.set(FirebaseInstanceId.getInstance(), null);
        try {
            // Even with a null token, the sign-in must still reach HomeActivity and store the
            // role.
            waitForHome(typeAndSubmit("fleetowner", "Truck@123"));
            assertEquals("TRANSPORTER", SessionPrefs.getRole());
        } finally {
            token.set(FirebaseInstanceId.getInstance(), kept);
        }
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        // A wrong password goes to the server, so the test waits for the toast the reply produces
        // before reading it.
        LoginActivity activity = typeAndSubmit("fleetowner", "wrong");
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.Incorrect_Username_or_Password), ShadowToast.getTextOfLatestToast());
        // A refused sign-in must leave the session signed out.
        assertFalse(SessionPrefs.isLoggedIn());

        // Empty fields are checked right after the click with no wait, so their toast must come
        // from the screen itself, before any reply.
        typeAndSubmit("", "secret");
        assertEquals(activity.getString(R.string.enter_email), ShadowToast.getTextOfLatestToast());
        typeAndSubmit("fleetowner", "");
        assertEquals(activity.getString(R.string.enter_password), ShadowToast.getTextOfLatestToast());
    }

    /** A call that the server answers at once with HTTP 500 and the given error body. */
    private static Call<ApiResponseModel> failing(String body) {
        // Only enqueue does work. It calls onResponse on the caller's own thread with a 500 reply,
        // so the callback has run by the time enqueue returns.
        return new Call<ApiResponseModel>() {
            public void enqueue(Callback<ApiResponseModel> callback) {
                callback.onResponse(this, Response.error(500, ResponseBody.create(MediaType.get("application/json"), body)));
            }
            // The tests here only use enqueue, so execute is left unusable.
            public Response<ApiResponseModel> execute() { throw new UnsupportedOperationException(); }
            public boolean isExecuted() { return true; }
            public void cancel() { }
            public boolean isCanceled() { return false; }
            // clone returns the same object, and request returns null.
            public Call<ApiResponseModel> clone() { return this; }
            public Request request() { return null; }
        };
    }

    @Test
    public void anErrorReplyReachesTheListenerWhateverItsWordAndNeedsNone() {
        // A one-element array again, so the listener lambda can record the error for the
        // assertion.
        ApiErrorException[] reported = new ApiErrorException[1];
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener((response, error) -> reported[0] = error);
        caller.enqueue(failing("{\"error\":\"Internal Server Error\"}"));
        // Since failing answers synchronously, the error can be checked right after enqueue
        // without waiting.
        assertNotNull(reported[0]);
        // The sign-in screen unregisters a client's device with no listener.
        new RemoteApiCaller().enqueue(failing("{\"error\":\"unauthorized\"}"));
    }

    @Test
    public void oneTimePasswordIsVerifiedResentAndLoginHistorySent() {
        // Fine-location permission is granted before the screen starts, so it can take a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // This account's sign-in leads to the one-time-password dialog rather than straight to
        // HomeActivity.
        LoginActivity activity = typeAndSubmit("acmelogistics", "Client@123");
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled and a fix stamped with the current time is pushed. Its
        // latitude is later found in the login history.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.61);
        fix.setLongitude(77.21);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        // The dialog is found by its fragment tag "otpDialog" once the server's reply has shown
        // it.
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("otpDialog") != null);
        android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("otpDialog")).getDialog();
        // The countdown reads minutes and two-digit seconds.
        TextView countdown = dialog.findViewById(R.id.tv_timer);
        // Right after the dialog opens, the countdown reads between 1:20 and 1:39.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("1:[23]\\d"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(85));
        // After 85 s of looper time the countdown reads 0:00 to 0:09; for example, 1:30 less 85 s
        // leaves 0:05.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("0:0\\d"));

        // Six more seconds pass before Resend is clicked. The "OTP Resent" toast shows the
        // request's reply came back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        dialog.findViewById(R.id.tv_resend_otp).performClick();
        TestBackend.waitFor(() -> "OTP Resent".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) dialog.findViewById(R.id.et_otp)).setText("482913");
        dialog.findViewById(R.id.tv_submit_otp).performClick();
        // Verifying the code stores a Bearer token, yet isLoggedIn stays false until the
        // phone-number result below arrives.
        TestBackend.waitFor(() -> SessionPrefs.getAccessToken().startsWith("Bearer "));
        assertFalse(SessionPrefs.isLoggedIn());

        Intent hint = new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder("+919800000000").build());
        // Delivers a Credential holding a phone number as the result for request code 100.
        activity.onActivityResult(100, Activity.RESULT_OK, hint);
        waitForHome(activity);
        // Only after that result does the screen open HomeActivity and mark the session signed in.
        assertTrue(SessionPrefs.isLoggedIn());
        // The first login-history entry on the server must carry both the simulated fix's latitude
        // and the delivered phone number.
        JsonObject history = server.data().getAsJsonArray("loginHistory").get(0).getAsJsonObject();
        assertTrue(history.toString().contains("28.61"));
        assertTrue(history.toString().contains("+919800000000"));
    }

    @Test
    public void rememberedUserIsOfferedAndFillsItsPassword() throws Exception {
        // The remember box is ticked before submitting, so this user is kept for the next screen.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.CheckBox) first.findViewById(R.id.check_view)).setChecked(true);
        ((AutoCompleteTextView) first.findViewById(R.id.edtUserName)).setText("tempdriver");
        ((EditText) first.findViewById(R.id.edt_password)).setText("Temp@123");
        first.findViewById(R.id.btn_submit).performClick();
        waitForHome(first);

        // clearAll signs out, yet the next screen still offers the name, so the remembered list
        // outlives the session data.
        SessionPrefs.clearAll();
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AutoCompleteTextView username = next.findViewById(R.id.edtUserName);
        // The remembered name is the first entry in the username field's adapter.
        assertEquals("tempdriver", username.getAdapter().getItem(0));
        // Typing a remembered name signs nothing in: it may be the start of another name.
        username.setText("tempdriver");
        assertEquals("", ((EditText) next.findViewById(R.id.edt_password)).getText().toString());
        // Picking it from the list fills its password and signs in.
        username.showDropDown();
        // AutoCompleteTextView keeps its popup in the private mPopup field. Clicking item 0 there
        // goes through the list's item-click path rather than plain text input.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(username)).performItemClick(0);
        assertEquals("Temp@123", ((EditText) next.findViewById(R.id.edt_password)).getText().toString());
        waitForHome(next);
    }
}
