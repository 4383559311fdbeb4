/*
 * Starts announcement requests through RemoteApiCaller and routes each reply to the matching
 * AnnouncementCallback method. The action field is state shared between the request methods and
 * onResponse. Each request method sets it before starting a request, and the listener of that
 * request sets it again when its reply arrives, so onResponse reads the action of that reply.
 */
package com.renlavel.gps.tracker.announcement;

import com.renlavel.gps.tracker.api.RemoteApiCaller;
import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public class AnnouncementPresenter implements ApiCallback {

    AnnouncementCallback callback;

    AnnouncementAction action;

    public AnnouncementPresenter(AnnouncementCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onResponse(ApiResponseModel response, ApiErrorException error) {

        // action stays null until a request method has run, and a switch on a null enum throws
        // NullPointerException, so a reply must not arrive before one of those methods is called.
        switch (action) {
            case getData:
                callback.onAnnouncementData(response, error);
                break;
            case deleteAnnouncement:
                callback.onActionResult(response, error);
                break;
        }

    }



    public void deleteAnnouncement(String id) {
        action = AnnouncementAction.deleteAnnouncement;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(listenerFor(action));
        caller.deleteAnnouncement(id);
    }



    public void fetchAnnouncements() {
        // Set before the request starts, so the reply is routed to onAnnouncementData.
        action = AnnouncementAction.getData;
        RemoteApiCaller caller = new RemoteApiCaller();
        caller.setListener(listenerFor(action));
        caller.checkAnnouncementPopUp();
    }

    private ApiCallback listenerFor(final AnnouncementAction requestAction) {
        return new ApiCallback() {
            @Override
            public void onResponse(ApiResponseModel response, ApiErrorException error) {
                action = requestAction;
                AnnouncementPresenter.this.onResponse(response, error);
            }
        };
    }
}
