// Stand-in for Play services maps' UiSettings: the app's one call, setZoomControlsEnabled, sets a
// plain flag.
// Why: the maps SDK needs the Play services runtime and a renderer, so none of it runs on the JVM.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls;

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
}
