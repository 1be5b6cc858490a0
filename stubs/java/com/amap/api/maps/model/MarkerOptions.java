// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): the settings of a marker to add.
package com.amap.api.maps.model;

public class MarkerOptions {
    public LatLng position;
    public BitmapDescriptor icon;
    public float rotateAngle;
    public boolean draggable;
    public boolean infoWindowEnable = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions rotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean infoWindowEnable) {
        this.infoWindowEnable = infoWindowEnable;
        return this;
    }
}
