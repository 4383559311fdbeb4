/*
 * Loads one ticket's conversation or sends a reply to it through RemoteApiCaller, with this object
 * as the listener for both. Both responses are forwarded unchanged to the same
 * onTicketDetailResponse, so the callback cannot tell which request produced a given result.
 */
package com.renlavel.gps.tracker.support;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.api.RemoteApiCaller;

public class TicketDetailApi implements ApiCallback<TicketDetailData> {
    TicketDetailCallback callback;

    public TicketDetailApi(TicketDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponseModel<TicketDetailData> data, ApiErrorException error) {
        callback.onTicketDetailResponse(data, error);
    }

    public void fetchTicketDetail(String ticketId) {
        RemoteApiCaller apiCall = new RemoteApiCaller();
        apiCall.setListener(this);
        // The ticket detail is fetched through refreshTicketChat.
        apiCall.refreshTicketChat(ticketId);
    }

    public void replyToTicket(String ticketId, String replyContent) {
        RemoteApiCaller apiCall = new RemoteApiCaller();
        apiCall.setListener(this);
        // The reply response comes back as TicketDetailData through the same callback as a fetch.
        apiCall.sendTicketChat(ticketId, replyContent);
    }
}
