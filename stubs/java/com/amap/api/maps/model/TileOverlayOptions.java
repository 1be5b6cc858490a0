// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): a tile layer to add, here a heat map.
package com.amap.api.maps.model;

public class TileOverlayOptions {
    public HeatmapTileProvider tileProvider;

    public TileOverlayOptions tileProvider(HeatmapTileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }
}
