/*
 * Maps each supported tracker model to a short code kept as its stored value and a label shown to
 * users, and converts between the two. Both lookups match case-insensitively and fall back to
 * CONCOX when nothing matches, so callers never get null but cannot tell an unknown value from a
 * real Concox. The block and unblock helpers take the label, resolve it through getByUiValue and
 * pick the SMS command text for that model, using a relay command for any model not listed in
 * their switch.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;

public enum DeviceTypes {
    CONCOX("cx", "Concox"),
    CONCOXAC("cxa", "Concox Ac"),
    CONCOX_GT06F("cx06f","Concox GT06F" ),
    COBAN("cb", "Coban"),
    GT_02("gt02", "GT-02"),
    RP_01("rp01", "RP-01"),
    TK_103("tk103", "TK-103"),
    RP_01_N("rp01n", "RP-01-N"),
    TELTONIKA("tltnk", "Teltonika"),
    BOFAN("bf", "Bofan"),
    CANTRACK("cnt", "Cantrack"),
    PRIME07("prm07", "Prime07"),
    GB101("gb101", "GB101"),
    RP_05("rp05", "RP-05"),
    RP_05E("rp05e", "RP-05E"),
    RP_01_AC("rp01ac", "RP-01 Ac"),
    ET300("et", "ET-300"),
    BW09("bw09", "BW-09"),
    LT05("lt", "LT-05"),
    JV200("jv", "JV-200"),
    BHARAT_101("br101","BHARAT-101" ),
    ITRI_TS101B("itri101b", "iTRI_TS101B"),
    BD312("blj", "BD-312"),
    GB140("gb140","GB140"),
    GT_300("gt300", "GT-300"),
    LT05P("ltp","LT-05P" ),
    LOCK_G400("lkg400", "LK-G400"),
    COORDINATE140("cr140", "Coordinate-140"),
    GAGAN01("ggn01", "Gagan-01"),
    WETRACK140("wetrack140", "WeTrack-140"),
    BW602("bw602", "BW-602"),
    EV18("ev18", "EV-18"),
    G19S("g19s", "G19S"),
    SHE_01("she01", "SHE_01"),
    PT06("pt06", "PT-06"),
    TR08("tr08", "TR-08"),
    TR06("tr06", "TR-06"),
    AT06("at06", "AT-06"),
    CTS2020("cts2020", "CTS-2020"),
    GS102("gs102", "GS-102"),
    VISIONTEK("visiontek", "VISIONTEK"),
    TranSync140("transync140", "AIS_TranSync-140"),
    GPS_PUSH("gpsPush", "GPS Push"),
    MAPOUT_AIS_140("mapoutais140", "MAPOUT_AIS-140"),
    MAPOUT_PLUS("mapoutplus", "MAPOUT_PLUS"),
    ATLANTA_LC100("atlantalc100", "ATLANTA_LC-100"),
    PENTODE_99("pentode99", "PENTODE-99"),
    TrackerLite_Plus("trklitpls", "TrackerLite Plus"),
    SecureITLite("securitlit", "SecureITLite"),
    GS03("gs03", "GS03"),
    S102A("s102a", "S102A"),
    MOBILE("mbl", "MOBILE"),
    TR08A("tr08a", "TR-08A"),
    ATLANTA_OBD2("atlantalcobd2", "Atlanta_OBD-2"),
    SIWI("siwi", "SIWI"),
    JOIN_TECH("jointech","Jointech"),
    WETRACK_800("cx800", "Wetrack 800"),
    ET310("et310", "ET-310"),
    TK_06_A("tk06A","TK-06A"),
    EV02("ev02", "EV-02"),
    MAPOUT_CARD("mpotcrd", "MapOut_Card");


    /**
     * Short code stored for the model, such as "cb" for COBAN; getByDbValue matches against it.
     */
    private String dbValue;
    /**
     * Label shown to users, such as "Coban"; getByUiValue and both SMS helpers match against it,
     * so changing a label changes what those inputs must be.
     */
    private String uiValue;

    DeviceTypes(String dbValue, String uiValue) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
    }

    /**
     * Takes a label, not a code. Example: "coban" resolves to COBAN and returns "stop123456";
     * "TR-08" has no case and keeps "Relay,1#", as does any unmatched or null label, because
     * getByUiValue turns it into CONCOX, which also has no case.
     */
    public static String getBlockSms(String value) {
        DeviceTypes deviceType = getByUiValue(value);
        String sms = "Relay,1#";
        // GT_02, TELTONIKA, GB101, BHARAT_101 and ITRI_TS101B return an empty string here instead
        // of the default.
        switch (deviceType) {
            case RP_01:
                sms = "#6666#CF#";
                break;
            case GT_02:
                sms = "";
                break;
            case COBAN:
                sms = "stop123456";
                break;
            case TK_103:
                sms = "stopoil123456";
                break;
            case BOFAN:
                sms = "000000OPC1,1";
                break;
            case CANTRACK:
                sms = "DY123456 1";
                break;
            case RP_05:
                sms = "DYD,123456#";
                break;
            case ET300:
                sms = "#6666#CF#";
                break;
            case TELTONIKA:
                sms = "";
                break;
            case GB101:
                sms = "";
                break;

            case BHARAT_101:
                sms = "";
                break;

            case ITRI_TS101B:
                sms = "";
                break;
        }
        return sms;
    }

    /**
     * Same label lookup and CONCOX fallback as getBlockSms, with "Relay,0#" as the default; the
     * same five models that get an empty string there get one here, so both switches must be kept
     * in step when a model is added.
     */
    public static String getUnBlockSms(String value) {
        DeviceTypes deviceType = getByUiValue(value);
        String sms = "Relay,0#";
        switch (deviceType) {
            case RP_01:
                sms = "resume123456";
                break;
            case GT_02:
                sms = "";
                break;
            case COBAN:
                sms = "resume123456";
                break;
            case TK_103:
                sms = "supplyoil123456";
                break;
            case BOFAN:
                sms = "000000OPC1,0";
                break;
            case CANTRACK:
                sms = "TY123456 1";
                break;
            case RP_05:
                sms = "Hfyd,123456#";
                break;
            case ET300:
                sms = "resume123456";
                break;
            case TELTONIKA:
                sms = "";
                break;
            case GB101:
                sms = "";
                break;

            case BHARAT_101:
                sms = "";
                break;

            case ITRI_TS101B:
                sms = "";
                break;
        }
        return sms;
    }

    /**
     * Scans values() in declaration order and returns the first code equal ignoring case, e.g.
     * "CB" gives COBAN; a null or unknown code gives CONCOX.
     */
    public static DeviceTypes getByDbValue(String dbValue) {
        DeviceTypes[] deviceTypes = DeviceTypes.values();
        for (DeviceTypes deviceType : deviceTypes) {
            if (deviceType.getDbValue().equalsIgnoreCase(dbValue)) {
                return deviceType;
            }
        }

        return CONCOX;
    }

    public static DeviceTypes getByUiValue(String uiValue) {
        DeviceTypes[] deviceTypes = DeviceTypes.values();
        for (DeviceTypes deviceType : deviceTypes) {
            if (deviceType.getUiValue().equalsIgnoreCase(uiValue)) {
                return deviceType;
            }
        }

        return CONCOX;
    }

    /**
     * Returns labels in declaration order, in a new list on each call, so callers may change it
     * without affecting the enum.
     */
    public static ArrayList<String> getDeviceTypes() {
        ArrayList<String> deviceTypes = new ArrayList<>();
        DeviceTypes[] deviceTypesArray = DeviceTypes.values();
        for (DeviceTypes deviceType : deviceTypesArray) {
            deviceTypes.add(deviceType.getUiValue());
        }

        return deviceTypes;
    }

    public String getDbValue() {
        return dbValue;
    }

    public String getUiValue() {
        return uiValue;
    }


}
