package com.renlavel.gps.tracker.model;

/**
 * One tile of the vault grid. viewType 1 is a fixed document, 0 an extra document and 2 the add
 * tile, which has no image or title.
 */
public class GridViewItem {
    private String imageUrl;
    private String title;
    private int viewType;

    public GridViewItem(int viewType) {
        this.viewType = viewType;
    }

    public GridViewItem(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }
}
