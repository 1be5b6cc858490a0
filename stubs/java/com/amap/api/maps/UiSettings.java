// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): the map's control switches, kept as state.
package com.amap.api.maps;

public class UiSettings {
    boolean zoomControlsEnabled = true, myLocationButtonEnabled, scaleControlsEnabled, rotateGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
