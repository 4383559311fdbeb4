/*
 * Holds one selectable status entry: an icon resource, a key used for selection and a label shown
 * to the user. The constructor takes the key before the label.
 */
package com.renlavel.gps.tracker.report;

public class StatusItem {

    int iconResId;
    String label ;
    String key ;

    public StatusItem(int iconResId, String key, String label) {
        this.iconResId = iconResId;
        this.key = key;
        this.label = label;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
