/*
 * Lists the SIM operators, and each one carries three strings: a stored value, a display label and
 * an APN. Static helpers convert between these forms. Each helper does a linear, case-insensitive
 * scan over values() and returns null when nothing matches. Other helpers build lists of labels or
 * constant names for pickers. The setters change the shared enum constants, so a change is seen by
 * every later lookup and list in the process.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public enum SimOperatorTypes {
    AIRTEL("Airtel","Airtel_Gprs","airtelgprs.com"),
    AIRTEL_IOT("Airtel_iot","Airtel_Iot","airteliot.com"),
    VODAFONE("Vodafone","Vodafone_www","www"),
    VODAFONE_IOT("Vodafone_iot","Vodafone_Iot","iot.com"),
    IDEA("Idea","Idea_Internet","internet"),
    IDEA_ISAFE("Idea_isafe","Idea_isafe","isafe"),
    BSNL("Bsnl","Bsnl","bsnl");
    private String dbValue,uiValue,apn;
    SimOperatorTypes(String dbValue, String uiValue,String apn){
        this.dbValue=dbValue;
        this.uiValue=uiValue;
        this.apn=apn;
    }

    public String getDbValue() {
        return dbValue;
    }

    public String getUiValue() {
        return uiValue;
    }

    public void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    /**
     * The comparison uses equalsIgnoreCase, so "AIRTEL" finds AIRTEL. A null argument matches no
     * constant and yields null.
     */
    public static SimOperatorTypes getByDbValue(String dbValue){
        for (SimOperatorTypes value:values()){
            if (value.getDbValue().equalsIgnoreCase(dbValue)){
                return value;
            }
        }
        return null;
    }
    /**
     * Empty or null input skips the scan and returns null. IDEA_ISAFE has the same stored and
     * display string, so either lookup finds it.
     */
    public static SimOperatorTypes getByUiValue(String uiValue){
        if (!TextUtils.isEmpty(uiValue))
            for (SimOperatorTypes value:values()){
                if (value.getUiValue().equalsIgnoreCase(uiValue)){
                    return value;
                }
            }
        return null;
    }
    public static List<String> getAllUiValues(){
        List<String> uiValues=new ArrayList<>();
        for (SimOperatorTypes value:values()){
            uiValues.add(value.getUiValue());
        }
        return uiValues;
    }
    /**
     * Returns constant names such as AIRTEL_IOT, not the display labels, in declaration order.
     */
    public static ArrayList<String> getOperatorTypes(){
        ArrayList<String>operatorlist=new ArrayList<>();
        for (SimOperatorTypes operator:values()){
            operatorlist.add(operator.name());
        }
        return operatorlist;
    }
    /**
     * Matches the same way as getByDbValue but returns the label directly. For example, "vodafone"
     * gives "Vodafone_www". Empty or unmatched input gives null.
     */
    public static String getUiValueByDbValue(String operatorValue){
        if (!TextUtils.isEmpty(operatorValue)){
            for (SimOperatorTypes operatorTypes:values()){
                if (operatorTypes.getDbValue().equalsIgnoreCase(operatorValue)){
                    return operatorTypes.getUiValue();
                }
            }
        }
        return null;
    }
}
