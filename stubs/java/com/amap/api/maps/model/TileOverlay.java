// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): a tile layer on the map's state, here a heat map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public class TileOverlay {
    private final AMap map;
    private final List<TileOverlayOptions> layers;
    private final TileOverlayOptions options;

    public TileOverlay(AMap map, List<TileOverlayOptions> layers, TileOverlayOptions options) {
        this.map = map;
        this.layers = layers;
        this.options = options;
    }

    public void remove() {
        layers.remove(options);
        map.changed();
    }
}
