/*
 * Records which announcement request is in flight, so AnnouncementPresenter can route its reply.
 */
package com.renlavel.gps.tracker.announcement;

enum AnnouncementAction {

    getData,
    deleteAnnouncement;

}
