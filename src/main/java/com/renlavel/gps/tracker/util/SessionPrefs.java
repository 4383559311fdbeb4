/*
 * Wraps one private SharedPreferences file that holds the session: the login flag, user name, a
 * password hash, bearer token and role, plus many map, report, notification and selection
 * settings. The constructor stores the preferences and one shared editor in static fields, and
 * every static getter and setter then goes through them, so an instance must be created before any
 * other call. Each setter commits at once, so the value has been written when the call returns.
 * clearAll removes the listed session keys together, and saveUserPassword depends on the stored
 * user name, which serves as the hash salt.
 */
package com.renlavel.gps.tracker.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SessionPrefs {

    /**
     * Null until the constructor runs, so any static method called before that throws
     * NullPointerException. Creating another instance replaces both fields with fresh objects for
     * the same file.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private static String prefName = "wedding_pref";
    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private static int prefMode = Context.MODE_PRIVATE;
    private static String userNameKey = "user_name";
    private static String userPasswordKey = "user_password";
    private static String notificationEnableKey = "isNotificationEnable";
    private static Boolean notificationEnableDefault = true;
    private static String sortEnableKey = "isSortEnable";
    /**
     * Copies the notification default when the class loads, so sorting is also on (true) by
     * default.
     */
    private static Boolean sortEnableDefault = notificationEnableDefault;
    /**
     * Lock flags are stored per device: the IMEI is appended to this prefix, giving each device
     * its own key.
     */
    private static String lockEnableKeyPrefix = "isLockEnable";
    private static Boolean lockEnableDefault = false;
    private static String accessTokenKey = "access_token";
    private static String loginKey = "islogin";
    private static String clientDetailKey = "clientDetail";
    private static String roleKey = "role";
    private static String indexKey = "index";
    private static int indexDefault = 1;
    private static String voiceNotiKey = "isVoiceNotiEnable";
    private static boolean voiceNotiDefault = false;
    private static String vibrateNotiKey = "isVibrateNotiEnable";
    private static boolean vibrateNotiDefault = true;
    private static String soundNotiKey = "isSoundNotiEnable";
    private static boolean soundNotiDefault = true;
    private static String languageKey = "language_key";
    private static String liveMapLineKey = "isLiveMapAddLine";
    private static String liveMapAnimationKey = "isliveMapAnimation";
    private static String clientTransporterKey = "clientTransporter";
    private static String selectedTransporterKey = "selectedTransporterKey";
    private static String allClientSelectedKey = "isAllClientSelected";
    private static String allTransporterSelectedKey = "isAllTransporterSelected";
    private static String keyAndOuidKey = "keyAndOuid";
    private static String selectedOuidsFilterKey = "SelectedOuidsForFilterReport";
    private static String reportFilterPersistKey = "ReportFilterPersist";
    private static String selectedOuidsKey = "selected_ouids";
    private static String selectedGeofenceKey = "selectedGeofenceData";
    private static String announcementsIdsKey = "announcementsIds";
    private static String defaultActivityKey = "defaultActivityValue";
    private static String totalVehicleKey = "totalVehicle";
    private static String clusteringKey = "isClustering";
    private static String vehicleNoKey = "isVehicleNo";
    private static String downloadExcelKey = "downloadExcel_in_xlsx";
    private static String vehicleListKey = "vehiclelist";
    private static String userProfileKey = "user_profile_data";

    public  SessionPrefs(Context context) {
        // Each new instance reassigns the shared static prefs and editor for the whole process.
        prefs = context.getSharedPreferences(prefName, prefMode);
        editor = prefs.edit();
        editor.commit();
    }

    public static String getUserName() {
        // Falls back to "none", which then also becomes the salt in hashPassword when no user name
        // has been saved.
        return prefs.getString(userNameKey, "none");
    }

    public static String getUserPassword() {
        // Returns the PBKDF2 hash written by saveUserPassword, not the password itself, or null if
        // none was saved.
        return prefs.getString(userPasswordKey, null);
    }
    public static String getUserProfileData() {
        return prefs.getString(userProfileKey, null);
    }

    public static Boolean isLockEnabled(String imei) {
        // For IMEI "123" the key is "isLockEnable123"; a device with no stored flag reads as
        // unlocked (false).
        return prefs.getBoolean(lockEnableKeyPrefix + imei, lockEnableDefault);
    }

    public static Boolean isNotificationEnabled() {
        return prefs.getBoolean(notificationEnableKey, notificationEnableDefault);
    }

    public static Boolean isSortEnabled() {
        return prefs.getBoolean(sortEnableKey, sortEnableDefault);
    }

    public static boolean isLoggedIn() {
        return prefs.getBoolean(loginKey, false);
    }

    public static void clearSelectedGeofenceData() {
        editor.remove(selectedGeofenceKey);
        // The removal is committed right away; commit writes synchronously, and its boolean result
        // is ignored here.
        editor.commit();
    }

    public static void clearSelectedOuids() {
        editor.remove(selectedOuidsKey);
        editor.commit();
    }

    public static void clearSelectedOuidsForFilter() {
        editor.remove(selectedOuidsFilterKey).commit();
    }

    public static void saveAccessToken(String access_token) {
        // The "Bearer " prefix is stored along with the token, so getAccessToken returns a ready
        // header value: saving "abc" stores "Bearer abc".
        editor.putString(accessTokenKey, "Bearer " + access_token);
        editor.commit();
    }

    public static void saveAnnouncementIds(Set<String> announcementIds) {
        editor.putStringSet(announcementsIdsKey, announcementIds).commit();
    }

    public static void saveClientDetail(String clientDetail) {
        editor.putString(clientDetailKey, clientDetail);
        editor.commit();
    }

    public static void saveClientTransporter(String clientTransporter) {
        editor.putString(clientTransporterKey, clientTransporter).commit();
    }

    public static void saveDefaultActivity(String defaultActivity) {
        editor.putString(defaultActivityKey, defaultActivity).commit();
    }

    public static void setLockEnabled(String imei, Boolean enable) {
        editor.putBoolean(lockEnableKeyPrefix + imei, enable);
        editor.commit();
    }

    public static void setDownloadExcelXlsx(Boolean enable) {
        editor.putBoolean(downloadExcelKey, enable).commit();
    }

    public static void saveIndex(int index) {
        editor.putInt(indexKey, index);
        editor.commit();
    }

    public static void setAllClientSelected(boolean isAllClientSelected) {
        editor.putBoolean(allClientSelectedKey, isAllClientSelected).commit();
    }

    public static void setAllTransporterSelected(boolean isAllTransporterSelected) {
        editor.putBoolean(allTransporterSelectedKey, isAllTransporterSelected).commit();
    }

    public static void setClustering(boolean isClustering) {
        editor.putBoolean(clusteringKey, isClustering).commit();
    }

    public static void setLiveMapAddLine(boolean isAddLine) {
        editor.putBoolean(liveMapLineKey, isAddLine).commit();
    }

    public static void setLiveMapAnimation(boolean isAnimation) {
        editor.putBoolean(liveMapAnimationKey, isAnimation).commit();
    }

    public static void setReportFilterPersist(boolean isPersist) {
        editor.putBoolean(reportFilterPersistKey, isPersist).commit();
    }

    public static void setSoundNotiEnabled(boolean isEnabled) {
        editor.putBoolean(soundNotiKey, isEnabled).commit();
    }

    public static void setVehicleNoEnabled(boolean isEnabled) {
        editor.putBoolean(vehicleNoKey, isEnabled).commit();
    }

    public static void clearAll() {
        // Only the keys listed here are removed. Role, client detail, the sort flag, the per-IMEI
        // lock flags and the GCM, client-username and transporter-username entries are not in the
        // list, so they stay after this call. All removals are written in one commit.
        editor.remove(loginKey);
        editor.remove(selectedOuidsKey);
        editor.remove(selectedGeofenceKey);
        editor.remove(userNameKey);
        editor.remove(notificationEnableKey);
        editor.remove(accessTokenKey);
        editor.remove(soundNotiKey);
        editor.remove(vibrateNotiKey);
        editor.remove(voiceNotiKey);
        editor.remove(languageKey);
        editor.remove(indexKey);
        editor.remove(clientTransporterKey);
        // This literal key is shared with saveSelectedClients and getSelectedClients; renaming it
        // means changing all three places.
        editor.remove("selectedclientSet");
        editor.remove(selectedTransporterKey);
        editor.remove(allClientSelectedKey);
        editor.remove(allTransporterSelectedKey);
        editor.remove(selectedOuidsFilterKey);
        editor.remove(keyAndOuidKey);
        editor.remove(liveMapLineKey);
        editor.remove(reportFilterPersistKey);
        editor.remove(announcementsIdsKey);
        editor.remove(defaultActivityKey);
        editor.remove(totalVehicleKey);
        editor.remove(vehicleNoKey);
        editor.remove(clusteringKey);
        editor.remove(liveMapAnimationKey);
        editor.remove(downloadExcelKey);
        editor.remove(userPasswordKey);
        editor.remove(vehicleListKey);
        editor.remove(userProfileKey);
        editor.commit();
    }

    public static void setVibrateNotiEnabled(boolean isEnabled) {
        editor.putBoolean(vibrateNotiKey, isEnabled).commit();
    }

    public static String getAccessToken() {
        // Empty string when no token is saved; otherwise the full "Bearer " value written by
        // saveAccessToken.
        return prefs.getString(accessTokenKey, "");
    }

    public static void setVoiceNotiEnabled(boolean isEnabled) {
        editor.putBoolean(voiceNotiKey, isEnabled).commit();
    }

    public static Set<String> getAnnouncementIds() {
        // Null rather than an empty set when nothing is stored, so callers must check before
        // iterating.
        return prefs.getStringSet(announcementsIdsKey, null);
    }

    public static void saveKeyAndOuid(String keyAndOuid) {
        editor.putString(keyAndOuidKey, keyAndOuid).commit();
    }

    public static String getClientDetail() {
        return prefs.getString(clientDetailKey, "");
    }

    public static void saveLanguage(String language) {
        editor.putString(languageKey, language).commit();
    }

    public static void saveUserProfileData(String language) {
        editor.putString(userProfileKey, language).commit();
    }

    public static String getClientTransporter() {
        return prefs.getString(clientTransporterKey, null);
    }

    public static void saveRole(String role) {
        editor.putString(roleKey, role);
        editor.commit();
    }

    public static String getDefaultActivity() {
        // Falls back to "dashboard" when no default screen is saved.
        return prefs.getString(defaultActivityKey, "dashboard");
    }

    public static void saveSelectedClients(Set<String> selectedClientSet) {
        // Two commits: the old set is removed first, then the new one is written. Passing a null
        // set leaves the key removed, because putStringSet with null acts as a remove.
        editor.remove("selectedclientSet").commit();
        editor.putStringSet("selectedclientSet", selectedClientSet).commit();
    }

    public static boolean isDownloadExcelXlsx() {
        return prefs.getBoolean(downloadExcelKey, false);
    }

    public static void saveSelectedGeofenceData(String geofenceData) {
        editor.putString(selectedGeofenceKey, geofenceData);
        editor.commit();
    }

    public static int getIndex() {
        // Defaults to 1 when no index has been saved.
        return prefs.getInt(indexKey, indexDefault);
    }

    public static void saveSelectedOuids(Set<String> ouids) {
        editor.putStringSet(selectedOuidsKey, ouids);
        editor.commit();
    }

    public static boolean isAllClientSelected() {
        // The all-client and all-transporter flags both read as true when nothing is stored.
        return prefs.getBoolean(allClientSelectedKey, true);
    }

    public static void saveSelectedOuidsForFilter(Set<String> ouids) {
        editor.putStringSet(selectedOuidsFilterKey, ouids);
        editor.commit();
    }

    public static boolean isAllTransporterSelected() {
        return prefs.getBoolean(allTransporterSelectedKey, true);
    }

    public static void saveSelectedTransporter(Set<String> selectedTransporter) {
        // Same remove-then-put sequence as saveSelectedClients, with a commit after each step.
        editor.remove(selectedTransporterKey).commit();
        editor.putStringSet(selectedTransporterKey, selectedTransporter);
        editor.commit();
    }

    public static boolean isClustering() {
        // Clustering, the live map line, live map animation and vehicle number display all default
        // to true when unset.
        return prefs.getBoolean(clusteringKey, true);
    }

    public static void saveTotalVehicle(int total) {
        editor.putInt(totalVehicleKey, total).commit();
    }

    public static boolean isLiveMapAddLine() {
        return prefs.getBoolean(liveMapLineKey, true);
    }

    public static void setLoggedIn(boolean isLoggedIn) {
        editor.putBoolean(loginKey, isLoggedIn);
        editor.commit();
    }

    public static boolean isLiveMapAnimation() {
        return prefs.getBoolean(liveMapAnimationKey, true);
    }

    public static void saveUserName(String userName) {
        editor.putString(userNameKey, userName);
        editor.commit();
    }

    public static boolean isReportFilterPersist() {
        return prefs.getBoolean(reportFilterPersistKey, false);
    }

    /** Only a hash of the password is kept (see hashPassword), enough to check it again. */
    public static void saveUserPassword(String password) {
        // The hash is salted with getUserName, so saveUserName must run first. If the order is
        // reversed, the salt is the previous name or "none", and a later hash made with the new
        // name will not match.
        editor.putString(userPasswordKey, hashPassword(password)).commit();
    }

    /** PBKDF2 of the password, salted with the signed-in user's name. */
    public static String hashPassword(String password) {
        try {
            // Uses 10000 iterations and a 256-bit key. The salt is the UTF-8 bytes of the
            // currently stored user name, so the same password gives a different hash for each
            // user. A null password throws NullPointerException at toCharArray.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), getUserName().getBytes(StandardCharsets.UTF_8), 10000, 256);
            // The 32-byte key is Base64-encoded without line breaks, giving a 44-character string.
            // To check a password, hash it again under the same user name and compare the result
            // with getUserPassword.
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            // Wraps the checked exception (algorithm unavailable or key spec rejected) in an
            // unchecked one, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isSoundNotiEnabled() {
        return prefs.getBoolean(soundNotiKey, soundNotiDefault);
    }

    public static boolean isVehicleNoEnabled() {
        return prefs.getBoolean(vehicleNoKey, true);
    }

    public static void setNotificationEnabled(Boolean enable) {
        editor.putBoolean(notificationEnableKey, enable);
        editor.commit();
    }

    public static boolean isVibrateNotiEnabled() {
        return prefs.getBoolean(vibrateNotiKey, vibrateNotiDefault);
    }

    public static void setSortEnabled(Boolean enable) {
        editor.putBoolean(sortEnableKey, enable);
        editor.commit();
    }

    public static boolean isVoiceNotiEnabled() {
        return prefs.getBoolean(voiceNotiKey, voiceNotiDefault);
    }

    public static String getKeyAndOuid() {
        return prefs.getString(keyAndOuidKey, null);
    }

    public static String getLanguage() {
        // Defaults to "en" when no language has been saved.
        return prefs.getString(languageKey, "en");
    }

    public static String getRole() {
        return prefs.getString(roleKey, "");
    }

    public static Set<String> getSelectedClients() {
        return prefs.getStringSet("selectedclientSet", null);
    }

    public static String getSelectedGeofenceData() {
        return prefs.getString(selectedGeofenceKey, "");
    }

    public static Set getSelectedOuids() {
        // Returns a raw Set; its elements are the Strings written by saveSelectedOuids, or the
        // result is null if none are stored.
        return prefs.getStringSet(selectedOuidsKey, null);
    }

    public static Set<String> getSelectedOuidsForFilter() {
        return prefs.getStringSet(selectedOuidsFilterKey, null);
    }

    public static Set<String> getSelectedTransporter() {
        return prefs.getStringSet(selectedTransporterKey, null);
    }

    public static String getUserId() {
        // Returns the same value as getUserName, including the "none" fallback.
        return getUserName();
    }

    public static void setGcmRegistered(boolean isRegistered) {
        editor.putBoolean("isGcmRegistered", isRegistered).commit();
    }

    public static void setClientUsernames(Set<String> clients) {
        editor.putStringSet("clientUsernames", clients).commit();
    }

    public static void setTransporterUsernames(Set<String> transporters) {
        editor.putStringSet("transporterUsernames", transporters).commit();
    }

    public static Set<String> getTransporterUsernames() {
        return prefs.getStringSet("transporterUsernames", null);
    }

    public static boolean isSubdealerLogin() {
        // Both login-type flags read as false when absent.
        return prefs.getBoolean("isSubdealerLogin", false);
    }

    public static boolean isClientLogin() {
        return prefs.getBoolean("isClientLogin", false);
    }

    public static Set<String> getClientUsernames() {
        return prefs.getStringSet("clientUsernames", null);
    }
}
