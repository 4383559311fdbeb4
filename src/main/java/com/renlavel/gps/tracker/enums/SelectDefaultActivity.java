/*
 * Pairs each of three screen choices with the string stored for it, and gets that string from a
 * constant.
 */
package com.renlavel.gps.tracker.enums;

public enum SelectDefaultActivity {
    dashboard("dashboard"), vehicleList("vehicleList"), liveMap("liveMap");

    String dbValue;

    SelectDefaultActivity(String dbValue) {
        this.dbValue = dbValue;
    }

    public String getDbValue() {
        return dbValue;
    }

    public void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    /**
     * Returns the constant's own stored string; a null argument matches nothing and falls back to
     * "dashboard".
     */
    public static String getValue(SelectDefaultActivity selectDefaultActivity) {
        SelectDefaultActivity[] defaultActivities = SelectDefaultActivity.values();

        for (SelectDefaultActivity defaultActivity : defaultActivities) {
            if (defaultActivity.equals(selectDefaultActivity)) {
                return defaultActivity.getDbValue();
            }
        }

        return dashboard.dbValue;
    }

}
