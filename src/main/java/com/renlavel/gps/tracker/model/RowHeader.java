/*
 * A Cell subtype for row headers; its constructor passes data unchanged to Cell and adds nothing
 * else.
 */
package com.renlavel.gps.tracker.model;

public class RowHeader extends Cell {

    public RowHeader(Object data) {
        super(data);
    }
}
