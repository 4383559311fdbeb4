// Stand-in for Play services maps' CameraUpdate: an immutable camera change built by
// CameraUpdateFactory and applied by the stand-in GoogleMap. A bounds update centres on the
// bounds and picks zoom = log2(360 / larger span in degrees), padding ignored (the stand-in has
// no viewport size); a zero span asks for the largest zoom. The map clamps zoom to its min/max.
// Why: the maps SDK needs the Play services runtime and a renderer, so none of it runs on the JVM.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position; // full position, or null
    private final LatLng target;           // new target, or null to keep
    private final float zoom;              // new zoom, or NaN to keep

    CameraUpdate(CameraPosition position, LatLng target, float zoom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
    }

    static CameraUpdate forBounds(LatLngBounds b) {
        double lngSpan = b.northeast.longitude - b.southwest.longitude;
        if (lngSpan < 0) lngSpan += 360;
        double span = Math.max(lngSpan, b.northeast.latitude - b.southwest.latitude);
        float zoom = span <= 0 ? Float.MAX_VALUE : (float) (Math.log(360.0 / span) / Math.log(2));
        return new CameraUpdate(null, b.getCenter(), zoom);
    }

    CameraPosition applyTo(CameraPosition cur) {
        if (position != null) return position;
        return new CameraPosition(target != null ? target : cur.target,
                Float.isNaN(zoom) ? cur.zoom : zoom, cur.tilt, cur.bearing);
    }
}
