/*
 * Robolectric tests drive the ticket list screen, the raise-ticket dialog and the ticket chat
 * against an in-process FleetServer. Each test signs in and builds an activity with intent extras.
 * It waits for a RecyclerView adapter to reach a known count, then acts through clicks or by
 * calling activity callbacks directly. It checks both the on-screen text and the server's JSON
 * data. The server field, set in setUp, is shared with helpers that read server.data() or change
 * it directly, so assertions see exactly what the screens sent or received.
 */
package com.renlavel.gps.tracker.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TestBackend;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity;
import com.renlavel.gps.tracker.support.TicketChatActivity;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;
import com.trackntalk.gps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import backend.FleetServer;

/** Ticket lists, raising a ticket, and the ticket chat. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    /**
     * Handle to the backend that TestBackend.start returns, replaced in every setUp; serverStatus
     * and the tests read and edit its JSON through data().
     */
    private FleetServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // A one-entry vehicle-number-to-id map is stored as raw JSON before any activity is built,
        // so screens that read it from SessionPrefs find it.
        SessionPrefs.saveKeyAndOuid("{\"MH12AB1234\":\"veh-1001\"}");
    }

    /** The client normally confirms an OTP; the test account skips it. */
    private void signInClient() {
        // Clears phAuth on the second users entry (index 1) in the server data; it must happen
        // before signIn so the sign-in sees the changed flag.
        server.data().getAsJsonArray("users").get(1).getAsJsonObject().addProperty("phAuth", false);
        TestBackend.signIn("acmelogistics", "Client@123");
    }

    private RaisedAnsweredTicketsActivity open(String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RaisedAnsweredTicketsActivity.class)
                .putExtra(IntentExtras.TICKET_TYPE, type);
        // setup() runs the activity through create, start and resume, so its load request has
        // already been issued when this returns.
        return Robolectric.buildActivity(RaisedAnsweredTicketsActivity.class, i).setup().get();
    }

    /**
     * Casts without checking, so the id must name a TextView or a subclass, or a
     * ClassCastException is thrown.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static TicketDetailData ticket(String id) {
        // Only the id is set from the JSON; the complete and delete callbacks below are given
        // nothing but this id.
        return new Gson().fromJson("{\"id\":\"" + id + "\"}", TicketDetailData.class);
    }

    /**
     * Scans the server's tickets array in order; it returns null when no ticket has the id, which
     * is how the delete check proves removal.
     */
    private String serverStatus(String id) {
        for (JsonElement t : server.data().getAsJsonArray("tickets")) {
            if (id.equals(t.getAsJsonObject().get("id").getAsString())) return t.getAsJsonObject().get("status").getAsString();
        }
        return null;
    }

    @Test
    public void answeredListCountsFilterCopyOpenCompleteReopenDelete() {
        signInClient();
        RaisedAnsweredTicketsActivity a = open("answeredtickets");
        RecyclerView list = a.findViewById(R.id.ticketDetail_recyler_veiw);
        // Counters are read only after the list holds both tickets, so they reflect the loaded
        // data rather than initial layout text.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Worked counts for the two answered tickets: all 2, enquire 1, response 1, complete 0.
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.tv_all));
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_enquire));
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_response));
        assertEquals("0", text(a.getWindow().getDecorView(), R.id.tv_complete));

        // Filtering to responses leaves one row, tkt-1.
        a.findViewById(R.id.btn_response).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // DriversTest.laidOut lays the list out so that row views exist and getChildAt(0) is not
        // null.
        View row = DriversTest.laidOut(list).getChildAt(0);
        assertEquals("tkt-1", text(row, R.id.tv_ticket_id));
        // A long click copies the ticket id to the clipboard, read back as the first clip item.
        row.performLongClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tkt-1", cm.getPrimaryClip().getItemAt(0).getText().toString());
        row.performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(TicketChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("tkt-1", chat.getStringExtra(IntentExtras.TICKET_ID));

        // The callbacks are called directly with the ticket built by ticket(). Completing tkt-1
        // sets it to Closed on the server and raises the complete counter to 1.
        a.onCompleteTicket(ticket("tkt-1"));
        TestBackend.waitFor(() -> "1".equals(text(a.getWindow().getDecorView(), R.id.tv_complete)));
        assertEquals("Closed", serverStatus("tkt-1"));
        // Reopening sets tkt-1 back to Pending, and it then counts under enquire, taking that
        // counter from 1 to 2.
        a.onReopenTicket("tkt-1");
        TestBackend.waitFor(() -> "2".equals(text(a.getWindow().getDecorView(), R.id.tv_enquire)));
        assertEquals("Pending", serverStatus("tkt-1"));
        // Deleting tkt-2 removes it from the server and drops the list to one row, so serverStatus
        // returns null.
        a.onDeleteTicket(ticket("tkt-2"));
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(null, serverStatus("tkt-2"));
    }

    @Test
    public void raiseTicketNeedsProfileAndDescriptionThenListsIt() {
        // Signs in as the transporter account, which needs no phAuth change.
        TestBackend.signIn("fleetowner", "Truck@123");
        RaisedAnsweredTicketsActivity a = open("raisedtickets");
        RecyclerView list = a.findViewById(R.id.ticketDetail_recyler_veiw);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A raised ticket opens its chat as the client.
        DriversTest.laidOut(list).getChildAt(0).performClick();
        // A row of the raised list starts the chat with TICKET_TYPE "client".
        assertEquals("client", shadowOf(a).getNextStartedActivity().getStringExtra(IntentExtras.TICKET_TYPE));

        a.findViewById(R.id.btn_raise_ticket).performClick();
        // Idling the main looper lets the dialog fragment's show transaction run before it is
        // looked up by its "raise ticket" tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment form = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("raise ticket");
        // The dialog's root view is taken from its submit button, so later lookups search the
        // whole dialog window.
        View root = form.getDialog().findViewById(R.id.btn_submit).getRootView();
        // Submitting with an empty description only shows the toast; no request is made and no
        // activity starts.
        root.findViewById(R.id.btn_submit).performClick();
        assertEquals("Enter description", ShadowToast.getTextOfLatestToast());

        // Without a stored profile the user is sent to it.
        String profile = SessionPrefs.getUserProfileData();
        // With the stored profile cleared, a submit that has a description starts ProfileActivity
        // instead of sending the ticket.
        SessionPrefs.saveUserProfileData(null);
        ((EditText) root.findViewById(R.id.et_description)).setText("GPS shows wrong speed");
        root.findViewById(R.id.btn_submit).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The profile is restored from the copy taken at the start of the test, so the next submit
        // goes through.
        SessionPrefs.saveUserProfileData(profile);
        root.findViewById(R.id.btn_submit).performClick();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(a.getString(R.string.ticket_raised), ShadowToast.getTextOfLatestToast());
        // The new ticket is the third entry in the server's tickets array, and it carries the
        // typed description and the phone number the screen attached.
        JsonObject sent = server.data().getAsJsonArray("tickets").get(2).getAsJsonObject();
        assertEquals("GPS shows wrong speed", sent.get("description").getAsString());
        assertEquals("9800000001", sent.get("phoneNo").getAsString());
    }

    @Test
    public void clientSeesClientAndTransporterChoices() {
        signInClient();
        // Both username sets are filled before the form is shown, and the form then shows the
        // client and transporter spinners.
        SessionPrefs.setClientUsernames(new HashSet<>(Arrays.asList("acmelogistics")));
        SessionPrefs.setTransporterUsernames(new HashSet<>(Arrays.asList("fleetowner")));
        RaisedAnsweredTicketsActivity a = open("raisedtickets");
        // The fragment is shown directly under the same tag the raise button uses, rather than
        // through the button.
        com.renlavel.gps.tracker.support.RaiseTicketFragment.newInstance().show(a.getSupportFragmentManager(), "raise ticket");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment form = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("raise ticket");
        assertEquals(View.VISIBLE, form.getDialog().findViewById(R.id.spnr_client).getVisibility());
        assertEquals(View.VISIBLE, form.getDialog().findViewById(R.id.spnr_transporter).getVisibility());
    }

    @Test
    public void chatShowsRepliesRefreshesAndDictates() {
        TestBackend.signIn("fleetowner", "Truck@123");
        // RECORD_AUDIO is granted up front so the mic click below goes straight to speech
        // recognition.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TicketChatActivity.class)
                .putExtra(IntentExtras.TICKET_TYPE, "client").putExtra(IntentExtras.TICKET_ID, "tkt-1");
        TicketChatActivity chat = Robolectric.buildActivity(TicketChatActivity.class, i).setup().get();
        RecyclerView messages = chat.findViewById(R.id.chat_recycler_view);
        // The chat for tkt-1 starts with two messages loaded from the server.
        TestBackend.waitFor(() -> messages.getAdapter().getItemCount() == 2);

        ((EditText) chat.findViewById(R.id.et_msg)).setText("Wiring checked, still offline");
        // Sending adds the typed text as the third row, at index 2.
        chat.findViewById(R.id.tv_btn_send).performClick();
        TestBackend.waitFor(() -> messages.getAdapter().getItemCount() == 3);
        View last = DriversTest.laidOut(messages).getChildAt(2);
        assertEquals("Wiring checked, still offline", text(last, R.id.tv_msg));

        // Another reply arrives on the server; refresh fetches it.
        JsonObject reply = new JsonObject();
        reply.addProperty("added", "now");
        reply.addProperty("message", "We will call you");
        reply.addProperty("userMsg", false);
        // A reply is appended to the first ticket's ticketDescriptionData on the server, and the
        // screen does not show it until a refresh.
        server.data().getAsJsonArray("tickets").get(0).getAsJsonObject().getAsJsonArray("ticketDescriptionData").add(reply);
        // The refresh menu item reloads the thread, which takes the message count from 3 to 4.
        chat.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        TestBackend.waitFor(() -> messages.getAdapter().getItemCount() == 4);

        chat.findViewById(R.id.btn_mic).performClick();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("please send technician")));
        // Clicking the mic creates a SpeechRecognizer; its shadow is fetched so results can be
        // delivered by hand.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        recognizer.triggerOnResults(results);
        // The recognized phrase is written with a trailing space, and nothing else is in the
        // field, so sending earlier left it empty.
        assertEquals("please send technician ", ((EditText) chat.findViewById(R.id.et_msg)).getText().toString());
    }
}
