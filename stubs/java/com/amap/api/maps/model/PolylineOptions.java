// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): the points, width and colour of a line.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    public final List<LatLng> points = new ArrayList<>();
    public float width = 10;
    public int color = 0xff000000;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) {
            this.points.add(p);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
