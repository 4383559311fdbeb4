package com.renlavel.gps.tracker.map;

/**
 * One entry of the vehicle action sheet: the action id, its icon and its label.
 */
public class BottomSheetItem {

    private final int id;
    private final int icon;
    private final String title;

    public BottomSheetItem(int id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
