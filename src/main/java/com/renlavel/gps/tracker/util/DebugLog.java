/*
 * Wraps Android Log under the tag gps; with debugEnabled fixed to false, both methods write
 * nothing.
 */
package com.renlavel.gps.tracker.util;

import android.util.Log;

/**
 * Debug-only logging utility.
 */
public class DebugLog {

    private static final Boolean debugEnabled = Boolean.FALSE;

    public static void logError(String msg) {
        if (debugEnabled) Log.e("gps", msg);
    }

    public static void logInfo(String msg) {
        if (debugEnabled) Log.i("gps", msg);
    }
}
