// Stand-in for Play services maps' UiSettings: plain flags. The app's one shrunk call (`a(boolean)`)
// is mapped to setZoomControlsEnabled with low confidence (libmap §2), so the other candidates
// named there (compass, map toolbar, all gestures) are kept too. isAllGesturesEnabled() is a
// stand-in read-back.
// Why: the maps SDK needs the Play services runtime and a renderer, so none of it runs on the JVM.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls, compass = true, mapToolbar = true, allGestures = true;

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setAllGesturesEnabled(boolean enabled) { allGestures = enabled; }
    public boolean isAllGesturesEnabled() { return allGestures; }
}
