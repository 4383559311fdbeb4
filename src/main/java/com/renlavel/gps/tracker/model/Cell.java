/*
 * Wraps one arbitrary object, which getmData returns unchanged; ColumnHeader builds on it.
 */
package com.renlavel.gps.tracker.model;

public class Cell {
    private Object mData;
    public Cell(Object data){
        mData=data;
    }
    public Object getmData(){
        return mData;
    }
}
