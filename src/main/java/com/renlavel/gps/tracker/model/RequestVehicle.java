/*
 * Pairs a request type with one string parameter, both stored and returned unchanged through plain
 * accessors.
 */
package com.renlavel.gps.tracker.model;

public class RequestVehicle {
    String req_type;
    String param;

    public String getParam() {
        return param;
    }

    public String getReq_type() {
        return req_type;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setReq_type(String req_type) {
        this.req_type = req_type;
    }
}
