/*
 * Serializable bean with six text fields and a list of extra strings, read and written only
 * through plain getters and setters; toString gives a one-line dump of every field.
 */
package com.renlavel.gps.tracker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Vault implements Serializable {
    private String fitness;
    protected String id;
    private String insurance;
    /**
     * Starts as an empty list, so getOther returns null only after setOther(null); the getter
     * hands out this same list, so a caller that adds to it changes the Vault.
     */
    private List<String> other = new ArrayList<>();
    private String ouid;
    private String pollution;
    private String roadTax;

    public String getFitness() {
        return this.fitness;
    }

    public String getId() {
        return this.id;
    }

    public String getInsurance() {
        return this.insurance;
    }

    public List<String> getOther() {
        return this.other;
    }

    public String getOuid() {
        return this.ouid;
    }

    public String getPollution() {
        return this.pollution;
    }

    public String getRoadTax() {
        return this.roadTax;
    }

    public void setFitness(String fitness) {
        this.fitness = fitness;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    /**
     * Stores the given reference rather than copying its entries, so later changes to the caller's
     * list show through here.
     */
    public void setOther(List<String> other) {
        this.other = other;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setPollution(String pollution) {
        this.pollution = pollution;
    }

    public void setRoadTax(String roadTax) {
        this.roadTax = roadTax;
    }

    @Override
    public String toString() {
        // Fields are written in a fixed order that differs from the declaration order (ouid first,
        // id near the end). Each string field is wrapped in single quotes, and a null prints as
        // null inside them. The list uses its own toString, e.g. other=[a, b].
        StringBuilder sb = new StringBuilder();
        sb.append("Vault{ouid='");
        sb.append(this.ouid);
        sb.append('\'');
        sb.append(", fitness='");
        sb.append(this.fitness);
        sb.append('\'');
        sb.append(", pollution='");
        sb.append(this.pollution);
        sb.append('\'');
        sb.append(", insurance='");
        sb.append(this.insurance);
        sb.append('\'');
        sb.append(", roadTax='");
        sb.append(this.roadTax);
        sb.append('\'');
        sb.append(", id='");
        sb.append(this.id);
        sb.append('\'');
        sb.append(", other=");
        sb.append(this.other);
        sb.append('}');
        return sb.toString();
    }
}
