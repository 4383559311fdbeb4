/*
 * Lists point-of-interest categories, each with a numeric code, and converts between a category
 * name and its code. Constant names serve as the labels, so lookups go through name(), and both
 * directions fall back to Other_Places, code 22.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

public enum PoiTypes {
    ATM(0),
    Airport(1),
    Bank(2),
    Beach(3),
    Bus_Stop(4),
    Bulk_Milk_Coolers(5),
    Chinese_Restaurant(6),
    Fast_Food_Restaurant(7),
    Chilling_Center(8),
    Dairies(9),
    District(10),
    Facility(11),
    Factory(12),
    Fuel_Filling_Station(13),
    HCE(14),
    Highway(15),
    Home(16),
    Hospital(17),
    Hotel(18),
    Metro_Dairies(19),
    Mosque(20),
    Office_Building(21),
    Other_Places(22),
    Police_Station(23),
    Post_Office(24),
    Railway_Station(25),
    Recycler(26),
    School(27),
    Signal(28),
    State_Border(29),
    Sub_Division(30),
    Temple(31),
    Theater(32),
    Theme_Park(33),
    Toll_Tax_Station(34),
    Tunnel(35),
    University(36),
    // Each code is the type's place in this list, the number a geofence saves as its type.
    Waterfall(37),
    Waterpark(38),
    Way_Bridge(39),
    Indian_Restaurant(40);

    private int poiCode;

    PoiTypes(int poiCode) {
        this.poiCode = poiCode;
    }

    /**
     * Matches the constant name ignoring case, so "bus_stop" gives 4, but "Bus Stop" with a space
     * finds nothing and gives 22.
     */
    public static Integer getDbValueByUiValue(String uiValue) {
        if(TextUtils.isEmpty(uiValue)){
            // 22 is Other_Places' code, the same result as an unmatched name below.
            return 22;
        }
        PoiTypes[] types = PoiTypes.values();
        for(PoiTypes type: types){
            if(type.name().equalsIgnoreCase(uiValue)){
                return type.getPoiCode();
            }
        }

        return Other_Places.getPoiCode();
    }

    /**
     * Null or unmatched codes map to "Other_Places".
     */
    public static String getUiValueByDbValue(Integer dbValue) {
        if(dbValue == null){
            return Other_Places.name();
        }
        PoiTypes[] types = PoiTypes.values();
        for(PoiTypes type: types){
            // The Integer is unboxed for ==, which is why the null check above must come first;
            // e.g. 37 gives "Waterfall".
            if(type.getPoiCode() == dbValue){
                return type.name();
            }
        }

        return Other_Places.name();

    }

    public int getPoiCode() {
        return poiCode;
    }

    public void setPoiCode(int poiCode) {
        this.poiCode = poiCode;
    }
}
