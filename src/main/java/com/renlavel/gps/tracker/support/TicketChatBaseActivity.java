/*
 * Shared logic for the ticket chat. It reads the ticket ID and user type from the intent, loads
 * the ticket's messages through TicketDetailApi and shows them in a message adapter chosen by that
 * type. It also drives speech input: once mic permission is granted, SpeechRecognizer results are
 * written into the message field and recognition errors appear as toasts. The subclass must
 * inflate binding and call setupSpeechRecognizer before the mic is used; loadTicketDetail shows
 * the loader and onTicketDetailResponse hides it.
 */
package com.renlavel.gps.tracker.support;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.TicketChatBinding;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.PermissionUtil;

import java.util.ArrayList;

class TicketChatBaseActivity extends BaseActivity implements TicketDetailCallback, RecognitionListener, PermissionUtil.MicPermissionListener {
    TicketDetailApi ticketDetailApi;
    TicketChatBinding binding;
    String ticketId;
    String userType;
    BaseMessageAdapter messageAdapter;

    SpeechRecognizer speechRecognizer;
    Intent recognizerIntent;

    @Override
    public void onTicketDetailResponse(ApiResponseModel<TicketDetailData> response, ApiErrorException exp) {
        // The loader is hidden first, so it clears on both success and failure.
        progressLoader.hide();
        if (exp == null) {
            TicketDetailData ticketDetail = response.data;
            messageAdapter.setMessages(ticketDetail.getTicketDescriptionData());
            // Scrolls to the last message, and the guard avoids asking for position -1 on an empty
            // chat. Example: 4 messages scroll to position 3.
            if (messageAdapter.getItemCount() > 0) {
                binding.chatRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
            }
        } else {
            handleError(exp);
        }
    }

    void loadTicketDetail(){
        progressLoader.showInActivity();
        ticketDetailApi.fetchTicketDetail(ticketId);
    }

    /**
     * Asks for one free-form result in US English, so onResults normally gets a single match.
     */
    public void setupSpeechRecognizer() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
    }

    /**
     * Passes the text as given; the send button has already trimmed it.
     */
    public void sendMessage(String msg) {
        ticketDetailApi.replyToTicket(ticketId, msg);
    }

    @Override
    public void onMicPermissionResult(boolean granted) {
        if (granted) {
            speechRecognizer.startListening(recognizerIntent);
        }
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ticketId = getIntent().getStringExtra(IntentExtras.TICKET_ID);
        userType = getIntent().getStringExtra(IntentExtras.TICKET_TYPE);
        // "support" chats use TicketMessageAdapter, and any other type, including "client", uses
        // ClientMessageAdapter. The TICKET_TYPE extra must be present, since equals is called on
        // it.
        messageAdapter = userType.equals("support") ? new TicketMessageAdapter(this) : new ClientMessageAdapter(this);
        ticketDetailApi = new TicketDetailApi(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ticket_chat_activity_menu, menu);
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recognizer. The null check covers an activity that never ran
        // setupSpeechRecognizer.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onError(int error) {
        String mostrecentErrorText;
        // Maps each SpeechRecognizer error code to a short message; unknown codes get a retry
        // prompt.
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                mostrecentErrorText = "Audio recording error";
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                mostrecentErrorText = "Client side error";
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                mostrecentErrorText = "Insufficient permissions";
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                mostrecentErrorText = "Network error";
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                mostrecentErrorText = "Network timeout";
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                mostrecentErrorText = "No match";
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                mostrecentErrorText = "RecognitionService busy";
                break;
            case SpeechRecognizer.ERROR_SERVER:
                mostrecentErrorText = "error from server";
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                mostrecentErrorText = "No speech input";
                break;
            default:
                mostrecentErrorText = "Didn't understand, please try again.";
                break;
        }

        Toast.makeText(this, mostrecentErrorText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

    /**
     * Whichever menu item is selected, the ticket's messages are reloaded.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        loadTicketDetail();
        return true;
    }

    @Override
    public void onPartialResults(Bundle partialResults) {

    }

    @Override
    public void onReadyForSpeech(Bundle params) {

    }

    @Override
    public void onResults(Bundle results) {
        // Each match is followed by a space, so a single result "check status" becomes "check
        // status ", and the send button trims it.
        ArrayList matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

        StringBuilder text = new StringBuilder();
        for (Object result : matches) {
            text.append(result).append(" ");
        }

        // Replaces any typed text rather than appending to it.
        binding.etMsg.setText(text);
    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }
}
