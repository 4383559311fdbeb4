// Stand-in for Play services maps' BitmapDescriptor: an icon reference that keeps its source
// (a Bitmap or a drawable resource id) so tests can tell icons apart. getBitmap() and
// getResourceId() are stand-in read-backs, not SDK API.
// Why: the maps SDK needs the Play services runtime and a renderer, so none of it runs on the JVM.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    // transient: Gson (the app's JSON of VehicleData, which holds an icon) must not reflect into Bitmap.
    private final transient Bitmap bitmap;
    private final transient int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Read-back: the bitmap given to fromBitmap, else null. */
    public Bitmap getBitmap() { return bitmap; }

    /** Read-back: the resource id given to fromResource, else 0. */
    public int getResourceId() { return resourceId; }
}
