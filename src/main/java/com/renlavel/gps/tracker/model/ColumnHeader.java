/*
 * Adds nothing to Cell; its own type lets a header cell be told apart from other cells.
 */
package com.renlavel.gps.tracker.model;

public class ColumnHeader extends Cell {
    public ColumnHeader(Object data) {
        super(data);
    }
}
