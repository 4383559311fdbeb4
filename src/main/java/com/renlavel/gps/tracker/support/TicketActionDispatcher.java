/*
 * Starts ticket server requests and routes each response to the matching TicketResponseCallback
 * method. Each public method first records its TicketAction in action. It then creates a
 * RemoteApiCaller with this as the listener and starts one call. When onResponse arrives, it
 * switches on action. Because action holds only the most recently started request, responses are
 * routed according to whichever method was called last.
 */
package com.renlavel.gps.tracker.support;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

class TicketActionDispatcher implements ApiCallback {
    TicketAction action;
    TicketResponseCallback listener;

    public TicketActionDispatcher(TicketResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel apiResponse, ApiErrorException error) {
        // Relies on a request method having set action already; a switch on a null enum throws
        // NullPointerException.
        switch (action) {
            case raiseTicket: {
                listener.onRaiseTicketResponse(apiResponse, error);
                break;
            }
            case RaisedTickets: {
                listener.onRaisedTicketsResponse(apiResponse, error);
                break;
            }
            case answeredTicketsData: {
                listener.onAnsweredTicketsResponse(apiResponse, error);
                break;
            }
            case complete: {
                listener.onCompleteResponse(apiResponse, error);
                break;
            }
            case delete: {
                listener.onDeleteResponse(apiResponse, error);
                break;
            }
            case reopen: {
                listener.onReopenResponse(apiResponse, error);
                break;
            }
            // All six constants have cases, so default is reached only if TicketAction gains a
            // constant without a case.
            default:
                break;
        }

    }

    /**
     * Sends a new ticket; the reply goes to onRaiseTicketResponse.
     */
    public void raiseTicket(TicketDetailData ticketDetailData) {
        action = TicketAction.raiseTicket;
        // Each request gets its own RemoteApiCaller, and the listener is set before the call so
        // the response has somewhere to go.
        RemoteApiCaller remoteApiCaller = new RemoteApiCaller();
        remoteApiCaller.setListener(this);
        remoteApiCaller.submitTicket(ticketDetailData);
    }

    public void fetchRaisedTickets() {
        action = TicketAction.RaisedTickets;
        RemoteApiCaller remoteApiCaller = new RemoteApiCaller();
        remoteApiCaller.setListener(this);
        remoteApiCaller.getRaisedTickets();
    }

    /**
     * The answered list comes from getTicketAnswers and is routed to onAnsweredTicketsResponse.
     */
    public void fetchAnsweredTickets() {
        action = TicketAction.answeredTicketsData;
        RemoteApiCaller remoteApiCaller = new RemoteApiCaller();
        remoteApiCaller.setListener(this);
        remoteApiCaller.getTicketAnswers();
    }

    public void deleteTicket(String id) {
        action = TicketAction.delete;
        RemoteApiCaller remoteApiCaller = new RemoteApiCaller();
        remoteApiCaller.setListener(this);
        remoteApiCaller.deleteTicket(id);
    }

    /**
     * Completion calls completeTicketChat, and reopening below calls reopenTicketChat.
     */
    public void completeTicket(String id) {
        action = TicketAction.complete;
        RemoteApiCaller remoteApiCaller = new RemoteApiCaller();
        remoteApiCaller.setListener(this);
        remoteApiCaller.completeTicketChat(id);
    }

    public void reopenTicket(String id) {
        action = TicketAction.reopen;
        RemoteApiCaller remoteApiCaller = new RemoteApiCaller();
        remoteApiCaller.setListener(this);
        remoteApiCaller.reopenTicketChat(id);
    }
}
