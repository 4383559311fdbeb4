/*
 * Lists driving licence classes with a stored value, a display label and a position index, and
 * converts a stored value to its label or index. In every constant the stored value and label are
 * the same text, and index equals the declaration position, starting with the Select_License
 * placeholder at 0.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

public enum DriverLicense {
    Select_License("select License", "select License", 0),
    HMV_HPV("HMV (HPV)", "HMV (HPV)", 1),
    HMV_HTV("HMV (HTV)", "HMV (HTV)", 2),
    HMV_HGV("HMV (HGV)", "HMV (HGV)", 3),
    HMV_HZRD("HMV (HZRD)", "HMV (HZRD)", 4),
    HMV_RDRLR("HMV (RDRLR)", "HMV (RDRLR)", 5),
    HMV_TR("HMV (TR)", "HMV (TR)", 6),
    LL("LL", "LL", 7),
    LMV_ARNT("LMV (ARNT)", "LMV (ARNT)", 8),
    LMV_ART("LMV (ART)", "LMV (ART)", 9),
    LMV_LMV_NT("LMV (LMV-NT)", "LMV (LMV-NT)", 10),
    LMV_LMV_T("LMV (LMV-T)", "LMV (LMV-T)", 11),
    LMV_MGV("LMV (MGV)", "LMV (MGV)", 12),
    LMV_MPV("LMV (MPV)", "LMV (MPV)", 13),
    MCWG("MCWG", "MCWG", 14),
    MCWOG("MCWOG", "MCWOG", 15);

    /**
     * Equals ordinal(); getIndexValueByDbValue also returns 0 for empty or unknown input, so a
     * caller cannot tell those cases apart from the placeholder.
     */
    int index;

    public void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    private String dbValue;

    private String uiValue;

    DriverLicense(String dbValue, String uiValue, int index) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
        this.index = index;
    }

    /**
     * Example: "lmv (mgv)" matches LMV_MGV ignoring case and gives 12.
     */
    public static int getIndexValueByDbValue(String dbValue) {
        if (TextUtils.isEmpty(dbValue)) {
            return 0;
        }
        for (DriverLicense driverLicense : DriverLicense.values()) {
            if (driverLicense.getDbValue().equalsIgnoreCase(dbValue)) {
                    return driverLicense.index;
            }
        }
        return 0;
    }


    /**
     * Returns null, not the placeholder label, for empty or unknown input; a match returns the
     * label, which here equals the stored text.
     */
    public static String getUiValueByDbValue(String dbValue) {
        if (TextUtils.isEmpty(dbValue)) {
            return null;
        }
        for (DriverLicense driverLicense : DriverLicense.values()) {
            if (driverLicense.getDbValue().equalsIgnoreCase(dbValue)) {

                return driverLicense.uiValue;
            }
        }
        return null;
    }

    public String getDbValue() {
        return dbValue;
    }

    public String getUiValue() {
        return uiValue;
    }
}
