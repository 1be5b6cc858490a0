// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): a marker kept on the map's state.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    public final MarkerOptions options;
    private final AMap map;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        map.changed();
    }

    /** Only one info window shows at a time, and only for markers that enable it. */
    public void showInfoWindow() {
        if (options.infoWindowEnable) {
            map.showInfoWindow(this);
        }
    }
}
