/*
 * Drives the engine-lock screen under Robolectric against the in-process test backend. Each test
 * signs in, builds LockActivity from the extras made by lockIntent, and taps the lock button. The
 * LOCK_FROM_API extra chooses the path: a server command, checked by its reply toast and the
 * status text, or an SMS intent, checked by reading back the next started activity. The first test
 * then follows the history button into LockHistoryActivity. The last signs in a user whose lock
 * asks for a password in a dialog first.
 */
package com.renlavel.gps.tracker.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.lock.LockHistoryActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Engine lock by server or SMS, password check, and the lock history. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    @Before
    public void setUp() {
        // Started in every test before signIn and before any activity is built, since the lock and
        // history screens talk to it.
        TestBackend.start();
        // Robolectric plays no audio; give the lock sounds a length so MediaPlayer.create works.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** The extras the vehicle sheet and the live map put for the lock screen. */
    private Intent lockIntent(String id, String no, String deviceType, boolean viaServer, String sim) {
        // IS_LOCK is always false here, so each screen opens unlocked; the first test checks that
        // status text before tapping.
        return new Intent(RuntimeEnvironment.getApplication(), LockActivity.class)
                .putExtra(IntentExtras.VEHICLE_ID, id)
                .putExtra(IntentExtras.VEHICLE_NO, no)
                .putExtra(IntentExtras.TYPE, deviceType)
                .putExtra(IntentExtras.LOCK_FROM_API, viaServer)
                .putExtra(IntentExtras.IS_LOCK, false)
                .putExtra(IntentExtras.SIM_NO, sim);
    }

    @Test
    public void serverLockShowsReplyAndStateAndHistoryListsIt() {
        TestBackend.signIn("fleetowner", "Truck@123");
        // veh-1003 with LOCK_FROM_API true sends the cut-off through the server rather than by
        // SMS.
        LockActivity lock = Robolectric.buildActivity(LockActivity.class,
                lockIntent("veh-1003", "KA01EF9012", "LK-G400", true, "9876500003")).setup().get();
        TextView status = lock.findViewById(R.id.tv_status);
        // The status text carries a leading space before the string resource, so the expected
        // value adds it too.
        assertEquals(" " + lock.getString(R.string.vehicle_unlock), status.getText().toString());

        lock.findViewById(R.id.btn_lock).performClick();
        // The server call does not finish inside performClick, so the test polls until the reply
        // toast with the vehicle number appears.
        TestBackend.waitFor(() -> "Cut off command sent to KA01EF9012".equals(ShadowToast.getTextOfLatestToast()));
        // Only after that reply does the status switch to the locked string.
        assertEquals(" " + lock.getString(R.string.vehicle_lock), status.getText().toString());

        // History opens for the same vehicle and lists the server's events, newest first.
        lock.findViewById(R.id.btn_history).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back and the history screen is built from it by hand.
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(LockHistoryActivity.class.getName(), next.getComponent().getClassName());
        LockHistoryActivity history = Robolectric.buildActivity(LockHistoryActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.lock_history_recycler_view);
        // Waits for the server's three history events for this vehicle to reach the adapter.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Row 0 holds the newest event and must show the vehicle number passed in.
        TextView firstNo = list.getChildAt(0).findViewById(R.id.lock_vehicle_no);
        assertEquals("KA01EF9012", firstNo.getText().toString());
    }

    @Test
    public void smsLockIsComposedForTheDeviceType() {
        TestBackend.signIn("fleetowner", "Truck@123");
        // Coban with LOCK_FROM_API false makes the tap compose an SMS instead of a server call.
        LockActivity lock = Robolectric.buildActivity(LockActivity.class,
                lockIntent("veh-1004", "DL3CGH3456", "Coban", false, "9876500004")).setup().get();
        lock.findViewById(R.id.btn_lock).performClick();
        Intent sms = shadowOf(lock).getNextStartedActivity();
        // The SMS goes to the SIM number from the extras as an smsto: URI, with the
        // device-specific command in the sms_body extra.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9876500004", sms.getDataString());
        assertEquals("stop123456", sms.getStringExtra("sms_body"));
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneIsNotStoredPlain() {
        // Unlike fleetowner in the tests above, this user gets a password dialog before the lock
        // is sent.
        TestBackend.signIn("lockguard", "Guard@123");
        LockActivity lock = Robolectric.buildActivity(LockActivity.class,
                lockIntent("veh-1004", "DL3CGH3456", "Coban", false, "9876500004")).setup().get();
        lock.findViewById(R.id.btn_lock).performClick();
        // Idling the main looper lets the dialog fragment commit so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) lock.getSupportFragmentManager().findFragmentByTag("passwordview");
        ((EditText) dialog.getDialog().findViewById(R.id.et_password)).setText("not-it");
        dialog.getDialog().findViewById(R.id.btn_password_ok).performClick();
        assertEquals("password wrong", ShadowToast.getTextOfLatestToast());
        // A wrong password only shows a toast; no SMS intent is started.
        assertNull(shadowOf(lock).getNextStartedActivity());

        // The session keeps no plain password, and the right one still sends the lock.
        assertFalse(lock.getSharedPreferences("wedding_pref", 0).getAll().toString().contains("Guard@123"));
        // A second tap shows the password dialog again, so it is found by tag once more after
        // idling.
        lock.findViewById(R.id.btn_lock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (DialogFragment) lock.getSupportFragmentManager().findFragmentByTag("passwordview");
        ((EditText) dialog.getDialog().findViewById(R.id.et_password)).setText("Guard@123");
        dialog.getDialog().findViewById(R.id.btn_password_ok).performClick();
        // With the right password the SMS intent is started.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(lock).getNextStartedActivity().getAction());
    }
}
