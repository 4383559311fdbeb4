// Stand-in for Play services maps' BitmapDescriptor: an icon reference that keeps its source
// (a Bitmap or a drawable resource id); tests only tell a marker with an icon from one without.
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
}
