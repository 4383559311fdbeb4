/*
 * Receives announcement results from AnnouncementPresenter: onAnnouncementData for a fetch and
 * onActionResult for a delete, each with a response or an error.
 */
package com.renlavel.gps.tracker.announcement;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface AnnouncementCallback {

    void onAnnouncementData(ApiResponseModel<AnnouncementData> response, ApiErrorException error);

    void onActionResult(ApiResponseModel<String> response, ApiErrorException error);

}
