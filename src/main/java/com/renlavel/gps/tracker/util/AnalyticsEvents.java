/*
 * Sends named usage events to the shared analytics instance held in BaseApplication.analytics.
 * Each public method builds a new Bundle, puts the current user_id from SessionPrefs into it, adds
 * any event-specific values from its arguments and calls logEvent with a fixed event name. The
 * methods share no state of their own, so they can be called in any order, but all of them read
 * BaseApplication.analytics and SessionPrefs, which must be set up before the first call.
 */
package com.renlavel.gps.tracker.util;

import android.os.Bundle;

import com.renlavel.gps.tracker.BaseApplication;

/**
 * Centralized analytics event tracking utility.
 * All events include the user_id from SessionPrefs.
 */
public class AnalyticsEvents {

    // ==================== DOWNLOAD EVENTS ====================

    public static void logDownload() {
        // A new Bundle per call keeps the parameters of one event out of the next; user_id is read
        // at logging time, so an event logged after the session changes carries the new id.
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        // The event name is the key events are grouped by, so changing its spelling or case, which
        // already varies across this class (download, home_page, unRegister), creates a separate
        // event instead of renaming this one.
        BaseApplication.analytics.logEvent("download", params);
    }

    // ==================== EMAIL EVENTS ====================

    public static void logEmail() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("email", params);
    }

    // ==================== GEOFENCE EVENTS ====================

    public static void logGeofenceDownload() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("geofencedownload", params);
    }


    public static void logHomePage() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("home_page", params);
    }

    public static void logKmPage() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("km_page", params);
    }

    public static void logKmSummaryDownload() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("kmsummarydownload", params);
    }

    public static void logLivePage() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("live_page", params);
    }

    public static void logLock() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("lock", params);
    }

    /**
     * Both arguments are stored as given under history_date and vehicle_number; no format check is
     * made, so the date string appears exactly as the caller formatted it.
     */
    public static void logHistoryQuery(String date, String vehicleNumber) {
        Bundle params = new Bundle();
        params.putString("history_date", date);
        params.putString("user_id", SessionPrefs.getUserId());
        params.putString("vehicle_number", vehicleNumber);
        BaseApplication.analytics.logEvent("history_query", params);
    }

    public static void logLogin() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("login", params);
    }

    public static void logUnregister() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("unRegister", params);
    }

    public static void logAddressMapQuest() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("address_map_quest", params);
    }

    /**
     * The error text is passed through unchanged under the key error.
     */
    public static void logNetworkError(String error) {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        params.putString("error", error);
        BaseApplication.analytics.logEvent("network_error", params);
    }

    public static void logNotificationPage() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("notification_page", params);
    }

    public static void logReportPage(String reportDate, String vehicleNumber) {
        Bundle params = new Bundle();
        params.putString("report_date", reportDate);
        params.putString("user_id", SessionPrefs.getUserId());
        params.putString("vehicle_number", vehicleNumber);
        BaseApplication.analytics.logEvent("report_page", params);
    }

    /**
     * The timestamp is stored with putLong, so share_time stays numeric while every other
     * parameter in this class is a string; its unit is whatever the caller supplies.
     */
    public static void logShare(long timestamp, String vehicleNumber) {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        params.putString("vehicle_number", vehicleNumber);
        params.putLong("share_time", timestamp);
        BaseApplication.analytics.logEvent("share", params);
    }

    public static void logTravelDownload() {
        Bundle params = new Bundle();
        params.putString("user_id", SessionPrefs.getUserId());
        BaseApplication.analytics.logEvent("traveldownload", params);
    }
}
