/*
 * Shared base for ticket list screens: it reads listType from the intent, requests the raised or
 * answered list through TicketActionDispatcher and handles each reply the dispatcher sends back.
 * Every reply hides the progress loader. List replies hand the tickets to the adapter and to
 * updateTicketCounts, while delete, complete, raise and reopen replies show a toast and reload the
 * list. Subclasses must create adapter in their onCreate before any list reply arrives.
 */
package com.renlavel.gps.tracker.support;

import android.os.Bundle;
import android.widget.Toast;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.util.IntentExtras;

import java.util.List;

abstract class TicketListBaseActivity extends BaseActivity implements TicketResponseCallback, RaiseTicketFragment.TicketSubmitListener {

    TicketActionDispatcher dispatcher;
    BaseTicketAdapter adapter;
    String listType;

    /**
     * Receives the same list the adapter was just given through setTickets.
     */
    abstract void updateTicketCounts(List<TicketDetailData> tickets);

    @Override
    public void onTicketSubmit(TicketDetailData ticket) {
        progressLoader.showInActivity();
        dispatcher.raiseTicket(ticket);
    }

    @Override
    public void onDeleteResponse(ApiResponseModel responseModel, ApiErrorException exp) {
        // On success the list is fetched again, so the deleted ticket drops out and the counts
        // update.
        progressLoader.hide();
        if (exp == null) {
            Toast.makeText(this, getResources().getString(R.string.ticket_deleted), Toast.LENGTH_SHORT).show();
            loadTickets();
        } else {
            handleError(exp);
        }
    }

    /**
     * Only "raisedtickets" fetches raised tickets; any other value fetches answered tickets. The
     * loader shown here is hidden by the matching response callback.
     */
    void loadTickets() {
        if (listType.equals("raisedtickets")) {
            dispatcher.fetchRaisedTickets();
        } else {
            dispatcher.fetchAnsweredTickets();
        }

        progressLoader.showInActivity();
    }

    @Override
    public void onCompleteResponse(ApiResponseModel responseModel, ApiErrorException exp) {
        progressLoader.hide();
        if (exp == null) {
            Toast.makeText(this, getResources().getString(R.string.ticket_completed), Toast.LENGTH_SHORT).show();
            loadTickets();
        } else {
            handleError(exp);
        }
    }

    @Override
    public void onRaisedTicketsResponse(ApiResponseModel responseModel, ApiErrorException exp) {
        progressLoader.hide();
        if (exp == null) {
            // The untyped response data is used as the ticket list for both the adapter and the
            // counts.
            List<TicketDetailData> tickets = (List<TicketDetailData>) responseModel.data;
            adapter.setTickets(tickets);
            updateTicketCounts(tickets);
        } else {
            handleError(exp);
        }
    }

    @Override
    public void onRaiseTicketResponse(ApiResponseModel responseModel, ApiErrorException exp) {
        progressLoader.hide();
        progressLoader.hide();
        if (exp == null) {
            Toast.makeText(this, getResources().getString(R.string.ticket_raised), Toast.LENGTH_SHORT).show();
            loadTickets();
        } else {
            handleError(exp);
        }
    }

    @Override
    public void onReopenResponse(ApiResponseModel<TicketDetailData> responseModel, ApiErrorException exp) {
        progressLoader.hide();
        if (exp == null) {
            Toast.makeText(this, getResources().getString(R.string.ticket_reopened), Toast.LENGTH_SHORT).show();
            loadTickets();
        } else {
            handleError(exp);
        }
    }

    @Override
    public void onAnsweredTicketsResponse(ApiResponseModel responseModel, ApiErrorException exp) {
        progressLoader.hide();
        if (exp == null) {
            List<TicketDetailData> tickets = (List<TicketDetailData>) responseModel.data;
            adapter.setTickets(tickets);
            updateTicketCounts(tickets);
        } else {
            handleError(exp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatcher = new TicketActionDispatcher(this);
        // listType must be set here, before loadTickets or onRestart call equals on it.
        listType = getIntent().getStringExtra(IntentExtras.TICKET_TYPE);
    }


    @Override
    protected void onRestart() {
        // Reloads the same list as loadTickets whenever the activity comes back from being
        // stopped, such as on return from the chat screen.
        progressLoader.showInActivity();
        super.onRestart();
        if (listType.equals("raisedtickets")) {
            dispatcher.fetchRaisedTickets();
        } else {
            dispatcher.fetchAnsweredTickets();
        }
    }

}
