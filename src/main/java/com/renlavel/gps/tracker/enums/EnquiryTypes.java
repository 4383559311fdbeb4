/*
 * Lists the service enquiry categories with their display labels; getEnquiryTypes returns those
 * labels in declaration order, as a new list on each call.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

public enum EnquiryTypes {
    FASTAG("Fastag"),
    INSURANCE("Insurance"),
    TYRES("Tyres"),
    GPS("Gps"),
    BATTERY("Battery");

    private String uiValue;

    EnquiryTypes(String uiValue) {
        this.uiValue = uiValue;
    }

    public String getUiValue() {
        return uiValue;
    }

    public static List<String> getEnquiryTypes() {
        List<String> values = new ArrayList<>();
        EnquiryTypes[] enquiryTypes = EnquiryTypes.values();

        for (EnquiryTypes enquiryType : enquiryTypes) {
            values.add(enquiryType.getUiValue());
        }
        return values;
    }
}
