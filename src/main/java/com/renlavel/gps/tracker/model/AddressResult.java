/*
 * Holds one formatted address string, which AddressResponseModel reads when it takes the first
 * entry of its results list.
 */
package com.renlavel.gps.tracker.model;

public class AddressResult {
    String formatted_address;

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }
}
