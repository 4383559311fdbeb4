/*
 * Covers subscriptions, payment, pay online, the vault and maintenance alerts against the test
 * server. Each test builds activities or dialogs with Robolectric, drives their views, and checks
 * the server's JSON, toasts or intents read from shadows; those intents build the next screen, so
 * flows cross activities as the app would. Vault uploads write under a temporary folder named by
 * the s3.root system property, which tearDown clears after every test. Gallery, a content provider
 * backed by a static file, serves picked images the way a gallery app would.
 */
package com.renlavel.gps.tracker.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.announcement.AnnouncementDetailFragment;
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.payment.PaymentActivity;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.subscription.SubscriptionActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.renlavel.gps.tracker.vault.VaultActivity;
import com.renlavel.gps.tracker.vault.VaultImageUploadActivity;
import com.renlavel.gps.tracker.vault.VaultItemDetailActivity;
import com.renlavel.gps.tracker.view.PayOnlineActivity;
import com.trackntalk.gps.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.FleetServer;

/** Subscription due dates, payment, pay online, the vault and service alerts. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionVaultServiceTest {
    /**
     * Per-test folder, deleted by JUnit after each test, holding the storage root and the picked
     * images.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FleetServer server;

    @Before
    public void setUp() {
        // Fresh backend per test whose data() JSON reflects every save.
        server = TestBackend.start();
        TestBackend.signIn("fleetowner", "Truck@123");
        // Two vehicles mapped number to id, as the vehicle list would store them.
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"veh-1001\",\"MH14CD5678\":\"veh-1002\"}");
    }

    @org.junit.After
    public void tearDown() {
        // The storage replacement's folder is a JVM-wide setting: leave none behind for other tests.
        System.clearProperty("s3.root");
    }

    @Test
    public void subscriptionDueDatesFromServer() {
        SubscriptionActivity s = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        com.evrencoskun.tableview.TableView table = s.findViewById(R.id.content_container);
        // Cell items are null until the table's data arrives, so both null and size are checked; 2
        // rows means both vehicles loaded.
        TestBackend.waitFor(() -> table.getAdapter().getCellItems() != null && table.getAdapter().getCellItems().size() == 2);
        // Sorted by due date: MH12AB1234 (in 5 days) before MH14CD5678 (in 20 days).
        assertEquals("MH12AB1234", ((com.renlavel.gps.tracker.model.Cell) table.getAdapter().getCellItems().get(0).get(0)).getmData());
        assertEquals("MH14CD5678", ((com.renlavel.gps.tracker.model.Cell) table.getAdapter().getCellItems().get(1).get(0)).getmData());
    }

    @Test
    public void payNowOpensCheckoutWhichEndsUnpaid() {
        // A payload without the buyer's name (5 fields) must still open checkout.
        String payload = Base64.encodeToString("50000&Fleet plan&Yearly&order_77&rzp_key_1".getBytes(), Base64.NO_WRAP);
        // Built by Gson from JSON, so the fields are set the way a server reply would set them.
        AnnouncementAllocationDetailData ann = new Gson().fromJson("{\"id\":\"ann-9\",\"messageTitle\":\"Payment due\","
                + "\"messageType\":\"RAZORPAY_MODE\",\"messageBody\":\"" + payload + "\"}", AnnouncementAllocationDetailData.class);
        ProfileActivity host = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AnnouncementDetailFragment f = AnnouncementDetailFragment.newInstance(ann);
        f.show(host.getSupportFragmentManager(), "announcement");
        // The dialog's views exist only after the looper runs the show transaction.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        f.getDialog().findViewById(R.id.btn_payment).performClick();
        // The payment button only starts PaymentActivity; that intent, with its extras, builds the
        // activity below.
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());

        // Clears the last recorded checkout options so getLastOptions reflects only this payment.
        Checkout.reset();
        PaymentActivity p = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        JSONObject options = Checkout.getLastOptions();
        assertNotNull("checkout opened", options);
        // Amount and order id from the payload reach the checkout options unchanged.
        assertEquals("50000", options.optString("amount"));
        assertEquals("order_77", options.optString("order_id"));
        // Idling delivers the checkout result; it ends unpaid, so the cancel toast shows and the
        // activity stays open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        // No payment verification may reach the server; a missing payments array also passes.
        assertFalse("no verification sent", server.data().has("payments") && server.data().getAsJsonArray("payments").size() > 0);
    }

    @Test
    public void payOnlineOpensItsPage() {
        PayOnlineActivity a = Robolectric.buildActivity(PayOnlineActivity.class).setup().get();
        // The shadow WebView records the URL loaded during setup.
        assertEquals("https://payments.example/pay.php", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Serves one picked image from the test's folder, as the gallery would. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates reads the file the test chose; it
         * must be assigned before each pick's result is delivered.
         */
        static File file;

        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query with one row holding the current file's name and byte size, whatever
         * the URI or selection; a null file throws.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[]{file.getName(), file.length()});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Insert, delete and update are no-ops returning null or 0.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a real 4 by 4 PNG, creating parent folders first; the stream closes even if compress
     * throws.
     */
    private static void png(File f) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * First vault record on the server, read again on each call so waits see new uploads.
     */
    private JsonObject vault() {
        return server.data().getAsJsonArray("vaults").get(0).getAsJsonObject();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real PNG encode/decode for the picked and cropped image
    public void vaultTilesDownloadOpenAndUpload() throws IOException {
        // Storage root for uploads, set as a system property that tearDown removes.
        File s3 = tmp.newFolder("s3");
        System.setProperty("s3.root", s3.getPath());
        // The vehicle id and number extras choose which vault loads; the same intent builds the
        // second screen later.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VaultActivity.class)
                .putExtra(IntentExtras.VEHICLE_ID, "veh-1001").putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234");
        VaultActivity v = Robolectric.buildActivity(VaultActivity.class, i).setup().get();
        RecyclerView grid = v.findViewById(R.id.grid_recyclerview);
        // Pollution, insurance, the "other" permit and the plus tile.
        TestBackend.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Rows exist only after layout, so the grid is laid out before tiles are read by position.
        DriversTest.laidOut(grid);
        // The shipped pictures download; Picasso batches its replies on a delay, so the clock is
        // moved on while waiting for the titles.
        titlesShow(grid, "Pollution", "Insurance", "permit.png");

        // Child 1 is the Insurance tile; its click starts the detail screen.
        grid.getChildAt(1).performClick();
        Intent detail = shadowOf(v).getNextStartedActivity();
        assertEquals(VaultItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Built from the tile's intent, so the title it shows comes from those extras.
        Activity d = Robolectric.buildActivity(VaultItemDetailActivity.class, detail).setup().get();
        assertEquals("Insurance", ((TextView) d.findViewById(R.id.tv_detail)).getText().toString());

        // Upload: the plus tile, pick, crop, stored in the bucket and recorded in the vault.
        grid.getChildAt(3).findViewById(R.id.iv_plus).performClick();
        // The plus tile's iv_plus, at child 3, started the upload screen read here.
        Intent upload = shadowOf(v).getNextStartedActivity();
        VaultImageUploadActivity u = Robolectric.buildActivity(VaultImageUploadActivity.class, upload).setup().get();
        // The upload screen starts a picker for a result on create; that request intent is reused
        // to deliver the picked result.
        Intent pick = shadowOf(u).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        u.findViewById(R.id.btn_show_cropped).performClick();   // before a pick: nothing to upload
        assertFalse(u.isFinishing());
        Gallery.file = tmp.newFile("rc_front.png");
        png(Gallery.file);
        // Registers Gallery under the test.gallery authority so the content URI below resolves to
        // it for the name and size query.
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        Uri picked = Uri.parse("content://test.gallery/1");
        // Registers the file's bytes so opening the URI returns its contents.
        shadowOf(u.getContentResolver()).registerInputStream(picked, new java.io.FileInputStream(Gallery.file));
        // Delivers RESULT_OK with the picked URI, as if the user chose it.
        shadowOf(u).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        u.findViewById(R.id.btn_show_cropped).performClick();
        TestBackend.waitFor(() -> vault().getAsJsonArray("other").toString().contains("rc_front.png"));
        // Stored under tb-image/fleetowner/ with the picked file's display name.
        assertTrue(new File(s3, "tb-image/fleetowner/rc_front.png").isFile());

        // A new vault screen from the same intent reloads from the server, now with five tiles.
        VaultActivity again = Robolectric.buildActivity(VaultActivity.class, i).setup().get();
        RecyclerView grid2 = again.findViewById(R.id.grid_recyclerview);
        TestBackend.waitFor(() -> grid2.getAdapter().getItemCount() == 5);
        DriversTest.laidOut(grid2);
        titlesShow(grid2, "Pollution", "Insurance", "permit.png", "rc_front.png");

        // Two more picks, the second uploaded before the first is done: the first one's name is
        // recorded too.
        for (String name : new String[]{"a.png", "b.png"}) {
            // Each pick gets a new Gallery file and URI; the clicks follow one another with no
            // wait, so the second upload starts before the first reply.
            Gallery.file = tmp.newFile(name);
            png(Gallery.file);
            Uri next = Uri.parse("content://test.gallery/" + name);
            shadowOf(u.getContentResolver()).registerInputStream(next, new java.io.FileInputStream(Gallery.file));
            shadowOf(u).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(next));
            u.findViewById(R.id.btn_show_cropped).performClick();
        }
        // Only a.png is waited for: the first pick's name must still be recorded despite the
        // second upload.
        TestBackend.waitFor(() -> vault().getAsJsonArray("other").toString().contains("a.png"));
    }

    /**
     * Each poll advances the main looper by 250 ms, then compares child t's title with titles[t];
     * any mismatch returns false so the wait polls again. Titles are matched by child position, so
     * the grid must already be laid out.
     */
    private static void titlesShow(RecyclerView grid, String... titles) {
        TestBackend.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            for (int t = 0; t < titles.length; t++) {
                if (!titles[t].equals(((TextView) grid.getChildAt(t).findViewById(R.id.grid_item_title)).getText().toString())) return false;
            }
            return true;
        });
    }

    /**
     * Counts server alerts for a vehicle ouid; the tests count ou-1001, the ouid veh-1001's alerts
     * are stored under.
     */
    private int alertsOnServer(String ouid) {
        int n = 0;
        for (JsonElement s : server.data().getAsJsonArray("serviceAlerts")) {
            if (ouid.equals(s.getAsJsonObject().get("vehicleOuid").getAsString())) n++;
        }
        return n;
    }

    /**
     * Finds an alert by serviceEntityId, or returns null.
     */
    private JsonObject serviceOnServer(String id) {
        for (JsonElement s : server.data().getAsJsonArray("serviceAlerts")) {
            if (id.equals(s.getAsJsonObject().get("serviceEntityId").getAsString())) return s.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void serviceAlertsListAddEditDeleteAndUndo() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MaintenanceAlertActivity.class)
                .putExtra(IntentExtras.VEHICLE_ID, "veh-1001").putExtra(IntentExtras.VEHICLE_NO, "MH12AB1234");
        org.robolectric.android.controller.ActivityController<MaintenanceAlertActivity> controller = Robolectric.buildActivity(MaintenanceAlertActivity.class, i).setup();
        MaintenanceAlertActivity m = controller.get();
        RecyclerView list = m.findViewById(R.id.maintenance_alert_recycler_view);
        // Two seeded alerts mark the list as loaded.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Add: the FAB opens a new alert for this vehicle; its dates start as today. Its row shows
        // the chosen type's name, though the app sends only the code.
        m.findViewById(R.id.maintenance_fab).performClick();
        // The FAB's add dialog is looked up by its tag once the looper has idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment add = (DialogFragment) m.getSupportFragmentManager().findFragmentByTag("fragment_maintenance");
        // The dialog title is the vehicle number from the intent.
        assertEquals("MH12AB1234", ((TextView) add.getDialog().findViewById(R.id.filter_title)).getText().toString());
        // A service alert with the odometer left empty asks for a number and is not saved.
        ((android.widget.Spinner) add.getDialog().findViewById(R.id.spnr_type)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Type position 2, chosen above, needs an odometer number; with the field empty OK sets an
        // error on it and the dialog stays open.
        add.getDialog().findViewById(R.id.filter_report_ok).performClick();
        assertTrue(add.getDialog().isShowing());
        assertEquals(m.getString(R.string.enter_in_number_format),
                String.valueOf(((EditText) add.getDialog().findViewById(R.id.tv_odometer)).getError()));
        ((android.widget.Spinner) add.getDialog().findViewById(R.id.spnr_type)).setSelection(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With position 3, OK saves; both the list and the server reach 3 alerts.
        add.getDialog().findViewById(R.id.filter_report_ok).performClick();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, alertsOnServer("ou-1001"));

        // Edit the service alert: its stored last-service date stays, the odometer changes.
        DriversTest.laidOut(list);
        // Collects each row's type text and keeps the row that shows "Service"; rows were laid out
        // just above so children exist.
        View serviceRow = null;
        java.util.List<String> types = new java.util.ArrayList<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            types.add(((TextView) list.getChildAt(r).findViewById(R.id.type)).getText().toString());
            if ("Service".equals(types.get(r))) serviceRow = list.getChildAt(r);
        }
        assertTrue(types.toString(), types.contains("Road Tax"));
        // The stored last-service date, compared with the edit form and again after saving.
        String lastService = serviceOnServer("svc-2").get("lastServiceDate").getAsString();
        // Taps the row's foreground view, which opens the edit dialog.
        serviceRow.findViewById(R.id.view_foreground).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment edit = (DialogFragment) m.getSupportFragmentManager().findFragmentByTag("fragment_maintenance");
        assertEquals(lastService, ((TextView) edit.getDialog().findViewById(R.id.tv_last_date)).getText().toString());
        ((EditText) edit.getDialog().findViewById(R.id.tv_odometer)).setText("84500");
        // Odometer 84500 reaching the server marks the save as done.
        edit.getDialog().findViewById(R.id.filter_report_ok).performClick();
        TestBackend.waitFor(() -> serviceOnServer("svc-2").get("lastOdometerReading").getAsInt() == 84500);
        assertEquals(lastService, serviceOnServer("svc-2").get("lastServiceDate").getAsString());
        // The save's reply reloads the list; the loader hides when that reload is in.
        TestBackend.waitFor(() -> m.findViewById(R.id.rl_progress_layout).getVisibility() == View.GONE);

        // Swipe-delete with undo keeps it; without undo the delete is sent.
        DriversTest.laidOut(list);
        // Calls onSwiped directly rather than by gesture; the row is removed locally at once, 3 to
        // 2.
        m.onSwiped(list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.LEFT, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View snack = m.findViewById(com.google.android.material.R.id.snackbar_action);
        // Undo puts the row back without waiting on the server.
        snack.performClick();
        assertEquals(3, list.getAdapter().getItemCount());
        DriversTest.laidOut(list);
        // Swiping again without undo lets the delete go out; the server's count drops from 3 to 2.
        m.onSwiped(list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.LEFT, 0);
        TestBackend.waitFor(() -> alertsOnServer("ou-1001") == 2);

        // A new alert's dialog still saves once the screen is turned.
        m.findViewById(R.id.maintenance_fab).performClick();
        // The FAB is clicked and then the activity recreated; the dialog is looked up on the new
        // activity, so the save must come from the restored fragment.
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("fragment_maintenance");
        add.getDialog().findViewById(R.id.filter_report_ok).performClick();
        // Back to 3 alerts confirms the restored dialog saved.
        TestBackend.waitFor(() -> alertsOnServer("ou-1001") == 3);
    }
}
