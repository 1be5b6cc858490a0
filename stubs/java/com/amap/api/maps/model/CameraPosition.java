// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): where the camera looks and how close.
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(3f, Math.min(20f, zoom));
    }
}
