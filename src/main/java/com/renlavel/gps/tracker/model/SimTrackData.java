/*
 * Holds a tracking window as private fields: start and end as strings, an ouid and a frequency,
 * with plain accessors.
 */
package com.renlavel.gps.tracker.model;

public class SimTrackData {
    private String end, ouid, start;
    /**
     * Boxed Integer, so frequency is null until set, and unboxing it to int before then throws a
     * NullPointerException.
     */
    private Integer frequency;

    public String getEnd() {
        return end;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public String getOuid() {
        return ouid;
    }

    public String getStart() {
        return start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
