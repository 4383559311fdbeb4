/*
 * Holds an address that arrives either as a single display_name or as a results list, and
 * getAddressFromResponse picks whichever form is present.
 */
package com.renlavel.gps.tracker.model;

import java.util.ArrayList;

public class AddressResponseModel {
    String display_name;
    String status;

    /**
     * Null results means the single-name form, so display_name is returned; otherwise only the
     * first result's formatted_address is used, and an empty list throws
     * IndexOutOfBoundsException.
     */
    public String getAddressFromResponse() {
        if (results == null) {
            return display_name;
        } else {
            return getResults().get(0).getFormatted_address();
        }
    }

    ArrayList<AddressResult> results;

    public String getDisplay_name() {
        return display_name;
    }

    public ArrayList<AddressResult> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setResults(ArrayList<AddressResult> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
