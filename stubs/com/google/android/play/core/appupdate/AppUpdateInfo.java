// Stand-in for Play Core's in-app update info (Play Core isn't served here and the update service
// is the Play Store): always "no update". updateAvailability() is 1 (UPDATE_NOT_AVAILABLE; 2 would
// be UPDATE_AVAILABLE) and no update type is allowed.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    static final int UPDATE_NOT_AVAILABLE = 1;

    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
