/*
 * Package-private callback through which a notifications fetch hands back either a response or an
 * error.
 */
package com.renlavel.gps.tracker.notifications;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

interface NotificationCallback {
    void onNotificationsResult(ApiResponseModel response, ApiErrorException error);
}
