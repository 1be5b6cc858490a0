// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): heat points with their radius and colours.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Only holds the points, pixel radius and colour array for TextureMapView to paint; unlike the
 * SDK, it makes no tiles.
 */
public class HeatmapTileProvider {
    public final List<LatLng> data;
    public final int radius;
    public final int[] gradient;

    HeatmapTileProvider(Builder b) {
        data = b.data;
        radius = b.radius;
        gradient = b.gradient;
    }

    public static class Builder {
        private List<LatLng> data = new ArrayList<>();
        private int radius = 12;
        private int[] gradient = HeatMapLayerOptions.DEFAULT_GRADIENT;

        public Builder data(Collection<LatLng> data) {
            this.data = new ArrayList<>(data);
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder gradient(int[] gradient) {
            this.gradient = gradient;
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(this);
        }
    }
}
